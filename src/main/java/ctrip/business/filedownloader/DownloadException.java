package ctrip.business.filedownloader;

/**
 * Why a download failed: its reason, and the error underneath when there is one.
 */
public class DownloadException extends Exception {
    public DownloadException(String message) {
        super(message);
    }

    public DownloadException(String message, Throwable cause) {
        super(message, cause);
    }
}
