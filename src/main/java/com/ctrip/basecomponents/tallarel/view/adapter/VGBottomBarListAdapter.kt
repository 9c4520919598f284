/*
 * Adapts a list of SubItem entries to a RecyclerView bottom bar. Construction cleans and sorts the
 * supplied list in place. Each bound row then receives its item together with the shared video and
 * content ids, the trace helper and both callbacks.
 */
package com.ctrip.basecomponents.tallarel.view.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.goods.model.SubItem

import com.ctrip.basecomponents.tallarel.view.holder.VGBottomBarListViewHolder
import com.ctrip.basecomponents.tallarel.view.util.TallaRelTraceUtil
import com.ctrip.basecomponents.tallarel.view.widget.CTTallaRelWidget

class VGBottomBarListAdapter(val dataList: MutableList<SubItem>?,
                             val videoId: String?,
                             val contentId: String?,
                             val tallaRelTraceUtil: TallaRelTraceUtil?,
                             val tallaRelListWidgetShowListener: CTTallaRelWidget.ListWidgetCallback?,
                             val tallaRelWidgetOperationButtonClickListener: CTTallaRelWidget.OperationButtonClickListener?
) :
    RecyclerView.Adapter<VGBottomBarListViewHolder>() {

    /**
     * Sorts items by sortOrder in ascending order. compareValues places a null sortOrder, or a
     * null item, before any non-null value.
     */
    internal abstract class SortOrderComparator<T> : Comparator<SubItem> {
        override fun compare(o1: SubItem?, o2: SubItem?): Int {
            return compareValues(o1?.sortOrder, o2?.sortOrder)
        }
    }

    /**
     * This changes the caller's own list. Entries whose text or url is null or empty are removed,
     * so adapter positions refer to the cleaned list.
     */
    init {
//        移除无效数据,排序
        dataList?.removeAll { (it.text.isNullOrEmpty() || it.url.isNullOrEmpty()) }
        // Sorting is skipped when the list is null, empty or holds a single item.
        if (!dataList.isNullOrEmpty() && dataList.size > 1) {
            dataList.sortWith(object : SortOrderComparator<SubItem>() {})
        }
    }

    override fun getItemCount(): Int {
        return dataList?.size ?: 0
    }

    override fun onBindViewHolder(holder: VGBottomBarListViewHolder, position: Int) {
        dataList?.run {
            holder.bind(this[position],
                videoId,
                contentId,
                tallaRelTraceUtil,
                tallaRelListWidgetShowListener,
                tallaRelWidgetOperationButtonClickListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VGBottomBarListViewHolder {
        return VGBottomBarListViewHolder.create(parent)
    }
}
