/*
 * Decides where the sticky date headers of the bus list start and what they say. A new group
 * begins at the first data item when isShowInFirst allows it, at each journey whose departure
 * falls on a different day from the previous one, and at the footer item. Both methods map the
 * RecyclerView position to a data index by subtracting the adapter's header count. Both return
 * PatchProxy's result when it is supported.
 */
package com.eltatro.bus.adapter

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.util.util.MyDateUtils
import com.eltatro.base.view.decotation.TPListStickyItemDecoration

class TPBusListItemDecoration(context: Context, textData: String) : TPListStickyItemDecoration(context, textData) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun isFirstInGroup(pos: Int, recyclerView: RecyclerView) : Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(pos, recyclerView), this, changeQuickRedirect, false, 11935, arrayOf<Class<*>>(Int::class.java, RecyclerView::class.java), Boolean::class.java)
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (isHeaderOrFooter(pos, recyclerView)) {
            return false
        }
        // Requires the RecyclerView's adapter to be a BaseMultiItemQuickAdapter; any other adapter
        // makes this cast throw.
        val adapter = recyclerView.adapter as BaseMultiItemQuickAdapter<*, *>
        //获取下标
        val position = pos - adapter.headerLayoutCount

        if (position == 0) {
            return isShowInFirst
        }

        val data = adapter.getItem(position) as TPBusListMultiItemEntity

        when (data.itemType) {
            1 -> {
                val thisItem = data.data
                // Both the previous item and this one are read as journeys, so the earlier item
                // must also carry journey data.
                val nextItem = (adapter.getItem(position - 1) as TPBusListMultiItemEntity).data
                return MyDateUtils.isCrossDays(nextItem.departureDate, thisItem.departureDate)
            }
            2 -> {
                // The no-more-data footer always starts its own group.
                return true
            }
            else -> return false
        }
    }

    override fun getGroupTitle(pos: Int, recyclerView: RecyclerView): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(pos, recyclerView), this, changeQuickRedirect, false, 11936, arrayOf<Class<*>>(Int::class.java, RecyclerView::class.java), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        val adapter = recyclerView.adapter as BaseMultiItemQuickAdapter<*, *>
        // Uses the same header offset as isFirstInGroup but does not filter header positions, so
        // it must only be asked about data positions.
        val item = adapter.getItem(pos - adapter.headerLayoutCount) as TPBusListMultiItemEntity
       // The title is the item's departure date, formatted without the year.
       return MyDateUtils.getUKDate_NoYear(item.data.departureDate)
    }
}
