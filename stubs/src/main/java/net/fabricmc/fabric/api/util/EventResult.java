// Stand-in for Fabric's EventResult.
package net.fabricmc.fabric.api.util;

public enum EventResult {
	ALLOW, DENY, PASS
}
