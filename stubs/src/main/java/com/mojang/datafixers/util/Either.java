// Stand-in for DataFixerUpper's Either: holds exactly one of a left or a right value.
package com.mojang.datafixers.util;

import java.util.Objects;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;

public final class Either<L, R> {
	private final L left;
	private final R right;

	private Either(L left, R right) {
		this.left = left;
		this.right = right;
	}

	public static <L, R> Either<L, R> left(L value) {
		return new Either<>(Objects.requireNonNull(value), null);
	}

	public static <L, R> Either<L, R> right(R value) {
		return new Either<>(null, Objects.requireNonNull(value));
	}

	public Optional<L> left() {
		return Optional.ofNullable(left);
	}

	public Optional<R> right() {
		return Optional.ofNullable(right);
	}

	/**
	 * This returns nothing, whereas DataFixerUpper's ifLeft returns the Either so that calls can
	 * be chained.
	 */
	public void ifLeft(Consumer<? super L> action) {
		if (left != null)
			action.accept(left);
	}

	public <T> T map(Function<? super L, ? extends T> leftMapper, Function<? super R, ? extends T> rightMapper) {
		return left != null ? leftMapper.apply(left) : rightMapper.apply(right);
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof Either<?, ?> either && Objects.equals(left, either.left) && Objects.equals(right, either.right);
	}

	@Override
	public int hashCode() {
		return Objects.hash(left, right);
	}

	@Override
	public String toString() {
		return left != null ? "Left[" + left + "]" : "Right[" + right + "]";
	}
}
