/*
 * Process-wide singleton that holds one fingerprint authenticator and routes support checks and
 * identification to it. Every getInstance call first makes sure an authenticator exists by calling
 * ensureAuthenticator with needNewAPI false. ensureAuthenticator rebuilds the authenticator
 * through createAuthenticator whenever none is held, the held one stops reporting support, or the
 * new API is requested. The support result is cached in DeviceInfoManager.instance.lastResult, so
 * root, permission and hardware are checked only until a value is stored. The synchronized methods
 * share the authenticator fields.
 */
package app.fingerprint

import android.content.Context
import android.os.Build
import android.text.TextUtils
import ctrip.android.pay.base.util.DeviceUtil2
import ctrip.android.pay.base.util.LogUtil2
import ctrip.android.pay.base.util.PayTraceInfo
import ctrip.android.pay.base.util.PayTraceUtil
import payment.device.DeviceInfoManager
import java.lang.ref.WeakReference

class FingerprintHelper private constructor() {
    companion object {
        fun getInstance(context: Context?): FingerprintHelper {
            if (context == null) {
                PayTraceUtil.logDevData(
                    "o_pay_fingerpass_context",
                    "context is null"
                )
                // Even with a null context an instance is returned, but ensureAuthenticator then
                // builds nothing.
                LogUtil2.logInfo("Context for finger identify is null")
            }
            // 预先构造指纹认证实例
            SingletonHolder.instance.canIdentify(context)
            return SingletonHolder.instance
        }

        object SingletonHolder {
            val instance = FingerprintHelper()
        }
    }

    /**
     * Weak view of the authenticator, which is kept alive by the strong field below;
     * ensureAuthenticator rebuilds it on the next check when needed.
     */
    private var authenticatorRef: WeakReference<FingerprintAuthenticator2?>? = null
    /**
     * Strong reference that keeps the weakly referenced authenticator alive. Both fields are
     * replaced together.
     */
    private var authenticator: FingerprintAuthenticator2? = null

    /** 检查指纹功能可用 **/
    private fun canIdentify(context: Context?): Boolean {
        return ensureAuthenticator(context, false)
    }

    /** 确保指纹功能认证构造 **/
    private fun ensureAuthenticator(context: Context?, needNewAPI: Boolean?): Boolean {
        if (context == null) {
            LogUtil2.logInfo("Context for finger identify is null")
            return false
        }
        // A rebuild happens when no authenticator is held, when isSupported returns false, or when
        // needNewAPI is true. For example, identify(true, …) on SDK 28 always creates a fresh
        // BiometricAuthenticator.
        val supported = this.authenticatorRef?.get()?.isSupported(context)
        if (this.authenticatorRef?.get() == null || supported != true || needNewAPI == true) {
            this.authenticator = createAuthenticator(context, needNewAPI)
            this.authenticatorRef = WeakReference(this.authenticator)
        }
        // True only if createAuthenticator produced a non-null authenticator or an existing one
        // was kept.
        return authenticatorRef?.get() != null
    }

    /** 直接根据参数构造指纹认证类 **/
    private fun createAuthenticator(context: Context?, needNewAPI: Boolean?): FingerprintAuthenticator2? {
        if (context == null) {
            LogUtil2.logInfo("Context for finger identify is null")
            return null
        }
        // An empty Build.BRAND gives no authenticator at all.
        if (!TextUtils.isEmpty(Build.BRAND)) {
            // On SDK 28+ with needNewAPI true the result is BiometricAuthenticator. Otherwise it
            // is FingerprintAuthenticator, provided PayTraceInfo.isAvailable() is true. With
            // needNewAPI false on any SDK it follows that second rule.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && needNewAPI == true) {
                return BiometricAuthenticator(context)
            } else if (PayTraceInfo.isAvailable()) {
                return FingerprintAuthenticator(context)
            }
        }
        return null
    }

    /** 直接根据参数调用指纹函数 **/
    @Synchronized
    private fun startIdentify(
        context: Context?,
        allowPassword: Boolean, hint: String?,
        fingerIdentifyListener: FingerIdentifyListener?,
        isBackable: Boolean,
        needNewAPI: Boolean?): Boolean {
        // This may replace the authenticator, for example when needNewAPI is true, before the
        // listener is attached.
        if (!ensureAuthenticator(context, needNewAPI)) return false

        if (fingerIdentifyListener == null) {
            LogUtil2.logWarn("fingerIdentifyListener is null")
            return false
        }

        // The listener is attached before identify so the attempt's outcome reaches it.
        this.authenticatorRef?.get()?.setListener(fingerIdentifyListener)
        return authenticatorRef?.get()?.identify(allowPassword, hint, isBackable) ?: false
    }

    @Synchronized
    fun identify(
        needNewAPI: Boolean?,
        context: Context?, allowPassword: Boolean,
        hint: String?,
        fingerIdentifyListener: FingerIdentifyListener
    ): Boolean {
        // Always passes isBackable as true.
        return startIdentify(
            context, allowPassword,
            hint, fingerIdentifyListener, true,
            needNewAPI)
    }

    /**
     * False when no authenticator exists yet.
     */
    fun isEnrolled(): Boolean {
        // check underlying fingerprint library
        return this.authenticatorRef?.get()?.hasFingerprints() ?: false
    }

    @Synchronized
    fun isFingerprintSupported(context: Context): Boolean {
        // Once any value is cached, this returns it without repeating the root, permission or
        // hardware checks.
        if (DeviceInfoManager.instance.lastResult != null) {
            return DeviceInfoManager.instance.lastResult!!
        } else {
            // The checks run in a fixed order: root, the USE_FINGERPRINT permission, then whether
            // an authenticator exists. The first failure caches false.
            if (DeviceUtil2.isDeviceRooted()) {
                DeviceInfoManager.instance.lastResult = false
                return false
            }

            if (!PayTraceInfo.checkPermission(context, "android.permission.USE_FINGERPRINT")) {
                DeviceInfoManager.instance.lastResult = false
                return false
            }

            if (!canIdentify(context)) {
                DeviceInfoManager.instance.lastResult = false
                return false
            }
            // Null when no authenticator is held; that is cached as
            // unsupported.
            val supported = this.authenticatorRef?.get()?.isHardwareEnabled()
            if (supported == null) {
                DeviceInfoManager.instance.lastResult = false
                return false
            }

            // A true or false reported by the hardware check is cached as is.
            DeviceInfoManager.instance.lastResult = supported
            return supported
        }
    }

    @Synchronized
    fun isHardwareReady(context: Context): Boolean {
        // This may rebuild the authenticator before asking whether it is ready.
        if (!canIdentify(context))
            return false

        return authenticatorRef?.get()?.isReady() ?: false
    }

    /**
     * Callback set given to the authenticator, which reports identification results through it.
     */
    interface FingerIdentifyListener {
        fun onSuccess(resultCode: Int)
        fun onFailed(resultCode: Int)
        fun onError(resultCode: Int)
        fun onCancel()
    }
}
