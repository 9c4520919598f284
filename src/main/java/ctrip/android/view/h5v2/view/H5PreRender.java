package ctrip.android.view.h5v2.view;

/**
 * The H5 container opened for pages that are shown at once on a WebView made ahead of time
 * (PreloadWebView), with the loading view as the intent asks ("show_loading").
 */
public class H5PreRender extends H5Container {
}
