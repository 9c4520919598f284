package ctrip.foundation.filedownloader;

import java.io.File;
import java.net.URL;

/**
 * A piece download for the "zero flow" (free data) path: the same download, run only while that
 * path is allowed by its caller.
 */
public class DownloadThreadForZeroFlow extends DownloadThread {
    public DownloadThreadForZeroFlow(FileDownloader downloader, URL url, File saveFile, int blockSize, int downLength, int threadId) {
        super(downloader, url, saveFile, blockSize, downLength, threadId);
    }
}
