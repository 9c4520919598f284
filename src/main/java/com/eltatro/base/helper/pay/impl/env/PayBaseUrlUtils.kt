/*
 * Resolves the gateway base URL for the production, FAT and UAT environments and caches each one
 * in the object's fields. Each getter returns its cached value when non-empty. Otherwise it reads
 * a key from the PayIndex mobile config category and falls back to a hard-coded default when that
 * yields nothing. After one unpatched call, a getter's cache is therefore never empty again. The
 * FAT and UAT getters defer to proUrl in the product environment without filling their own caches.
 * getRandomNickname stands apart and builds a string of random digits.
 */
package com.eltatro.base.helper.pay.impl.env

import android.text.TextUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.android.basebusiness.env.Env
import ctrip.android.pay.base.util.PayLogUtil
import ctrip.android.service.mobileconfig.CtripMobileConfigManager
import java.util.Random

object PayBaseUrlUtils {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Fallbacks stored when mobile config gives no URL for the matching key.
     */
    private val DEFAULT_PRO_URL = "https://gateway.secure.travelpay.example/restful/soa2"
    private val DEFAULT_UAT_URL = "https://gateway.secure.uat.travelpay-qa.example/restful/soa2"
    private val DEFAULT_FAT_URL = "https://gateway.secure.fws.travelpay-qa.example/restful/soa2"

    /**
     * Category and keys read by getUrlFromMobileConfig. Each key names a string field in the
     * category's JSON content.
     */
    private val MOBILE_CONFIG_CATEGORY_PAT = "PayIndex"
    private val CONFIG_PRO_KEY = "payProBaseUrl"
    private val CONFIG_UAT_KEY = "payUatBaseUrl"
    private val CONFIG_FAT_KEY = "payFatBaseUrl"

    /**
     * An empty value means not yet resolved. The getters treat any non-empty value as final, so
     * config is read again only while a cache is still empty.
     */
    private var cachedProUrl = ""
    private var cachedFatUrl = ""
    private var cachedUatUrl = ""

    /**
     * 生产环境baseUrl
     */
    val proUrl: String
        get() {
            AppMethodBeat.i(67494)
            PatchProxy.proxy(
                arrayOfNulls(0),
                this as Any,
                changeQuickRedirect,
                false,
                6565,
                arrayOf<Class<*>>(),
                String::class.java
            ).apply {
                if (isSupported) {
                    AppMethodBeat.o(67494)
                    return result as String
                }
            }

            if (!TextUtils.isEmpty(cachedProUrl)) {
                AppMethodBeat.o(67494)
                return cachedProUrl
            }
            val url = getUrlFromMobileConfig(CONFIG_PRO_KEY)
            if (!TextUtils.isEmpty(url)) {
                cachedProUrl = url
            }
            // Reached when the lookup failed or found no value, for example when payProBaseUrl is
            // missing. The default is then stored, so later calls skip the config read.
            if (TextUtils.isEmpty(cachedProUrl)) {
                cachedProUrl = DEFAULT_PRO_URL
            }
            AppMethodBeat.o(67494)
            return cachedProUrl
        }


    /**
     * fat环境baseUrl
     *
     */
    val fatUrl: String
        get() {
            AppMethodBeat.i(67495)
            PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                6566,
                arrayOf<Class<*>>(),
                String::class.java
            ).apply {
                if (isSupported) {
                    AppMethodBeat.o(67495)
                    return result as String
                }
            }

            if (!TextUtils.isEmpty(cachedFatUrl)) {
                AppMethodBeat.o(67495)
                return cachedFatUrl
            }
            // This check comes after the cache check, so a FAT URL cached earlier still wins. In
            // the product environment the result is proUrl and cachedFatUrl stays empty.
            if (Env.isProductEnv()) {
                val proUrl = proUrl
                AppMethodBeat.o(67495)
                return proUrl
            }
            val url = getUrlFromMobileConfig(CONFIG_FAT_KEY)
            if (!TextUtils.isEmpty(url)) {
                cachedFatUrl =url
            }
            if (TextUtils.isEmpty(cachedFatUrl)) {
                cachedFatUrl = DEFAULT_FAT_URL
            }
            AppMethodBeat.o(67495)
            return cachedFatUrl
        }


    /**
     *
     * uat环境baseUrl
     */
    val uatUrl: String
        get() {
            AppMethodBeat.i(67496)
            PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                6567,
                arrayOf<Class<*>>(),
                String::class.java
            ).apply {
                if (isSupported) {
                    AppMethodBeat.o(67496)
                    return result as String
                }
            }
            if (!TextUtils.isEmpty(cachedUatUrl)) {
                AppMethodBeat.o(67496)
                return cachedUatUrl
            }
            // Same rule as fatUrl: the product environment gets proUrl, and cachedUatUrl is left
            // untouched.
            if (Env.isProductEnv()) {
                val proUrl = proUrl
                AppMethodBeat.o(67496)
                return proUrl
            }
            val url = getUrlFromMobileConfig(CONFIG_UAT_KEY)
            if (!TextUtils.isEmpty(url)) {
                cachedUatUrl = url
            }
            if (TextUtils.isEmpty(cachedUatUrl)) {
                cachedUatUrl = DEFAULT_UAT_URL
            }
            AppMethodBeat.o(67496)
            return cachedUatUrl
        }

    /**
     * 获取baseurl
     */
    private fun getUrlFromMobileConfig(key: String): String {
        AppMethodBeat.i(67497)
        PatchProxy.proxy(arrayOf(key), this, changeQuickRedirect, false, 6568, arrayOf(String::class.java), String::class.java).apply {
            if (isSupported) {
                AppMethodBeat.o(67497)
                return result as String
            }
        }

        // Stays empty when the category is absent, has no JSON content, lacks the key or throws.
        // Callers read empty as a signal to use the default.
        var url = ""
        try {
            val mobileConfigItem: CtripMobileConfigManager.CtripMobileConfigModel? = CtripMobileConfigManager.getMobileConfigModelByCategory(MOBILE_CONFIG_CATEGORY_PAT)
            // parseToJsonObject runs before jsonObjContent is read. The whole content is logged as
            // a dev trace before the single key is taken from it.
            mobileConfigItem?.parseToJsonObject()
            val trace = mobileConfigItem?.jsonObjContent?.toString() ?: ""
            PayLogUtil.payLogDevTrace("o_pay_http_url_mobile_config", trace)
            url = mobileConfigItem?.jsonObjContent?.optString(key) ?: ""
        } catch (e: Exception) {
            // The exception is logged and swallowed, so the getters still reach their default URL.
            PayLogUtil.logExceptionWithDevTrace(e, "o_pay_parse_payBaseUrl_error")
        }
        AppMethodBeat.o(67497)
        return url
    }

    /**
     * Returns len random decimal digits, each from 0 to 9, and leading zeros are kept; len 4 may
     * give 0731. A len of 0 or below gives an empty string, because the range 0 until len is then
     * empty.
     */
    fun getRandomNickname(len: Int): String? {
        AppMethodBeat.i(67498)
        PatchProxy.proxy(arrayOf(len), this, changeQuickRedirect, false, 6569, arrayOf(Int::class.javaPrimitiveType), String::class.java).apply {
            if (isSupported) {
                AppMethodBeat.o(67498)
                return result as String
            }
        }
        val sb = StringBuilder()
        // A new Random instance is created on every call.
        val rand = Random()
        for (i in 0 until len) {
            sb.append(rand.nextInt(10))
        }
        val str = sb.toString()
        AppMethodBeat.o(67498)
        return str
    }

}
