/*
 * Shows an IBUDialog from an activity, built from an optional title, message, button texts and
 * listeners, and skips it once the activity is destroyed.
 */
package com.ctrip.ibu.flight.common.base.activity

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.ctrip.ibu.framework.baseview.widget.ibudialog.IBUDialog
import com.ctrip.ibu.framework.baseview.widget.ibudialog.IBUDialogConfig
import com.ctrip.ibu.framework.baseview.widget.ibudialog.IBUDialogInterface
import com.ctrip.ibu.localization.Shark

fun AppCompatActivity.alert(
    canceledOnTouchOutside: Boolean = false,
    cancelable: Boolean = false,
    title: String? = null,
    message: String? = null,
    negativeText: String? = null,
    onNegativeClick: IBUDialogInterface.TextOnClickListener? = null,
    positiveText: String? = null,
    onPositiveClick: IBUDialogInterface.TextOnClickListener? = null,
    negativeTextDebug: String = "[Negative]",
    positiveTextDebug: String = "[Positive]"
) {
    // DESTROYED is the lowest lifecycle state, so this returns only for a destroyed activity.
    if (lifecycle.currentState <= Lifecycle.State.DESTROYED) {
        return
    }
    val config = IBUDialogConfig()
    config.canceledOnTouchOutside = canceledOnTouchOutside
    config.cancelable = cancelable
    config.message = message
    config.textPositiveListener = onPositiveClick
    config.textNegativeListener = onNegativeClick
    config.title = title
    // A null button text stays null, and any other text passes through fixDebugShark.
    config.textNegative = negativeText?.fixDebugShark(negativeTextDebug)
    config.textPositive = positiveText?.fixDebugShark(positiveTextDebug)
    IBUDialog(this, config).show()
}

private fun String.fixDebugShark(debugText: String): String {
    // In Shark debug mode, a text ending in the untranslated-key message is replaced by the debug
    // label, so an untranslated positive text shows as [Positive]. Otherwise the text is kept.
    return if (Shark.getConfiguration().isDebug && endsWith("not found or not translated")) debugText else this
}
