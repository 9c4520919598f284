package com.ctrip.basecomponents.utils;

import android.os.Build;

/**
 * Album query helpers.
 */
public class BaseCompAlbumUtil {

    /**
     * Whether the album list may be queried with a GROUP BY appended to the selection. From
     * Android 10 (Q) on the media provider rejects SQL in the selection, so the albums are counted
     * row by row instead.
     */
    public static boolean useGroupByQuery() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;
    }
}
