// Stand-in for DataFixerUpper's Codec: encodes a value to a Gson JsonElement tree and decodes it back.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.mojang.datafixers.util.Either;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.Predicate;

public interface Codec<A> {
	Codec<Integer> INT = of(JsonPrimitive::new, json -> {
		double value = primitive(json, JsonPrimitive::isNumber, "a number").getAsDouble();
		if (value != (int) value)
			throw new IllegalArgumentException("Not an int: " + json);
		return (int) value;
	});
	Codec<Float> FLOAT = of(JsonPrimitive::new, json -> primitive(json, JsonPrimitive::isNumber, "a number").getAsFloat());
	Codec<Double> DOUBLE = of(JsonPrimitive::new, json -> primitive(json, JsonPrimitive::isNumber, "a number").getAsDouble());
	Codec<Boolean> BOOL = of(JsonPrimitive::new, json -> primitive(json, JsonPrimitive::isBoolean, "a boolean").getAsBoolean());
	Codec<String> STRING = of(JsonPrimitive::new, json -> primitive(json, JsonPrimitive::isString, "a string").getAsString());

	/**
	 * Returns the JSON directly and lets a failing encoder throw, unlike DataFixerUpper, where
	 * encode takes DynamicOps and a prefix and returns a DataResult.
	 */
	JsonElement encode(A value);

	/**
	 * Bad input throws IllegalArgumentException in this stub, while a DataFixerUpper codec returns
	 * an error DataResult instead.
	 */
	A decode(JsonElement json);

	static <A> Codec<A> of(Function<? super A, JsonElement> encoder, Function<JsonElement, ? extends A> decoder) {
		return new Codec<>() {
			@Override
			public JsonElement encode(A value) {
				return encoder.apply(value);
			}

			@Override
			public A decode(JsonElement json) {
				return decoder.apply(json);
			}
		};
	}

	private static JsonPrimitive primitive(JsonElement json, Predicate<JsonPrimitive> kind, String what) {
		if (json instanceof JsonPrimitive primitive && kind.test(primitive))
			return primitive;
		throw new IllegalArgumentException("Not " + what + ": " + json);
	}

	/** A map as a JSON object; each key is encoded by keyCodec to a JSON string. */
	static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> valueCodec) {
		return of(map -> {
			JsonObject object = new JsonObject();
			map.forEach((key, value) -> object.add(keyCodec.encode(key).getAsString(), valueCodec.encode(value)));
			return object;
		}, json -> {
			if (!(json instanceof JsonObject object))
				throw new IllegalArgumentException("Not a map (JSON object): " + json);
			Map<K, V> map = new LinkedHashMap<>();
			for (Map.Entry<String, JsonElement> entry : object.entrySet())
				map.put(keyCodec.decode(new JsonPrimitive(entry.getKey())), valueCodec.decode(entry.getValue()));
			return map;
		});
	}

	/** Decodes with the first codec, or with the second if the first refuses the input. */
	static <F, S> Codec<Either<F, S>> either(Codec<F> first, Codec<S> second) {
		return of(value -> value.map(first::encode, second::encode), json -> {
			try {
				return Either.left(first.decode(json));
			} catch (IllegalArgumentException firstError) {
				try {
					return Either.right(second.decode(json));
				} catch (IllegalArgumentException secondError) {
					throw new IllegalArgumentException("Neither alternative fits " + json + ": " + firstError.getMessage() + "; " + secondError.getMessage());
				}
			}
		});
	}

	default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
		return of(value -> encode(from.apply(value)), json -> to.apply(decode(json)));
	}

	/** A list as a JSON array. */
	default Codec<List<A>> listOf() {
		return of(list -> {
			JsonArray array = new JsonArray();
			list.forEach(value -> array.add(encode(value)));
			return array;
		}, json -> {
			if (!(json instanceof JsonArray array))
				throw new IllegalArgumentException("Not a list (JSON array): " + json);
			List<A> list = new ArrayList<>();
			array.forEach(element -> list.add(decode(element)));
			return list;
		});
	}

	default MapCodec<A> fieldOf(String name) {
		return MapCodec.of((value, object) -> object.add(name, encode(value)), object -> {
			if (!object.has(name))
				throw new IllegalArgumentException("Missing field '" + name + "' in " + object);
			return decode(object.get(name));
		});
	}

	default MapCodec<Optional<A>> optionalFieldOf(String name) {
		return MapCodec.of((value, object) -> value.ifPresent(present -> object.add(name, encode(present))),
				object -> object.has(name) ? Optional.of(decode(object.get(name))) : Optional.empty());
	}

	/** A field that may be left out; it is read as, and not written when equal to, the default. */
	default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
		return optionalFieldOf(name).xmap(value -> value.orElse(defaultValue),
				value -> value.equals(defaultValue) ? Optional.empty() : Optional.of(value));
	}
}
