// Stand-in for the dynamic-feature language module SDK (com.ctrip.dynamicbase.google, not served).
package com.ctrip.dynamicbase.google;

public interface OnModuleDownloadListener {
    void onInstallSuccess();

    void onInstallFailed();
}
