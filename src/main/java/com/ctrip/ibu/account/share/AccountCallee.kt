/*
 * Answers cross-module calls for the "account" module by method name, using the current app user.
 * The synchronous call reads AppUserLiveData's value and maps each method name to a user field, a
 * fixed placeholder, or the text "method not support". "logout" hands off to LoginPayBridge with
 * the current activity. The asynchronous call only replies "not implement". Both methods first let
 * Robust's PatchProxy supply the result in place of the body.
 */
package com.ctrip.ibu.account.share

import app.bridge.LoginPayBridge
import com.ctrip.ibu.framework.cmpc.CMPCCallBack
import com.ctrip.ibu.framework.cmpc.ICallee
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.common.livedata.AppUserLiveData
import ctrip.foundation.FoundationContextHolder

class AccountCallee : ICallee {
    override fun getModuleName(): String {
        return "account"
    }

    override fun call(method: String, params: Map<String, Any>?): Any {
        // Index 1 and the String/Map signature identify this method to the patch; when it reports
        // isSupported, its result is returned and nothing below runs.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(method, params), this, changeQuickRedirect, false, 1, arrayOf<Class<*>>(String::class.java, Map::class.java))
        if (result.isSupported) {
            return result.result
        }
        val data = AppUserLiveData
        // Each branch that reads a field uses appUserInfo!!, so it throws when no user value is
        // set; constant branches and "isLogin" do not touch it.
        val appUserInfo = data!!.value
        return when (method) {
            "getUid" -> appUserInfo!!.uid ?: ""
            "getToken" -> appUserInfo!!.auth ?: ""
            "getNickName" -> ""
            "getSurname" -> appUserInfo!!.lastName ?: ""
            "getGivenName" -> appUserInfo!!.firstName ?: ""
            // Read as an Int by its callers (the hybrid and Flutter user bridges); 2 is "not given", as
            // the user info's own default.
            "getGender" -> 2
            "getBirthday" -> appUserInfo!!.birthDate ?: ""
            "getBindPhone" -> ""
            "getAreaCode" -> ""
            "getRegionCode" -> ""
            "getBindEmail", "getUserEmail", "getUserName" -> appUserInfo!!.email ?: ""
            "getAvatarUrl" -> ""
            "getAddress" -> ""
            "updateMemberInfo" -> "not implement"
            "clearToken" -> "not implement"
            "isLogin" -> data.isLoggedIn()
            "isQuickLogin" -> appUserInfo!!.isQuickLogin()
            "isUnderReview" -> false
            "getVipGrade" -> -1
            "getUserTicket" -> appUserInfo!!.auth ?: ""
            "getUdl" -> appUserInfo!!.udl ?: ""
            "getDuid" -> appUserInfo!!.duid ?: ""
            "logout" -> {
                LoginPayBridge.logout(FoundationContextHolder.getCurrentActivity())
                // The method must return a non-null Any, so logout answers with Unit.
                Unit
            }
            else -> "method not support"
        }
    }

    override fun callAsync(method: String, params: Map<String, Any>?, callBack: CMPCCallBack?) {
        // Same patch check as in call, with index 2 and the three-parameter signature.
        if (PatchProxy.proxy(arrayOf(method, params, callBack), this, changeQuickRedirect, false, 2, arrayOf<Class<*>>(String::class.java, Map::class.java, CMPCCallBack::class.java)).isSupported) {
            return
        }
        // With a null callback nothing is reported.
        callBack?.onResult("not implement")
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
