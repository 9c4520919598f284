package ctrip.android.view.h5v2.plugin.interfaces;

/**
 * Receives what a script run in the page returned.
 */
public interface JavaScriptExecuteResultListener {
    void onResult(String result);
}
