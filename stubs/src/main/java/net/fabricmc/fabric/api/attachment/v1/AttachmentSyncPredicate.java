// Stand-in for Fabric's AttachmentSyncPredicate: which players receive an attachment (here: all).
package net.fabricmc.fabric.api.attachment.v1;

public interface AttachmentSyncPredicate {
	static AttachmentSyncPredicate all() {
		return new AttachmentSyncPredicate() {
		};
	}
}
