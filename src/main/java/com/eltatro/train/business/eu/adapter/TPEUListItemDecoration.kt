/*
 * Supplies group headers for a sticky-header list whose adapter is a BaseMultiItemQuickAdapter of
 * TPListMultiItemEntity rows: it decides which row opens a new group and what title that group
 * shows. Both overrides turn the RecyclerView position into an adapter item index by subtracting
 * headerLayoutCount, and both group boundaries and titles come from each row's departureDate.
 */
package com.eltatro.train.business.eu.adapter

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.util.util.MyDateUtils
import com.eltatro.base.view.decotation.TPListMultiItemEntity
import com.eltatro.base.view.decotation.TPListStickyItemDecoration

class TPEUListItemDecoration(context: Context, textData: String) : TPListStickyItemDecoration(context, textData) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun isFirstInGroup(pos: Int, recyclerView: RecyclerView): Boolean {
        //这里需要根据departureDate来判断是否为第一个
        //这里的pos是位置，需要先去除头部的，所以用pos-headerCount
        //如果是头尾，返回false
        val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf(pos, recyclerView),
                this,
                changeQuickRedirect,
                false,
                16758,
                arrayOf(Integer.TYPE, RecyclerView::class.java),
                java.lang.Boolean.TYPE
        )
        // When PatchProxy reports the call as supported, its result is returned in place of the
        // code below.
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (isHeaderOrFooter(pos, recyclerView)) {
            return false
        }
        val adapter =
            recyclerView.adapter as BaseMultiItemQuickAdapter<*, *>
        // Row type 1 starts a group when its departureDate falls on a different day from the
        // previous row, type 2 always starts one, and other types never do; for example, with one
        // header view, pos 3 gives index 2, which is compared with index 1.
        val index: Int = pos - adapter.headerLayoutCount
        //需要前一个比较
        //如果index==0，代表是第一个
        if (index == 0) {
            // The first data row has no predecessor, so the isShowInFirst flag decides.
            return isShowInFirst
        } else {
            val entity = adapter.getItem(index) as TPListMultiItemEntity
            when (entity.itemType) {
                1 -> {
                    val currentDate = entity.data.departureDate
                    val preDate = (adapter.getItem(index - 1) as TPListMultiItemEntity).data.departureDate
                    return MyDateUtils.isCrossDays(preDate, currentDate)
                }
                2 -> {
                    return true
                }
                else -> return false
            }
        }
    }

    /**
     * Header and footer positions are not filtered out here, so pos must point at a data row; the
     * title is that row's departureDate formatted without a year.
     */
    override fun getGroupTitle(pos: Int, recyclerView: RecyclerView): String {
        //这里需要根据departureDate来生成标题
        //这里的pos是位置，需要先去除头部的，所以用pos-headerCount
        val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf(pos, recyclerView),
                this,
                changeQuickRedirect,
                false,
                16759,
                arrayOf(Integer.TYPE, RecyclerView::class.java),
                String::class.java
        )
        if (result.isSupported) {
            return result.result as String
        }
        val adapter =
            recyclerView.adapter as BaseMultiItemQuickAdapter<*, *>
        return MyDateUtils.getUKDate_NoYear(
            (adapter.getItem(pos - adapter.headerLayoutCount) as TPListMultiItemEntity).data.departureDate
        )
    }
}
