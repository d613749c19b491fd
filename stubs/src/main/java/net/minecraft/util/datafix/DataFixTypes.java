// Stand-in for Minecraft's DataFixTypes: which data upgrade applies to saved data (none are run here).
package net.minecraft.util.datafix;

public enum DataFixTypes {
	LEVEL, SAVED_DATA
}
