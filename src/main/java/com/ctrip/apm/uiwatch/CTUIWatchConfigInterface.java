package com.ctrip.apm.uiwatch;

/** A page that tells the UI watch how to treat it; Watch reads uiWatchPageType. */
public interface CTUIWatchConfigInterface {

    /** "CRN", "H5", "Native" or "Flutter"; anything else lets Watch decide by class. */
    default String uiWatchPageType() {
        return null;
    }

    default boolean isDeepLinkMiddlePage() {
        return false;
    }

    /** False when the page ends its watch itself. */
    default boolean enableAutoUIWatch() {
        return true;
    }

    default boolean ignoreCRNPageDisappearUIWatchCancel() {
        return false;
    }
}
