/*
 * Starts face authentication for an activity with a request ID and nonce, and reports the result
 * through one of two callbacks.
 */
package ctrip.android.pay.paybase.utils.interfaces

import android.app.Activity

interface IPayOpenApi {

    /**
     * openApi 人脸识别
     */
    fun callFaceAuth(
        activity: Activity?,
        requestID: String?,
        nonce: String?,
        faceAuthSuccess: (financeCode: String) -> Unit,
        faceAuthFailedOrCancel: (isSuccess: Boolean, financeCode: String) -> Unit
    )

}
