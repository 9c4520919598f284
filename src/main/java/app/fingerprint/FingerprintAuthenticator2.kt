/*
 * Contract for a fingerprint backend that FingerprintHelper builds and drives.
 */
package app.fingerprint

import android.content.Context

interface FingerprintAuthenticator2{
    fun isSupported(context: Context?): Boolean
    fun isReady(): Boolean
    fun hasFingerprints(): Boolean
    fun isHardwareEnabled(): Boolean
    fun setListener(fingerIdentifyListener : FingerprintHelper.FingerIdentifyListener)
    /**
     * The result of each identification attempt is reported to the listener given to setListener.
     */
    fun identify(allowPassword: Boolean, hint: String?, isBackable: Boolean) : Boolean
}
