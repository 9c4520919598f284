/*
 * Adapts the locale-install callback for an activity: a failed download raises a retry dialog
 * whose two buttons lead to the abstract onRetryConfirm and onRetryCancel, while the other
 * callbacks fall through to the interface's default bodies. Every method, and each button
 * listener, first asks PatchProxy using the shared companion changeQuickRedirect. When that
 * reports the call as supported, the method returns before its own body runs. Subclasses supply
 * the two retry handlers and may override the rest.
 */
package com.ctrip.ibu.framework.baseview.widget.locale

import android.app.Activity

import com.ctrip.ibu.framework.baseview.widget.ibudialog.IBUDialog
import com.ctrip.ibu.framework.baseview.widget.ibudialog.IBUDialogConfig
import com.ctrip.ibu.framework.baseview.widget.ibudialog.IBUDialogInterface
import com.ctrip.ibu.framework.util.TripKitI18NUtil
import com.ctrip.ibu.localization.shark.component.SharkDBDownloadComponent
import com.ctrip.ibu.localization.site.model.IBULocale
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.train.R

/**
 * The activity hosts the retry dialog and is the source of the isFinishing check, so it is held
 * for the adapter's whole lifetime.
 */
abstract class InstallLocaleCallbackAdapter(val activity: Activity) : InstallLocaleCallback {

    public override fun onDownloadFailed(
        error: SharkDBDownloadComponent.DBDownloadError,
        msg: String?,
        locale: IBULocale
    ) {
        // The arguments and their declared types go to PatchProxy; a supported result skips
        // everything below, dialog included.
        if (PatchProxy.proxy(
                arrayOf(error, msg, locale),
                this,
                changeQuickRedirect,
                false,
                8357,
                arrayOf(
                    SharkDBDownloadComponent.DBDownloadError::class.java,
                    String::class.java,
                    IBULocale::class.java
                )
            ).isSupported
        ) {
            return
        }
        val config = IBUDialogConfig()
        config.cancelable = false
        // Labels come from TripKitI18NUtil with an empty spread array, so no format arguments are
        // substituted into the strings.
        config.message =
            TripKitI18NUtil.getString(R.string.key_language_selecte_download_failed, *arrayOfNulls(0))
        config.textPositive =
            TripKitI18NUtil.getString(R.string.key_language_selecte_download_yes, *arrayOfNulls(0))
        config.textPositiveListener =
            object : IBUDialogInterface.TextOnClickListener {
                override fun onClick() {
                    if (PatchProxy.proxy(
                            arrayOfNulls(0), this, changeQuickRedirect, false, 8364, arrayOfNulls(0)
                        ).isSupported
                    ) {
                        return
                    }
                    onRetryConfirm()
                }
            }
        config.textNegative =
            TripKitI18NUtil.getString(R.string.key_language_selecte_download_no, *arrayOfNulls(0))
        config.textNegativeListener =
            object : IBUDialogInterface.TextOnClickListener {
                override fun onClick() {
                    if (PatchProxy.proxy(
                            arrayOfNulls(0), this, changeQuickRedirect, false, 8365, arrayOfNulls(0)
                        ).isSupported
                    ) {
                        return
                    }
                    onRetryCancel()
                }
            }
        // This check runs only after the config is built. On a finishing activity no dialog
        // appears and neither retry handler is reached for this failure, since showing a dialog on
        // a finishing activity's window can fail with a bad window token.
        if (activity.isFinishing) {
            return
        }
        IBUDialog(activity, config).show()
    }

    public override fun onDownloadSuccess() {
        if (PatchProxy.proxy(
                arrayOfNulls(0), this, changeQuickRedirect, false, 8360, arrayOfNulls(0)
            ).isSupported
        ) {
            return
        }
        // A super call on the interface runs InstallLocaleCallback's default body; the overrides
        // below do the same.
        super.onDownloadSuccess()
    }

    public override fun onEnd() {
        if (PatchProxy.proxy(
                arrayOfNulls(0), this, changeQuickRedirect, false, 8363, arrayOfNulls(0)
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
                8362,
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
                8361,
                arrayOf(IBULocale::class.java)
            ).isSupported
        ) {
            return
        }
        super.onInstallSuccess(locale)
    }

    public override fun onStart() {
        if (PatchProxy.proxy(
                arrayOfNulls(0), this, changeQuickRedirect, false, 8359, arrayOfNulls(0)
            ).isSupported
        ) {
            return
        }
        super.onStart()
    }

    public override fun onUnknownLocale() {
        if (PatchProxy.proxy(
                arrayOfNulls(0), this, changeQuickRedirect, false, 8358, arrayOfNulls(0)
            ).isSupported
        ) {
            return
        }
        super.onUnknownLocale()
    }

    /**
     * Reached only from the retry dialog's negative button, after that listener's own proxy check.
     */
    abstract fun onRetryCancel()

    /**
     * Reached only from the positive button; nothing in this class restarts the download itself.
     */
    abstract fun onRetryConfirm()

    companion object {
        // Static through @JvmField, so every instance and both dialog listeners see one value,
        // which stays null unless assigned from outside.
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
