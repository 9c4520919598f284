/*
 * Lays out a debug screen by finding fixed views in an already inflated root and filling four
 * ViewStubs with layouts that a PrettyDebugCallback supplies. The root is expected to come from
 * layoutId, and bindViews then does its work in a set order. It pads the coordinator for the
 * status bar and lets the callback adjust the collapsing toolbar's scroll flags. It then inflates
 * the scrolling, bottom, toolbar and collapse stubs in that order. Each init callback runs during
 * its own stub's inflation, so the callback gets the new view before the next stub is handled.
 */
package com.app.debug.pretty.ui

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.annotation.LayoutRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.eltatro.train.R
import app.debug.linker.getStatusBarHeight

class PrettyDebugBinder(val callback: PrettyDebugCallback) {

    val layoutId: Int
        @LayoutRes
        get() = R.layout.act_zt_pretty_debug

    /**
     * Set only by bindViews, and null before that or when the root has no view with this id.
     */
    var fixHeader: ViewGroup? = null
        private set
    private var collapsingToolbar: CollapsingToolbarLayout? = null
    private var coordinatorLayout: CoordinatorLayout? = null

    fun bindViews(activity: View) {
        fixHeader = activity.findViewById(R.id.mFixHeader)
        coordinatorLayout = activity.findViewById(R.id.mCoordinatorLayout)
        coordinatorLayout?.apply {
            // The top inset keeps the coordinator's content below the status bar; the other sides
            // stay at zero.
            setPadding(0, getStatusBarHeight(activity.context),0,0)
        }
        collapsingToolbar = activity.findViewById(R.id.mCollapsingToolbar)
        collapsingToolbar?.apply {
            // The cast assumes the collapsing toolbar sits inside an AppBarLayout. Assigning lp
            // back afterwards makes the view apply whatever flags the callback changed.
            val lp = layoutParams as AppBarLayout.LayoutParams
            callback.setupScrollFlags(lp)
            layoutParams = lp
        }
        val scrollStub = activity.findViewById<ViewStub>(R.id.mMainViewStub)
        inflateStub(scrollStub, callback.providerScrollingLayout(), object : ViewStub.OnInflateListener {
            override fun onInflate(stub: ViewStub, view: View) {
                callback.initScrollingView(view)
            }
        })
        val bottomView = activity.findViewById<ViewStub>(R.id.mBottomBehaviorView)
        inflateStub(bottomView, callback.providerBottomBehaviorLayout(), object : ViewStub.OnInflateListener {
            override fun onInflate(stub: ViewStub, view: View) {
                callback.initBottom(view)
            }
        })
        val toolbarView = activity.findViewById<ViewStub>(R.id.mFixToolbar)
        inflateStub(toolbarView, callback.providerToolbarLayout(), object : ViewStub.OnInflateListener {
            override fun onInflate(stub: ViewStub, view: View) {
                callback.initToolbar(view)
            }
        })
        val collapseView = activity.findViewById<ViewStub>(R.id.mCollapseView)
        inflateStub(collapseView, callback.providerCollapseViewLayout(), object : ViewStub.OnInflateListener {
            override fun onInflate(stub: ViewStub, view: View) {
                callback.initCollapse(view)
            }
        })
    }

    private fun inflateStub(viewStub: ViewStub, @LayoutRes inflateLayout: Int, listener: ViewStub.OnInflateListener) {
        // A layout id of zero or less means the callback has nothing for this slot, so the stub
        // stays uninflated and its init callback never runs.
        if (inflateLayout > 0) {
            viewStub.layoutResource = inflateLayout
            // The listener must be set before inflate, because it fires inside that call.
            viewStub.setOnInflateListener(listener)
            // ViewStub.inflate throws once the stub has been replaced, so bindViews can run only
            // once per root view.
            viewStub.inflate()
        }
    }
}
