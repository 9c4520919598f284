/*
 * Adds an activity liveness check and two alert-dialog helpers for
 * FlightBaseWithActionBarActivity. Each helper returns without showing anything when the activity
 * is no longer alive. Otherwise it fills a non-cancelable IBUDialogConfig and shows a new
 * IBUDialog built from it.
 */
package com.ctrip.ibu.flight.widget

import androidx.activity.ComponentActivity
import com.ctrip.ibu.flight.common.base.activity.FlightBaseWithActionBarActivity
import com.ctrip.ibu.flight.tools.utils.FlightI18nUtil
import com.ctrip.ibu.framework.baseview.widget.ibudialog.IBUDialog
import com.ctrip.ibu.framework.baseview.widget.ibudialog.IBUDialogConfig
import com.ctrip.ibu.framework.baseview.widget.ibudialog.IBUDialogInterface
import com.eltatro.train.R

/**
 * True only while the activity is neither finishing nor destroyed; both dialog helpers check this
 * first.
 */
val ComponentActivity.isAlive : Boolean
    //判断Activity是否存活
    get() = !isDestroyed && !isFinishing

/**
 * 显示单按钮弹窗,仅含“OK”按钮
 *
 * @param message 消息内容
 */
fun FlightBaseWithActionBarActivity.showFlightAlertDialog(message: String?) {
    if (!isAlive) return
    val ibuDialogConfig = IBUDialogConfig()
    ibuDialogConfig.canceledOnTouchOutside = false
    ibuDialogConfig.cancelable = false
    ibuDialogConfig.message = message
    // The button text is localized and then uppercased; no positive listener is assigned in this
    // version.
    ibuDialogConfig.textPositive = FlightI18nUtil.getString(R.string.key_flight_dialog_button_ok).uppercase()
    IBUDialog(this, ibuDialogConfig).show()
}

/**
 * 显示双按钮弹窗,有“OK”、“CANCEL”两个按钮
 *
 * @param message 消息内容
 * @param negativeText  取消按钮文案，为空则取默认值“CANCEL”
 * @param negativeCallback 取消按钮响应
 * @param positiveText 确定按钮文案，为空则取默认值“OK”
 * @param positiveCallback 确定按钮响应
 */
fun FlightBaseWithActionBarActivity.showFlightAlertDialog(message: String?, negativeText: String?,
                                                          negativeCallback: IBUDialogInterface.TextOnClickListener?,
                                                          positiveText: String?,
                                                          positiveCallback: IBUDialogInterface.TextOnClickListener?) {
    if (!isAlive) return
    val ibuDialogConfig = IBUDialogConfig()
    ibuDialogConfig.canceledOnTouchOutside = false
    ibuDialogConfig.cancelable = false
    // Unlike the single-button version, the message is passed through FlightI18nUtil.getString
    // rather than set as given.
    ibuDialogConfig.message = FlightI18nUtil.getString(message)
    ibuDialogConfig.textPositiveListener = positiveCallback
    ibuDialogConfig.textNegativeListener = negativeCallback
    // A null or empty text falls back to the localized cancel string, and any text is uppercased,
    // so "Later" shows as "LATER".
    ibuDialogConfig.textNegative = negativeText.run {
        this?.takeIf { it.isNotEmpty() } ?: FlightI18nUtil.getString(R.string.key_flight_cancel) }
            .uppercase()
    ibuDialogConfig.textPositive = positiveText.run {
        this?.takeIf { it.isNotEmpty() } ?: FlightI18nUtil.getString(R.string.key_flight_receipt_button_dialog_ok) }
            .uppercase()
    // The dialog is not returned, so callers have no handle to dismiss it.
    IBUDialog(this, ibuDialogConfig).show()
}
