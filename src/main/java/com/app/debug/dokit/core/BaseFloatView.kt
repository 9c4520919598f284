/*
 * Builds the floating view lazily: the first attachTo calls create, which runs the subclass hooks
 * in the order onCreate, onCreateView, initLayoutParams, onViewCreated. After that, the same
 * container moves between the decor views of successive activities. create runs only while
 * containerView is null, so the hooks run once per instance.
 */
package com.app.debug.dokit.core

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * A view that floats over every screen while it is attached to FloatViewManager. It is built once,
 * on the application context, and moves to the window of each activity that comes to the front.
 */
abstract class BaseFloatView {
    private var containerView: FrameLayout? = null
    private var contentView: View? = null
    /**
     * Filled by initLayoutParams during create and read on every attach, so a later change to it
     * takes effect the next time the view moves to a different window.
     */
    private val layoutParams = FloatViewLayoutParams()

    abstract fun onCreate(context: Context?)

    abstract fun onCreateView(context: Context?, rootView: FrameLayout?): View

    abstract fun onViewCreated(rootView: FrameLayout?)

    abstract fun initLayoutParams(params: FloatViewLayoutParams?)

    /**
     * True while the container has any parent at all, whichever activity's window that is.
     */
    open fun isShowing(): Boolean = containerView?.parent != null

    fun getContainerView(): View? = containerView

    fun getContentView(): View? = contentView

    private fun create(context: Context): FrameLayout {
        onCreate(context)
        val container = FrameLayout(context)
        containerView = container
        val content = onCreateView(context, container)
        contentView = content
        container.addView(content)
        initLayoutParams(layoutParams)
        onViewCreated(container)
        return container
    }

    internal fun attachTo(activity: Activity) {
        val root = activity.window?.decorView as? ViewGroup ?: return
        val container = containerView ?: create(activity.applicationContext)
        // This check skips a needless re-add when the view is already in this window. Otherwise
        // the view is first removed from its old parent, because addView throws when the child
        // already has one.
        if (container.parent === root) {
            return
        }
        (container.parent as? ViewGroup)?.removeView(container)
        val params = FrameLayout.LayoutParams(layoutParams.width, layoutParams.height)
        params.leftMargin = layoutParams.x
        params.topMargin = layoutParams.y
        root.addView(container, params)
    }

    internal fun detachFrom(activity: Activity?) {
        val container = containerView ?: return
        val parent = container.parent as? ViewGroup ?: return
        // With a null activity the view leaves whatever window holds it. With an activity it
        // leaves only that activity's window, so a late pause from the previous screen does not
        // pull the view off the screen now in front.
        if (activity == null || parent === activity.window?.decorView) {
            parent.removeView(container)
        }
    }
}
