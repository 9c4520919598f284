/*
 * Routes a child-view click in a BaseQuickAdapter list to fragment.onListItemChildClick. It passes
 * the stored cardAdapter rather than the adapter the callback received, together with the clicked
 * view and position. An object returned by ASMUtils.getInterface for this key takes the call first
 * and stops the normal path.
 */
package com.eltatro.fragment

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.miderel.patchdispatcher.ASMUtils
import com.eltatro.adapter.TPMainHomeCardAdapter
import com.eltatro.model.TPHomeWaterfallFlowResponseModel

class RecyclerItemChildClickListener(
        val cardAdapter: TPMainHomeCardAdapter,
        val fragment: TPMainSearchFragment,
        val model: TPHomeWaterfallFlowResponseModel
      ) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (ASMUtils.getInterface("2b3416e89f74310ce8b1524777524a8a", 1) != null) {
            ASMUtils.getInterface("2b3416e89f74310ce8b1524777524a8a", 1).accessFunc(1, arrayOf(adapter, view, position), this)
            return
        }
        fragment.onListItemChildClick(cardAdapter,view,position)
    }
}
