/*
 * Supplies a guide's context, display strings (title, description, tip, message, optional
 * confirm/cancel labels) and trace parameters. It also starts the device-bind request.
 */
package ctrip.android.pay.verifycomponent.guide

import android.content.Context

import app.pay.http.PayHttpCallback
import ctrip.android.pay.base.model.CtripPaymentDeviceInfosModel
import ctrip.android.pay.verifycomponent.http.model.FingerPrintOperationResponseType

import java.util.HashMap

interface PayGuideDataSource {
    fun getContext(): Context?
    fun getTitle(): String
    fun getDescription(): String
    fun getTip(): String
    fun getConfirmText(): String?
    fun getCancelText(): String?
    fun getMessage(): String
    /**
     * Sends the device info and reports the typed fingerprint-operation response through the
     * callback; both arguments may be null.
     */
    fun requestDeviceBind(deviceInfo: CtripPaymentDeviceInfosModel?, callback: PayHttpCallback<FingerPrintOperationResponseType>?)
    fun getExtraParams(): HashMap<String, Any>?
}
