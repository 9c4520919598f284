package ctrip.android.view.h5v2.interfaces;

import android.webkit.WebView;

/**
 * Lets a host follow what the page's chrome client sees; override what is needed.
 */
public abstract class H5FragmentWebChromeClientListener {
    public void onReceivedTitle(WebView view, String title) {
    }
}
