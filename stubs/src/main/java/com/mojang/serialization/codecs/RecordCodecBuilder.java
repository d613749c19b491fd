// Stand-in for DataFixerUpper's RecordCodecBuilder: builds a record's MapCodec from its fields, each a MapCodec with a getter.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.datafixers.util.Function3;
import com.mojang.datafixers.util.Function4;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.function.BiFunction;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
	private final Function<O, F> getter;
	private final MapCodec<F> codec;

	private RecordCodecBuilder(Function<O, F> getter, MapCodec<F> codec) {
		this.getter = getter;
		this.codec = codec;
	}

	public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) {
		return new RecordCodecBuilder<>(getter, codec);
	}

	public static <O> MapCodec<O> mapCodec(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
		return builder.apply(new Instance<>()).codec;
	}

	public static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
		return mapCodec(builder).codec();
	}

	/** The whole record: writes every field from its getter, reads every field and hands the values to the constructor. */
	@SafeVarargs
	private static <O> RecordCodecBuilder<O, O> build(Function<Object[], O> constructor, RecordCodecBuilder<O, ?>... fields) {
		return new RecordCodecBuilder<>(Function.identity(), MapCodec.of((value, object) -> {
			for (RecordCodecBuilder<O, ?> field : fields)
				field.encodeField(value, object);
		}, object -> {
			Object[] values = new Object[fields.length];
			for (int i = 0; i < fields.length; i++)
				values[i] = fields[i].codec.decode(object);
			return constructor.apply(values);
		}));
	}

	private void encodeField(O value, JsonObject object) {
		codec.encode(getter.apply(value), object);
	}

	/**
	 * Groups of only one to four fields exist in this stub, while DataFixerUpper's instance offers
	 * groups of up to sixteen.
	 */
	public static final class Instance<O> {
		private Instance() {
		}

		public <T1> P1<O, T1> group(RecordCodecBuilder<O, T1> t1) {
			return new P1<>(t1);
		}

		public <T1, T2> P2<O, T1, T2> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2) {
			return new P2<>(t1, t2);
		}

		public <T1, T2, T3> P3<O, T1, T2, T3> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3) {
			return new P3<>(t1, t2, t3);
		}

		public <T1, T2, T3, T4> P4<O, T1, T2, T3, T4> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3, RecordCodecBuilder<O, T4> t4) {
			return new P4<>(t1, t2, t3, t4);
		}
	}

	public record P1<O, T1>(RecordCodecBuilder<O, T1> t1) {
		/**
		 * The instance argument goes unused in this stub. In DataFixerUpper it is the applicative
		 * that combines the fields' results.
		 */
		@SuppressWarnings("unchecked")
		public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function<T1, O> constructor) {
			return build(values -> constructor.apply((T1) values[0]), t1);
		}
	}

	public record P2<O, T1, T2>(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2) {
		@SuppressWarnings("unchecked")
		public RecordCodecBuilder<O, O> apply(Instance<O> instance, BiFunction<T1, T2, O> constructor) {
			return build(values -> constructor.apply((T1) values[0], (T2) values[1]), t1, t2);
		}
	}

	public record P3<O, T1, T2, T3>(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3) {
		@SuppressWarnings("unchecked")
		public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function3<T1, T2, T3, O> constructor) {
			return build(values -> constructor.apply((T1) values[0], (T2) values[1], (T3) values[2]), t1, t2, t3);
		}
	}

	public record P4<O, T1, T2, T3, T4>(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3, RecordCodecBuilder<O, T4> t4) {
		@SuppressWarnings("unchecked")
		public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function4<T1, T2, T3, T4, O> constructor) {
			return build(values -> constructor.apply((T1) values[0], (T2) values[1], (T3) values[2], (T4) values[3]), t1, t2, t3, t4);
		}
	}
}
