package ctrip.android.imlib.sdk.support;

/**
 * Uploads the file of one media message (image, video, document). IMSendMessageManager keeps the
 * running uploads by the message's localId so that the chat can show which messages are uploading.
 */
public class CtripFileUploader {
}
