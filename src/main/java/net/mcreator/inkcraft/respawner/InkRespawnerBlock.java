/*
 * Defines a coloured respawner block that works like a bed for players with an inkling colour.
 * Using it records the player's spawn at the pad and then tries to sleep there, with overlay
 * messages for each refusal. Squid-form players of the block's own colour collide with a lowered
 * floor and sink into the block; isSubmergedSquid detects that state.
 */
package net.mcreator.inkcraft.respawner;

import net.mcreator.inkcraft.transformation.InklingColor;
import net.mcreator.inkcraft.transformation.InklingTransformation;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.EntityCollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class InkRespawnerBlock extends Block {
	/**
	 * The floor is 9/16 of a block high, which leaves the upper part open for a sinking squid.
	 */
	private static final VoxelShape SWIM_FLOOR = box(0, 0, 0, 16, 9, 16);
	private final InklingColor color;

	public InkRespawnerBlock(BlockBehaviour.Properties properties, InklingColor color) {
		// dynamicShape keeps the collision shape from being cached, since it depends on the
		// entity. Non-suffocating lets a squid sit inside the block without choking.
		super(properties.sound(SoundType.METAL)
				.strength(0.75f, 14f)
				.instrument(NoteBlockInstrument.IRON_XYLOPHONE)
				.dynamicShape()
				.isSuffocating((state, level, pos) -> false)
				.isViewBlocking((state, level, pos) -> false));
		this.color = color;
		// Default state faces north and is unoccupied.
		registerDefaultState(stateDefinition.any()
				.setValue(HorizontalDirectionalBlock.FACING, Direction.NORTH)
				.setValue(BlockStateProperties.OCCUPIED, false));
	}

	public InklingColor color() {
		return color;
	}

	/**
	 * True for a squid-form player of the matching colour that is sunk inside a respawner block.
	 */
	public static boolean isSubmergedSquid(Player player) {
		// Looks at the block at the player's block position. For a pad at y 64, the box's maxY
		// must stay below 64.99999.
		if (!InklingTransformation.isSquidForm(player)) return false;
		BlockPos pos = player.blockPosition();
		return player.level().getBlockState(pos).getBlock() instanceof InkRespawnerBlock block
				&& InklingTransformation.getColor(player).orElse(null) == block.color()
				// The bounding box must stay below the block's top face.
				&& player.getBoundingBox().maxY < pos.getY() + 1.0 - 1.0e-5;
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(HorizontalDirectionalBlock.FACING, BlockStateProperties.OCCUPIED);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		// The opposite of the placer's facing, so the block faces the placer.
		return defaultBlockState().setValue(HorizontalDirectionalBlock.FACING,
				context.getHorizontalDirection().getOpposite());
	}

	@Override
	public VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos,
			CollisionContext context) {
		// A player with no colour maps to null, so it never matches and gets the full block.
		if (context instanceof EntityCollisionContext entityContext
				&& entityContext.getEntity() instanceof Player player
				&& InklingTransformation.isSquidForm(player)
				&& InklingTransformation.getColor(player).orElse(null) == color) {
			// Squids of the matching colour sink into the block down to a lowered floor.
			return SWIM_FLOOR;
		}
		return Shapes.block();
	}

	@Override
	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos,
			Player player, BlockHitResult hit) {
		// Players with no inkling colour only get a message, shown from the server side; both
		// sides return SUCCESS.
		if (InklingTransformation.getColor(player).isEmpty()) {
			if (!level.isClientSide()) {
				player.sendOverlayMessage(Component.translatable("ink_craft.respawner.inklings_only"));
			}
			return InteractionResult.SUCCESS;
		}
		// The remaining steps run only on the server, where the cast to ServerPlayer holds.
		if (level.isClientSide()) return InteractionResult.SUCCESS;
		var sp = (ServerPlayer) player;
		// Without a safe position, the spawn is left unchanged.
		if (InkRespawnerContent.findSafePosition(sp, (ServerLevel) level, pos).isEmpty()) {
			player.sendOverlayMessage(Component.translatable("block.minecraft.bed.obstructed"));
			return InteractionResult.SUCCESS;
		}
		// The spawn is recorded before the occupied check, so an occupied pad still sets it.
		InkRespawnerContent.setSpawn(sp, pos);
		if (state.getValue(BlockStateProperties.OCCUPIED)) {
			player.sendOverlayMessage(Component.translatable("block.minecraft.bed.occupied"));
			return InteractionResult.SUCCESS;
		}
		// The left side of the result carries the reason sleeping failed; its message is shown if
		// there is one.
		sp.startSleepInBed(pos).ifLeft(problem -> {
			if (problem.message() != null) player.sendOverlayMessage(problem.message());
		});
		return InteractionResult.SUCCESS;
	}
}
