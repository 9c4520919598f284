package com.app.lib.display.model

import com.app.lib.display.core.Displayable
import java.io.Serializable

class DisplayExt @JvmOverloads constructor(
    /**
     * 声明 这个弹窗 页面容器
     *
     * 弹窗内容为指定页面容器在当前env中 管理展示 调度展示
     */
    val showInPage: String? = null,

    /**
     * 这个弹窗的唯一标识 key
     */
    val key: String? = null,


    /**
     * 延迟多少毫秒显示（UI线程 延迟）ms
     */
    var delay: Long = 0,

    /**
     * 显示多长时间之后 自动关闭（不影响 show返回值） ms
     */
    var duration: Long = 0,

    /**
     * keep = false ：在调度中显示完毕，切换其他弹窗之后 就会 自动从 控制器容器里移除 已经展示过得弹窗
     *   keep = true ：在调度中显示完毕，已经展示过得弹窗会继续被保存在 控制器容器里。
     * 下次相同的关键字 可以直接调用已经存在 的弹窗 直接显示
     */
    var keep: Boolean = true,

    /**
     * >0 ：在 调度中自动监听 超时（！！只是移除 ！！）
     */
    var timeout: Long = 0,

    /**
     * 展示多少次
     */
    var limit: Int = 0,

    /**
     * 是否mt 闪电显示（不关联页面{pageApp}）
     */
    var isLight: Boolean = false,

    /**
     * 版本展示次数限制
     */
    var appVersionLimit: Int = 0,

    /**
     * 是否需要登录
     */
    var needLogin: Boolean? = null,

    /**
     * 时候忽略多个弹窗同时显示
     */
    var ignoreMultiShow: Boolean = false,

    /**
     * 弹窗添加到调度器中之前判断 canShow
     */
    var availableAdd: (() -> Boolean)? = null,

    /**
     * 弹窗显示之前判断 canShow
     */
    var availableShow: (() -> Boolean)? = null,

    /**
     * 显示时候回调
     */
    var onShow: ((Displayable) -> Unit)? = null,

    /**
     * 关闭时候回调
     */
    var onClosed: ((key: String, reason: String) -> Unit)? = null,

    /**
     * 展示之后指定时间后回调
     */
    var onDueTime: ((key: String) -> Unit)? = null,

    ) : Serializable
