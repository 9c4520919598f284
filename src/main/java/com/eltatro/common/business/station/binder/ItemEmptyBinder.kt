/*
 * Supplies the multitype list with an empty-result row. onCreateViewHolder inflates the layout
 * resource given to the constructor into an ItemEmptyHolder, and that holder's init attaches a
 * LayoutStationSearchEmptyBinding to the view. onBindViewHolder casts the holder and item and
 * hands them to bindModel. Each method first asks PatchProxy whether a runtime patch is registered
 * on the static changeQuickRedirect field; if so, it returns the patched outcome instead of
 * running its own body. AppMethodBeat.i and AppMethodBeat.o mark method entry and exit, and every
 * exit path closes with the same number it opened with.
 */
package com.eltatro.common.business.station.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.databinding.LayoutStationSearchEmptyBinding
import com.eltatro.base.util.adapter.BaseViewHolder
import com.eltatro.common.business.station.model.items.TPStationEmptyModel
import com.tencent.matrix.trace.core.AppMethodBeat
import me.drakeet.multitype.ItemViewBinder

/**
 * Every holder inflates layoutRes, so the layout must contain the views
 * LayoutStationSearchEmptyBinding expects, or the holder's init fails when it binds them.
 */
class ItemEmptyBinder(@LayoutRes private val layoutRes: Int) :
    ItemViewBinder<Any, RecyclerView.ViewHolder>() {
    /**
     * Without a patch, this only records trace entry and exit and does not call the holder's bind,
     * so the row keeps the layout exactly as it was inflated.
     */
    fun bindModel(holder: ItemEmptyHolder, data: TPStationEmptyModel) {
        AppMethodBeat.i(9820)
        if (PatchProxy.proxy(
                arrayOf(holder, data),
                this,
                changeQuickRedirect,
                false,
                29490,
                arrayOf(
                    ItemEmptyHolder::class.java,
                    TPStationEmptyModel::class.java
                )
            ).isSupported
        ) {
            AppMethodBeat.o(9820)
            return
        }
        AppMethodBeat.o(9820)
    }

    fun inflateHolder(inflater: LayoutInflater, parent: ViewGroup): ItemEmptyHolder {
        AppMethodBeat.i(9819)
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf(inflater, parent),
            this,
            changeQuickRedirect,
            false,
            29489,
            arrayOf(
                LayoutInflater::class.java,
                ViewGroup::class.java
            )
        )
        // A patched result is returned as is and must be an ItemEmptyHolder, or the cast throws
        // ClassCastException.
        if (result.isSupported) {
            val patchedHolder = result.result as ItemEmptyHolder
            AppMethodBeat.o(9819)
            return patchedHolder
        }
        // attachToRoot is false because RecyclerView attaches the row to parent itself, and
        // attaching here as well would add the view twice.
        val holder = ItemEmptyHolder(inflater.inflate(layoutRes, parent, false))
        AppMethodBeat.o(9819)
        return holder
    }

    /**
     * The class is nested rather than inner, so the holder keeps no reference to the binder; its
     * own companion field lets a patch target holder methods separately from binder methods.
     */
    class ItemEmptyHolder(itemView: View) : BaseViewHolder<Any>(itemView) {
        val binding: LayoutStationSearchEmptyBinding
        fun bind(data: TPStationEmptyModel) {
            AppMethodBeat.i(9818)
            if (PatchProxy.proxy(
                    arrayOf(data), this,
                    changeQuickRedirect, false, 29493, arrayOf(
                        TPStationEmptyModel::class.java
                    )
                ).isSupported
            ) {
                AppMethodBeat.o(9818)
                return
            }
            AppMethodBeat.o(9818)
        }

        /**
         * BaseViewHolder calls this with an untyped item; the cast throws ClassCastException for
         * anything other than TPStationEmptyModel.
         */
        override fun bind(item: Any) {
            if (PatchProxy.proxy(
                    arrayOf(item), this,
                    changeQuickRedirect, false, 29494, arrayOf(
                        Any::class.java
                    )
                ).isSupported
            ) {
                return
            }
            bind(item as TPStationEmptyModel)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        init {
            AppMethodBeat.i(9817)
            // The binding is created once per holder, so each later bind of a recycled view reuses
            // the same binding.
            binding = LayoutStationSearchEmptyBinding.bind(itemView)
            AppMethodBeat.o(9817)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf(inflater, parent),
            this,
            changeQuickRedirect,
            false,
            29491,
            arrayOf(LayoutInflater::class.java, ViewGroup::class.java)
        )
        // Without a patch, creation falls through to inflateHolder, which runs its own patch check
        // under a separate proxy call.
        return if (result.isSupported) result.result as RecyclerView.ViewHolder else inflateHolder(inflater, parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        if (PatchProxy.proxy(
                arrayOf(holder, item), this, changeQuickRedirect, false, 29492, arrayOf(
                    RecyclerView.ViewHolder::class.java,
                    Any::class.java
                )
            ).isSupported
        ) {
            return
        }
        // Both casts assume this binder is registered only for TPStationEmptyModel items; any
        // other item or holder type throws ClassCastException here.
        bindModel(holder as ItemEmptyHolder, item as TPStationEmptyModel)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
