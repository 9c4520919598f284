/*
 * Entry point for Google Pay: support depends on GooglePayUtilsV2.isSupportGoogleService for the
 * context, and startPay starts a new GooglePayAction.
 */
package ctrip.android.pririria.thirdtask

import android.app.Activity
import android.content.Context

import ctrip.android.pririria.third.IPayThirdTask

import org.json.JSONObject

class GooglePayTask : IPayThirdTask {
    override fun isSupportPay(payType: String?, application: Context?): Boolean {
        val isSupport: Boolean = GooglePayUtilsV2.isSupportGoogleService(application);
        return isSupport
    }

    override fun startPay(
        context: Context?,
        sign: JSONObject?,
        callback: (Map<String, Any?>?, Map<String, Any?>?) -> Unit
    ) {
        // A context that is not an Activity is passed on as a null activity.
        val action = GooglePayAction(context as? Activity, sign, callback)
        action.start()
    }
}
