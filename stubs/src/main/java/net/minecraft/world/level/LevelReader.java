// Stand-in for Minecraft's LevelReader: read access to a level, as block placement rules (canSurvive) see it.
package net.minecraft.world.level;

public interface LevelReader extends BlockGetter {
}
