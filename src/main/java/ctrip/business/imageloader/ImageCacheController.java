package ctrip.business.imageloader;

import java.io.File;

/**
 * The image loader's disk cache side: fetches hand their result (the cached file) to an
 * ImageDownloadListener.
 */
public class ImageCacheController {

    /** Told the disk-cached file of a fetched image, or why the fetch failed. */
    public interface ImageDownloadListener {
        void onSuccess(File file);

        void onFail(Throwable e);
    }
}
