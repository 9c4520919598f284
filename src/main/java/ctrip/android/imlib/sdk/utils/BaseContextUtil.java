package ctrip.android.imlib.sdk.utils;

import android.content.Context;

/**
 * The application context the IM SDK and chat kit work with, set once at chat start.
 */
public class BaseContextUtil {
    private static Context appContext;

    public static void setAppContext(Context context) {
        appContext = context == null ? null : (context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    public static Context getApplicationContext() {
        return appContext;
    }
}
