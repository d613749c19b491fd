// Stand-in for Fabric's EntitySleepEvents: decide where an entity may sleep, which way it lies, the bed's occupied state and where it wakes.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.util.EventResult;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public final class EntitySleepEvents {
	/** The first listener that does not pass decides; with none, the vanilla answer does. */
	public static final Event<AllowBed> ALLOW_BED = new Event<>(listeners -> (entity, pos, state, vanillaResult) -> {
		for (AllowBed listener : listeners) {
			EventResult result = listener.allowBed(entity, pos, state, vanillaResult);
			if (result != EventResult.PASS)
				return result;
		}
		// With no deciding listener, Fabric's invoker returns PASS whatever vanillaResult is; this
		// one returns ALLOW when vanillaResult is true.
		return vanillaResult ? EventResult.ALLOW : EventResult.PASS;
	});
	public static final Event<ModifySleepingDirection> MODIFY_SLEEPING_DIRECTION = new Event<>(listeners -> (entity, pos, direction) -> {
		for (ModifySleepingDirection listener : listeners)
			direction = listener.modifySleepDirection(entity, pos, direction);
		return direction;
	});
	/** True once a listener has set the state itself. */
	public static final Event<SetBedOccupationState> SET_BED_OCCUPATION_STATE = new Event<>(listeners -> (entity, pos, state, occupied) -> {
		for (SetBedOccupationState listener : listeners)
			if (listener.setBedOccupationState(entity, pos, state, occupied))
				return true;
		return false;
	});
	public static final Event<ModifyWakeUpPosition> MODIFY_WAKE_UP_POSITION = new Event<>(listeners -> (entity, pos, state, wakePos) -> {
		for (ModifyWakeUpPosition listener : listeners)
			wakePos = listener.modifyWakeUpPosition(entity, pos, state, wakePos);
		return wakePos;
	});

	private EntitySleepEvents() {
	}

	@FunctionalInterface
	public interface AllowBed {
		EventResult allowBed(LivingEntity entity, BlockPos sleepingPos, BlockState state, boolean vanillaResult);
	}

	@FunctionalInterface
	public interface ModifySleepingDirection {
		Direction modifySleepDirection(LivingEntity entity, BlockPos sleepingPos, Direction sleepingDirection);
	}

	@FunctionalInterface
	public interface SetBedOccupationState {
		boolean setBedOccupationState(LivingEntity entity, BlockPos sleepingPos, BlockState bedState, boolean occupied);
	}

	@FunctionalInterface
	public interface ModifyWakeUpPosition {
		Vec3 modifyWakeUpPosition(LivingEntity entity, BlockPos sleepingPos, BlockState bedState, Vec3 wakeUpPos);
	}
}
