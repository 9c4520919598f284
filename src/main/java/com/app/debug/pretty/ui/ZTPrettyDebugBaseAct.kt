/*
 * Base debug activity that supplies the toolbar and scrolling layouts and returns 0 for the bottom
 * and collapse layouts. It builds the content view in a fixed order, and subclasses customise it
 * through setPrettyTitle, initPrettyView and the init hooks.
 */
package com.app.debug.pretty.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.eltatro.train.R

abstract class ZTPrettyDebugBaseAct : BaseDebugFoundationActivity(), PrettyDebugCallback {

    protected lateinit var mUI: PrettyDebugBinder
    protected var mFixHeader: ViewGroup? = null


    override fun providerToolbarLayout() = R.layout.view_zt_pretty_debug_toolbar

    override fun providerScrollingLayout() = R.layout.view_zt_pretty_debug_scrolling

    override fun providerBottomBehaviorLayout() = 0

    override fun providerCollapseViewLayout() = 0

    open fun setPrettyTitle() = ""

    open fun initPrettyView() { }

    /**
     * The binder's layout must be set before views are bound from the decor view. initPrettyView
     * runs last, so subclasses already see bound views and mFixHeader.
     */
    override fun initContentView() {
        mUI = PrettyDebugBinder(this)
        setContentView(mUI.layoutId)
        mUI.bindViews(window.decorView)
        mFixHeader = mUI.fixHeader
        initPrettyView()
    }

    override fun initToolbar(inflated: View) {
        inflated.apply {
            // Back delegates to onBackPressed. The title comes from setPrettyTitle, which is empty
            // unless overridden.
            findViewById<View>(R.id.btnBack).setOnClickListener {
                this@ZTPrettyDebugBaseAct.onBackPressed()
            }
            findViewById<TextView>(R.id.txtTitle).apply {
                text = setPrettyTitle()
            }
        }
    }

    override fun initBottom(inflated: View) { }

    override fun initCollapse(inflated: View) { }


    override fun initScrollingView(mScrollingView: View) { }
}
