/*
 * Provides the payment module's password and fingerprint hooks. getPayUrlGenerator builds a
 * ServiceNameUrlGenerator for the given service name. reopenSystemFingerprint and
 * isSystemFingerprintChanged delegate to DeviceFingerprintSupport. Each of these three can be
 * replaced by a patch through PatchProxy and is traced with paired AppMethodBeat calls.
 */
package app.pay.impl

import android.content.Context
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat
import app.fingerprint.DeviceFingerprintSupport
import app.pay.url.ServiceNameUrlGenerator
import app.pay.url2.UrlGenerator
import ctrip.android.pay.paybase.utils.password.IPayPassword
import ctrip.android.pay.paybase.utils.password.IPayPasswordCallback

class PayPasswordImpl : IPayPassword {
    override fun setPassword(
        context: Context?,
        jsonObject: String?,
        callback: IPayPasswordCallback?
    ) {

    }

    override fun getPayUrlGenerator(serviceName: String?): UrlGenerator? {
        AppMethodBeat.i(3762)
        val patchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(serviceName),
            this,
            changeQuickRedirect,
            false,
            22916,
            arrayOf<Class<*>?>(String::class.java)
        )
        if (patchProxyResult.isSupported) {
            val result = patchProxyResult.result as UrlGenerator?
            AppMethodBeat.o(3762)
            return result
        }
        // A new generator is built on each call, and serviceName is passed through even when null.
        // Callers see only the UrlGenerator interface.
        val generator = ServiceNameUrlGenerator(serviceName)
        AppMethodBeat.o(3762)
        return generator
    }

    override val fingerToken: String?
        get() = null

    override fun saveFingerToken(token: String?) {

    }

    override fun removeFpToken() {

    }

    override fun reopenSystemFingerprint() {
        AppMethodBeat.i(3763)
        if (PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                22917,
                arrayOfNulls<Class<*>?>(0)
            ).isSupported
        ) {
            AppMethodBeat.o(3763)
            return
        }
        // Only the DeviceFingerprintSupport cache is reset here; no stored token is touched by
        // this method.
        DeviceFingerprintSupport.resetCache()
        AppMethodBeat.o(3763)
    }

    override val isSystemFingerprintChanged: Boolean get() {
        AppMethodBeat.i(3764)
        val patchProxyResult = PatchProxy.proxy(
            arrayOfNulls(0),
            this,
            changeQuickRedirect,
            false,
            22918,
            arrayOfNulls<Class<*>?>(0)
        )
        // A patch result is cast to a non-null Boolean, so a patch for this getter must return a
        // value.
        if (patchProxyResult.isSupported) {
            val result = patchProxyResult.result as Boolean
            AppMethodBeat.o(3764)
            return result
        }
        val isNativeSupported = DeviceFingerprintSupport.isNativeSupported()
        AppMethodBeat.o(3764)
        return isNativeSupported
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
