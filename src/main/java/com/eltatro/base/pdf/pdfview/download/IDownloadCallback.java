package com.eltatro.base.pdf.pdfview.download;

/**
 * Download status callback
 *
 */
public interface IDownloadCallback {
    /**
     * Download Successfully
     *
     * @param filePath The path of the downloaded file
     */
    void downloadSuccess(String filePath);

    /**
     * Download failed
     */
    void downloadFail();

    /**
     * Download complete
     */
    void downloadComplete(String filePath);
}
