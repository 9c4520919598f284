/*
 * Runs fingerprint verification through the system BiometricPrompt dialog and turns its outcomes
 * into numeric codes for a FingerIdentifyListener. setListener must come before identify, because
 * each callback reads the listener when it fires, and a null listener is skipped. identify builds
 * the prompt, puts the negative button and the authentication callback on the main executor, and
 * starts authentication. A cancel from the button or from a cancel error goes through
 * cancelAndUsePassword, which notifies the listener once and then clears it so later callbacks
 * reach nobody.
 */
package app.fingerprint

import android.annotation.TargetApi
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.hardware.biometrics.BiometricPrompt
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.os.CancellationSignal
import androidx.core.content.ContextCompat
import com.eltatro.train.R
import ctrip.android.pay.base.util.PayResourceUtil
import ctrip.android.pay.base.util.PayTraceUtil
import ctrip.android.pay.base.util.orDefaultIfBlank

/**
 * Fingerprint authentication through the system [BiometricPrompt].
 */
@TargetApi(Build.VERSION_CODES.P)
internal class BiometricAuthenticator(private val context: Context?) : FingerprintAuthenticator2 {

    /**
     * Set by setListener and cleared after a cancel, so after any cancel a new setListener is
     * needed before results are delivered again.
     */
    private var listener: FingerprintHelper.FingerIdentifyListener? = null

    /**
     * Only isReady uses this, to query enrolled fingerprints; it is null when the context is null.
     */
    private val fingerprintManager: FingerprintManager? =
        context?.getSystemService(FingerprintManager::class.java)

    /**
     * Both the negative button and the two cancel error codes come through here, so they log,
     * notify onCancel and drop the listener the same way; a second call finds a null listener and
     * only logs.
     */
    private fun cancelAndUsePassword() {
        PayTraceUtil.logDevMessage("o_pay_finger_bio_cancel_call_pwd")
        listener?.onCancel()
        listener = null
    }

    private fun onNegativeClick(di: DialogInterface, i: Int) {
        PayTraceUtil.logDevMessage("o_pay_finger_bio_negative_cancel")
        cancelAndUsePassword()
    }

    /**
     * True only for the exact context this instance was built with, so a null own context always
     * yields false.
     */
    override fun isSupported(context: Context?): Boolean {
        return this.context != null && this.context == context
    }

    override fun identify(allowPassword: Boolean, hint: String?, isBackable: Boolean): Boolean {
        PayTraceUtil.logDevMessage("o_pay_finger_bio_start")

        // biometric prompt
        val authPromptBuilder = BiometricPrompt.Builder(context)
            .setTitle(PayResourceUtil.getResString(R.string.ctrip_finger_verify))
            .setDescription(hint ?: "")

        // The label falls back to "cancel" when the resource string is blank; clicks run on the
        // main executor and go to onNegativeClick.
        authPromptBuilder.setNegativeButton(
            PayResourceUtil.getResString(R.string.pay_cancel).orDefaultIfBlank("cancel"),
            ContextCompat.getMainExecutor(context)
        ) { di, i -> onNegativeClick(di, i) }

        val biometricPrompt = authPromptBuilder.build()

        // add cancel signal
        val cancellationSignal = CancellationSignal()
        // The callback object reads the listener field at each event, so a setListener or a cancel
        // made later is seen here.
        biometricPrompt.authenticate(
            cancellationSignal, ContextCompat.getMainExecutor(context),
            object : BiometricPrompt.AuthenticationCallback() {

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    PayTraceUtil.logDevMessage("o_pay_finger_bio_succeed")
                    super.onAuthenticationSucceeded(result)
                    // A match is passed to the listener's onFailed with code 1000, and the
                    // listener is kept, unlike on the cancel path.
                    listener?.onFailed(1000)
                }

                // A non-matching finger only logs; the listener hears nothing and the prompt stays
                // up for another try.
                override fun onAuthenticationFailed() {
                    PayTraceUtil.logDevMessage("o_pay_finger_bio_failed")
                    super.onAuthenticationFailed()
                }

                override fun onAuthenticationError(errorCode: Int, errString: CharSequence?) {
                    PayTraceUtil.logDevData(
                        "o_pay_finger_auth_bio_error", "errorCode:$errorCode"
                    )
                    super.onAuthenticationError(errorCode, errString)
                    // Hardware unavailable and no space give onError(1002), unable to process
                    // gives 1005, timeout gives onSuccess(1004), both cancels take the password
                    // path, lockouts give 1007 and other codes 1002; for example,
                    // BIOMETRIC_ERROR_LOCKOUT_PERMANENT yields onError(1007).
                    when (errorCode) {
                        BiometricPrompt.BIOMETRIC_ERROR_HW_UNAVAILABLE,
                        BiometricPrompt.BIOMETRIC_ERROR_NO_SPACE -> {
                            listener?.onError(1002)
                        }
                        BiometricPrompt.BIOMETRIC_ERROR_UNABLE_TO_PROCESS -> {
                            listener?.onError(1005)
                        }
                        BiometricPrompt.BIOMETRIC_ERROR_TIMEOUT -> {
                            listener?.onSuccess(1004)
                        }
                        BiometricPrompt.BIOMETRIC_ERROR_CANCELED,
                        BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED -> {
                            cancelAndUsePassword()
                        }
                        BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT,
                        BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT_PERMANENT -> {
                            listener?.onError(1007)
                        }
                        else -> {
                            listener?.onError(1002)
                        }
                    }
                }
            })

        // Reaching here means authentication was started; its outcomes arrive later through the
        // callback above.
        return true
    }

    /**
     * Whether the device declares the fingerprint system feature.
     */
    override fun isHardwareEnabled(): Boolean {
        // Checks only the declared system feature, not enrollment; a null context or package
        // manager gives false.
        return context?.packageManager?.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT) ?: false
    }

    /**
     * Whether fingerprints are enrolled.
     */
    override fun isReady(): Boolean {
        // A null fingerprintManager, as with a null context, counts as not ready.
        return fingerprintManager?.hasEnrolledFingerprints() ?: false
    }

    /**
     * Always false here, whereas FingerprintAuthenticator returns its password-fallback flag.
     */
    override fun hasFingerprints(): Boolean {
        return false
    }

    /**
     * Replaces any earlier listener; needed before identify and again after any cancel.
     */
    override fun setListener(fingerIdentifyListener: FingerprintHelper.FingerIdentifyListener) {
        this.listener = fingerIdentifyListener
    }
}
