/*
 * Entry point for PayPal: startPay starts a PayPalAction with the context cast to Activity, or
 * null, and isSupportPay reports support for every payType and context.
 */
package ctrip.android.pririria.thirdtask

import android.app.Activity
import android.content.Context

import ctrip.android.pririria.third.IPayThirdTask

import org.json.JSONObject

class PayPalTask: IPayThirdTask {
    override fun startPay(
        context: Context?,
        sign: JSONObject?,
        callback: (Map<String, Any?>?, Map<String, Any?>?) -> Unit
    ) {
        val payPalAction = PayPalAction(context as? Activity, sign, callback);
        payPalAction.start();
    }

    override fun isSupportPay(payType: String?, application: Context?): Boolean {
        return true;
    }
}
