// Stand-in for DataFixerUpper's MapCodec: encodes a value as fields of a Gson JsonObject and decodes it back.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.BiConsumer;
import java.util.function.Function;

public interface MapCodec<A> {
	void encode(A value, JsonObject object);

	/**
	 * Reads straight from a JsonObject and throws on bad input, whereas DataFixerUpper's MapCodec
	 * decodes from a MapLike through DynamicOps into a DataResult.
	 */
	A decode(JsonObject object);

	static <A> MapCodec<A> of(BiConsumer<? super A, JsonObject> encoder, Function<JsonObject, ? extends A> decoder) {
		return new MapCodec<>() {
			@Override
			public void encode(A value, JsonObject object) {
				encoder.accept(value, object);
			}

			@Override
			public A decode(JsonObject object) {
				return decoder.apply(object);
			}
		};
	}

	default <S> MapCodec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
		return of((value, object) -> encode(from.apply(value), object), object -> to.apply(decode(object)));
	}

	default <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
		return RecordCodecBuilder.of(getter, this);
	}

	/** This codec as a whole JSON object. */
	default Codec<A> codec() {
		return Codec.of(value -> {
			JsonObject object = new JsonObject();
			encode(value, object);
			return object;
		}, json -> {
			if (!(json instanceof JsonObject object))
				throw new IllegalArgumentException("Not a JSON object: " + json);
			return decode(object);
		});
	}
}
