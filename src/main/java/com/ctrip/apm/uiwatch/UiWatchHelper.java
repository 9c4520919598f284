package com.ctrip.apm.uiwatch;

/**
 * The default answers of {@link CTUIWatchConfigInterface}, for pages that override its methods and
 * still want the default (an override can't reach the interface's own default through the page).
 */
public final class UiWatchHelper {

    private UiWatchHelper() {
    }

    /** Same as the interface's default: not a deep-link middle page. */
    public static boolean isDeepLinkMiddlePage(CTUIWatchConfigInterface page) {
        return false;
    }

    /** Same as the interface's default: no type of its own, so Watch decides by class. */
    public static String uiWatchPageType(CTUIWatchConfigInterface page) {
        return null;
    }
}
