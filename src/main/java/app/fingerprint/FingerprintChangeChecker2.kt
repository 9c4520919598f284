/*
 * Forwards fingerprint-change queries to the password object returned by
 * PayUtilsProxy.getPassword().
 */
package app.fingerprint

import app.context.PayConfig
import ctrip.android.pay.base.util.PayUtilsProxy

object FingerprintChangeChecker2 {
    private val passwordService = FingerprintManagerHolder(PayConfig.getApplication())

    /**
     * 检查系统指纹是否改变
     */
    fun checkFingerprintChanged(listener: ModifiedCallback?) {
        // When no password object is available, the listener still gets called, with false.
        listener?.onResult(PayUtilsProxy.getPassword()?.isSystemFingerprintChanged ?: false)
    }

    fun reopenFingerprint() {
        // Does nothing when no password object is available.
        PayUtilsProxy.getPassword()?.reopenSystemFingerprint()
    }

    interface ModifiedCallback {
        fun onResult(modified: Boolean)
    }


}
