package ctrip.android.imlib.sdk.support;

/**
 * A media message's running upload, as IMSendMessageManager keeps them by the message's localId so
 * that the chat can show which messages are uploading. Nothing calls a member of it yet: the upload
 * itself (ctrip.business.pic.picupload) is not in the tree.
 */
public class CtripFileUploader {
}
