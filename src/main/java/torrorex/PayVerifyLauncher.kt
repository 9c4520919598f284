/*
 * Entry point for payment password verification and password setup. The static verifyPayment
 * forwards to a shared dispatcher, which starts the verify flow or the set-password flow only when
 * activity, JSON and callback are all non-null; otherwise it does nothing. PasswordResultCallback
 * parses the set-password result string into a JSONObject for the caller's callback. Every method
 * first offers the call to the Robust PatchProxy and returns at once if it reports the call as
 * handled.
 */
package torrorex

import android.app.Activity
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import ctrip.android.pay.verifycomponent.setpassword.PaySetPasswordManager
import ctrip.android.pay.verifycomponent.verifyV2.CTPVerifyManager
import payverify.PasswordVerifyCallback
import calnonia.PayCallback
import org.json.JSONObject
import kotlin.jvm.JvmStatic

class PayVerifyLauncher {
    class PayVerifyDispatcher {
        companion object {
            /**
             * Read by PatchProxy in each method of this class; the shown code never assigns it.
             */
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        fun verify(activity: Activity?, jsonObject: JSONObject?, callBack: PasswordVerifyCallback?) {
            if (PatchProxy.proxy(arrayOf(activity, jsonObject, callBack), this, changeQuickRedirect, false, 46256, arrayOf(Activity::class.java, JSONObject::class.java, PasswordVerifyCallback::class.java)).isSupported) return
            if (activity != null && jsonObject != null && callBack != null) {
                CTPVerifyManager.create(jsonObject, callBack, true)
                        .startPasswordVerify(activity)
            }
        }

        fun setPassword(activity: Activity?, jsonObject: JSONObject?, callBack: PasswordVerifyCallback?) {
            if (PatchProxy.proxy(arrayOf(activity, jsonObject, callBack), this, changeQuickRedirect, false, 46257, arrayOf(Activity::class.java, JSONObject::class.java, PasswordVerifyCallback::class.java)).isSupported) return
            if (activity != null && jsonObject != null && callBack != null) {
                // The set-password manager takes a PayCallback and a string, so the caller's
                // callback is wrapped and the JSON is passed as its text.
                PaySetPasswordManager.create(PayVerifyDispatcher.PasswordResultCallback(callBack), jsonObject.toString())
                    .startSetPasswordOnMain(activity)
            }
        }

        internal class PasswordResultCallback(private val callback: PasswordVerifyCallback?) : PayCallback {

            companion object {
                @JvmField
                var changeQuickRedirect: ChangeQuickRedirect? = null
            }

            override fun onCallback(data: String) {
                if (PatchProxy.proxy(arrayOf(data), this, changeQuickRedirect, false, 46258, arrayOf(String::class.java)).isSupported) return
                // JSONObject(data) throws a JSONException when data is not a JSON object, and
                // nothing here catches it.
                callback?.onResult(JSONObject(data))
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField
        val dispatcher = PayVerifyDispatcher()

        @JvmStatic
        fun verifyPayment(activity: Activity?, jsonObject: JSONObject?, callback: PasswordVerifyCallback?) {
            if (PatchProxy.proxy(arrayOf(activity, jsonObject, callback), null, changeQuickRedirect, true, 46254, arrayOf(Activity::class.java, JSONObject::class.java, PasswordVerifyCallback::class.java)).isSupported) return
            dispatcher.verify(activity, jsonObject, callback)
        }

    }

}
