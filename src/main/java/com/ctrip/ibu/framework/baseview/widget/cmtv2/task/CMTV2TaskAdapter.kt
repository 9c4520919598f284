/*
 * Shows a list of CmtTaskV2 entries in a RecyclerView, with one ViewHolder per entry. update
 * replaces the whole list. getItemViewType picks a single row type for the adapter from tabType,
 * and createTaskViewHolder turns that type into a layout. It inflates the layout into a
 * CMTV2TaskViewHolder that carries the current item count, cmtId, page and the shared
 * scheduleExposure observer. Each method first hands its arguments to PatchProxy with
 * changeQuickRedirect and a fixed id, and returns the patched result instead of running its own
 * body when the proxy reports the call as supported.
 */
package com.ctrip.ibu.framework.baseview.widget.cmtv2.task

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ctrip.ibu.framework.baseview.widget.cmtv2.IBUCMTV2
import com.ctrip.ibu.framework.baseview.widget.cmtv2.common.ObserverCustom
import com.ctrip.ibu.framework.baseview.widget.cmtv2.service.GetCmtV2ResponseType
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.train.R

class CMTV2TaskAdapter(
    private val tabType: String,
    private val cmtId: String?,
    private val page: String?,
    private val scheduleExposure: ObserverCustom<IBUCMTV2.ExposureInfo>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * The only store of rows. Both the count and binding read from it, and update is the only
     * method that changes it.
     */
    private val data = mutableListOf<GetCmtV2ResponseType.CmtTaskV2>()
    override fun getItemCount(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            7589,
            arrayOf<Class<*>?>()
        )
        if (result.isSupported) {
            return result.result as Int
        }
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(position),
            this,
            changeQuickRedirect,
            false,
            7590,
            arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
        )
        if (result.isSupported) {
            return result.result as Int
        }
        // The position is ignored, so every row has the same type. For example, tabType "book"
        // gives BookItem.ordinal, and any value other than "book" or "explore" gives -1, which
        // later selects the empty layout.
        return when (tabType) {
            "book" -> {
                ItemType.BookItem.ordinal
            }

            "explore" -> {
                ItemType.ExploreItem.ordinal
            }

            else -> {
                -1
            }
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (PatchProxy.proxy(
                arrayOf<Any?>(holder, position),
                this,
                changeQuickRedirect,
                false,
                7594,
                arrayOf<Class<*>?>(RecyclerView.ViewHolder::class.java, Int::class.javaPrimitiveType)
            ).isSupported
        ) {
            return
        }
        // The cast relies on every holder coming from createTaskViewHolder. It sends binding to
        // the typed overload below.
        onBindViewHolder(holder as CMTV2TaskViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(parent, viewType),
            this,
            changeQuickRedirect,
            false,
            7593,
            arrayOf<Class<*>?>(ViewGroup::class.java, Int::class.javaPrimitiveType)
        )
        if (result.isSupported) {
            return result.result as RecyclerView.ViewHolder
        }
        return createTaskViewHolder(parent, viewType)
    }

    fun update(newData: List<GetCmtV2ResponseType.CmtTaskV2>) {

        if (PatchProxy.proxy(
                arrayOf<Any?>(newData),
                this,
                changeQuickRedirect,
                false,
                7592,
                arrayOf<Class<*>?>(List::class.java)
            ).isSupported
        ) {
            return
        }
        // Clearing before adding means the list holds exactly newData, with no leftover rows from
        // earlier calls.
        data.clear()
        data.addAll(newData)
        // No diff is computed, so every visible row is rebound after each update.
        notifyDataSetChanged()
    }


    fun onBindViewHolder(holder: CMTV2TaskViewHolder, position: Int) {

        if (PatchProxy.proxy(
                arrayOf<Any?>(holder, position),
                this,
                changeQuickRedirect,
                false,
                7591,
                arrayOf<Class<*>?>(CMTV2TaskViewHolder::class.java, Int::class.javaPrimitiveType)
            ).isSupported
        ) {
            return
        }
        // The position comes from RecyclerView and stays below data.size, so the index is in range
        // while data is unchanged between layout passes.
        holder.bind(data[position], position)
    }

    fun createTaskViewHolder(parent: ViewGroup, viewType: Int): CMTV2TaskViewHolder {

        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(parent, viewType),
            this,
            changeQuickRedirect,
            false,
            7588,
            arrayOf<Class<*>?>(ViewGroup::class.java, Int::class.javaPrimitiveType)
        )
        if (result.isSupported) {
            return result.result as CMTV2TaskViewHolder
        }
        // The view type from getItemViewType selects the layout. Any type other than the two known
        // ordinals, including -1, falls back to the empty task layout.
        val layoutId = when (viewType) {
            ItemType.BookItem.ordinal -> R.layout.ibu_baseview_view_cmt_v2_book_task
            ItemType.ExploreItem.ordinal -> R.layout.ibu_baseview_view_cmt_v2_explore_task
            else -> R.layout.ibu_baseview_view_cmt_v2_empty_task
        }
        val view =
            LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return CMTV2TaskViewHolder(
            view,
            getItemCount(),
            viewType,
            cmtId,
            page,
            scheduleExposure
        )
    }

}
