/*
 * Routes an item click in a BaseQuickAdapter list to fragment.onListItemClick with the stored
 * cardAdapter, not the callback's adapter, plus the position; the clicked view is not passed on.
 * If ASMUtils.getInterface returns an object for this key, that object takes the call instead.
 */
package com.eltatro.fragment

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.miderel.patchdispatcher.ASMUtils
import com.eltatro.adapter.TPMainHomeCardAdapter
import com.eltatro.model.TPHomeWaterfallFlowResponseModel

class RecyclerItemClickListener(
    private val cardAdapter: TPMainHomeCardAdapter,
    private val fragment: TPMainSearchFragment,
    private val model: TPHomeWaterfallFlowResponseModel) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (ASMUtils.getInterface("54e5e9cdde6e2be36f4e56e6fbab6728", 1) != null) {
            ASMUtils.getInterface("54e5e9cdde6e2be36f4e56e6fbab6728", 1).accessFunc(1, arrayOf(adapter, view, position), this)
            return
        }
        fragment.onListItemClick(cardAdapter, position)
    }
}
