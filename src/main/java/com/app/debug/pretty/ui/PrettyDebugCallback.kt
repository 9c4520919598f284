/*
 * Supplies the layout id for each of the four stubs that PrettyDebugBinder fills and receives each
 * inflated view. Returning zero or less skips both that stub and its matching init call.
 */
package com.app.debug.pretty.ui

import android.view.View
import androidx.annotation.LayoutRes
import com.google.android.material.appbar.AppBarLayout

interface PrettyDebugCallback {

    @LayoutRes
    fun providerScrollingLayout(): Int

    @LayoutRes
    fun providerToolbarLayout(): Int

    @LayoutRes
    fun providerBottomBehaviorLayout(): Int

    @LayoutRes
    fun providerCollapseViewLayout(): Int

    fun initScrollingView(mScrollingView: View)
    fun initToolbar(inflated: View)

    fun initBottom(inflated: View)
    fun initCollapse(inflated: View)

    // Leaves the scroll flags unchanged unless overridden.
    fun setupScrollFlags(lp: AppBarLayout.LayoutParams) {}
}
