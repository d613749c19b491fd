/*
 * Defines a custom network payload that carries one colour string. CODEC writes and reads that
 * string as the packet body, and TYPE gives the ink_craft:select_inkling_color id that the
 * networking layer uses to match incoming data to this record.
 */
package net.mcreator.inkcraft.transformation;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record SelectInklingColorPayload(String color) implements CustomPacketPayload {
    public static final Type<SelectInklingColorPayload> TYPE = new Type<>(
            Identifier.parse("ink_craft:select_inkling_color"));

    public static final StreamCodec<RegistryFriendlyByteBuf, SelectInklingColorPayload> CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.stringUtf8(16),
                    SelectInklingColorPayload::color,
                    SelectInklingColorPayload::new
            );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
