/*
 * Hosts one overlay view at a time inside the given ViewGroup. showView swaps the container's
 * contents for the new view and makes the container visible, while clear empties and hides it.
 * Each overlay is tagged with a caller string so that isTopViewTagged can check which overlay is
 * up. Every public method first asks PatchProxy whether the call is handled elsewhere, and if so
 * returns early or returns that result. Each method pairs AppMethodBeat.i and AppMethodBeat.o
 * calls on every return path.
 */
package com.eltatro.common.business.home.floatLayer

import android.view.View
import android.view.ViewGroup
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat

class FloatLayerContainer
@JvmOverloads constructor(
    rootView: ViewGroup
) {
    val rootView: ViewGroup

    init {
        AppMethodBeat.i(8495)
        this.rootView = rootView
        AppMethodBeat.o(8495)
    }

    /**
     * 展示悬浮层，同一时间只展示一个，后者覆盖前者。
     * */
    fun showView(view: View, identifier: String) {
        AppMethodBeat.i(8496)
        if (PatchProxy.proxy(
                arrayOf(view, identifier),
                this,
                changeQuickRedirect,
                false,
                27755,
                arrayOf(View::class.java, String::class.java)
            ).isSupported
        ) {
            AppMethodBeat.o(8496)
            return
        }
        // The tag is what isTopViewTagged later compares against the identifier.
        view.tag = identifier
        // Removing all children first keeps at most one child, so index 0 is always the current
        // overlay.
        rootView.removeAllViews()
        rootView.addView(view)
        rootView.visibility = View.VISIBLE
        AppMethodBeat.o(8496)
    }

    fun clear() {
        AppMethodBeat.i(8497)
        if (PatchProxy.proxy(
                emptyArray(),
                this,
                changeQuickRedirect,
                false,
                27756,
                emptyArray<Class<*>>()
            ).isSupported
        ) {
            AppMethodBeat.o(8497)
            return
        }
        rootView.removeAllViews()
        rootView.visibility = View.GONE
        AppMethodBeat.o(8497)
    }

    fun isShowing(): Boolean {
        AppMethodBeat.i(8498)
        val result = PatchProxy.proxy(
            emptyArray(),
            this,
            changeQuickRedirect,
            false,
            27757,
            emptyArray<Class<*>>()
        )
        // The overlay counts as showing only if three things hold: the container is visible, it
        // has a child, and that child is visible. For example, a child set to GONE gives false
        // even while the container is VISIBLE.
        val showing = if (result.isSupported) result.result as Boolean else rootView.visibility == View.VISIBLE && rootView.childCount > 0 && rootView.getChildAt(
            0
        ).visibility == View.VISIBLE
        AppMethodBeat.o(8498)
        return showing
    }

    fun isTopViewTagged(identifier: String): Boolean {
        AppMethodBeat.i(8499)
        val result = PatchProxy.proxy(
            arrayOf(identifier),
            this,
            changeQuickRedirect,
            false,
            27758,
            arrayOf(String::class.java)
        )
        if (result.isSupported) {
            val patched = result.result as Boolean
            AppMethodBeat.o(8499)
            return patched
        }
        // This guard keeps getChildAt(0) from running on an empty container, so an empty or hidden
        // container yields false.
        if (!isShowing()) {
            AppMethodBeat.o(8499)
            return false
        }
        // A child with a null tag or a different tag gives false.
        val tagged = identifier == rootView.getChildAt(0).tag
        AppMethodBeat.o(8499)
        return tagged
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
