// Stand-in for Minecraft's RespawnAnchorBlock: its search for a free spot to stand next to a block.
package net.minecraft.world.level.block;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.vehicle.DismountHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.phys.Vec3;

public class RespawnAnchorBlock extends Block {
	public RespawnAnchorBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}

	/** The first free spot, around the block at its level, then one below, then one above. */
	public static Optional<Vec3> findStandUpPosition(EntityType<?> type, Level level, BlockPos pos) {
		for (int dy : new int[] {0, -1, 1})
			for (int dx = -1; dx <= 1; dx++)
				for (int dz = -1; dz <= 1; dz++) {
					if (dx == 0 && dz == 0)
						continue;
					Vec3 spot = DismountHelper.findSafeDismountLocation(type, level, pos.offset(dx, dy, dz), true);
					if (spot != null)
						return Optional.of(spot);
				}
		return Optional.empty();
	}
}
