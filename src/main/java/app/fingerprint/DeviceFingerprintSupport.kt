/*
 * Checks once, on a background thread, whether the device can use fingerprint identification, and
 * exposes helpers around that check. initialize hands the check to isDeviceSupportFinger, which
 * asks FingerprintHelper both whether the device is supported and whether the hardware is ready.
 * When both hold, it sets DeviceInfoManager.instance.isLoading to true. The optional callback then
 * runs on the UI thread. After the first check has started, later calls skip it and invoke the
 * callback at once on the caller's thread.
 */
package app.fingerprint

import android.content.Context
import android.os.Build
import contract.ActionCallback
import ctrip.android.pay.base.util.PayTraceUtil
import ctrip.android.pay.base.util.ThreadUtil2
import payment.device.DeviceInfoManager
import java.util.Locale

object DeviceFingerprintSupport {
    /**
     * Set inside the background task rather than before it is posted, so it only becomes true once
     * that task starts.
     */
    private var initialized = false

    fun initialize(context: Context?, callback: ActionCallback? = null) {
        if (context != null) {
            // Already checked: the callback runs synchronously here, not posted to the UI thread
            // as in the first call.
            if (initialized) {
                PayTraceUtil.logDevData("pay_device_support_finger", "isInitDeviceSupportFinger is ture,isNativeSupportFinger:" + DeviceInfoManager.instance.isLoading)
                callback?.callBack()
                return
            }
            /** 运行于后台线程 **/
            ThreadUtil2.runOnBackgroundThread {
                initialized = true
                if (isDeviceSupportFinger(context)) {
                    // This flag is only ever set to true here, never reset to false, so a later
                    // unsupported result leaves an earlier true in place.
                    DeviceInfoManager.instance.isLoading = true
                    PayTraceUtil.logDevData("pay_device_support_finger", "deviceSupportFinger")
                }

                if (callback != null) {
                    ThreadUtil2.runOnUiThread {
                        callback.callBack()
                    }
                }
            }
        }
    }

    /** 阻塞当前线程 **/
    fun isDeviceSupportFinger(context: Context?): Boolean {
        // A null context always yields false, and both helper checks must pass.
        if (context != null) {
            val fp = FingerprintHelper.getInstance(context)
            if (fp.isFingerprintSupported(context) && fp.isHardwareReady(context)) {
                return true
            }
        }
        return false
    }

    fun isNativeSupported(): Boolean {
        return FingerprintChangeChecker.getInstance().checkFingerStatus()
    }

    /**
     * The brand is lower-cased before comparing, so "Xiaomi" and "XIAOMI" both match.
     */
    fun isXiaomi(): Boolean {
        return Build.BRAND.lowercase(Locale.getDefault()) == "xiaomi"
    }

    fun resetCache() {
        FingerprintChangeChecker.getInstance().recreateFingerKey()
    }

}
