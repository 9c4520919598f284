package com.ctrip.dynamicbase.assets;

import android.content.Context;

import com.ctrip.dynamicbase.LazyLoadListener;

import java.io.File;

import ctrip.foundation.FoundationContextHolder;

/**
 * Asset bundles that features load after install (e.g. the image filter models), each kept in its
 * own folder under the app's files. A bundle counts as loaded once its folder holds files.
 */
public class HybridDownloadManager {

    private static final String ROOT_DIR = "hybrid_assets";

    /** The folder of the named bundle, ending with a separator so paths can be appended to it. */
    public static String getDownloadHybridAssetsDir(String assetsName) {
        Context context = FoundationContextHolder.context;
        File dir = new File(new File(context.getFilesDir(), ROOT_DIR), assetsName);
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * Tells the listener whether the named bundle is at hand. Nothing here fetches bundles, so one
     * that is not in its folder yet fails to load.
     */
    public static void downloadHybridAssets(String assetsName, LazyLoadListener listener) {
        if (listener == null) {
            return;
        }
        File dir = new File(getDownloadHybridAssetsDir(assetsName));
        String[] files = dir.list();
        if (files != null && files.length > 0) {
            listener.onLoadSuccess();
        } else {
            listener.dispatchFail("hybrid assets not downloaded: " + assetsName);
        }
    }
}
