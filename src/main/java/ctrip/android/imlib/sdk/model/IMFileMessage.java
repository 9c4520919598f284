/*
 * Holds a file message's metadata as mutable fields with no factory, so whoever builds one fills
 * it through setters. Strings left unset stay null and fileSize stays 0.
 */
package ctrip.android.imlib.sdk.model;

/**
 * A file message: name, title, local path, server url and size in bytes.
 */
public class IMFileMessage extends IMMessageContent {
    private String fileName;
    private String fileTitle;
    /**
     * The local path and the server url are separate fields; nothing here derives one from the
     * other or keeps them in step.
     */
    private String filePath;
    private String fileUrl;
    private long fileSize;
    private String ext;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileTitle() {
        return fileTitle;
    }

    public void setFileTitle(String fileTitle) {
        this.fileTitle = fileTitle;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }
}
