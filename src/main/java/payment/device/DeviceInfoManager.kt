/*
 * Keeps one process-wide set of payment device identifiers. fetchDeviceInfos answers straight away
 * from the cache when its mKeyGUID is non-empty. Otherwise requestDeviceInfo calls
 * collectDeviceInfoAsync, which builds the model on a ThreadUtil2 worker. The worker then posts a
 * map holding the success flag and the callback to DeviceInfoHandler, which calls onResult on the
 * main thread. deviceInfos and handler are written from the worker without locking, and the two
 * setters change the cached model only after a collection has created it.
 */
package payment.device

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import app.context.PayConfig
import ctrip.android.pay.base.model.CtripPaymentDeviceInfosModel
import ctrip.android.pay.base.model.PayDeviceInformationModel
import ctrip.android.pay.base.util.PayTraceUtil
import ctrip.android.pay.base.util.ThreadUtil2
import ctrip.android.pay.view.fingeridentify.FingerSecurityUtil
import java.lang.ref.WeakReference

/**
 * 获取设备信息
 */
class DeviceInfoManager private constructor() {
    /**
     * 存储设备信息
     */
    var deviceInfos: CtripPaymentDeviceInfosModel? = null
        /**
         * Assigned only inside collectDeviceInfoAsync; callers change parts of it through the
         * setters.
         */
        private set
    var isLoading = false
    /**
     * Created lazily by the first notifying collection and reused afterwards.
     */
    private var handler: Handler? = null
    var lastResult: Boolean? = null

    /**
     * 获取设备信息结构体的回调
     */
    interface DeviceInfoCallback {
        /**
         * 获取设备信息后回调，isReadSuccess表示是否读取成功
         */
        fun onResult(ctripPaymentDeviceInfosModel: CtripPaymentDeviceInfosModel?, isReadSuccess: Boolean)
    }

    /**
     * The single DeviceInfoManager is built once, when this holder is first accessed.
     */
    object InstanceHolder {
        private val manager = DeviceInfoManager()

        fun getInstance(): DeviceInfoManager {
            return manager
        }
    }

    /**
     * 收集设备信息，isNotify为true时通过Handler回调结果
     */
    private fun collectDeviceInfoAsync(isNotify: Boolean, callback: DeviceInfoCallback?) {
        val manager: DeviceInfoManager = this
        // Any Throwable from the identifier lookups is logged, and finally still posts when
        // isNotify is true, so a waiting callback gets an answer.
        ThreadUtil2.execute({
            try {
                val deviceInformationModel = PayDeviceInformationModel()
                deviceInformationModel.deviceGUID = FingerSecurityUtil.getDeviceGUID()
                deviceInformationModel.deviceModel = FingerSecurityUtil.getDeviceInfo()
                deviceInformationModel.wiFiMac =
                    FingerSecurityUtil.getWifiMac(
                        PayConfig.getApplication()?.applicationContext
                    )
                deviceInformationModel.iMEI =
                    FingerSecurityUtil.getImei(
                        PayConfig.getApplication()?.applicationContext
                    )
                val keyGuid = FingerSecurityUtil.getSecretKeyGUID()
                deviceInformationModel.keyGUID = keyGuid
                // The new model is stored before keyGuid is dereferenced, so a throw at the next
                // lines can leave a partly filled model cached.
                deviceInfos = CtripPaymentDeviceInfosModel()
                deviceInfos!!.mPayDeviceInformationModel = deviceInformationModel
                deviceInfos?.mKeyGUID = keyGuid!!
            } catch (e: Throwable) {
                PayTraceUtil.logException(e, "o_pay_deviceInfos_error")
            } finally {
                if (isNotify) {
                    if (handler == null) {
                        handler = DeviceInfoHandler(manager)
                    }
                    val message = android.os.Message.obtain()
                    val resultMap = HashMap<String, Any>()
                    // Same test as the cache check: success requires a model whose mKeyGUID is
                    // non-empty.
                    resultMap["result"] =
                        deviceInfos != null && !TextUtils.isEmpty(deviceInfos!!.mKeyGUID)
                    if (callback != null) {
                        // Omitted for a null callback, in which case handleMessage finds nothing
                        // to call.
                        resultMap["callback"] = callback
                    }
                    message.obj = resultMap
                    if (handler != null) {
                        handler!!.sendMessage(message)
                    }
                }
            }
        })
    }

    /**
     * 已有设备信息时直接回调，否则重新收集
     */
    private fun requestDeviceInfo(callback: DeviceInfoCallback?) {
        // A null callback returns before any collection starts.
        if (callback == null) {
            return
        }
        if (deviceInfos != null && !TextUtils.isEmpty(deviceInfos!!.mKeyGUID)) {
            callback.onResult(deviceInfos, true)
        } else {
            collectDeviceInfoAsync(true, callback)
        }
    }

    /**
     * 调用方必须设置回调
     *
     * @param callback 回调
     */
    fun fetchDeviceInfos(callback: DeviceInfoCallback?) {
        // A cached hit calls back on the caller's thread; otherwise the callback runs later on the
        // main thread.
        if (callback != null) {
            if (deviceInfos != null && !TextUtils.isEmpty(deviceInfos!!.mKeyGUID)) {
                callback.onResult(deviceInfos, true)
            } else {
                requestDeviceInfo(callback)
            }
        }
    }

    fun setDeviceGUID(deviceGUID: String) {
        // Blank values are ignored, and nothing changes before the first collection has created
        // deviceInfos.
        if ((null != deviceInfos) &&
            deviceGUID.isNotBlank()
        ) {
            deviceInfos?.mPayDeviceInformationModel?.deviceGUID = deviceGUID
        }
    }

    fun setSecretKeyGUID(secretKeyGUID: String) {
        if ((null != deviceInfos) &&
            secretKeyGUID.isNotBlank()
        ) {
            // Both copies of the key are updated together, so the cache check and the device model
            // agree.
            deviceInfos?.mKeyGUID = secretKeyGUID
            deviceInfos?.mPayDeviceInformationModel?.keyGUID = secretKeyGUID
        }
    }

    /**
     * Runs on the main looper and holds the manager weakly; if the manager has been collected, the
     * message is dropped without calling back.
     */
    @SuppressLint("HandlerLeak")
    class DeviceInfoHandler constructor(deviceInfos: DeviceInfoManager) :
        Handler(Looper.getMainLooper()) {
        private var deviceInfosRef: WeakReference<DeviceInfoManager>? = null

        init {
            deviceInfosRef = WeakReference<DeviceInfoManager>(deviceInfos)
        }

        override fun handleMessage(msg: android.os.Message) {
            super.handleMessage(msg)
            if (deviceInfosRef != null) {
                val deviceInfoManager = deviceInfosRef!!.get()
                if (deviceInfoManager != null) {
                    // A message whose obj is not a HashMap, or that has no callback entry,
                    // produces no call.
                    val map = msg.obj as? HashMap<*, *>
                    val callback = map?.get("callback") as? DeviceInfoCallback
                    // The worker always puts "result" in its maps, so the Boolean cast holds for
                    // messages it sends.
                    callback?.onResult(
                        deviceInfoManager.deviceInfos,
                        map?.get("result") as Boolean
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Delegates to InstanceHolder, so every read returns the same manager.
         */
        val instance: DeviceInfoManager
            get() {
                return InstanceHolder.getInstance()
            }
    }
}
