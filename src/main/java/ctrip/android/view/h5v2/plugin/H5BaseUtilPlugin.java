package ctrip.android.view.h5v2.plugin;

import android.app.Activity;

import ctrip.android.view.h5v2.view.H5WebView;

/**
 * Base of the page's "Util" script object: keeps the activity that holds the page, which its
 * calls close or open screens from.
 */
public class H5BaseUtilPlugin extends H5Plugin {
    public Activity parentActivity;

    @Override
    public void init(H5WebView webView) {
        super.init(webView);
        parentActivity = h5Activity;
    }

    @Override
    public void setAttachedView(Object host, H5WebView webView) {
        super.setAttachedView(host, webView);
        parentActivity = h5Activity;
    }

    @Override
    public void clear() {
        super.clear();
        parentActivity = null;
    }
}
