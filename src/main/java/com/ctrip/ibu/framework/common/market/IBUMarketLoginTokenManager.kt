/*
 * Holds a marketing login token and the time it was saved in a process-wide preference store.
 * update saves a token with the current time, or clears the store when given a blank one. getToken
 * returns the token only within one day of saving and clears it once expired. parseUrlForToken
 * pulls the lg_token value out of a URL-encoded query string.
 */
package com.ctrip.ibu.framework.common.market

import android.net.Uri
import com.ctrip.ibu.storage.persistent.preference.Sesistent
import com.ctrip.ibu.storage.persistent.preference.SesistentFactory
import com.ctrip.ibu.utility.ContextHolder

internal class IBUMarketLoginTokenManager {
    companion object {

        private val store: Sesistent by lazy {
            SesistentFactory.obtain(ContextHolder.sContext, SP_NAME)
        }

        private const val SP_NAME = "com.ctrip.ibu.market.logintoken"
        private const val LOGIN_TOKEN_KEY = "loginTokenKey"
        private const val LOGIN_TOKEN_TIMESTAMP = "loginTokenTimeStamp"

        fun clearToken() {
            store.remove(LOGIN_TOKEN_KEY)
            store.remove(LOGIN_TOKEN_TIMESTAMP)
        }

        fun getToken(): String {
            val token = store.getString(LOGIN_TOKEN_KEY, "")
            // With no token, it returns "" without looking at the timestamp.
            if (token.isNullOrEmpty()) return ""
            val timeStamp = store.getLong(LOGIN_TOKEN_TIMESTAMP, 0)
            val curTimeStamp = System.currentTimeMillis()
            // tokens expire after one day
            if (curTimeStamp - timeStamp > (24 * 60 * 60 * 1000)) {
                clearToken()
                return ""
            }
            return token
        }

        fun parseUrlForToken(traceUrl: String?): String {
            if (traceUrl.isNullOrBlank()) {
                return ""
            }
            // The decoded text is placed after "?" on a fixed base so Uri.parse treats it as a
            // query. For example, "lg_token%3Dabc%26x%3D1" decodes to "lg_token=abc&x=1" and
            // yields "abc".
            val fullTraceUrl = "https://www.travel.example?${Uri.decode(traceUrl)}"
            return Uri.parse(fullTraceUrl).getQueryParameter("lg_token") ?: ""
        }

        fun update(token: String?) {
            // A blank token clears any stored one instead of saving it.
            if (token.isNullOrBlank()) {
                clearToken()
                return
            }
            // Stamping with the current time starts the one-day validity window.
            update(token, System.currentTimeMillis())
        }

        private fun update(token: String, timeStamp: Long) {
            store.putString(LOGIN_TOKEN_KEY, token)
            store.putLong(LOGIN_TOKEN_TIMESTAMP, timeStamp)
        }


    }
}
