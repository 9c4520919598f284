/*
 * Feeds a RecyclerView the entries in a FlightPoiCityViewModel's showEntities, drawing each one as
 * either a title row or a content row. setData stores the model and triggers a full rebind.
 * getItemCount and getItemViewType read that same list, and onCreateViewHolder picks the layout
 * from the view type. Both holder kinds receive the adapter's callback on bind, so a click on any
 * row reaches the same listener. Each method first offers its call to the patch proxy and returns
 * its result early if the proxy handles it.
 */
package com.ctrip.ibu.flight.module.selectcity.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ctrip.ibu.flight.module.selectcity.model.FlightPoiCityViewModel
import com.ctrip.ibu.flight.module.selectcity.viewholder.FlightPoiCitySearchContentHolder
import com.ctrip.ibu.flight.module.selectcity.viewholder.FlightPoiCitySearchTitleHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.train.R

class FlightPoiCitySearchAdapter(private val mCallback: FlightPoiCitySearchContentHolder.Callback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until setData is called; every read uses safe calls, so a null model or a null list
     * shows zero rows.
     */
    private var viewModel: FlightPoiCityViewModel? = null

    
    override fun getItemCount(): Int {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 4088, arrayOf<Class<*>>())
        if (result.isSupported) {
            return result.result as Int
        }
        return viewModel?.showEntities?.size ?: 0
    }

    
    override fun getItemViewType(position: Int): Int {
        val result = PatchProxy.proxy(arrayOf<Any?>(position), this, changeQuickRedirect, false, 4089, arrayOf<Class<*>>(Int::class.java))
        if (result.isSupported) {
            return result.result as Int
        }
        // itemType 0 selects the title holder and any other value selects the content holder; a
        // null entity also yields 0.
        return viewModel?.showEntities?.get(position)?.itemType ?: 0
    }

    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(holder, position), this, changeQuickRedirect, false, 4087, arrayOf<Class<*>>(RecyclerView.ViewHolder::class.java, Int::class.java)).isSupported) {
            return
        }
        // Dispatch goes by holder class, and each holder returns early on a null entity, leaving
        // the views from its last bind in place.
        if (holder is FlightPoiCitySearchTitleHolder) {
            holder.setData(viewModel?.showEntities?.get(position), mCallback)
        } else if (holder is FlightPoiCitySearchContentHolder) {
            holder.setData(viewModel?.showEntities?.get(position), mCallback)
        }
    }

    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val result = PatchProxy.proxy(arrayOf<Any?>(parent, viewType), this, changeQuickRedirect, false, 4086, arrayOf<Class<*>>(ViewGroup::class.java, Int::class.java))
        if (result.isSupported) {
            return result.result as RecyclerView.ViewHolder
        }
        val layoutInflater = LayoutInflater.from(parent.context)
        // Example: itemType 0 inflates the title layout, while itemType 1 or 2 inflates the
        // content layout.
        return if (viewType == 0) {
            FlightPoiCitySearchTitleHolder(layoutInflater.inflate(R.layout.trip_flight_layout_search_city_result_title, parent, false))
        } else {
            FlightPoiCitySearchContentHolder(layoutInflater.inflate(R.layout.trip_flight_layout_search_city_result_content, parent, false))
        }
    }

    
    fun setData(viewModel: FlightPoiCityViewModel?) {
        if (PatchProxy.proxy(arrayOf<Any?>(viewModel), this, changeQuickRedirect, false, 4085, arrayOf<Class<*>>(FlightPoiCityViewModel::class.java)).isSupported) {
            return
        }
        this.viewModel = viewModel
        // Rebinds everything without diffing, so every visible row is redrawn even when the same
        // model is passed again.
        notifyDataSetChanged()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
