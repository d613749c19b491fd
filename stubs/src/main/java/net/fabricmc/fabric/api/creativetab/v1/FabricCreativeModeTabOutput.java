// Stand-in for Fabric's creative tab output: the tab's stacks, open to additions and removals.
package net.fabricmc.fabric.api.creativetab.v1;

import java.util.List;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

public interface FabricCreativeModeTabOutput extends CreativeModeTab.Output {
	List<ItemStack> getDisplayStacks();

	List<ItemStack> getSearchTabStacks();
}
