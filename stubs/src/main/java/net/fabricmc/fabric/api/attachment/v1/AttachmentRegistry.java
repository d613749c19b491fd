// Stand-in for Fabric's AttachmentRegistry: builds and registers attachment types.
package net.fabricmc.fabric.api.attachment.v1;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import com.mojang.serialization.Codec;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;

public final class AttachmentRegistry {
	private static final Map<Identifier, AttachmentType<?>> TYPES = new LinkedHashMap<>();

	private AttachmentRegistry() {
	}

	public static <A> Builder<A> builder() {
		return new Builder<>();
	}

	public static AttachmentType<?> get(Identifier id) {
		return TYPES.get(id);
	}

	/** The value type is fixed by the first call that names it (initializer or codec). */
	public static final class Builder<A> {
		private Supplier<?> initializer;
		private Codec<?> persistenceCodec;
		private boolean copyOnDeath;
		private StreamCodec<? super RegistryFriendlyByteBuf, ?> syncCodec;

		public <B> Builder<B> initializer(Supplier<B> initializer) {
			this.initializer = initializer;
			return (Builder<B>) this;
		}

		public <B> Builder<B> persistent(Codec<B> codec) {
			this.persistenceCodec = codec;
			return (Builder<B>) this;
		}

		public Builder<A> copyOnDeath() {
			this.copyOnDeath = true;
			return this;
		}

		/**
		 * The predicate is dropped in this stub. Fabric keeps it to choose which players a synced
		 * value is sent to.
		 */
		public Builder<A> syncWith(StreamCodec<? super RegistryFriendlyByteBuf, A> codec, AttachmentSyncPredicate predicate) {
			this.syncCodec = codec;
			return this;
		}

		public AttachmentType<A> buildAndRegister(Identifier id) {
			if (TYPES.containsKey(id))
				throw new IllegalStateException("Attachment type already registered: " + id);
			AttachmentType<A> type = new AttachmentType<>(id, (Supplier<A>) initializer, (Codec<A>) persistenceCodec, copyOnDeath,
					(StreamCodec<? super RegistryFriendlyByteBuf, A>) syncCodec);
			TYPES.put(id, type);
			return type;
		}
	}
}
