// Stand-in for Minecraft's Item: its properties and the hooks the game calls when it is used.
package net.minecraft.world.item;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Properties keep only the spawn egg type and jukebox song; stack size, rarity, fire resistance,
 * enchantability and components are dropped, where Minecraft's Properties record them.
 */
public class Item implements ItemLike {
	public static final Map<Block, Item> BY_BLOCK = new IdentityHashMap<>();
	private final Properties properties;

	public Item(Properties properties) {
		this.properties = properties;
	}

	public Properties properties() {
		return properties;
	}

	@Override
	public Item asItem() {
		return this;
	}

	public InteractionResult use(Level level, Player player, InteractionHand hand) {
		return InteractionResult.PASS;
	}

	public InteractionResult useOn(UseOnContext context) {
		return InteractionResult.PASS;
	}

	public void onUseTick(Level level, LivingEntity entity, ItemStack stack, int remainingUseDuration) {
	}

	public boolean releaseUsing(ItemStack stack, Level level, LivingEntity entity, int remainingUseDuration) {
		return false;
	}

	public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
		return stack;
	}

	public int getUseDuration(ItemStack stack, LivingEntity entity) {
		return 0;
	}

	public ItemUseAnimation getUseAnimation(ItemStack stack) {
		return ItemUseAnimation.NONE;
	}

	public boolean useOnRelease(ItemStack stack) {
		return false;
	}

	public boolean isFoil(ItemStack stack) {
		return false;
	}

	public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display, Consumer<Component> tooltip, TooltipFlag flag) {
	}

	public ItemStackTemplate getCraftingRemainder(ItemStack stack) {
		return null;
	}

	public float getDestroySpeed(ItemStack stack, BlockState state) {
		return 1F;
	}

	public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) {
		return false;
	}


	@Override
	public String toString() {
		return String.valueOf(BuiltInRegistries.ITEM.getKey(this));
	}

	public interface TooltipContext {
		TooltipContext EMPTY = new TooltipContext() {
		};
	}

	public static class Properties {
		private EntityType<?> spawnEgg;
		private ResourceKey<JukeboxSong> jukeboxSong;

		/**
		 * No id is required here, while Minecraft's Item fails when its properties lack one.
		 */
		public Properties setId(ResourceKey<Item> id) {
			return this;
		}


		public Properties stacksTo(int size) {
			return this;
		}

		public Properties rarity(Rarity rarity) {
			return this;
		}

		public Properties fireResistant() {
			return this;
		}

		public Properties enchantable(int value) {
			return this;
		}

		public Properties useBlockDescriptionPrefix() {
			return this;
		}

		public <T> Properties component(DataComponentType<T> type, T value) {
			return this;
		}


		public Properties spawnEgg(EntityType<?> type) {
			spawnEgg = type;
			return this;
		}

		public EntityType<?> spawnEggType() {
			return spawnEgg;
		}

		public Properties jukeboxPlayable(ResourceKey<JukeboxSong> song) {
			jukeboxSong = song;
			return this;
		}

		public ResourceKey<JukeboxSong> jukeboxSong() {
			return jukeboxSong;
		}
	}
}
