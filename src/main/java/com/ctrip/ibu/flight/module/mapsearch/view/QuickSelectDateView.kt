/*
 * Shows a horizontal RecyclerView of quick date choices and sits between its adapter and an
 * outside listener. The constructor inflates the layout and configures the list. setData then
 * stores the listener and builds an adapter that reports clicks back to this view, which logs a
 * trace event and forwards the item. getQuickSelectType and updateSelect only delegate to that
 * adapter, so neither has any effect before setData. Every method starts with a Robust PatchProxy
 * check and returns early when a patch reports it handled the call.
 */
package com.ctrip.ibu.flight.module.mapsearch.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ctrip.ibu.flight.module.mapsearch.adapter.FlightQuickSelectDateAdapter
import com.ctrip.ibu.flight.module.mapsearch.model.FlightQuickSelectItem
import com.ctrip.ibu.flight.trace.ubt.FlightUBTUtil
import com.ctrip.ibu.flight.widget.decoration.FlightSpaceQuickSelectDate
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.train.R

class QuickSelectDateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr), FlightQuickSelectDateAdapter.IQuickListener {

    private val mRv: RecyclerView
    /**
     * The outer receiver of clicks is lateinit, so setData must run before any click reaches
     * onQuickItemClick, or the read throws.
     */
    private lateinit var mListener: FlightQuickSelectDateAdapter.IQuickListener
    private var mAdapter: FlightQuickSelectDateAdapter? = null

    init {
        inflate(context, R.layout.view_flight_map_quick_select_date, this)
        mRv = findViewById(R.id.rv_quick_select)
        initRecyclerView()
    }

    private fun initRecyclerView() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                3864,
                arrayOf()
            ).isSupported
        )
            return
        // Turns off focus and nested scrolling so the row neither takes focus nor passes scrolls
        // to its parent, lays items out left to right in one row and adds the spacing decoration.
        with(mRv) {
            isFocusable = false
            isFocusableInTouchMode = false
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(FlightSpaceQuickSelectDate())        }
    }

    fun getQuickSelectType(): String? {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            3867,
            arrayOf()
        )
        if (result.isSupported)
            // Yields null until setData has created the adapter.
            return result.result as String?
        return mAdapter?.getQuickSelectType()
    }

    override fun onQuickItemClick(item: FlightQuickSelectItem) {
        if (PatchProxy.proxy(
                arrayOf(item),
                this,
                changeQuickRedirect,
                false,
                3868,
                arrayOf(FlightQuickSelectItem::class.java)
            ).isSupported
        )
            return
        FlightUBTUtil.logDevTrace("quick_date_item_click", hashMapOf<String, Any>("type" to item.type) )
        mListener.onQuickItemClick(item)
    }

    fun setData(selectedType: String?, listener: FlightQuickSelectDateAdapter.IQuickListener) {
        if (PatchProxy.proxy(
                arrayOf(selectedType, listener),
                this,
                changeQuickRedirect,
                false,
                3865,
                arrayOf(String::class.java, FlightQuickSelectDateAdapter.IQuickListener::class.java)
            ).isSupported
        )
            return
        this.mListener = listener
        visibility = View.VISIBLE
        // A new adapter is built on every call and receives this view rather than listener, so
        // each click passes through the trace log first.
        mAdapter = FlightQuickSelectDateAdapter(context, selectedType, this)
        mRv.adapter = mAdapter
    }

    fun updateSelect() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                3866,
                arrayOf()
            ).isSupported
        )
            return
        // Does nothing when setData has not run yet.
        mAdapter?.updateSelect()

    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
