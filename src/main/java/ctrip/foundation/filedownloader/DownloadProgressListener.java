package ctrip.foundation.filedownloader;

import java.util.Map;

/**
 * Told of a download's progress; the calls come on the main thread.
 */
public interface DownloadProgressListener {
    void onDownloadSize(int size, int totalSize);

    void onDownLoadFail();

    void onDownloadFinish(String fileName);

    /**
     * Tracking data about the download (retries, errors) for the listener to send.
     */
    void onSetUbtData(String ubtType, Map<String, String> downData);
}
