/*
 * Launches PayPalActivity for a checkout. String values travel as intent extras, while the request
 * and delegate objects are stored under generated keys. Only those key names go in the intent, and
 * onCreate uses them to look the objects up.
 */
package ctrip.android.pay.thirdtask.paypal

import android.content.Intent

import androidx.fragment.app.FragmentActivity

import com.braintreepayments.api.PayPalCheckoutRequest

import ctrip.android.pay.third.util.PayDataStore
import ctrip.android.pay.thirdtask.paypal.PayPalActivity.Companion.DELEGATE_TAG
import ctrip.android.pay.thirdtask.paypal.PayPalActivity.Companion.EXTEND_KEY
import ctrip.android.pay.thirdtask.paypal.PayPalActivity.Companion.REQUEST_TAG
import ctrip.android.pay.thirdtask.paypal.PayPalActivity.Companion.THIRD_PAY_TYPE
import ctrip.android.pay.thirdtask.paypal.PayPalActivity.Companion.TOKEN

/**
 * Starts PayPalActivity; request and delegate are handed over through PayDataStore.
 */
object PayPalUtils {
    /**
     * Exposed to Java callers as a static method on PayPalUtils.
     */
    @JvmStatic
    fun startPayPal(activity: FragmentActivity?, mThirdPayType: String?, token: String?,
        request: PayPalCheckoutRequest?,
        delegate: BasePayPalResponseDelegate?, extendKey: String? = "") {
        // One timestamp is the suffix for both keys so that they pair up; for example, 12345 gives
        // REQUEST_TAG12345 and DELEGATE_TAG12345.
        val currentTimeMillis = System.currentTimeMillis()
        val intent = Intent(activity, PayPalActivity::class.java)
        intent.putExtra(EXTEND_KEY, extendKey)
        intent.putExtra(TOKEN, token)
        intent.putExtra(THIRD_PAY_TYPE, mThirdPayType)
        val requestTag  = REQUEST_TAG + currentTimeMillis
        // A null request or delegate is passed on as is; PayPalActivity treats a null lookup
        // result as missing and finishes without a callback.
        PayDataStore.putValue(requestTag, request)
        intent.putExtra(REQUEST_TAG, requestTag)
        val delegateTag  = DELEGATE_TAG + currentTimeMillis
        PayDataStore.putValue(delegateTag, delegate)
        intent.putExtra(DELEGATE_TAG, delegateTag)
        // Both store entries are written before the activity starts, so they are in place when its
        // onCreate reads them.
        activity?.startActivity(intent)
        // 关闭转场动画
        activity?.overridePendingTransition(0, 0)
    }
}
