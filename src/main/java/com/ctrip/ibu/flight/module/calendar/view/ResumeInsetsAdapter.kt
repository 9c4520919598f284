/*
 * Supplies window-insets settings for the calendar screen through the InsetsAdapter interface.
 * Most getters first offer the call to changeQuickRedirect and otherwise fall back to the
 * interface default. The insets types, the top-padding views and both transparency flags are set
 * here instead. The class keeps no per-instance state; its only field is the static hook.
 */
package com.ctrip.ibu.flight.module.calendar.view

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import ui.navigation.InsetsAdapter

class ResumeInsetsAdapter : InsetsAdapter {
    /**
     * This is a shared static hook read by every proxied getter below; while it is null, each
     * getter returns its local value.
     */
    @Suppress("VARIABLE_IN_SINGLETON_WITHOUT_THREAD_LOCAL")
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun enableInsetsAdaptation(): Boolean {
        val patchProxyResult = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 2467, arrayOf<Class<*>>())
        return if (patchProxyResult.isSupported) {
            // A redirect that handles this call must return a Boolean, or the cast throws
            // ClassCastException. The same holds for each Boolean getter below.
            @Suppress("UNCHECKED_CAST")
            patchProxyResult.result as Boolean
        } else {
            return super.enableInsetsAdaptation()
        }
    }

    override fun forcePadding(): Boolean {
        val patchProxyResult = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 2468, arrayOf<Class<*>>())
        return if (patchProxyResult.isSupported) {
            @Suppress("UNCHECKED_CAST")
            patchProxyResult.result as Boolean
        } else {
            return super.forcePadding()
        }
    }

    /**
     * Always returns a new one-element array holding 3, with no redirect check, so
     * changeQuickRedirect cannot change this value.
     */
    override fun getInsetsTypes(): IntArray {
        return intArrayOf(3)
    }

    /**
     * Both transparency flags are fixed to false and skip the redirect check entirely.
     */
    override fun enableTransparentStatusBar(): Boolean = false
    override fun enableTransparentNavigationBar(): Boolean = false

    override fun getViewsNeedBottomPadding(): IntArray {
        val patchProxyResult = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 2473, arrayOf<Class<*>>())
        return if (patchProxyResult.isSupported) {
            // A redirected result must be an IntArray; a null or a different type fails the cast.
            @Suppress("UNCHECKED_CAST")
            patchProxyResult.result as IntArray
        } else {
            return super.getViewsNeedBottomPadding()
        }
    }

    /**
     * Unlike the bottom-padding getter, the local result here is an empty array rather than the
     * interface default, so no view gets top padding unless a redirect supplies one.
     */
    override fun getViewsNeedTopPadding(): IntArray {
        val patchProxyResult = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 2474, arrayOf<Class<*>>())
        return if (patchProxyResult.isSupported) {
            @Suppress("UNCHECKED_CAST")
            patchProxyResult.result as IntArray
        } else {
            return intArrayOf()
        }
    }

    /**
     * Without a redirect, light-bar styling is left to the interface default, as it is for the
     * status bar below.
     */
    override fun isLightNavigationBar(): Boolean {
        val patchProxyResult = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 2469, arrayOf<Class<*>>())
        return if (patchProxyResult.isSupported) {
            @Suppress("UNCHECKED_CAST")
            patchProxyResult.result as Boolean
        } else {
            return super.isLightNavigationBar()
        }
    }

    override fun isLightStatusBar(): Boolean {
        val patchProxyResult = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 2470, arrayOf<Class<*>>())
        return if (patchProxyResult.isSupported) {
            @Suppress("UNCHECKED_CAST")
            patchProxyResult.result as Boolean
        } else {
            return super.isLightStatusBar()
        }
    }

    override fun navigationBarColor(): Int {
        val patchProxyResult = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 2472, arrayOf<Class<*>>())
        return if (patchProxyResult.isSupported) {
            // A redirected result must box to an Int, or the cast throws. Without a redirect, the
            // interface default colour applies, as it does for the status bar below.
            @Suppress("UNCHECKED_CAST")
            patchProxyResult.result as Int
        } else {
            return super.navigationBarColor()
        }
    }

    override fun statusBarColor(): Int {
        val patchProxyResult = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 2471, arrayOf<Class<*>>())
        return if (patchProxyResult.isSupported) {
            @Suppress("UNCHECKED_CAST")
            patchProxyResult.result as Int
        } else {
            return super.statusBarColor()
        }
    }


}
