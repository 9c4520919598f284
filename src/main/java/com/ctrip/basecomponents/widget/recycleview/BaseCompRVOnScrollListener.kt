package com.ctrip.basecomponents.widget.recycleview

import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView.OnScrollListener for a BaseCompRecyclerView: scroll events are handed on as
 * relOnScrolled and relOnScrollStateChanged, with the view already cast.
 */
abstract class BaseCompRVOnScrollListener : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (recyclerView is BaseCompRecyclerView) {
            relOnScrolled(recyclerView, dx, dy)
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (recyclerView is BaseCompRecyclerView) {
            relOnScrollStateChanged(recyclerView, newState)
        }
    }

    abstract fun relOnScrolled(recyclerView: BaseCompRecyclerView, dx: Int, dy: Int)

    abstract fun relOnScrollStateChanged(recyclerView: BaseCompRecyclerView, newState: Int)
}
