package ctrip.business.filedownloader;

/**
 * A download in progress as FileDownloader shows it to a file policy before a new download
 * starts: its key, url and target file.
 */
public class CallSnapshot {
    public final String key;
    public final String url;
    public final String filePath;

    public CallSnapshot(String key, String url, String filePath) {
        this.key = key;
        this.url = url;
        this.filePath = filePath;
    }
}
