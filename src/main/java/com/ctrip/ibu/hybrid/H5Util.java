package com.ctrip.ibu.hybrid;

import android.content.Context;

import com.eltatro.base.web.CtripH5Manager;

/** Opens web pages inside the app's own H5 container. */
public class H5Util {

    /**
     * Opens url in the app's H5 container. The container is started as a new task, so any
     * context, the application context too, may be passed.
     */
    public static void startIBUWebViewActivity(Context context, String url) {
        CtripH5Manager.goToH5Container(context, url, null);
    }
}
