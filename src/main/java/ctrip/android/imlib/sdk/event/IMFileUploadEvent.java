package ctrip.android.imlib.sdk.event;

/**
 * The file of message localId started or stopped uploading.
 */
public class IMFileUploadEvent {
    public String localId;
    public boolean isUploading;

    public IMFileUploadEvent(String localId, boolean isUploading) {
        this.localId = localId;
        this.isUploading = isUploading;
    }
}
