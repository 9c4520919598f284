/*
 * Serializable user profile holding identifiers, an auth token, personal details and cards. Login
 * state is derived, not stored: isLogged needs a non-blank auth and a quick-booking flag other
 * than 1, and isQuickLogin is its negation. A fresh profile's flag starts at 1, so it reads as a
 * quick login.
 */
package com.eltatro.base.common.model

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.model.business.TrainPalCardInfoModel
import java.io.Serializable

class TPUserProfile : Serializable{

    var uid: String? = null
    var tripUid: String? = null
    var tripToken: String? = null
    var duid: String? = null
    var auth: String? = null
    var inviteCode: String? = null
    var email: String? = null
    var birthDate: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var userCards: List<TrainPalCardInfoModel>? = null

    var totalSecond: Long? = null

    var isSubscribe: Boolean = false
    var noticePushSwitch: Boolean = false

    private var isQuickBooking: Int  = 1

    var isTempTripUser: Boolean? = true

    var udl: String? = null
    fun setQuickBooking(isQuickBooking: Int) {
        this.isQuickBooking = isQuickBooking
    }

    fun isQuickBooking(): Int {
        return isQuickBooking
    }

    //auth 不为空且 isQuickBooking 不为 1 时视为已登录
    fun isLogged(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 19095, arrayOfNulls<Class<*>?>(0))
        if (result.isSupported) {
            return (result.result as Boolean)
        }
        val currentAuth = auth
        // Example: auth "abc" with flag 0 gives true; the same auth with flag 1, or a
        // whitespace-only auth, gives false.
        return currentAuth != null && currentAuth.isNotBlank() && isQuickBooking != 1
    }

    fun isQuickLogin(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 19096, arrayOfNulls<Class<*>?>(0))
        if (result.isSupported) {
            return (result.result as Boolean)
        }
        return !isLogged()
    }

    /**
     * Static, so it is not part of the serialized state, and all instances share it.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
