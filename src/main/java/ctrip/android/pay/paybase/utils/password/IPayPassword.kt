/*
 * Declares password setup from a JSON info string with a callback, a per-service URL generator
 * lookup, fingerprint token storage and removal, and system fingerprint change handling.
 */
package ctrip.android.pay.paybase.utils.password

import android.content.Context
import app.pay.url2.UrlGenerator

interface IPayPassword {
    fun setPassword(context: Context?, infoJson: String?, callback: IPayPasswordCallback?)

    fun getPayUrlGenerator(serviceName: String?):UrlGenerator?

    fun saveFingerToken(token:String?)

    val fingerToken:String?

    fun removeFpToken()

    val isSystemFingerprintChanged: Boolean

    fun reopenSystemFingerprint()
}
