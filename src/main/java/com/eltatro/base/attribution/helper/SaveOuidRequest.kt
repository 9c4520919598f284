/*
 * Reports an ouid with its cTag to a server and keeps failed reports in persistent storage for a
 * later retry. reportOuid posts the request in a new scope; on success it drops every stored entry
 * with that ouid, and on a first-time failure it stores the bean through saveToFailList.
 * retrySendOuid reads the stored list and reports each entry again with isRetry set, so a failed
 * retry is not stored a second time. The fail list is a JSON array under one key in CTKVStorage,
 * and the three methods that touch it are synchronized on this object so their read-modify-write
 * steps do not interleave.
 */
package com.eltatro.base.attribution.helper

import android.text.TextUtils
import com.eltatro.lib.tonet.core.awaitResponse
import app.result2.ResultCode
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.attribution.data.SaveOuidRequestBean
import com.eltatro.base.component.network.ScopeProvider
import com.eltatro.base.component.network.isSuccess
import com.eltatro.base.component.network.model.TPBaseResponse
import com.eltatro.lib.tonet.request.RequestBuilder
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.android.httpv2.CTHTTPRequest
import ctrip.foundation.storage.CTKVStorage
import ctrip.foundation.util.LogUtil
import network.RequestOptions
import java.util.LinkedList

internal object SaveOuidRequest {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    private fun ignoreError(e: Throwable) {

    }

    /**
     * Marks the request as asynchronous and clears any host set on the options; reportOuid applies
     * it before the config that sets POST.
     */
    private fun configureRequest(options: RequestOptions) {
        AppMethodBeat.i(181)
        if (PatchProxy.proxy(arrayOf<Any>(options), null, changeQuickRedirect, true, 18784,
                arrayOf<Class<*>>(RequestOptions::class.java)).isSupported) {
            AppMethodBeat.o(181)
            return
        }
        options.isAsync = true
        options.host = null
        AppMethodBeat.o(181)
    }
    fun reportOuid(saveOuidRequestBean: SaveOuidRequestBean, isRetry: Boolean) {
        AppMethodBeat.i(183)
        if (PatchProxy.proxy(arrayOf<Any>(saveOuidRequestBean, isRetry), this, changeQuickRedirect, false, 18775,
                arrayOf<Class<*>>(SaveOuidRequestBean::class.java, Boolean::class.javaPrimitiveType!!)).isSupported) {
            AppMethodBeat.o(183)
            return
        }
        // The request runs inside a new scope, so reportOuid returns before the response arrives
        // and the caller gets no result.
        ScopeProvider.createScope().launch { scope ->
            AppMethodBeat.i(180)
            if (PatchProxy.proxy(arrayOf<Any>(scope), this@SaveOuidRequest, changeQuickRedirect, false, 18781,
                    arrayOf<Class<*>>(Any::class.java)).isSupported) {
                AppMethodBeat.o(180)
                return@launch
            }
            // Errors raised in the scope are handed to ignoreError, which does nothing with them.
            scope.onError { ignoreError(it) }
            val saveOuidRequestData = scope.createConfig()
                .put("ouid",saveOuidRequestBean.ouid)
                .put("cTag",saveOuidRequestBean.getcTag())
                .put("source","mytrainpal")
                .getJson()
            // The request body nests the first config under a data key, so ouid, cTag and source
            // travel inside data.
            val params = scope.createConfig().put("data",saveOuidRequestData).getJson()

            // The request is identified by code 28454 and the name saveOuid.
            val resultCode = ResultCode(28454, "saveOuid")
            val response: TPBaseResponse? = awaitResponse(
                RequestBuilder.FACTORY.create(
                    resultCode.code,
                    resultCode.name,
                    TPBaseResponse::class.java
                )
                    .configure(scope.getHandler())
                    .config {
                        configureRequest(this)
                    }
                    .config {
                        AppMethodBeat.i(179)
                        if (PatchProxy.proxy(arrayOf<Any>(this), this@SaveOuidRequest, changeQuickRedirect, false, 18786,
                                arrayOf<Class<*>>(RequestOptions::class.java)).isSupported) {
                            AppMethodBeat.o(179)
                            return@config
                        }
                        method = CTHTTPRequest.HTTPMethod.POST
                        AppMethodBeat.o(179)
                    }
                    .withParams(params),
                true
            )
            // On success every stored entry with the same ouid is removed, whichever call sent it.
            // Only a first attempt adds an entry, and a failed retry leaves its entry in place
            // because nothing removes it.
            if (isSuccess(response?.status)) {
                // success
                LogUtil.d("saveOuid", "report success")
                removeFromFailList(saveOuidRequestBean)
            } else {
                // fail
                LogUtil.d("saveOuid", "report fail")
                if (!isRetry) {
                    saveToFailList(saveOuidRequestBean)
                }
            }
            AppMethodBeat.o(180)
        }
        AppMethodBeat.o(183)
    }

    /**
     * Subclassing TypeToken keeps the generic LinkedList<SaveOuidRequestBean> type for Gson;
     * FailListAddTypeToken and FailListRemoveTypeToken declare the same type.
     */
    internal class FailListTypeToken : TypeToken<LinkedList<SaveOuidRequestBean>>() {
    }

    /**
     * 上报ouid失败时，存入到失败列表
     */
    @Synchronized
    fun saveToFailList(saveOuidRequestBean: SaveOuidRequestBean) {
        AppMethodBeat.i(185)
        if (PatchProxy.proxy(arrayOf<Any>(saveOuidRequestBean), this, changeQuickRedirect, false, 18777,
                arrayOf<Class<*>>(SaveOuidRequestBean::class.java)).isSupported) {
            AppMethodBeat.o(185)
            return
        }
        // 1. 读取失败列表
        // 2. 添加到失败列表
        // 3. 保存失败列表
        try {
            // Existing entries are loaded into a fresh list, and missing or empty storage starts
            // from an empty list. Any parse or storage exception skips the save entirely.
            val failList = LinkedList<SaveOuidRequestBean>()
            val gson = Gson()
            val failListString = CTKVStorage.getInstance()
                    .getString("sp_business_market", "alliance_save_fail_list", null)
            if(!TextUtils.isEmpty(failListString)){
                val failListFromSP: LinkedList<SaveOuidRequestBean> = gson.fromJson(failListString, FailListAddTypeToken().type)
                failList.addAll(failListFromSP)
            }
            // 失败列表控制上限，最多只能有 10 个
            while (failList.size >= MAX_FAIL_LIST_SIZE) {
                failList.removeLast()
            }
            failList.addFirst(saveOuidRequestBean)
            CTKVStorage.getInstance().setString(
                "sp_business_market",
                "alliance_save_fail_list",
                gson.toJson(failList))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        AppMethodBeat.o(185)
    }
    internal class FailListAddTypeToken : TypeToken<LinkedList<SaveOuidRequestBean>>() {}

    // 读取失败列表
    @Synchronized
    fun getFailList(): LinkedList<SaveOuidRequestBean>? {
        AppMethodBeat.i(186)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 18778,
            arrayOf<Class<*>>())
        if (result.isSupported) {
            val linkedList = result.result as LinkedList<SaveOuidRequestBean>?
            AppMethodBeat.o(186)
            return linkedList
        }
        // Returns null when nothing is stored or the stored text fails to parse, so callers must
        // handle null rather than an empty list.
        try {
            val failListString = CTKVStorage.getInstance()
                    .getString("sp_business_market", "alliance_save_fail_list", null)
            if(!TextUtils.isEmpty(failListString)){
                val failList = Gson().fromJson<LinkedList<SaveOuidRequestBean>>(failListString, FailListTypeToken().type)
                AppMethodBeat.o(186)
                return failList
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        AppMethodBeat.o(186)
        return null
    }

    @Synchronized
    fun removeFromFailList(saveOuidRequestBean: SaveOuidRequestBean) {
        AppMethodBeat.i(187)
        if (PatchProxy.proxy(arrayOf<Any>(saveOuidRequestBean), this, changeQuickRedirect, false, 18779,
                arrayOf<Class<*>>(SaveOuidRequestBean::class.java)).isSupported) {
            AppMethodBeat.o(187)
            return
        }
        try {
            val gson = Gson()
            val failListString = CTKVStorage.getInstance()
                .getString("sp_business_market", "alliance_save_fail_list", null)
            if(!TextUtils.isEmpty(failListString)){
                val failList: LinkedList<SaveOuidRequestBean> = gson.fromJson(failListString, FailListRemoveTypeToken().type)
                // Matching compares only ouid, so every entry with that ouid is removed even if
                // its cTag differs.
                val strategySame:  (SaveOuidRequestBean) -> Boolean = { isSameOuid(saveOuidRequestBean, it) }

                failList.removeIf (strategySame::invoke)
                // An emptied list is stored as null rather than as an empty array, so getFailList
                // then returns null.
                CTKVStorage.getInstance().setString(
                    "sp_business_market",
                    "alliance_save_fail_list",
                    if (!failList.isEmpty()) gson.toJson(failList) else null
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        AppMethodBeat.o(187)
    }
    internal class FailListRemoveTypeToken : TypeToken<LinkedList<SaveOuidRequestBean>>() {}

    /**
     * When a patch handles the call, no retry is started; otherwise the stored list is read inside
     * a new scope.
     */
    fun retrySendOuid() {
        AppMethodBeat.i(184)
        if (!PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 18776,
                arrayOf<Class<*>>()).isSupported) {
            ScopeProvider.createScope().launch { scope ->
                AppMethodBeat.i(182)
                if (PatchProxy.proxy(arrayOf<Any>(scope), this@SaveOuidRequest, changeQuickRedirect, false, 18788,
                        arrayOf<Class<*>>(Any::class.java)).isSupported) {
                    AppMethodBeat.o(182)
                    return@launch
                }
                scope.onError { ignoreError(it) }
                val failList = getFailList()
                failList?.let {
                    // Each item starts its own reportOuid scope with isRetry set to true, so the
                    // reports run independently and a failure does not re-add the entry. Successes
                    // remove entries from storage, not from this in-memory copy.
                    for (item in failList){
                        reportOuid(item,true)
                    }
                }

                AppMethodBeat.o(182)
            }
        }
        AppMethodBeat.o(184)
    }

    private fun isSameOuid(o1: SaveOuidRequestBean, o2: SaveOuidRequestBean): Boolean {
        AppMethodBeat.i(188)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(o1, o2), null, changeQuickRedirect, true, 18780,
            arrayOf<Class<*>>(SaveOuidRequestBean::class.java, SaveOuidRequestBean::class.java))
        if (result.isSupported) {
            val boolean = result.result as Boolean
            AppMethodBeat.o(188)
            return boolean
        }
        // Kotlin == compares the ouid values with equals, so two null ouids also count as the
        // same.
        val boolean = o1.ouid == o2.ouid
        AppMethodBeat.o(188)
        return boolean
    }

    /**
     * Upper bound on stored failed reports, enforced only in saveToFailList.
     */
    private const val MAX_FAIL_LIST_SIZE = 10
}
