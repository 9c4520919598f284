/*
 * Renders group header rows in a multitype RecyclerView, each with a title and an optional clear
 * action. onCreateViewHolder inflates the header layout through createHolder. onBindViewHolder
 * goes through bindHeader to ItemStationHeaderHolder.bind, which sets the title and shows or hides
 * the clear button. A tap on the clear button passes the header model to the HeaderClickListener
 * given at construction and records the click. Every proxied method first asks PatchProxy and
 * returns early when the answer reports isSupported.
 */
package com.eltatro.common.business.station.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.util.adapter.BaseViewHolder
import com.eltatro.common.business.station.model.items.TPStationHeaderModel
import com.eltatro.common.databinding.ItemStationHeaderViewBinding
import com.eltatro.train.R
import ctrip.foundation.collect.UbtCollectUtils
import me.drakeet.multitype.ItemViewBinder

/**
 * @description 分组标题栏
 */
class ItemStationHeaderBinder(val clickListener: HeaderClickListener) :
    ItemViewBinder<Any, RecyclerView.ViewHolder>() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * The view binding is created once per inflated view and reused on every rebind of that view.
     */
    inner class ItemStationHeaderHolder(itemView: View) : BaseViewHolder<TPStationHeaderModel>(itemView) {
        val binding: ItemStationHeaderViewBinding = ItemStationHeaderViewBinding.bind(itemView)

        override fun bind(data: TPStationHeaderModel) {
            if (PatchProxy.proxy(arrayOf(data), this, changeQuickRedirect, false, 29541, arrayOf(TPStationHeaderModel::class.java)).isSupported) {
                return
            }
            // A non-null styledTitle is used over the plain title.
            binding.headerTitle.text = data.styledTitle ?: data.title
            // The clear button shows only when clearText is non-null and non-empty. For example,
            // an empty string hides it just like null does.
            if (data.clearText?.isNotEmpty() == true) {
                binding.headerClear.run {
                    text = data.clearText
                    visibility = View.VISIBLE
                    // A new listener is set on each bind, so a tap always reports the header model
                    // currently bound to the view.
                    setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 29543, arrayOf(View::class.java)).isSupported) {
                                UbtCollectUtils.collectClick(v)
                                return
                            }
                            clickListener.onHeaderClick(data)
                            UbtCollectUtils.collectClick(v)
                        }
                    })
                }
            } else {
                // Hiding the button here is what stops a recycled view from showing an earlier
                // header's clear action.
                binding.headerClear.visibility = View.GONE
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        if (PatchProxy.proxy(arrayOf(holder, item), this, changeQuickRedirect, false, 29539, arrayOf(RecyclerView.ViewHolder::class.java, Any::class.java)).isSupported) {
            return
        }
        // The casts throw if this binder is registered for a different holder or item type.
        bindHeader(holder as ItemStationHeaderHolder, item as TPStationHeaderModel)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(inflater, parent), this, changeQuickRedirect, false, 29538, arrayOf<Class<*>>(LayoutInflater::class.java, ViewGroup::class.java))
        if (result.isSupported) {
            return result.result as RecyclerView.ViewHolder
        }
        return createHolder(inflater, parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any, payloads: List<Any>) {
        if (PatchProxy.proxy(arrayOf(holder, item, payloads), this, changeQuickRedirect, false, 29540, arrayOf(RecyclerView.ViewHolder::class.java, Any::class.java, List::class.java)).isSupported) {
            return
        }

        bindPayloads(holder as ItemStationHeaderHolder, item as TPStationHeaderModel, payloads)
    }

    fun createHolder(inflater: LayoutInflater, parent: ViewGroup): ItemStationHeaderHolder {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(inflater, parent), this, changeQuickRedirect, false, 29535, arrayOf<Class<*>>(LayoutInflater::class.java, ViewGroup::class.java))
        if (result.isSupported) {
            return result.result as ItemStationHeaderHolder
        }
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val binding = inflater.inflate(R.layout.item_station_header_view, parent, false)
        return ItemStationHeaderHolder(binding)
    }

    fun bindHeader(holder: ItemStationHeaderHolder, data: TPStationHeaderModel) {
        if (PatchProxy.proxy(arrayOf(holder, data), this, changeQuickRedirect, false, 29536, arrayOf(ItemStationHeaderHolder::class.java, TPStationHeaderModel::class.java)).isSupported) {
            return
        }
        // Unlike the station rows, header binding does not depend on the adapter position.
        holder.bind(data)

    }

    fun bindPayloads(holder: ItemStationHeaderHolder, data: TPStationHeaderModel, payloads: List<Any>) {
        if (PatchProxy.proxy(arrayOf(holder, data, payloads), this, changeQuickRedirect, false, 29537, arrayOf(ItemStationHeaderHolder::class.java, TPStationHeaderModel::class.java, List::class.java)).isSupported) {
            return
        }
        // Payloads get no partial update here and are handed to the base ItemViewBinder
        // implementation.
        super.onBindViewHolder(holder, data, payloads)
    }
}
