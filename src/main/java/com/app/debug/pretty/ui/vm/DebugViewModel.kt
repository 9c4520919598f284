/*
 * Holds the debug screen's data: a multitype adapter with three registered binders, plus LiveData
 * for the top items, the chunk content and the bottom items. Call init first, because it looks up
 * the business provider that every later step reads. fetch then fills the LiveData, either at once
 * in a test environment or debug mode, or after a server access check. load separately starts an
 * RN package update from the provider's replay config.
 */
package com.app.debug.pretty.ui.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.app.debug.pretty.ui.binder.DebugEntryBinder
import com.app.debug.pretty.ui.binder.DebugInfoContainerBinder
import com.app.debug.pretty.ui.binder.DebugTextBinder
import com.app.debug.spi.abs.AbsChunk
import com.alibaba.fastjson.JSONObject
import com.eltatro.base.util.TPDebugUtils
import com.eltatro.debug.doraemon.entities.PackageInfo
import com.app.debug.pretty.utils.Utils
import com.app.debug.spi.manager.ChunkManager
import com.app.debug.spi.model.ChunkGroup
import ctrip.android.basebusiness.env.Env
import ctrip.android.httpv2.CTHTTPCallback
import ctrip.android.httpv2.CTHTTPClient
import ctrip.android.httpv2.CTHTTPError
import ctrip.android.httpv2.CTHTTPRequest
import ctrip.android.httpv2.CTHTTPResponse
import kotlinx.coroutines.launch
import com.app.debug.spi.ext.simpleRegister
import app.debug.linker.showToast
import me.drakeet.multitype.MultiTypeAdapter
import me.drakeet.multitype.MultiTypePool

class DebugViewModel : ViewModel() {

    /**
     * Null before init, or when no provider is registered under "pretty_business". Every use is
     * null-safe, so the LiveData then receive null.
     */
    var mBusinessImpl: PrettyDebugBusiness? = null

    /**
     * Handed, together with typePool, to DebugInfoContainerBinder during init.
     */
    var viewPool = RecyclerView.RecycledViewPool()
    val typePool: MultiTypePool = MultiTypePool()
    val multiAdapter: MultiTypeAdapter = MultiTypeAdapter(emptyList<Any>(), typePool)
    private val URL_DEVICE_DEBUG_INFO = "30867/getDeviceDebugInfo"

    init {
        typePool.simpleRegister(DebugTextBinder())
        typePool.simpleRegister(DebugInfoContainerBinder(viewPool, typePool))
        typePool.simpleRegister(DebugEntryBinder())
    }

    val contents: MutableLiveData<List<*>> by lazy {
        MutableLiveData<List<*>>()
    }
    val tops: MutableLiveData<List<Pair<String, Pair<String?, String?>>>> by lazy {
        MutableLiveData()
    }
    val bottoms: MutableLiveData<List<Pair<String, Pair<String?, String?>>>> by lazy {
        MutableLiveData()
    }


    /**
     * Top items are always posted, but contents and bottoms only when isShowContent is true. A
     * denied or failed check therefore leaves them unset on first use. viewModelScope runs on the
     * main dispatcher, which lets the HTTP callbacks assign .value safely.
     */
    private fun setModules(isShowContent: Boolean) {
        viewModelScope.launch {
            tops.value = mBusinessImpl?.getTopItems()
            if (isShowContent) {
                val list = ArrayList<Any>()
                // Contents holds every chunk group, followed by the replay app id if there is one.
                // For example, two groups plus an app id "100" give three entries.
                list.addAll(ChunkManager.getChunkLists())
                mBusinessImpl?.getReplayAppId()
                    ?.let { appId -> list.add(appId) }
                contents.value = list
                bottoms.value = mBusinessImpl?.getBottomItems()
            }
        }
    }


    fun fetch() {
        // In a test environment or debug mode, everything is shown without asking the server.
        if (Env.isTestEnv() || TPDebugUtils.isDebugMode()) {
            setModules(true)
        } else {
            // Outside test env and debug mode the server decides whether the modules are shown.
            val params = HashMap<String, Any?>()
            val req =
                CTHTTPRequest.buildHTTPRequestForJson(URL_DEVICE_DEBUG_INFO, params)
                    .enableEncrypt(false)
                    .disableSOTPProxy(true)
            CTHTTPClient.getInstance()
                .sendRequest(req, object : CTHTTPCallback<JSONObject> {
                    override fun onError(error: CTHTTPError<out CTHTTPRequest<*>>) {
                        // On a request error, only the top items are shown and a toast reports the
                        // failure.
                        setModules(false)
                        "模块权限接口调用失败".showToast()
                    }

                    override fun onResponse(response: CTHTTPResponse<JSONObject>) {
                        val responseBean = response.responseBean
                        // Access is granted only when the body exists and its debugAccessFlag key
                        // holds true. A missing body or key counts as denied.
                        val accessFlag = if (responseBean != null)
                            responseBean.containsKey("debugAccessFlag") && responseBean.getBooleanValue(
                                "debugAccessFlag"
                            ) else false
                        setModules(accessFlag)
                    }
                })
        }
    }


    fun init() {
        mBusinessImpl = AbsChunk.getDataProvider<PrettyDebugBusiness>("pretty_business")
    }

    /**
     * Does nothing without a replay config, without a productCode, or when latelyPkgId is 0, which
     * is also what optLong returns for a missing key.
     */
    fun load() {
        val replayConfig = mBusinessImpl?.getReplayConfig()
        if (replayConfig == null) {
            return
        }
        val productCode = replayConfig.optString("productCode", null)
        val latelyPkgId = replayConfig.optLong("latelyPkgId")
        if (productCode == null || latelyPkgId == 0L)
            return
        val pgkInfo = replayConfig.optJSONObject("pgkInfo")
        var paramPgkInfo: PackageInfo? = null
        // Without a pgkInfo object, the update gets a null package info instead.
        if (pgkInfo != null) {
            paramPgkInfo = PackageInfo().apply {
                this.packageID = pgkInfo.optString("packageID")
                this.packageType = pgkInfo.optString("packageType")
                this.productCode = productCode
            }
        }
        // appID, innerVersion and env are optional and are passed as null when absent.
        viewModelScope.launch {
            val appID = replayConfig.optString("appID", null)
            val version = replayConfig.optString("innerVersion", null)
            val env = replayConfig.optString("env", null)
            Utils.tryUpDateRn(productCode, latelyPkgId, paramPgkInfo, appID, version, env)
        }
    }
}
