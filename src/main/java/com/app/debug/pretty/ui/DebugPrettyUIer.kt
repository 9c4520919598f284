/*
 * Builds a collapsing-toolbar debug screen whose parts come from a PrettyUier. The caller inflates
 * layoutResource, then calls initView with its root, which must contain the ids looked up here.
 * initView pads the coordinator below the status bar and lets the PrettyUier adjust the toolbar's
 * scroll flags. It then fills four ViewStubs in a fixed order: scrolling, bottom, toolbar,
 * collapse. Each stub gets a layout id from the PrettyUier and hands its inflated view back to the
 * matching init method.
 */
package com.app.debug.pretty.ui

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.app.debug.spi.ext.statusBarHeight
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

class DebugPrettyUIer constructor(val uIer: PrettyUier) {
    /**
     * These view references stay null until initView runs, and also when an id is absent from the
     * layout.
     */
    var mCoordinatorLayout: CoordinatorLayout? = null
    var mCollapsingToolbar: CollapsingToolbarLayout? = null
    var mFixHeader: ViewGroup? = null

    val layoutResource: Int
        get() = R.layout.dbg_act_pretty_base

    /**
     * view stub
     */
    private fun setUpViewStub(
        viewStub: ViewStub,
        inflateLayout: Int,
        listener: ViewStub.OnInflateListener
    ) {
        // A layout id of zero or less leaves the stub uninflated and skips its init callback, so a
        // PrettyUier can leave out a section by returning 0.
        if (inflateLayout > 0) {
            viewStub.layoutResource = inflateLayout
            // The listener is set before inflate() so the callback gets the inflated view during
            // the same call.
            viewStub.setOnInflateListener(listener)
            viewStub.inflate()
        }
    }

    fun initView(activity: View) {
        // bar修正
        mFixHeader = activity.findViewById(R.id.fixHeader)
        mCoordinatorLayout = activity.findViewById(R.id.coordinatorLayout)
        mCoordinatorLayout?.apply {
            setPadding(0, activity.context.statusBarHeight(), 0, 0)
        }
        mCollapsingToolbar = activity.findViewById(R.id.collapsingToolbar)

        mCollapsingToolbar?.let {
            // The cast requires the collapsing toolbar to sit inside an AppBarLayout; the params
            // are assigned back so the changed flags are applied.
            val layoutParams = it.layoutParams as AppBarLayout.LayoutParams
            uIer.setupScrollFlags(layoutParams)
            it.layoutParams = layoutParams
        }
        // Each id must be a ViewStub in the layout, otherwise the cast throws.
        activity.findViewById<View>(R.id.mMainViewStub)
            .let {
                setUpViewStub(
                    it as ViewStub,
                    uIer.providerScrollingLayout(),
                    object : ViewStub.OnInflateListener {
                        override fun onInflate(stub: ViewStub, inflated: View) {
                            uIer.initScrollingView(inflated)
                        }
                    })
            }
        activity.findViewById<View>(R.id.mBottomBehaviorView)
            .let {
                setUpViewStub(
                    it as ViewStub,
                    uIer.providerBottomBehaviorLayout(),
                    object : ViewStub.OnInflateListener {
                        override fun onInflate(stub: ViewStub, inflated: View) {
                            uIer.initBottom(inflated)
                        }
                    })
            }
        activity.findViewById<View>(R.id.mFixToolbar)
            .let {
                setUpViewStub(
                    it as ViewStub,
                    uIer.providerToolbarLayout(),
                    object : ViewStub.OnInflateListener {
                        override fun onInflate(stub: ViewStub, inflated: View) {
                            uIer.initToolbar(inflated)
                        }
                    })
            }
        activity.findViewById<View>(R.id.mCollapseView)
            .let {
                setUpViewStub(
                    it as ViewStub,
                    uIer.providerCollapseViewLayout(),
                    object : ViewStub.OnInflateListener {
                        override fun onInflate(stub: ViewStub, inflated: View) {
                            uIer.initCollapse(inflated)
                        }
                    })
            }
    }
}
