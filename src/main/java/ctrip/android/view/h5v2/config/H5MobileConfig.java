package ctrip.android.view.h5v2.config;

import app.webcontainer.WebContainerSwitches;

/**
 * The web container's remote settings as the preload cache reads them (held in WebContainerSwitches).
 */
public class H5MobileConfig {

    /** The pattern that marks a server-side rendered page. */
    public static String getSSRReg() {
        return WebContainerSwitches.getSsrRegex();
    }

    /** Whether preloaded pages may fetch their resources through the app's proxy. */
    public static boolean openResourceProxyForH5PreLoad() {
        return WebContainerSwitches.isResourceProxyOpen();
    }
}
