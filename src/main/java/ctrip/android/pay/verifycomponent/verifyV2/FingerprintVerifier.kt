/*
 * Runs a device fingerprint check and reports the outcome through two lambdas: onSuccess with no
 * arguments, or onFaild with a message and an integer code. checkModified is the entry point. It
 * first asks FingerprintChangeChecker2 whether the enrolled fingerprints changed, and only then
 * calls verifyFingerprint, which checks device support and starts FingerprintHelper.identify. The
 * listener maps each helper outcome to one of the two lambdas, and a non-enrolled state can
 * restart verification.
 */
package ctrip.android.pay.verifycomponent.verifyV2

import android.content.Context
import com.eltatro.train.R
import ctrip.android.pay.base.util.PayResourceUtil
import app.fingerprint.DeviceFingerprintSupport
import app.fingerprint.FingerprintChangeChecker2
import app.fingerprint.FingerprintHelper

/**
 * @className FingerprintVerifier  指纹验证方法
 * description 指纹验证方法
 */
class FingerprintVerifier(
    private val mContext: Context?,
    private val isNeedNewApi: Boolean,
    private val onSuccess: () -> Unit,
    private val onFaild: (message: String, resultCode: Int) -> Unit
) {

    /**
     * 每次开指纹验证的时候，先检查是否有指纹变动过。
     */
    fun checkModified() {
        FingerprintChangeChecker2.checkFingerprintChanged(object : FingerprintChangeChecker2.ModifiedCallback {
            override fun onResult(modified: Boolean) {
                // A changed fingerprint set ends here with code 7, and no scan is started.
                if (modified) {
                    onFaild(
                        PayResourceUtil.getResString(R.string.pay_finger_modified),
                        7
                    )
                } else {
                    verifyFingerprint()
                }
            }
        })
    }

    private fun verifyFingerprint() {
        // 判断设备是否支持指纹功能
        if (!DeviceFingerprintSupport.isDeviceSupportFinger(mContext)) {
            onFaild(
                PayResourceUtil.getResString(R.string.pay_finger_identify_fail_and_call_password_hint),
                7
            )
            return
        }
        val text = PayResourceUtil.getResString(R.string.pay_finger_verify_text)
        val helper = FingerprintHelper.getInstance(mContext)
        // identify returns whether the scan started, while the listener's callbacks arrive later.
        val success = helper.identify(isNeedNewApi, mContext, true, text, object : FingerprintHelper.FingerIdentifyListener {
            override fun onSuccess(resultCode: Int) {
                // Result 1004 fails with code 6 and the password hint.
                if (resultCode == 1004) {
                    onFaild(
                        PayResourceUtil.getResString(R.string.pay_finger_identify_fail_and_call_password_hint),
                        6
                    )
                } else if (!helper.isEnrolled() && resultCode != 1003) {
                    verifyFingerprint()
                } else {
                    // Any other result fails with an empty message and code 3.
                    onFaild("", 3)
                }
            }

            // The authenticators report a matched finger as onFailed(1000), as FingerVerify reads it.
            override fun onFailed(resultCode: Int) {
                this@FingerprintVerifier.onSuccess()
            }

            // Helper errors fall back to the password hint with code 7.
            override fun onError(resultCode: Int) {
                onFaild(
                    PayResourceUtil.getResString(R.string.pay_finger_identify_fail_and_call_password_hint),
                    7
                )
            }


            // Cancellation sends code 6, the same code as result 1004, but with an empty message.
            override fun onCancel() {
                onFaild("", 6)
            }
        })
        // If the scan could not start, the caller gets the same failure as an unsupported device.
        if (!success) {
            onFaild(
                PayResourceUtil.getResString(R.string.pay_finger_identify_fail_and_call_password_hint),
                7
            )
        }
    }
}
