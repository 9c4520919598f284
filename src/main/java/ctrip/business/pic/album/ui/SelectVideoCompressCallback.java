package ctrip.business.pic.album.ui;

public interface SelectVideoCompressCallback {
    /**
     * The compressed video's path (null when compressing failed).
     */
    void onResult(String compressFilePath);
}
