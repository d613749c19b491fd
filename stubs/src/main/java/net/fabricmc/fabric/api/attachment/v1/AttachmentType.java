// Stand-in for Fabric's AttachmentType: an attachment's id, initializer, save codec, death copy and sync codec.
package net.fabricmc.fabric.api.attachment.v1;

import java.util.function.Supplier;

import com.mojang.serialization.Codec;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;

public record AttachmentType<A>(Identifier identifier, Supplier<A> initializer, Codec<A> persistenceCodec, boolean copyOnDeath,
		StreamCodec<? super RegistryFriendlyByteBuf, A> syncCodec) {
	public boolean isPersistent() {
		return persistenceCodec != null;
	}
}
