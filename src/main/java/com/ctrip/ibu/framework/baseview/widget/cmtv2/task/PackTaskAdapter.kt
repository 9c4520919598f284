/*
 * Holds a list of PackItem entries for a RecyclerView and builds each row as a PackTaskViewHolder,
 * passing along the cmtId, packScrollLiveData, page, taskName and scheduleExposure given to the
 * adapter. Callers replace the whole list with update, then shrink it with remove or removeRange.
 * Each change to data is followed by the matching notify call, so the RecyclerView stays in step
 * with the list. Every method first hands its arguments and a method number to PatchProxy.proxy;
 * when the result reports isSupported, that result is returned or the method stops, and the body
 * is skipped.
 */
package com.ctrip.ibu.framework.baseview.widget.cmtv2.task

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.ctrip.ibu.framework.baseview.widget.cmtv2.IBUCMTV2
import com.ctrip.ibu.framework.baseview.widget.cmtv2.common.ObserverCustom
import com.ctrip.ibu.framework.baseview.widget.cmtv2.service.GetCmtV2ResponseType
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.train.R

class PackTaskAdapter(
    private val cmtId: String?,
    private val packScrollLiveData: MutableLiveData<GetCmtV2ResponseType.PackItem>,
    private val page: String?,
    private val taskName: String?,
    private val scheduleExposure: ObserverCustom<IBUCMTV2.ExposureInfo>
) :
    RecyclerView.Adapter<PackTaskViewHolder>() {

    /**
     * Backing list owned by the adapter. Only update, remove and removeRange change it, and
     * getItemCount and onBindViewHolder read it.
     */
    private val data = mutableListOf<GetCmtV2ResponseType.PackItem>()

    @SuppressLint("NotifyDataSetChanged")
    fun update(newData: List<GetCmtV2ResponseType.PackItem>) {
        if (PatchProxy.proxy(arrayOf<Any>(newData), this, changeQuickRedirect, false, 7647, arrayOf<Class<*>>(MutableList::class.java)).isSupported) {
            return
        }
        // Copies the entries instead of keeping newData itself, so later changes to the caller's
        // list reach the adapter only through another update.
        data.clear()
        data.addAll(newData)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 7645, arrayOf<Class<*>>())
        return if (result.isSupported) {
            result.result as Int
        } else data.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PackTaskViewHolder {
        val result = PatchProxy.proxy(
            arrayOf<Any>(parent, viewType), this, changeQuickRedirect, false, 7644, arrayOf<Class<*>>(
                ViewGroup::class.java, Int::class.javaPrimitiveType!!
            )
        )
        return if (result.isSupported) {
            result.result as PackTaskViewHolder
        } else PackTaskViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.ibu_baseview_view_cmt_v2_pack_task_item,
                parent,
                false
            )!!,
            cmtId,
            packScrollLiveData,
            page,
            taskName,
            scheduleExposure
        )
    }

    override fun onBindViewHolder(
        holder: PackTaskViewHolder,
        position: Int
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any>(holder, position), this, changeQuickRedirect, false, 7646, arrayOf<Class<*>>(
                    PackTaskViewHolder::class.java, Int::class.javaPrimitiveType!!
                )
            ).isSupported
        ) {
            return
        }
        // position indexes data directly, so data must never change without a notify call, or the
        // index can point past the end.
        holder.bind(data[position], position)
    }

    fun remove(item: GetCmtV2ResponseType.PackItem) {
        if (PatchProxy.proxy(arrayOf<Any>(item), this, changeQuickRedirect, false, 7648, arrayOf<Class<*>>(GetCmtV2ResponseType.PackItem::class.java)).isSupported) {
            return
        }
        // indexOf compares with equals and finds the first match only. An absent item gives -1,
        // and the check below then skips the removal.
        val index = data.indexOf(item)
        if (index >= 0 && index < data.size) {
            data.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    fun removeRange() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 7649, arrayOf<Class<*>>()).isSupported) {
            return
        }
        // Runs only when there are at least two items. For example, with 3 items the first two are
        // removed, one remains, and positions 0 and 1 are reported removed. With 0 or 1 items
        // nothing happens.
        if (data.size > 0 && 1 < data.size) {
            data.removeAt(0)
            // After the first removal the original second item has shifted to index 0, so removing
            // index 0 again drops it.
            data.removeAt(0)
            notifyItemRangeRemoved(0, 2)
        }
    }
    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
