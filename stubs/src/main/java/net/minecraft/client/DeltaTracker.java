// Stand-in for Minecraft's DeltaTracker: how far the current frame is between two game ticks.
package net.minecraft.client;

public interface DeltaTracker {
	float getGameTimeDeltaPartialTick(boolean runsNormally);

	static DeltaTracker of(float partialTick) {
		// The flag is ignored here, unlike the game's own timer, whose answer can depend on it.
		return runsNormally -> partialTick;
	}
}
