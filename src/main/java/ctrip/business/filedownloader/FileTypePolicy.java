package ctrip.business.filedownloader;

import java.util.List;

/**
 * Where a kind of download is saved (generateFilePath) and what is done with the downloads in
 * progress before one of this kind starts (dealPreDownload; nothing by default).
 */
public abstract class FileTypePolicy {

    /** The path the file downloaded from url is saved at. */
    public abstract String generateFilePath(String url);

    public void dealPreDownload(List<CallSnapshot> list, FileDownloader fileDownloader) {
    }
}
