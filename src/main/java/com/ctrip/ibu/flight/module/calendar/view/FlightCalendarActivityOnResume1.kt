/*
 * Implements InsetsAdapter with the padding views, light-bar flags and bar colors all taken from
 * the interface defaults, so a change to those defaults also changes this adapter.
 */
package com.ctrip.ibu.flight.module.calendar.view

import ui.navigation.InsetsAdapter

/**
 * Most members defer to the InsetsAdapter defaults; only the insets types and both transparency
 * flags are fixed here.
 */
class FlightCalendarActivityOnResume1 : InsetsAdapter {

    /**
     * Each super call just returns the InsetsAdapter default, and replacing one with a fixed value
     * is how that setting gets pinned.
     */
    override fun enableInsetsAdaptation(): Boolean {
        return super.enableInsetsAdaptation()
    }

    override fun forcePadding(): Boolean {
        return super.forcePadding()
    }

    override fun getInsetsTypes(): IntArray {
        // A new one-element array is built on every call, so a caller that changes it does not
        // affect later calls.
        return intArrayOf(3)
    }

    override fun getViewsNeedBottomPadding(): IntArray {
        return super.getViewsNeedBottomPadding()
    }

    override fun getViewsNeedTopPadding(): IntArray {
        return super.getViewsNeedTopPadding()
    }

    override fun isLightNavigationBar(): Boolean {
        return super.isLightNavigationBar()
    }

    override fun isLightStatusBar(): Boolean {
        return super.isLightStatusBar()
    }

    override fun navigationBarColor(): Int {
        return super.navigationBarColor()
    }

    override fun statusBarColor(): Int {
        return super.statusBarColor()
    }

    /**
     * The navigation bar stays opaque whatever the interface default says.
     */
    override fun enableTransparentNavigationBar(): Boolean {
        return false
    }

    /**
     * The status bar is likewise kept opaque.
     */
    override fun enableTransparentStatusBar(): Boolean {
        return false
    }

}
