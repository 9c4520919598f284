/*
 * Holds the SMS code, password and phone number gathered for verification as a view model, each
 * starting as an empty string. Every setter first asks PatchProxy, through the shared
 * changeQuickRedirect, whether the call is taken over elsewhere; if so, it returns without storing
 * the new value.
 */
package ctrip.android.pay.verifycomponent.verify

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import ctrip.android.pay.base.viewmodel.ViewModel

class AuthInfo : ViewModel() {
    var smsCode: String = ""
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 46666, arrayOf<Class<*>>(String::class.java)).isSupported) {
                return
            }
            field = value
        }
    var password: String = ""
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 46667, arrayOf<Class<*>>(String::class.java)).isSupported) {
                return
            }
            field = value
        }
    var phoneNo: String = ""
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 46668, arrayOf<Class<*>>(String::class.java)).isSupported) {
                return
            }
            field = value
        }

    companion object {
        /**
         * Shared by all three setters and read by each PatchProxy check.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
