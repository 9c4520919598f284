package ctrip.foundation.filedownloader;

/**
 * The file can't be downloaded (no answer, or an answer other than 200).
 */
public class DownloadException extends Exception {
    public DownloadException() {
        super("download failed");
    }

    public DownloadException(String message) {
        super(message);
    }
}
