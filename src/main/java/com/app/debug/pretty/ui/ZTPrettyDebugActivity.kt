/*
 * Debug-center screen that fills the base activity's layout slots from a DebugViewModel: a
 * RecyclerView list, two panels drawn by the model's business implementation, and a toolbar
 * action. The model's LiveData streams drive the redraw of each section.
 */
package com.app.debug.pretty.ui

import android.widget.LinearLayout
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.Keep
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.debug.pretty.ui.vm.DebugViewModel
import com.app.debug.pretty.utils.DisplayUtil
import com.app.debug.spi.manager.ChunkManager
import com.eltatro.train.R
import ctrip.foundation.FoundationContextHolder

@Keep
class ZTPrettyDebugActivity : ZTPrettyDebugBaseAct() {
    private val viewModel: DebugViewModel by viewModels()

    override fun setPrettyTitle() = "调试中心"

    override fun providerBottomBehaviorLayout() = R.layout.view_zt_pretty_debug_directinfo

    override fun providerCollapseViewLayout() = R.layout.view_zt_pretty_debug_directinfo

    /**
     * viewModel.init must come first: super.initContentView binds views and then calls
     * initPrettyView, which fetches and loads through the model.
     */
    override fun initContentView() {
        viewModel.init()
        super.initContentView()
    }

    override fun initPrettyView() {
        viewModel.fetch()

        viewModel.load()
    }

    override fun initScrollingView(mScrollingView: View) {
        mScrollingView.findViewById<RecyclerView>(R.id.mScrollingView).apply {
            layoutManager = LinearLayoutManager(this@ZTPrettyDebugActivity.context)
            // The pool and adapter live in the view model, so they outlive a recreated activity.
            // Each contents update replaces all adapter items and redraws the whole list.
            setRecycledViewPool(viewModel.viewPool)
            adapter = viewModel.multiAdapter
            viewModel.contents.observe(this@ZTPrettyDebugActivity) {
                viewModel.multiAdapter.setItems(it)
                viewModel.multiAdapter?.notifyDataSetChanged()
            }
        }
    }

    override fun initBottom(inflated: View) {
        // The panel is set up only when it inflated to a LinearLayout and a business
        // implementation exists; otherwise it stays empty.
        if (inflated is LinearLayout && viewModel.mBusinessImpl != null) {
            inflated.apply {
                background = ResourcesCompat.getDrawable(FoundationContextHolder.context.resources, R.drawable.bg_white_half_oval_bottom, null)
                viewModel.bottoms.observe(this@ZTPrettyDebugActivity) {
                    viewModel.mBusinessImpl?.renderTopItems(this, it)
                }
            }
        }
    }

    override fun initCollapse(inflated: View) {
        if (inflated is LinearLayout && viewModel.mBusinessImpl != null) {
            inflated.apply {
                // The 56dp top padding is converted to pixels for the device density.
                setPadding(0, DisplayUtil.dpToPx(56), 0, 0)
                viewModel.tops.observe(this@ZTPrettyDebugActivity) {
                    viewModel.mBusinessImpl?.renderBottomItems(this, it)
                }
            }
        }
    }

    override fun initToolbar(inflated: View) {
        super.initToolbar(inflated)
        inflated.findViewById<View>(R.id.imgToolRight)?.apply {
            visibility = View.VISIBLE
            setOnClickListener {
                // Clicking the right toolbar icon hands the view's context to the business
                // implementation, if one exists.
                viewModel.mBusinessImpl?.attachContext(context)
            }
        }
    }

    /**
     * Clears the ChunkManager chunks, which ZTPrettyChunkActivity searches by id, once this screen
     * is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        ChunkManager.clearChunks()
    }
}
