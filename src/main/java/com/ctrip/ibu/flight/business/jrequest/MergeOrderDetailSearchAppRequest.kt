/*
 * Request for merged order details built on AbsFltBase14178Request: orderIDList is the only
 * exposed body field, getCustomHead adds time zone and card age fields to a fresh head, and
 * getCachePolicy builds a writable cache entry keyed on the first order id and the user.
 * cacheValidTime is read only by getCachePolicy, so it must be set before that method runs to take
 * effect. The head, retry and cache overrides each return a Robust patch's result when PatchProxy
 * reports the call as supported.
 */
package com.ctrip.ibu.flight.business.jrequest

import android.text.TextUtils
import com.ctrip.ibu.flight.business.network.AbsFltBase14178Request
import com.ctrip.ibu.flight.business.network.FlightBaseRequestHead
import com.ctrip.ibu.flight.business.network.FltNetWorkConstant
import com.ctrip.ibu.flight.tools.utils.FlightDateTimeUtil
import com.ctrip.ibu.flight.tools.utils.FlightLanguageUtil
import com.ctrip.ibu.framework.common.helpers.AccountManager
import com.ctrip.ibu.network.cache.IbuCachePolicy
import com.ctrip.ibu.network.response.IbuResponsePayload
import com.ctrip.ibu.network.retry.IbuRetryPolicy
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.io.Serializable
import java.lang.reflect.Type

class MergeOrderDetailSearchAppRequest : AbsFltBase14178Request(), Serializable {

    @Expose
    @SerializedName("orderIDList")
    var orderIDList: List<Long>? = null

    /**
     * Cache lifetime in seconds; getCachePolicy multiplies it by 1000, so the default 0 gives a
     * validity of 0 ms and 120 gives 120000 ms.
     */
    var cacheValidTime: Long = 0

    override fun getBusinessKey(): String {
        return "MergeOrderDetailSearchApp"
    }


    override fun getCustomHead(): FlightBaseRequestHead {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1814, arrayOf<Class<*>>())
        if (patchProxyResult.isSupported) return patchProxyResult.result as com.ctrip.ibu.flight.business.network.FlightBaseRequestHead
        val head = FlightBaseRequestHead(null)
        val timeZone = FlightDateTimeUtil.getUserTimeZone()
        // Positive offsets get a leading plus as a string (8 becomes "+8"); zero and negative
        // offsets are stored as returned, with no sign added.
        head.extendFields["timeZone"] = if (timeZone > 0) "+$timeZone" else timeZone
        head.extendFields["cardAgeLimit"] = true.toString()
        return head
    }

    override fun getResponseClass(): Type {
        return IbuResponsePayload::class.java
    }

    override fun getRetryPolicy(): IbuRetryPolicy? {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1815, arrayOf<Class<*>>())
        if (patchProxyResult.isSupported) return patchProxyResult.result as com.ctrip.ibu.network.retry.IbuRetryPolicy
        return FltNetWorkConstant.getDefaultRetryPolicy()
    }

    override fun getCachePolicy(): IbuCachePolicy {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1816, arrayOf<Class<*>>())
        if (patchProxyResult.isSupported) return patchProxyResult.result as com.ctrip.ibu.network.cache.IbuCachePolicy

        val currentLocale = FlightLanguageUtil.getCurrentLocale()
        val policy = IbuCachePolicy()
        // A null or empty list gives an empty prefix, so the key is the uid or locale alone; only
        // the first id counts, so [123, 456] with uid "u7" yields "123u7".
        val orderId = if (orderIDList.isNullOrEmpty()) "" else "${orderIDList!![0]}"
        val uid = AccountManager.get().uid
        // Key is the first order id plus the user id, or the locale when no user id is set
        policy.cacheKey = "$orderId${if (TextUtils.isEmpty(uid)) "${""}${if (TextUtils.isEmpty(currentLocale)) "" else currentLocale}" else uid}"
        policy.cacheValidTimeMillis = cacheValidTime * 1000
        policy.setCanWrite(true)
        return policy
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
