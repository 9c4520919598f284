/*
 * Holds the options for one displayable item: a serializable bundle of identity, timing,
 * show-count and version limits, login gating, uniqueness rules and lifecycle callbacks, with no
 * behavior of its own, so callers build it once and read or adjust its fields.
 */
package com.eltatro.lib.display.model

import com.eltatro.lib.display.core.Displayable
import java.io.Serializable

class DisplayExt @JvmOverloads constructor(
    /**
     * 优先显示且不被其他弹窗挤占（首页第一屏特供）
     */
    val showInPage: String? = null,
    /**
     * 弹窗唯一标识，注意 key 的命名规范需要保证唯一性和版本追踪性。
     */
    val key: String? = null,
    /**
     * 弹窗开始显示的延迟时间，时间到后才会加入等待队列
     */
    var delay: Long = 0,
    /**
     * 弹窗展示时长，0为关闭自动消失
     */
    var duration: Long = 0,
    /**
     * 表示Fragment销毁时，是否保存弹窗对象，用于重建时展示，默认保存
     */
    var keep: Boolean = true,
    /**
     * 表示在队列中等待的超时时间，超过时间后弹窗可能被丢弃，默认0
     */
    var timeout: Long = 0,
    /**
     * 弹窗显示次数限制，小于等于0时不限制，默认0
     */
    var limit: Int = 0,
    /**
     * 弹窗是否是轻量级的（例如Toast等），轻量级的弹窗可以在同一帧上`promote`、展示
     */
    var isLight: Boolean = false,
    /**
     * 弹窗显示的新版本限制，小于0时不限制
     */
    var appVersionLimit: Int = 0,
    /**
     * 弹窗是否需要登录后才能显示
     * true: 需要先登录，登录成功后才能显示
     * false: 不需要先进行登录
     * null: 弹窗读队列的时候总是会读到
     */
    var needLogin: Boolean? = null,
    /**
     * 弹窗是否需要退出登录后才能显示
     */
    var needLogout: Boolean = false,
    /**
     * 同一帧是否允许多个弹窗同时显示
     */
    var ignoreMultiShow: Boolean = false,
    /**
     * 弹窗是否可添加到框架，如果返回false，则不加入到框架
     */
    var availableAdd: (() -> Boolean)? = null,
    /**
     * 弹窗是否唯一，如果弹窗是唯一的，加入到框架时，如果框架内已有相同类型
     * 的弹窗，会被当前加入的弹窗取代而不是取消掉当前弹窗(如果option中有key，
     * 判断标准为与key相等，如果没有key，判断标准为与type相等)
     */
    var isUnique: Boolean = false,
    /**
     * 在真正弹出的时候再次检查弹窗是否可用的接口，用于处理有过期行为的逻辑
     */
    var availableShow: (() -> Boolean)? = null,
    /**
     * 弹窗开始显示的回调函数，在弹窗真正显示时当前帧会被调用到
     */
    var onShow: ((Displayable) -> Unit)? = null,
    /**
     * 弹窗被关闭时的回调函数，当弹窗被关闭或被取消时都会被调用到
     */
    var onClosed: ((type: String, reason: String) -> Unit)? = null,
    /**
     * 弹窗到期回调函数
     */
    @Deprecated("框架不应该做业务")
    var onDueTime: ((key: String) -> Unit)? = null,
    var onDueTimeV2: ((key: String) -> Unit)? = null,
    /**
     * 用于弹窗和其子类区分业务
     */
    var type: String? = null,
) : Serializable {


}
