/*
 * Defines a custom network payload that carries one model string. CODEC writes and reads that
 * string as the packet body, and TYPE gives the ink_craft:select_inkling_model id that the
 * networking layer uses to match incoming data to this record.
 */
package net.mcreator.inkcraft.transformation;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record SelectInklingModelPayload(String model) implements CustomPacketPayload {
    public static final Type<SelectInklingModelPayload> TYPE = new Type<>(
            Identifier.parse("ink_craft:select_inkling_model"));

    public static final StreamCodec<RegistryFriendlyByteBuf, SelectInklingModelPayload> CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.stringUtf8(1),
                    SelectInklingModelPayload::model,
                    SelectInklingModelPayload::new
            );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
