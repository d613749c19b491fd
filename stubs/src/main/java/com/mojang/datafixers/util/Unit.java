// Stand-in for DataFixerUpper's Unit: the value of "nothing to report".
package com.mojang.datafixers.util;

public enum Unit {
	INSTANCE
}
