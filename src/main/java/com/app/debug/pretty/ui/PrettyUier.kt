/*
 * Contract a screen implements for DebugPrettyUIer: each provider method returns a layout id for
 * one stub, and its paired init method receives that stub's inflated view.
 */
package com.app.debug.pretty.ui

import android.view.View

import com.google.android.material.appbar.AppBarLayout

interface PrettyUier {
    fun setPrettyTitle(): String

    fun providerScrollingLayout(): Int

    fun initScrollingView(mScrollingView: View)

    /**
     * 自定义行为
     */
    fun setupScrollFlags(lp: AppBarLayout.LayoutParams) {
    }

    fun providerToolbarLayout(): Int

    fun initToolbar(inflated: View)

    fun providerBottomBehaviorLayout(): Int

    fun initBottom(inflated: View)

    fun providerCollapseViewLayout(): Int

    fun initCollapse(inflated: View)
}
