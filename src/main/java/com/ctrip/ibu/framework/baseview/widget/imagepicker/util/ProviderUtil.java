package com.ctrip.ibu.framework.baseview.widget.imagepicker.util;

import android.content.Context;

/**
 * Authority of the app's FileProvider that shares the camera output file.
 */
public class ProviderUtil {

    private ProviderUtil() {
    }

    public static String getFileProviderName(Context context) {
        return context.getPackageName() + ".provider";
    }
}
