/*
 * Gives the locale-install callback a base that needs no activity. Every callback first checks
 * PatchProxy using this class's own companion changeQuickRedirect and returns early when the proxy
 * reports the call as supported. Past that check, onDownloadFailed does nothing and leaves failure
 * handling to subclasses that override it. The other callbacks run the interface's default bodies.
 */
package com.ctrip.ibu.framework.baseview.widget.localeDialog

import com.ctrip.ibu.framework.baseview.widget.locale.InstallLocaleCallback
import com.ctrip.ibu.localization.shark.component.SharkDBDownloadComponent
import com.ctrip.ibu.localization.site.model.IBULocale
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Declared abstract, so it is only used through a subclass.
 */
abstract class InstallLocaleCallbackAdapter : InstallLocaleCallback {

    public override fun onDownloadFailed(
        error: SharkDBDownloadComponent.DBDownloadError,
        msg: String?,
        locale: IBULocale
    ) {
        // The proxy gate is the whole body. When the proxy does not take the call, nothing
        // follows, so a subclass that keeps this method gives no feedback on a failed download.
        if (PatchProxy.proxy(
                arrayOf(error, msg, locale),
                this,
                changeQuickRedirect,
                false,
                8592,
                arrayOf(
                    SharkDBDownloadComponent.DBDownloadError::class.java,
                    String::class.java,
                    IBULocale::class.java
                )
            ).isSupported
        ) {
            return
        }
    }

    public override fun onDownloadSuccess() {
        if (PatchProxy.proxy(
                arrayOfNulls(0), this, changeQuickRedirect, false, 8595, arrayOfNulls(0)
            ).isSupported
        ) {
            return
        }
        // Runs InstallLocaleCallback's default body, as the remaining overrides below also do.
        super.onDownloadSuccess()
    }

    public override fun onEnd() {
        if (PatchProxy.proxy(
                arrayOfNulls(0), this, changeQuickRedirect, false, 8598, arrayOfNulls(0)
            ).isSupported
        ) {
            return
        }
        super.onEnd()
    }

    public override fun onInstallFailed(locale: IBULocale) {
        if (PatchProxy.proxy(
                arrayOf(locale),
                this,
                changeQuickRedirect,
                false,
                8597,
                arrayOf(IBULocale::class.java)
            ).isSupported
        ) {
            return
        }
        super.onInstallFailed(locale)
    }

    public override fun onInstallSuccess(locale: IBULocale) {
        if (PatchProxy.proxy(
                arrayOf(locale),
                this,
                changeQuickRedirect,
                false,
                8596,
                arrayOf(IBULocale::class.java)
            ).isSupported
        ) {
            return
        }
        super.onInstallSuccess(locale)
    }

    public override fun onStart() {
        if (PatchProxy.proxy(
                arrayOfNulls(0), this, changeQuickRedirect, false, 8594, arrayOfNulls(0)
            ).isSupported
        ) {
            return
        }
        super.onStart()
    }

    public override fun onUnknownLocale() {
        if (PatchProxy.proxy(
                arrayOfNulls(0), this, changeQuickRedirect, false, 8593, arrayOfNulls(0)
            ).isSupported
        ) {
            return
        }
        super.onUnknownLocale()
    }

    companion object {
        /**
         * Separate from the field of the same name in the locale package's adapter. Being static,
         * it is shared by all instances of this class and is null until set.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
