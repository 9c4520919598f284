/*
 * Starts the two gallery screens. The list screen gets its option through the shared
 * GalleryOptionHolder singleton, not the intent. The detail screen gets its config as the "config"
 * intent extra, and a static timestamp drops detail launches less than 600 ms apart.
 */
package com.ctrip.basecomponents.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ctrip.basecomponents.gallery.GalleryListActivity;
import com.ctrip.basecomponents.gallery.GalleryOptionHolder;
import com.ctrip.basecomponents.gallery.model.GalleryOption;
import com.ctrip.basecomponents.gallerydetail.GalleryDetailActivity;
import com.ctrip.basecomponents.gallerydetail.model.GalleryDetailConfig;

public class GalleryNavigator {

    private static long lastNavigateTime = 0;

    /**
     * jump to album list
     */
    public static void openGalleryList(Context context, GalleryOption option) {
        if (context == null) {
            return;
        }
        // The option must be stored before startActivity, because the list screen reads it from
        // the holder and not from the intent.
        GalleryOptionHolder.getInstance().setOption(option);
        Intent intent = new Intent();
        intent.setClass(context, GalleryListActivity.class);
        context.startActivity(intent);
    }

    /**
     * jump to album detail
     */
    public static void openGalleryDetail(Context context, GalleryDetailConfig config) {
        if (context == null) {
            return;
        }
        // avoid repeated clicks
        long nowTime = System.currentTimeMillis();
        // For example, a second call 300 ms after the first returns here without launching; a call
        // 600 ms or more later goes ahead.
        if (nowTime - lastNavigateTime < 600L) {
            return;
        }
        lastNavigateTime = nowTime;
        Intent intent = new Intent();
        intent.putExtra("config", config);
        intent.setClass(context, GalleryDetailActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(0, 0);
    }
}
