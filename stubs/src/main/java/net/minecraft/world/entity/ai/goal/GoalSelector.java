// Stand-in for Minecraft's GoalSelector: runs goals by priority; a goal runs while no better goal claims one of its flags.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class GoalSelector {
	private final List<Entry> entries = new ArrayList<>();

	public void addGoal(int priority, Goal goal) {
		entries.add(new Entry(priority, goal));
		entries.sort(Comparator.comparingInt(Entry::priority));
	}

	public void tick() {
		for (Entry entry : entries)
			if (entry.running && (!entry.goal.canContinueToUse() || blocked(entry, false))) {
				entry.running = false;
				entry.goal.stop();
			}
		for (Entry entry : entries)
			if (!entry.running && !blocked(entry, true) && entry.goal.canUse()) {
				for (Entry other : entries)
					if (other.running && other.priority > entry.priority && shareFlag(entry, other)) {
						other.running = false;
						other.goal.stop();
					}
				entry.running = true;
				entry.goal.start();
			}
		// Ticks every running goal each call, ignoring requiresUpdateEveryTick; Minecraft ticks
		// the other goals only every other tick.
		for (Entry entry : entries)
			if (entry.running)
				entry.goal.tick();
	}

	/** A running goal sharing a flag blocks a goal of worse priority, and of equal priority from starting. */
	private boolean blocked(Entry entry, boolean starting) {
		for (Entry other : entries)
			if (other != entry && other.running && (other.priority < entry.priority || starting && other.priority == entry.priority) && shareFlag(entry, other))
				return true;
		return false;
	}

	private static boolean shareFlag(Entry a, Entry b) {
		for (Goal.Flag flag : a.goal.getFlags())
			if (b.goal.getFlags().contains(flag))
				return true;
		return false;
	}

	private static final class Entry {
		private final int priority;
		private final Goal goal;
		private boolean running;

		private Entry(int priority, Goal goal) {
			this.priority = priority;
			this.goal = goal;
		}

		private int priority() {
			return priority;
		}
	}
}
