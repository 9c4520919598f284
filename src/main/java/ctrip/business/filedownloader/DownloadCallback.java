package ctrip.business.filedownloader;

/**
 * What a download reports, on the main thread: its progress in bytes (total is -1 when the
 * server names no length), then the path of the finished file, or the failure.
 */
public interface DownloadCallback {
    void onProgress(long downloaded, long total);

    void onSuccess(String downloadedFile);

    void onError(DownloadException e);
}
