/*
 * Supplies blank rows of variable height to a multitype RecyclerView list. onCreateViewHolder
 * delegates to createSpaceHolder, which builds a bare full-width View. onBindViewHolder casts the
 * item to CountedDay and passes it to bindSpace, which uses the item's count as the row height.
 * Every method checks PatchProxy first and returns early when a patch handles the call, and
 * AppMethodBeat.i and AppMethodBeat.o bracket the bodies.
 */
package com.eltatro.common.component.calendar.view.impl.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.util.adapter.BaseViewHolder
import com.tencent.matrix.trace.core.AppMethodBeat

import me.drakeet.multitype.ItemViewBinder

import calendar3.CountedDay
import calendar3.PlainDay

class CalendarSpaceBinder : ItemViewBinder<Any, RecyclerView.ViewHolder>() {

    /**
     * Holds no child views. The row's only per-item state is the height that bindSpace writes into
     * its layout params.
     */
    class SpaceHolder(itemView: View) : BaseViewHolder<Any>(itemView) {

        init {
            AppMethodBeat.i(10108)
            AppMethodBeat.o(10108)
        }

        /**
         * The item must be a PlainDay here, or the cast throws ClassCastException.
         */
        override fun bind(o: Any) {
            if (PatchProxy.proxy(arrayOf<Any>(o), this, changeQuickRedirect, false, 29850, arrayOf<Class<*>>(Any::class.java)).isSupported) {
                return
            }
            return bind(o as PlainDay)
        }

        /**
         * Does nothing beyond the PatchProxy check and tracing; bindSpace sets the row's height,
         * not this method.
         */
        fun bind(data: PlainDay) {
            AppMethodBeat.i(10109)
            if (PatchProxy.proxy(arrayOf<Any>(data), this, changeQuickRedirect, false, 29849, arrayOf<Class<*>>(PlainDay::class.java)).isSupported) {
                AppMethodBeat.o(10109)
                return
            }
            AppMethodBeat.o(10109)
        }

        companion object {
            /**
             * PatchProxy reads this field in each SpaceHolder method to decide whether a patch
             * replaces the body.
             */
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    fun bindSpace(holder: SpaceHolder, data: CountedDay) {
        AppMethodBeat.i(10111)
        if (PatchProxy.proxy(arrayOf<Any>(holder, data), this, changeQuickRedirect, false, 29846, arrayOf<Class<*>>(SpaceHolder::class.java, CountedDay::class.java)).isSupported) {
            AppMethodBeat.o(10111)
            return
        }
        // count goes straight into height as pixels, so a count of 40 makes a 40 px gap. Holders
        // are recycled, so each bind overwrites the height a previous item left.
        holder.itemView.layoutParams.height = data.count
        AppMethodBeat.o(10111)
    }

    fun createSpaceHolder(inflater: LayoutInflater, parent: ViewGroup): SpaceHolder {
        AppMethodBeat.i(10110)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(inflater, parent), this, changeQuickRedirect, false, 29845, arrayOf<Class<*>>(LayoutInflater::class.java, ViewGroup::class.java))
        if (result.isSupported) {
            val result1 = result.result as SpaceHolder
            AppMethodBeat.o(10110)
            return result1
        }

        return SpaceHolder(View(parent.context).apply {
            // Width spans the parent. The height is only a starting value that bindSpace replaces
            // with the item's count.
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
           }).also {
            AppMethodBeat.o(10110)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, o: Any) {
        if (PatchProxy.proxy(arrayOf<Any>(holder, o), this, changeQuickRedirect, false, 29848, arrayOf<Class<*>>(RecyclerView.ViewHolder::class.java, Any::class.java)).isSupported) {
            return
        }

        // The item must be a CountedDay and the holder one made by createSpaceHolder, or a cast
        // throws.
        return bindSpace(holder as SpaceHolder, o as CountedDay)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(inflater, group), this, changeQuickRedirect, false, 29847, arrayOf<Class<*>>(LayoutInflater::class.java, ViewGroup::class.java))
        if (result.isSupported) {
            return result.result as RecyclerView.ViewHolder
        }

        return createSpaceHolder(inflater, group)
    }

    companion object {
        /**
         * Shared by every method of the binder for the PatchProxy check; while no patch is set,
         * the normal bodies run.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
