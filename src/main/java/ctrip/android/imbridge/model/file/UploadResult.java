package ctrip.android.imbridge.model.file;

/**
 * Result of uploading one local file.
 */
public class UploadResult {
    public boolean uploadResult;
    public String localFilePath;
    public String remoteFileName;
    public String remoteFilePath;
}
