// Stand-in for Minecraft's Frustum: the camera's view volume; the stand-in culls nothing, so it holds nothing.
package net.minecraft.client.renderer.culling;

public class Frustum {
}
