/*
 * Runs fingerprint verification with the FingerprintManager API, using this object as the
 * authentication callback and a FingerprintCrypto for the key-bound cipher and the hardware
 * queries. The constructor keeps the context: a FragmentActivity also becomes activity, which
 * isHardwareEnabled requires, and any non-null context gets a FingerprintCrypto. setListener must
 * come first; identify then checks prerequisites, requires the crypto setup to have succeeded, and
 * starts listening. Each system callback turns its outcome into a numeric code for the listener,
 * and cancel errors clear the listener afterwards.
 */
package app.fingerprint

import android.annotation.TargetApi
import android.content.Context
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import androidx.fragment.app.FragmentActivity
import ctrip.android.pay.base.util.LogUtil2
import ctrip.android.pay.base.util.PayTraceUtil

/**
 * 指纹认证
 */
@TargetApi(Build.VERSION_CODES.M)
internal class FingerprintAuthenticator(private val context: Context?) :
    FingerprintManager.AuthenticationCallback(), FingerprintAuthenticator2 {

    /**
     * Set only for a FragmentActivity context; without it isHardwareEnabled, and so isReady,
     * return false even when the sensor exists.
     */
    private var activity: FragmentActivity? = null
    /**
     * Read by each callback at event time and cleared after a cancel, so identify returns false
     * until setListener is called again.
     */
    private var mFingerIdentifyListener: FingerprintHelper.FingerIdentifyListener? = null

    /**
     * On a cancel error, report onCancel if true, otherwise pass code 1003 to onSuccess.
     */
    private var dismissOnCancel = true

    //是否使用密码
    private var passwordFallback = false

    /**
     * 指纹加解密
     */
    private var fingerprintCrypto: FingerprintCrypto? = null

    /**
     * A null context leaves fingerprintCrypto null, which makes checkPrerequisites and the
     * hardware queries return false.
     */
    init {
        if (context is FragmentActivity) {
            activity = context
        }
        if (context != null) {
            fingerprintCrypto = FingerprintCrypto(context)
        }
    }

    /**
     * True only for the exact context given at construction; a null own context always gives
     * false.
     */
    override fun isSupported(context: Context?): Boolean {
        return this.context != null && this.context == context
    }

    override fun identify(
        allowPassword: Boolean,
        hint: String?,
        isBackable: Boolean
    ): Boolean {
        PayTraceUtil.logDevMessage("o_pay_finger_android_start")
        // Returns false before touching the crypto helper when there is no listener, no context,
        // no helper or no detected hardware.
        if (!checkPrerequisites()) {
            return false
        }

        // supported holds whether key and cipher setup succeeded at construction; the fallback
        // flag is reset to false on each attempt that gets this far.
        if (fingerprintCrypto?.isSupported() == true) {
            setPasswordFallback(false)
            // startFingerprint runs the prerequisite check again, and its result becomes the
            // return value.
            return startFingerprint()
        } else {
            LogUtil2.logWarn("Can't finger auth.")
        }
        return false
    }


    override fun isHardwareEnabled(): Boolean {
        // Requires a FragmentActivity context as well as detected hardware.
        if (activity == null) {
            return false
        }

        return fingerprintCrypto?.isHardwareDetected() ?: false
    }

    override fun isReady(): Boolean {
        // Enrollment is queried only when hardware is enabled, so a non-activity context always
        // reports not ready.
        if (isHardwareEnabled()) {
            return fingerprintCrypto?.hasEnrolledFingerprints() ?: false
        }
        return false
    }

    override fun setListener(fingerIdentifyListener: FingerprintHelper.FingerIdentifyListener) {
        mFingerIdentifyListener = fingerIdentifyListener
    }

    /**
     * 判断前置依赖是否满足
     */
    private fun checkPrerequisites(): Boolean {
        // Checks run in order: listener, context, crypto helper, then hardware; the first failure
        // logs its reason and returns false.
        if (mFingerIdentifyListener == null) {
            LogUtil2.logWarn("Identify listener is null.")
            return false
        }
        if (context == null) {
            LogUtil2.logWarn("Context does not exist.")
            return false
        }

        // Queried before the null check below; with no helper the safe call gives null, and that
        // check returns false first.
        val isHardwareDetected = fingerprintCrypto?.isHardwareDetected()

        if (fingerprintCrypto == null) {
            LogUtil2.logWarn("fingerAuthentication is null")
            return false
        }
        return if (isHardwareDetected == true) {
            true
        } else {
            LogUtil2.logWarn("Fingerprint Service is not supported in the device")
            false
        }
    }

    /**
     * 是否用密码
     * @return 是否用密码
     */
    override fun hasFingerprints() = passwordFallback

    /**
     * 开始指纹识别
     * @return 是否开始
     */
    fun startFingerprint(): Boolean {
        //判断依赖
        if (!checkPrerequisites()) {
            return false
        }
        // This object receives the FingerprintManager callbacks; startListening returns nothing,
        // so true here means listening was requested, and any failure inside it is only traced
        // there.
        fingerprintCrypto?.startListening(this)
        PayTraceUtil.logDevMessage("o_pay_finger_android_start")
        return true
    }

    /**
     * 设置不使用密码
     * @param passwordFallback
     */
    public fun setPasswordFallback(passwordFallback: Boolean) {
        this.passwordFallback = passwordFallback
    }

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence?) {
        PayTraceUtil.logDevData("o_pay_finger_auth_error", "errorCode:$errorCode")
        // Without a listener the error is traced and dropped.
        val fingerIdentifyListener = mFingerIdentifyListener ?: kotlin.run {
            PayTraceUtil.logDevData("o_pay_finger_auth_error", "mFingerIdentifyListener is null and errorCode:$errorCode")
            return
        }
        //根据依赖，判断上次操作结果，并回调
        when (errorCode) {
            // Same mapping as BiometricAuthenticator: hardware unavailable or no space give 1002,
            // unable to process 1005, timeout onSuccess(1004), lockouts 1007 and unknown codes
            // 1002.
            FingerprintManager.FINGERPRINT_ERROR_HW_UNAVAILABLE,
            FingerprintManager.FINGERPRINT_ERROR_NO_SPACE -> {
                fingerIdentifyListener.onError(1002)
            }
            FingerprintManager.FINGERPRINT_ERROR_UNABLE_TO_PROCESS -> {
                fingerIdentifyListener.onError(1005)
            }
            FingerprintManager.FINGERPRINT_ERROR_TIMEOUT -> {
                fingerIdentifyListener.onSuccess(1004)
            }
            FingerprintManager.FINGERPRINT_ERROR_CANCELED,
            FingerprintManager.FINGERPRINT_ERROR_USER_CANCELED -> {
                // Both branches drop the listener afterwards, so a late callback from the same
                // session reaches nobody.
                if (dismissOnCancel) {
                    fingerIdentifyListener.onCancel()
                    mFingerIdentifyListener = null
                } else {
                    fingerIdentifyListener.onSuccess(1003)
                    mFingerIdentifyListener = null
                }
            }
            FingerprintManager.FINGERPRINT_ERROR_LOCKOUT,
            FingerprintManager.FINGERPRINT_ERROR_LOCKOUT_PERMANENT -> {
                fingerIdentifyListener.onError(1007)
            }
            else -> {
                fingerIdentifyListener.onError(1002)
            }
        }
    }

    /**
     * 指纹识别失败
     */
    override fun onAuthenticationFailed() {
        // A rejected finger only logs; the listener is not told and the sensor keeps listening.
        PayTraceUtil.logDevMessage("o_pay_finger_android_failed")
    }

    override fun onAuthenticationHelp(helpCode: Int, helpString: CharSequence?) {
        // Help code 1021 on Xiaomi devices gets its own trace event; help messages never reach the
        // listener.
        if (DeviceFingerprintSupport.isXiaomi() && 1021 == helpCode) {
            PayTraceUtil.logDevMessage("o_pay_xiaomi_finger_android_help")
        } else {
            PayTraceUtil.logDevMessage("o_pay_finger_android_help")
        }
    }

    /**
     * 指纹识别成功
     */
    override fun onAuthenticationSucceeded(result: FingerprintManager.AuthenticationResult) {
        PayTraceUtil.logDevMessage("o_pay_finger_android_success")
        // A match is passed as onFailed(1000), and the listener is kept, unlike after a cancel.
        val fingerIdentifyListener = mFingerIdentifyListener ?: return
        fingerIdentifyListener.onFailed(1000)
    }
}
