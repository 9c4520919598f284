/*
 * Declares the client interface that a host page drives, plus the LifecycleOwner extension that
 * creates it. launchTripGen2 picks the lifecycle to bind to and fills in a default per-request
 * token. It passes every argument unchanged to TripGne2ClientImpl.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.atomic.AtomicInteger

interface TripGne2Client {
    fun setVisibility(visible: Boolean)
    fun showMessage(msg: String)
    fun onLoadingStatusChange(status: String, resultCount: Int)
    fun onMiniIconStatusChange(status: String)
    fun onServerWelcomeDisplay()
    fun release()
}

fun LifecycleOwner.launchTripGen2(
    /**
     * 启动方的页面id
     */
    fromPageId: String,
    /**
     * 启动方的页面别名
     */
    pageAlias: String,
    /**
     * 触发本次启动的事件名
     */
    eventName: String,

    /**
     * 每次请求一个唯一token
     */
    token: String =  buildString {
        // With eventName "open" and a counter result of 3, the default token is "open-3-" followed
        // by the current epoch millis.
        append(eventName)
        append('-')
        append(tokenIdGenerator.incrementAndGet())
        append('-')
        append(System.currentTimeMillis())
    },

    /**
     * 是否是从ubt进入
     */
    isFromUBT: Boolean = false,

    /**
     * 缺省问候语
     */
    greeting: String? = null,
    /**
     * 全屏模式
     */
    isFullMode: Boolean = false,
    /**
     * 交互模式
     */
    assistantInteractionMode: String = "hideAfterPined",

    /**
     * 自动关闭弹出的容器
     */
    autoCloseContainer: Boolean = false,

    /**
     * 启动方补充的自定义extra参数
     */
    initExtras: Map<String, Any?> = emptyMap(),
    /**
     * 启动方提供的业务查询请求实现
     */
    onQueryContent: suspend (String) -> Any? = { _ -> Unit },
    /**
     * 启动方提供的业务刷新deeplink方法
     */
    onRefreshDeeplink: (String) -> Unit,
    /**
     * 启动方提供的业务侧监听入口点击事件
     */
    onEntranceClick: () -> Unit = {},
): TripGne2Client {
    // For a Fragment, the view lifecycle is used. viewLifecycleOwner throws when the fragment has
    // no view, so Fragments must call this only while their view exists.
    val owner = if (this is Fragment) this.viewLifecycleOwner else this
    return TripGne2ClientImpl(
        owner,
        fromPageId,
        pageAlias,
        eventName,
        token,
        isFromUBT,
        greeting,
        isFullMode,
        assistantInteractionMode,
        autoCloseContainer,
        initExtras,
        onQueryContent,
        onRefreshDeeplink,
        onEntranceClick
    )
}
/**
 * Shared by every launch. incrementAndGet keeps counter values distinct across threads, starting
 * at 1.
 */
private val tokenIdGenerator = AtomicInteger(0)
