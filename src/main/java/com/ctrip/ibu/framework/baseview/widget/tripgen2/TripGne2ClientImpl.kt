/*
 * Connects a host page to the TripGen 2.0 assistant through the Event channel. Incoming messages
 * on eventName that carry this client's token are routed by their "action" to the page callbacks.
 * Every outgoing call emits a map tagged with action and token onto one fixed out channel. All
 * work runs in a scope whose SupervisorJob is a child of the lifecycle scope's Job. Once init has
 * finished and the owner is resumed, onPageAppear is sent once, and cancelling that scope sends
 * onPageDisappear.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.ctrip.ibu.framework.baseview.widget.tripgen2.ui.TripGen2EventCenter
import com.ctrip.ibu.framework.baseview.widget.tripgen2.util.Event
import com.ctrip.ibu.framework.common.coroutines.getLifecycleSafeScope
import com.ctrip.ibu.framework.common.util.await
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import org.json.JSONObject

class TripGne2ClientImpl(
    private val owner: LifecycleOwner,
    private val fromPageId: String,
    private val pageAlias: String,
    private val eventName: String,
    private val token: String,
    private val isFromUBT: Boolean,
    private val greeting: String?,
    private val isFullMode: Boolean,
    private val assistantInteractionMode: String,
    private val autoCloseContainer: Boolean,
    private val initExtras: Map<String, Any?>,
    private val onQueryContent: suspend (type: String) -> Any?,
    private val onRefreshDeeplink: (String) -> Unit,
    private val onEntranceClick: () -> Unit,
) : TripGne2Client {

    /**
     * Set to true only after onPageAppear has been emitted and back to false when the appearance
     * coroutine ends; setVisibility checks it and is the only method that does.
     */
    private var _isAppearing = false
    private val _clientScope: CoroutineScope = run {
        val curContext = getLifecycleSafeScope(owner).coroutineContext

        // 子 Job 挂在页面生命周期的 Job 下，release 时只取消本 client 的协程
        val localJob = SupervisorJob(curContext[Job])
        // In a context sum the right side wins, so a dispatcher in curContext replaces
        // Main.immediate, and localJob replaces the lifecycle Job.
        CoroutineScope(Dispatchers.Main.immediate + curContext + localJob)
    }

    init {
        // 事件接收处理
        _clientScope.launch(start = CoroutineStart.UNDISPATCHED) {
            // UNDISPATCHED starts the collector inside the constructor call, up to its first
            // suspension, instead of after a later dispatch.
            Event.flowOf(eventName)
                .filter { token == it.optValueOrNull<String>("token") }
                .collectLatest {
                    // A message without an "action" is dropped. The work is launched as its own
                    // coroutine, so collectLatest cancelling this block on the next message does
                    // not cancel a slow dispatchActions.
                    val action = it.optValueOrNull<String>("action") ?: return@collectLatest
                    _clientScope.launch { dispatchActions(action, it) }
                }
        }

        _clientScope.launch(start = CoroutineStart.DEFAULT) {
            // 等待 trip gen 初始化完毕
            TripGen2EventCenter.awaitInit()
            owner.await(Lifecycle.State.RESUMED)
            // The awaits sit outside the try, so a cancellation before the page appears emits no
            // onPageDisappear.
            try {
                onPageAppear()
                _isAppearing = true
                // awaitCancellation never returns normally, so the catch below runs only on
                // cancellation or if onPageAppear throws. The rethrow lets cancellation finish.
                awaitCancellation()
            } catch (t: Throwable) {
                _isAppearing = false
                onPageDisappear()
                throw t
            }
        }
    }

    private suspend fun dispatchActions(action: String, msg: JSONObject) {
        when (action) {
            "queryContent" -> {
                // Both querySeqId and name are required. If either is missing, no contentResp is
                // sent at all.
                val querySeqId = msg.optValueOrNull<Int>("querySeqId") ?: return
                val name = msg.optValueOrNull<String>("name") ?: return
                val content = onQueryContent(name)
                // querySeqId is echoed back unchanged with the content, for example seq 7 replies
                // with querySeqId 7.
                contentResp(querySeqId, content)
            }

            "onEntranceClick" -> {
                onEntranceClick()
            }

            "refreshDeeplink" -> {
                val deeplink = msg.optValueOrNull<String>("deeplink") ?: return
                onRefreshDeeplink(deeplink)
            }
        }
    }

    private fun contentResp(querySeqId: Int, content: Any?) {
        emitActionToTripGen("contentResp", mapOf("querySeqId" to querySeqId, "content" to content))
    }

    private fun emitActionToTripGen(action: String, param: Map<String, Any?> = emptyMap()) {
        // The right map wins on equal keys, so a param entry named "action" or "token" is
        // overwritten by the real values.
        val map = param + mapOf("action" to action, "token" to token)
        Event.emit("ibu_tripgen_2_0_event_out_channel", map)
    }

    private fun onPageAppear() {
        emitActionToTripGen(
            "onPageAppear",
            mapOf(
                "fromPageId" to fromPageId,
                "pageAlias" to pageAlias,
                "eventName" to eventName,
                "isFromUBT" to isFromUBT,
                "greeting" to greeting,
                "isFullMode" to isFullMode,
                "assistantInteractionMode" to assistantInteractionMode,
                "autoCloseContainer" to autoCloseContainer,
            ) + initExtras
        )
    }

    private fun onPageDisappear() {
        emitActionToTripGen("onPageDisappear")
    }

    override fun onLoadingStatusChange(status: String, resultCount: Int) {
        emitActionToTripGen("onLoadingStatusChange", mapOf("status" to status, "resultCount" to resultCount))
    }

    override fun onMiniIconStatusChange(status: String) {
        emitActionToTripGen("onMiniIconStatusChange", mapOf("status" to status))
    }

    override fun onServerWelcomeDisplay() {
        emitActionToTripGen("onServerWelcomeDisplay", emptyMap())
    }

    override fun release() {
        // If the page had appeared, this cancellation also triggers onPageDisappear through the
        // catch in init.
        _clientScope.cancel()
    }

    override fun setVisibility(visible: Boolean) {
        if (!_isAppearing) return
        emitActionToTripGen("setVisibility", mapOf("visible" to visible))
    }

    override fun showMessage(msg: String) {
        emitActionToTripGen("showMessage", mapOf("msg" to msg))
    }
}

// 按类型读取 key 对应的值；key 不存在、为 null 或类型不符时返回 null
private inline fun <reified T : Any> JSONObject.optValueOrNull(key: String): T? {
    // Checking isNull first means a JSON null gives null here rather than whatever optString
    // returns for it.
    if (!has(key) || isNull(key)) return null
    return when (T::class) {
        Int::class -> optInt(key) as? T
        Long::class -> optLong(key) as? T
        Boolean::class -> optBoolean(key) as? T
        Double::class -> optDouble(key) as? T
        String::class -> optString(key) as? T
        else -> opt(key) as? T
    }
}
