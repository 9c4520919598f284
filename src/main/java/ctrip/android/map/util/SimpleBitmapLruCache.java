package ctrip.android.map.util;

import android.graphics.Bitmap;
import android.util.LruCache;

public class SimpleBitmapLruCache extends LruCache<String, Bitmap> {

    /**
     * @param maxSize for caches that do not override {@link #sizeOf}, this is
     *                the maximum number of entries in the cache. For all other caches,
     *                this is the maximum sum of the sizes of the entries in this cache.
     */
    private SimpleBitmapLruCache(int maxSize) {
        super(maxSize);
    }

    /**
     * Sizes are whole kilobytes, rounded down. A 100x100 ARGB_8888 bitmap is 40000 bytes and
     * counts as 39, and any bitmap under 1024 bytes counts as 0.
     */
    @Override
    public int sizeOf(String key, Bitmap value) {
        /** The cache size will be measured in "KB" mode rather than in number format. */
        return value.getByteCount() / 1024;
    }

    /**
     * Called for entries that have been evicted or removed; recycles the old bitmap.
     */
    @Override
    public void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
        // Every bitmap that leaves the cache is recycled, including one replaced by put under the
        // same key with a different bitmap, so callers must not keep drawing it afterwards.
        if (oldValue != newValue) {
            oldValue.recycle();
        }
    }

    private static volatile SimpleBitmapLruCache instance;

    public static SimpleBitmapLruCache getInstance() {
        if (instance == null) {
            synchronized (SimpleBitmapLruCache.class) {
                if (instance == null) {
                    // Both values are in kilobytes to match sizeOf. A 256 MB heap gives 262144 KB
                    // and a cap of 26214 KB.
                    final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
                    final int cacheSize = maxMemory / 10 ; /** Using 1/10 of the available memory for this memory cache. */
                    instance = new SimpleBitmapLruCache(cacheSize);
                }
            }
        }

        return instance;
    }
}
