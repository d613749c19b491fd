// Stand-in for Minecraft's block state Property: a named property with its possible values.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

public class Property<T extends Comparable<T>> {
	private final String name;
	private final List<T> values;

	protected Property(String name, List<T> values) {
		this.name = name;
		this.values = values;
	}

	public String getName() {
		return name;
	}

	public List<T> getPossibleValues() {
		return values;
	}

	public String getName(T value) {
		return value instanceof Enum<?> e ? e.name().toLowerCase() : String.valueOf(value);
	}

	/**
	 * Throws for an unknown name, where Minecraft returns an empty Optional.
	 */
	public T getValue(String name) {
		for (T value : values)
			if (getName(value).equals(name))
				return value;
		throw new IllegalArgumentException("No value " + name + " for property " + this.name);
	}
}
