/*
 * Preloads a cashier CRN page and then opens it with the key of the preloaded instance. preload
 * starts the CRN application and waits for one of two things: the callback reporting that the
 * business bundle has loaded, or a delayed timeout task. Both share one AtomicBoolean, so only the
 * first to arrive unregisters the callback and calls block. When preloading is switched off, the
 * activity is not an ActivityIdentifyInterface, the link is empty or the start fails, block gets
 * an empty string at once. openUrlWithPreload routes through CTRouter with that key, or through
 * H5Launcher when preloading is off.
 */
package pay.preload

import android.app.Activity
import android.text.TextUtils
import com.alibaba.fastjson.JSONObject
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.android.basebusiness.activity.ActivityIdentifyInterface
import ctrip.android.pay.base.util.PayTraceInfo
import ctrip.android.pay.base.util.PayTraceUtil
import ctrip.android.reactnative.CRNURL
import ctrip.android.reactnative.preloadv2.CRNInstanceManagerV2
import ctrip.android.reactnative.preloadv2.CRNPreloadInstanceEntity
import ctrip.android.reactnative.preloadv2.ICRNPreloadOptCallback
import ctrip.android.reactnative.preloadv2.PreloadOperation
import ctrip.foundation.crouter.CTRouter
import ctrip.foundation.crouter.core.CTUriRequest
import ctrip.foundation.crouter.core.CTUriRequestParams
import ctrip.foundation.util.threadUtils.ThreadUtils
import app.h5.H5Launcher
import pay.closecheck.IbuConfigProvider
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 收银台预加载
 */
class PayPreloader {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * The block gets either an empty string or the instance key. On timeout it also gets the key,
     * so the argument alone does not tell a loaded bundle from a timed-out one.
     */
    fun preload(payLink: String?, activity: Activity?, block: (instanceKey: String) -> Unit) {
        AppMethodBeat.i(3856)
        // A handled patch call returns without ever calling block.
        if (PatchProxy.proxy(arrayOf<Any?>(payLink, activity, block), this, changeQuickRedirect, false, 23026,
                arrayOf<Class<*>>(String::class.java, Activity::class.java, Function1::class.java)).isSupported) {
            AppMethodBeat.o(3856)
            return
        }
        if (!IbuConfigProvider.isPreloadOpen()) {
            PayTraceUtil.logDevTrace2("o_pay_native_info", hashMapOf("devOriKey" to "o_pay_preload_close", "extend" to PayTraceInfo.getPaymentPkgId()))
            block.invoke("")
            AppMethodBeat.o(3856)
            return
        }
        // Both conditions are needed; when either fails, the else branch gives block an empty
        // string.
        if (activity is ActivityIdentifyInterface && !TextUtils.isEmpty(payLink)) {
            PayTraceUtil.logDevTrace2("o_pay_native_info", hashMapOf<String, Any?>("devOriKey" to "o_pay_preload_start", "extend" to PayTraceInfo.getPaymentPkgId()))
            // A thrown exception maps to an empty key, so a failed start takes the same path as an
            // empty result below.
            val instanceKey: String = try {
                CRNInstanceManagerV2.getInstance().runCRNApplication(activity as ActivityIdentifyInterface, CRNURL(payLink), JSONObject())
            } catch (e: Exception) {
                PayTraceUtil.logDevTrace2("o_pay_native_info", hashMapOf<String, Any?>("devOriKey" to "o_pay_preload_crn_error", "desc" to e.message, "extend" to PayTraceInfo.getPaymentPkgId()))
                ""
            }
            PayTraceUtil.logDevTrace2("o_pay_native_info", hashMapOf<String, Any?>("devOriKey" to "o_pay_preload_instanceKey", "desc" to instanceKey.toString()))
            if (instanceKey.isEmpty()) {
                PayTraceUtil.logDevTrace2("o_pay_native_info", hashMapOf<String, Any?>("devOriKey" to "o_pay_preload_fail", "desc" to instanceKey.toString()))
                block.invoke("")
                AppMethodBeat.o(3856)
                return
            }
            val startTime = System.currentTimeMillis()
            // This one flag is shared by the callback and the timeout task; whichever flips it
            // from false to true first is the only one that calls block.
            val done = AtomicBoolean(false)
            val timeoutTask = PreloadTimeoutTask(done, instanceKey, startTime, block)
            // The callback is registered before the timeout is posted, so the timeout's unregister
            // call always has a registration to remove.
            CRNInstanceManagerV2.getInstance().registCRNPreloadOptCallback(instanceKey, PreloadCallback(done, timeoutTask, instanceKey, startTime, block))
            // The delay comes from IbuConfigProvider.getPreloadTimeout.
            ThreadUtils.postDelayed(timeoutTask, IbuConfigProvider.getPreloadTimeout())
        } else {
            block.invoke("")
        }
        AppMethodBeat.o(3856)
    }

    class PreloadCallback(
        private val done: AtomicBoolean,
        private val timeoutTask: Runnable,
        private val instanceKey: String,
        private val startTime: Long,
        private val block: (instanceKey: String) -> Unit) : ICRNPreloadOptCallback {

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun onCallback(entity: CRNPreloadInstanceEntity, operation: PreloadOperation) {
            AppMethodBeat.i(3854)
            if (PatchProxy.proxy(arrayOf<Any?>(entity, operation), this, changeQuickRedirect, false, 23028,
                    arrayOf<Class<*>>(CRNPreloadInstanceEntity::class.java, PreloadOperation::class.java)).isSupported) {
                AppMethodBeat.o(3854)
                return
            }
            // Other operations are ignored and leave the callback registered. If the timeout
            // already set the flag, this branch is skipped entirely.
            if (operation == PreloadOperation.LoadBusinessBundleOperation && done.compareAndSet(false, true)) {
                // Removing the pending timeout is not required for correctness, since the flag
                // already stops it from calling block again.
                ThreadUtils.removeCallback(timeoutTask)
                CRNInstanceManagerV2.getInstance().unregistCRNPreloadOptCallback(instanceKey)
                val inUseProductPkgId = entity.mInstanceManager.getCRNInstanceInfo().inUseProductPkgId
                PayTraceUtil.logDevTrace2("o_pay_native_info", hashMapOf("devOriKey" to "o_pay_preload_crn_pkgid", "extend" to inUseProductPkgId))
                // The package id is stored in PayTraceInfo, so this trace and later traces carry
                // the loaded package id.
                PayTraceInfo.setPaymentPkgId(inUseProductPkgId)
                PayTraceUtil.logDevTrace2("o_pay_native_info", hashMapOf<String, Any?>("cost" to (System.currentTimeMillis() - startTime), "devOriKey" to "o_pay_preload_success", "extend" to PayTraceInfo.getPaymentPkgId()))
                block.invoke(instanceKey)
            }
            AppMethodBeat.o(3854)
        }
    }

    class PreloadTimeoutTask(
        private val done: AtomicBoolean,
        private val instanceKey: String,
        private val startTime: Long,
        private val block: (instanceKey: String) -> Unit) : Runnable {

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun run() {
            AppMethodBeat.i(3855)
            if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 23029, arrayOf<Class<*>>()).isSupported) {
                AppMethodBeat.o(3855)
                return
            }
            // If the callback already set the flag, this does nothing.
            if (done.compareAndSet(false, true)) {
                //超时后注销预加载回调
                CRNInstanceManagerV2.getInstance().unregistCRNPreloadOptCallback(instanceKey)
                PayTraceUtil.logDevTrace2("o_pay_native_info", hashMapOf<String, Any?>("cost" to (System.currentTimeMillis() - startTime), "devOriKey" to "o_pay_preload_timeout", "extend" to PayTraceInfo.getPaymentPkgId()))
                // The key is passed even though loading did not finish, so the caller can still
                // open the URL with this instance.
                block.invoke(instanceKey)
            }
            AppMethodBeat.o(3855)
        }
    }

    /**
     * 跳转CRN
     */
    fun openUrlWithPreload(activity: Activity?, url: String?, instanceKey: String?): Boolean {
        AppMethodBeat.i(3857)
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(activity, url, instanceKey), this, changeQuickRedirect, false, 23027,
                arrayOf<Class<*>>(Activity::class.java, String::class.java, String::class.java))
        if (proxyResult.isSupported) {
            val booleanValue = proxyResult.result as Boolean
            AppMethodBeat.o(3857)
            return booleanValue
        }
        var isRouteSuccess = true
        // When preloading is off, instanceKey is ignored and the URL is opened directly.
        if (!IbuConfigProvider.isPreloadOpen()) {
            //直接打开url，不走预加载
            isRouteSuccess = H5Launcher.tryOpenUrl(activity, url, "");
            PayTraceUtil.logDevTrace2("o_pay_native_info", hashMapOf<String, Any?>("devOriKey" to "o_pay_openUrl_preload_A", "extend" to isRouteSuccess.toString()))

            if (!isRouteSuccess){
                val paramsMap = HashMap<String, String>()
                paramsMap["level"] = "P1"
                paramsMap["desc"] = "ibu call calnonia skip scheme fail"
                PayTraceUtil.logDevTrace2("o_pay_open_ibu_calnoNia_fail", paramsMap)
            }

            AppMethodBeat.o(3857)
            return isRouteSuccess
        }

        // The key from preload is attached to the router request as given, including null or an
        // empty string.
        val requestParams = CTUriRequestParams().apply {
            this.instanceKey = instanceKey
        }

        isRouteSuccess = CTRouter.openUri(CTUriRequest.Builder()
                .context(activity)
                .url(url)
                .params(requestParams)
                .build())

        PayTraceUtil.logDevTrace2("o_pay_native_info", hashMapOf<String, Any?>("devOriKey" to "o_pay_openUrl_preload_B", "extend" to isRouteSuccess.toString(), "desc" to instanceKey))

        // A routing failure writes two traces: one under the shared info key and one P1 record
        // under its own key.
        if (!isRouteSuccess){
            //收银台调起失败
            PayTraceUtil.logDevTrace2("o_pay_native_info", hashMapOf<String, Any?>("devOriKey" to "o_pay_open_ibu_calnoNia_fail"))

            val paramsMap = HashMap<String, String>()
            paramsMap["level"] = "P1"
            paramsMap["desc"] = "ibu call calnonia skip scheme fail for preload"
            PayTraceUtil.logDevTrace2("o_pay_open_ibu_calnoNia_fail", paramsMap)
        }

        AppMethodBeat.o(3857)
        return isRouteSuccess
    }


}
