/*
 * Picks one pay action per manager and runs a payment through it. startPay checks the url and the
 * trade number and logs a business event on the first one that is missing. When the action is
 * ready, it hands this manager to the entry activity, which later calls start to record trace info
 * and show the pay page. Otherwise it launches the pay directly. A failed check or a null context
 * shows a toast and returns false.
 */
package ctrip.android.pay.base.openapi.calnonia

import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import app.context.PayConfig
import com.eltatro.train.R
import ctrip.android.pay.base.openapi.action.IbuPayAction
import ctrip.android.pay.base.openapi.action.MiddlePlatPayAction
import ctrip.android.pay.base.openapi.action.ReactPayAction
import ctrip.android.pay.base.openapi.calnonia.view.PayCalnoNiaEntryActivity
import ctrip.android.pay.base.util.PayResourceUtil
import ctrip.android.pay.base.util.PayTraceInfo
import ctrip.android.pay.base.util.PayTraceUtil
import ctrip.android.pay.base.util.ToastUtil2
import calnonia.PayCallback
import calnonia.PayController

/**
 * The constructor values are passed straight into whichever action is built. Only ReactPayAction
 * receives extend.
 */
class CalnoNiaManager(
    private val url: String?,
    private val callback: PayCallback?,
    private val isForward: Boolean = false,
    private val extend: String? = ""
) : PayController {

    /**
     * Built once on first use and reused, so start and startPay act on the same instance. The
     * checks run in order and the first match wins; anything unmatched gets MiddlePlatPayAction.
     */
    private val actionLazy = lazy {
        when {
            PayConfig.isAppId99999999() -> MiddlePlatPayAction(url, callback, isForward)
            PayConfig.isAppId5125() -> ReactPayAction(url, callback, isForward, extend)
            PayConfig.isSpecialApp() -> IbuPayAction(url, callback, isForward)
            else -> MiddlePlatPayAction(url, callback, isForward)
        }
    }

    private fun getAction(): CalnoNiaHandler {
        return actionLazy.value
    }

    override fun start(activity: FragmentActivity?) {
        // getPayInfo is called twice but reaches the same cached action. A null tradeNo or
        // pageName is passed on as null.
        PayTraceInfo.startPayment(getAction().getPayInfo()?.tradeNo, isForward, getAction().getPayInfo()?.pageName)
        getAction().showPayPage(activity)
    }

    /**
     * The url is checked first, so a missing trade number is logged only when the url is present.
     * For example, with url "x" and a null payInfo, tradeNo is null, the P2 event is logged and
     * the method returns false.
     */
    private fun checkPayParams(): Boolean {
        if (TextUtils.isEmpty(url)) {
            PayTraceUtil.logBusinessEvent(
                "o_pay_dopay_param_null",
                "calnoNia doPay param null",
                "P1",
                hashMapOf("url" to url))
            return false
        }
        val payInfo = getAction().getPayInfo()
        if (TextUtils.isEmpty(payInfo?.tradeNo)) {
            PayTraceUtil.logBusinessEvent(
                "o_pay_dopay_payToken_null",
                "calnoNia payToken is null",
                "P2",
                hashMapOf("data" to payInfo))
            return false
        }
        PayTraceUtil.logDevTrace2("o_pay_call_calnoNia", hashMapOf("data" to payInfo))
        return true
    }

    fun startPay(context: Context?): Boolean {
        val canRun = checkPayParams()
        // A null context fails even when the check passed. In the not-ready branch, ReactPayAction
        // runs its own startPay, and openPayLink runs if the cast fails or that result is null.
        if (canRun && context != null) {
            // When the action is ready, the entry activity is opened and it calls start.
            if (getAction().isPayReady()) {
                PayCalnoNiaEntryActivity.jumpEntryActivity(context, this)
            } else {
                (getAction() as? ReactPayAction)?.startPay(context) ?: getAction().openPayLink(context, url)
            }
        } else {
            // The same trade-number toast is shown whatever made the check fail.
            ToastUtil2.showToast2(PayResourceUtil.getResString(R.string.pay_calnoNia_payToken_null))
            (getAction() as? ReactPayAction)?.dismissLoading()
            return false
        }
        // true means a path was launched. The result of openPayLink is ignored.
        return true
    }
}
