/*
 * Embeds a CRN page fragment into a host view and applies layout and visual tweaks once the React
 * view exists. Callers build an instance through Factory, may register a display listener, then
 * call showIn, which reuses or creates the fragment, gives it its URL and listeners, and swaps it
 * into the container before storing the host, content and loading views. setTopHeight can only run
 * after that, since it needs the stored views. scheduleClearTopView and startPlantTreeAnimation
 * defer a search of the React root view for tagged views, and flags make each effect happen at
 * most once. Messages to and from RN go through CtripEventCenter.
 */
package com.eltatro.common.business.account.rn

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.eltatro.train.R
import ctrip.android.basebusiness.eventbus.CtripEventCenter
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController
import ctrip.android.reactnative.CRNBaseFragment
import ctrip.foundation.FoundationContextHolder
import app.util2.DisplayUtil2
import org.json.JSONObject

/**
 * RN Fragment 持有者
 * 负责将 CRN 页面 Fragment 嵌入到宿主 View 中
 */
class RnFragmentHolder private constructor(
    private val containerId: Int,
    private val entryTag: String,
    private val rnUrl: String
) {

    /**
     * Assigned in attachFragment and set back to null when the fragment swap throws.
     */
    private var rnFragment: CRNBaseFragment? = null
    private var contentView: View? = null
    private var loadingView: View? = null
    private var holderView: View? = null

    // ========== 状态管理 ==========
    /**
     * RN 页面加载状态
     * displayed: 是否已开始加载
     * startTime: 开始加载时间
     * heightApplied: 是否已设置过高度
     * heightAppliedTime: 首次设置高度的时间
     * errorShown: 是否加载出错
     * instanceKey: 实例标识
     */
    class LoadState {
        var displayed: Boolean = false
        var heightApplied: Boolean = false
        var heightAppliedTime: Long = 0L
        var startTime: Long = 0L
        var errorShown: Boolean = false
        private val instanceKey: String = hashCode().toString() + "#" + System.currentTimeMillis()
    }

    /**
     * One LoadState per holder, and nothing resets it, so its flags and times keep their first
     * values for the holder's lifetime.
     */
    private val loadState = LoadState()

    // ========== 去背景 ==========
    private var backgroundCleared = false

    // ========== 动画 ==========
    private var displayListener: CRNBaseFragment.OnReactViewDisplayListener? = null

    /**
     * Set only after the card image is found, so calls made before the RN view has rendered it can
     * still retry.
     */
    private var animationStarted = false
    /**
     * Height in dp; it is converted to pixels when applied to contentView.
     */
    private var topHeight = 1.0f

    // ========== Fragment 管理 ==========

    /**
     * 是否启用 RN Fragment 嵌入功能
     */
    private val isEnabled: Boolean
        get() = true

    /**
     * Fragment 已添加且容器 View 均已就绪
     */
    private fun isAttached(): Boolean {
        val fragment = rnFragment
        // Both showIn and setTopHeight use this check: it stops a second attach and refuses height
        // changes before the views are known.
        return fragment != null && fragment.isAdded && holderView != null && contentView != null
    }

    /**
     * 显示 RN Fragment
     *
     * @param childFM 子 FragmentManager
     * @param holderView RN Fragment 的容器 View
     */
    fun showIn(childFM: FragmentManager?, holderView: View?) {
        // 检查前置条件
        if (!isEnabled || childFM == null || holderView == null || isAttached()) {
            // A repeated call after a successful attach does nothing, so the fragment is not
            // replaced twice.
            return
        }

        // Marked before attaching, so isLoaded reports true even when attachFragment returns
        // false.
        loadState.displayed = true
        loadState.startTime = System.currentTimeMillis()

        // 附加 Fragment
        if (!attachFragment(childFM)) {
            // Views stay unset on failure, so isAttached remains false and a later showIn goes
            // through the whole path again.
            return
        }

        // 初始化 View
        this.holderView = holderView
        // The content view is the same container id the fragment was placed into.
        this.contentView = holderView.findViewById<View>(containerId)
        this.loadingView = this.holderView?.findViewById<View>(R.id.home_loading_view)

        // 显示容器
        this.holderView?.visibility = View.VISIBLE
    }

    /**
     * 判断是否已加载
     */
    val isLoaded: Boolean
        get() = loadState.displayed

    /**
     * 安全向 RN 发送消息：自动包装 action + data
     * @param tag     通信通道
     * @param action  操作类型
     * @param data    数据载体（任意类型）
     */
    public fun sendMessage2(tag: String, action: String, data: Any) {
        try {
            // The object sent has the shape {"action": action, "data": data}.
            val json = JSONObject().apply {
                putOpt("action", action)
                putOpt("data", data)
            }
            // Exceptions from building the JSON or from sending are swallowed, so the caller gets
            // no signal that nothing was sent.
            CtripEventCenter.getInstance().sendMessage(tag, json)
        } catch (ignore: Exception) {
            // 构造 JSON 失败不 crash
        }
    }

    /**
     * 在 RN 根视图布局后查找植树卡片图片并触发动画
     */
    fun startPlantTreeAnimation() {
        val holder = rnFragment ?: return
        val reactRootView = holder.reactRootView ?: return

        // Posting defers the search until after the root view's pending layout, and the fragment
        // is read again inside the runnable because it may have been replaced meanwhile.
        reactRootView.post {
            rnFragment?.reactRootView?.let { rootView ->
                animatePlantTree(rootView)
            }
        }
    }

    /**
     * 调度清理顶部视图背景
     */
    fun scheduleClearTopView() {
        // 获取 RN Fragment 的根视图
        val holder = rnFragment ?: return
        val reactRootView = holder.reactRootView ?: return

        // 在 RN 根视图布局后清除顶部视图的背景色
        reactRootView.post {
            rnFragment?.reactRootView?.let { rootView ->
                clearTopViewBackground(rootView)
            }
        }
    }

    /**
     * 设置顶部高度（最小 600）
     */
    fun setTopHeight(height: Float) {
        // Heights of zero or below are ignored, as is any call made before showIn has attached.
        if (height <= 0) return
        if (!isEnabled || !isAttached()) return

        // For example, 450 becomes 600 and 800 stays 800.
        topHeight = height.coerceAtLeast(600f)
        // 首次设置高度，记录状态
        if (!loadState.heightApplied) {
            loadState.heightApplied = true
            loadState.heightAppliedTime = System.currentTimeMillis()
        }
        // 在主线程更新高度
        contentView?.post {
            // Converts the stored dp value to pixels at the time the runnable runs, so the latest
            // topHeight wins.
            contentView?.layoutParams?.height = DisplayUtil2.dipToPx(FoundationContextHolder.context, topHeight)
            contentView?.requestLayout()

            // 高度有效后：先让内容区域可见，然后隐藏Loading
            if (loadingView?.visibility == View.VISIBLE && topHeight >= 600f) {
                loadingView?.post {
                    contentView?.visibility = View.VISIBLE // 立即显示内容
                    loadingView?.visibility = View.GONE
                    loadingView?.clearAnimation()
                }
            }
        }
    }

    /**
     * 设置 RN 页面显示监听器
     *
     * @param listener RN 页面显示监听器
     */
    fun setReactViewDisplayListener(listener: CRNBaseFragment.OnReactViewDisplayListener) {
        this.displayListener = listener
    }

    // ========== Fragment 管理方法 ==========

    /**
     * 附加 Fragment 到 FragmentManager
     *
     * @param childFM 子 FragmentManager
     * @return 是否成功
     */
    private fun attachFragment(childFM: FragmentManager): Boolean {
        // 查找或创建 Fragment
        val existingFragment = childFM.findFragmentByTag(entryTag)
        // A fragment already registered under entryTag, for example one the manager restored, is
        // reused; otherwise a new one is created.
        rnFragment = (existingFragment as? CRNBaseFragment) ?: CRNBaseFragment()

        // 设置 RN URL
        try {
            val args = Bundle()
            // Fragment.setArguments throws if the fragment's state is already saved; that
            // exception is ignored so the attach continues.
            args.putString("CRNURLKey", rnUrl)
            rnFragment?.arguments = args
        } catch (ignored: Exception) {}

        // 设置错误监听器
        val errorListener = CRNBaseFragment.OnLoadRNErrorListener { _, _ ->
            if (!isEnabled) return@OnLoadRNErrorListener
            // 标记为错误状态
            loadState.errorShown = true
        }

        // 配置 Fragment
        rnFragment?.apply {
            setLoadRNErrorListener(errorListener)
            // Passes the listener held at this moment, so setReactViewDisplayListener must be
            // called before showIn to take effect.
            setReactViewDisplayListener(displayListener)
        }

        // 替换 Fragment
        try {
            // Placing the fragment under entryTag is what lets findFragmentByTag find it again on
            // a later attach.
            CtripFragmentExchangeController.replaceFragment(childFM, rnFragment!!, entryTag, containerId)
        } catch (ignored: Exception) {
            rnFragment = null
            return false
        }

        return true
    }

    // ========== 动画 ==========

    /**
     * 查找植树卡片图片，把位置通知给 RN，动画结束后恢复图片透明度
     * @param reactView RN 页面的根视图
     */
    private fun animatePlantTree(reactView: ViewGroup) {
        // Once the event has been sent, any later call returns here.
        if (animationStarted) return

        // 查找带有 plant-tree-card-image 标记的 View
        var cardImageView: View? = null
        // Only direct children are looped over. findViewWithTag searches each child group,
        // including the group itself, and the first hit ends the loop. A matching plain view does
        // not break the loop, so a later match replaces it.
        for (i in 0 until reactView.childCount) {
            val child = reactView.getChildAt(i)
            if (child is ViewGroup) {
                // 递归查找子 View
                val foundView = child.findViewWithTag<View?>("plant-tree-card-image")
                if (foundView != null) {
                    cardImageView = foundView
                    break
                }
            } else {
                // 直接检查当前 View 的 tag
                if ("plant-tree-card-image" == child.tag) {
                    cardImageView = child
                }
            }
        }

        // 未找到则不处理
        val targetView = cardImageView ?: return

        // 1. 读取位置
        val location = IntArray(2)
        // These are window coordinates, which are sent to RN as they are.
        targetView.getLocationInWindow(location)
        val x = location[0]
        val y = location[1]

        animationStarted = true

        // 2. 注册监听「动画播完」信号
        CtripEventCenter.getInstance().register(
            this, "animationComplete",
            object : CtripEventCenter.OnInvokeResponseCallback {
                override fun invokeResponseCallback(eventName: String?, data: JSONObject?) {
                    // Posting to the view makes the alpha change run on that view's UI thread.
                    targetView.post {
                        targetView.alpha = 1f  // 直接改 UI：重新显示
                    }
                }
            })

        // 3. 发送包含位置信息的事件
        val eventData = JSONObject()
        // Example payload: {"x":120,"y":340,"viewTag":"plant-tree-card-image"}.
        eventData.put("x", x)
        eventData.put("y", y)
        eventData.put("viewTag", targetView.tag)
        CtripEventCenter.getInstance().sendMessage("plantTreeCardImage", eventData)
    }

    /**
     * 清除 RN 顶部 View 父容器的背景色
     *
     * @param rootView RN 页面的根视图
     */
    private fun clearTopViewBackground(rootView: ViewGroup) {
        // Once one background has been cleared, later calls skip the search.
        if (backgroundCleared) return

        // 查找顶部 View
        var topView: View? = null
        for (i in 0 until rootView.childCount) {
            val child = rootView.getChildAt(i)
            if (child is ViewGroup) {
                val foundView = child.findViewWithTag<View?>("accountRnTopView")
                if (foundView != null) {
                    topView = foundView
                    break
                }
            } else {
                if ("accountRnTopView" == child.tag) {
                    topView = child
                }
            }
        }

        // 清除背景色
        if (topView != null) {
            // The flag is set only when a parent exists, so a top view found without a parent is
            // searched for again on the next call.
            if (topView.parent != null) {
                (topView.parent as ViewGroup)
                    .setBackgroundColor((topView.parent as ViewGroup).resources.getColor(R.color.transparent))
                backgroundCleared = true
            }
        }
    }

    // ========== 工厂 ==========
    companion object Factory {
        /**
         * The only way to build a holder, because the constructor is private.
         */
        fun create(containerId: Int, entryTag: String, rnUrl: String): RnFragmentHolder {
            return RnFragmentHolder(containerId, entryTag, rnUrl)
        }
    }
}
