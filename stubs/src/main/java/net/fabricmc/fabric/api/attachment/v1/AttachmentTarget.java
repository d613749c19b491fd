// Stand-in for Fabric's AttachmentTarget: typed data attached to an entity.
package net.fabricmc.fabric.api.attachment.v1;

public interface AttachmentTarget {
	<A> A getAttached(AttachmentType<A> type);

	<A> A setAttached(AttachmentType<A> type, A value);

	default <A> A getAttachedOrElse(AttachmentType<A> type, A defaultValue) {
		A value = getAttached(type);
		return value != null ? value : defaultValue;
	}
}
