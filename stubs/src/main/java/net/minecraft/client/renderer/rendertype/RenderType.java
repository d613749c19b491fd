// Stand-in for Minecraft's RenderType: how a model is drawn, a name and the texture it binds (if any).
package net.minecraft.client.renderer.rendertype;

import net.minecraft.resources.Identifier;

public record RenderType(String name, Identifier texture) {
}
