// Stand-in for Fabric's SimpleFluidRenderHandler: the still and flowing sprites a fluid is drawn with.
package net.fabricmc.fabric.api.client.render.fluid.v1;

import net.minecraft.resources.Identifier;

public record SimpleFluidRenderHandler(Identifier stillTexture, Identifier flowingTexture) {
}
