/*
 * Tracks whether a view is on screen and reports changes through a callback. observeExposure
 * registers layout, optional scroll and window focus listeners on the view's ViewTreeObserver,
 * plus hierarchy listeners on the given containers. The last reported state is kept in a view tag,
 * so most paths report only transitions. isVisibleOnScreen is the shared check, and all listeners
 * are removed in a posted task after detach.
 */
package com.eltatro.base.helper.exposure

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat

/**
 * 只监听自己，等同于observeExposure(emptyList(), true) {...}
 * @param block      回调：
 *                     view 可见则，true 不可见，false
 */
fun View.observeVisibility(block: (View, Boolean) -> Unit) =
    observeExposure(emptyList(), true, block)

/**
 * Returns false when detached, INVISIBLE or GONE; otherwise any part not clipped by the view's own
 * bounds or its ancestors counts as visible.
 */
fun View.isVisibleOnScreen(): Boolean {
    if (!ViewCompat.isAttachedToWindow(this) || View.INVISIBLE == visibility || View.GONE == visibility) {
        return false
    }
    val localVisibleRect = Rect()
    val isVisibleLocal = getLocalVisibleRect(localVisibleRect)
    return isVisibleLocal
}

/**
 * 通用View监听方法
 * 1. 只要当前View不被任何容器遮挡（包括自己和它的容器），就认为是出现，否则不算出现
 * 2. 只监听自己就用observeExposure(emptyList(), true) {...}
 * 3. 监听自己和自己外部容器用observeExposure(listOf(container1, container2), true) {...}
 * @param viewGroups 容器列表，当前View可能被多层嵌套容器叠加影响
 * @param scroll     是否监听onScrollChanged，rv/scrollview等滑动场景传true
 * @param block      回调：true 可见，false 不可见
 */
fun View.observeExposure(viewGroups: List<ViewGroup>, scroll: Boolean, block: (View, Boolean) -> Unit) {
    val view = this
    // Tag keys: KEY_ADDED marks that listeners exist, and KEY_VISIBILITY holds the last reported
    // state.
    val KEY_ADDED = 112828121
    val KEY_VISIBILITY = -208931566
    // 此View是否已经添加监听过，防止重复添加监听场景
    if (view.getTag(KEY_ADDED) == true) return
    // With no stored state, only a visible result is reported, so an initially hidden view stays
    // silent; afterwards, true then false reports false once.
    val checkVisibility: () -> Unit = {
        val preVisible = view.getTag(KEY_VISIBILITY) as? Boolean
        val newVisible = view.isVisibleOnScreen()
        preVisible?.let {
            if (it != newVisible) {
                block(view, newVisible)
                view.setTag(KEY_VISIBILITY, newVisible)
            }
        } ?: let {
            if (newVisible) {
                block(view, true)
                view.setTag(KEY_VISIBILITY, true)
            }
        }
    }
    // 布局变化后，判断View可见性
    val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        // Holds the last child added to any of viewGroups; removing any child clears it, whichever
        // child it was.
        private var containerView: View? = null
        fun setContainerView(containerView: View?) {
            this.containerView = containerView
        }

        // With a container child set, the result comes from rect containment and is reported on
        // every layout even if unchanged: container (0,0,1080,1920) with view (100,100,200,200)
        // reports false.
        override fun onGlobalLayout() {
            if (containerView != null) {
                val containerRect = Rect()
                containerView?.getGlobalVisibleRect(containerRect)
                val viewRect = Rect()
                view.getGlobalVisibleRect(viewRect)
                if (containerRect.contains(viewRect)) {
                    block(view, false)
                    view.setTag(KEY_VISIBILITY, false)
                } else {
                    block(view, true)
                    view.setTag(KEY_VISIBILITY, true)
                }
            } else {
                checkVisibility()
            }
        }
    }
    // 监听container一层View的变化
    viewGroups.forEach {
        // Replaces any hierarchy listener the group already had and sees only direct children.
        it.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View?, child: View?) {
                layoutListener.setContainerView(child)
            }

            override fun onChildViewRemoved(parent: View?, child: View?) {
                layoutListener.setContainerView(null)
            }
        })
    }
    view.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)

    // 滑动时判断View可见性
    var scrollListener: ViewTreeObserver.OnScrollChangedListener? = null
    if (scroll) {
        scrollListener = object : ViewTreeObserver.OnScrollChangedListener {
            override fun onScrollChanged() {
                checkVisibility()
            }
        }
        view.viewTreeObserver.addOnScrollChangedListener(scrollListener)
    }

    // 窗口焦点变化时更新可见性，失去焦点时按不可见处理
    val listener: ViewTreeObserver.OnWindowFocusChangeListener =
        object : ViewTreeObserver.OnWindowFocusChangeListener {
            // On gain, a missing state differs from false, so a hidden view reports false here,
            // unlike checkVisibility; on loss, false is reported only if true was last stored.
            override fun onWindowFocusChanged(hasFocus: Boolean) {
                val preVisible = view.getTag(KEY_VISIBILITY) as? Boolean
                val newVisible = view.isVisibleOnScreen()
                if (hasFocus) {
                    if (preVisible != newVisible) {
                        block(view, newVisible)
                        view.setTag(KEY_VISIBILITY, newVisible)
                    }
                } else {
                    preVisible?.let {
                        if (it) {
                            block(view, false)
                            view.setTag(KEY_VISIBILITY, false)
                        }
                    }
                }
            }
        }
    view.viewTreeObserver.addOnWindowFocusChangeListener(listener)

    // detach后延迟移除监听器
    view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
        }

        override fun onViewDetachedFromWindow(v: View) {
            // The observer is captured at detach and cleaned on the next message-loop pass.
            val observer = v.viewTreeObserver
            view.post {
                // 移除不用的监听器
                try {
                    // Falls back to the older removal method name if the newer call throws.
                    observer.removeOnGlobalLayoutListener(layoutListener)
                } catch (e: Exception) {
                    observer.removeGlobalOnLayoutListener(layoutListener)
                }
                observer.removeOnWindowFocusChangeListener(listener)
                scrollListener?.let { observer.removeOnScrollChangedListener(it) }
                viewGroups.forEach {
                    it.setOnHierarchyChangeListener(null)
                }
            }
            // Unregisters itself so cleanup is scheduled once.
            view.removeOnAttachStateChangeListener(this)
        }
    })
    // 标记已添加监听，防止重复添加
    view.setTag(KEY_ADDED, true)
}
