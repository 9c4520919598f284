/*
 * Fetches USP display data for a page from the network and decides what to hand back and what to
 * cache. buildAndSend builds a getUspInfo request under service code 13909 that carries the page
 * id, filter info and pop-over JSON. On each result it runs checkDataSuccess on the payload. A
 * valid payload goes to onResult and is then stored in or removed from MMKV, per page and locale,
 * depending on needPreLoad. Anything else is traced as an error, reported as null, and its cache
 * entry is removed. Each method returns early with the PatchProxy result when that result is
 * supported.
 */
package com.ctrip.ibu.framework.baseview.widget.usp

import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil
import com.ctrip.ibu.localization.site.IBULocaleManager
import com.ctrip.ibu.network.IbuNetworkCallback
import com.ctrip.ibu.network.IbuNetworkClient
import com.ctrip.ibu.network.IbuNetworkResult
import com.ctrip.ibu.network.cache.IbuCachePolicy
import com.ctrip.ibu.network.request.IbuRequest
import com.ctrip.ibu.network.retry.IbuRetryPolicy
import com.google.gson.Gson
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.tencent.mmkv.MMKV

object IBUUspRequest {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * True only for a non-null payload whose mode is simple, complex, simple_doubleLine, data or
     * original and whose uspInfoList has at least one entry; a null mode or an empty list fails.
     */
    private fun checkDataSuccess(data: IBUUspResponsePayload?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(data),
            this,
            changeQuickRedirect,
            false,
            12267,
            arrayOf<Class<*>?>(
                IBUUspResponsePayload::class.java
            )
        )
        return if (result.isSupported) {
            result.result as Boolean
        } else data != null && data.mode != null
                && (data.mode == "simple"
                || data.mode == "complex"
                || data.mode == "simple_doubleLine"
                || data.mode == "data"
                || data.mode == "original")
                && data.uspInfoList != null && !data.uspInfoList!!.isEmpty()
    }

    fun buildAndSend(
        pageId: String,
        filterInfo: FilterInfo?,
        popOverJsonStr: String?,
        onResult: (uspInfo: IBUUspResponsePayload?) -> Unit
    ) {
        if (PatchProxy.proxy(
                arrayOf(pageId, filterInfo, popOverJsonStr, onResult),
                this,
                changeQuickRedirect,
                false,
                12266,
                arrayOf(
                    String::class.java,
                    FilterInfo::class.java,
                    String::class.java,
                    Function1::class.java
                )
            ).isSupported
        ) {
            return
        }
        // The request payload carries the page id, filter info and pop-over JSON; responseClass
        // makes the callback's response.payload an IBUUspResponsePayload.
        val request = IbuRequest.Builder()
            .serviceCode("13909")
            .businessKey("getUspInfo")
            .retryPolicy(IbuRetryPolicy(2))
            .cachePolicy(IbuCachePolicy())
            .payload(IBUUspRequestPayload(pageId, filterInfo, popOverJsonStr))
            .responseClass(IBUUspResponsePayload::class.java)
            .build()
        IbuNetworkClient.get().sendRequest(
            request,
            object : IbuNetworkCallback<IBUUspResponsePayload> {
                override fun onNetworkResult(iBUUspRequestResult: IbuNetworkResult<IBUUspResponsePayload>) {
                    if (PatchProxy.proxy(
                            arrayOf<Any?>(iBUUspRequestResult),
                            this,
                            changeQuickRedirect,
                            false,
                            12269,
                            arrayOf<Class<*>?>(
                                IbuNetworkResult::class.java
                            )
                        ).isSupported
                    ) {
                        return
                    }
                    // A failed call is traced with its error code but does not return here. Its
                    // payload is then checked like any other, and if it is not valid it also takes
                    // the data error branch below, so one failure can produce two error traces.
                    if (!iBUUspRequestResult.isSuccessful) {
                        UbtUtil.trace(
                            "ibu_app_usp_error",
                            mapOf(
                                "functionKey" to "getUspInfo",
                                "serviceCode" to "13909",
                                "error" to iBUUspRequestResult.ibuNetworkError.getErrorCode(),
                                "body" to popOverJsonStr,
                                "source" to "Android"
                            )
                        )
                    }
                    // The cache key combines the page id and the current locale; for example, page
                    // 10320 in locale en-US gives IBU_USP_10320_en-US.
                    val mmkv = MMKV.defaultMMKV()
                    val langId = IBULocaleManager.currentLocale.locale
                    if (checkDataSuccess(iBUUspRequestResult.response?.payload as IBUUspResponsePayload?)) {
                        // The caller receives the payload first; caching follows.
                        onResult.invoke(iBUUspRequestResult.response?.payload as IBUUspResponsePayload?)
                        // Cache the payload per page and locale when preloading is requested
                        val data =
                            iBUUspRequestResult.response?.payload as IBUUspResponsePayload?
                        if (data != null) {
                            val supportManualLoading =
                                data.needPreLoad == true
                            // needPreLoad must be exactly true. false or null removes the entry,
                            // so an older payload is not kept for this page and locale.
                            if (supportManualLoading) {
                                val strings = Gson().toJson(data)
                                // The whole payload is stored as Gson JSON; the mmkv?. call skips
                                // caching when defaultMMKV returns null.
                                mmkv?.encode("IBU_USP_${pageId}_${langId}", strings)
                            } else {
                                mmkv?.removeValueForKey("IBU_USP_${pageId}_${langId}")
                            }
                        }
                    } else {
                        UbtUtil.trace(
                            "ibu_app_usp_error",
                            mapOf(
                                "functionKey" to "getUspInfo",
                                "serviceCode" to "13909",
                                "error" to "data error",
                                "body" to popOverJsonStr,
                                "source" to "Android"
                            )
                        )
                        // Invalid data is reported as null, and the cache entry for this page and
                        // locale is cleared as well.
                        onResult(null)
                        mmkv?.removeValueForKey("IBU_USP_${pageId}_${langId}")
                    }
                }
            }
        )
    }

}
