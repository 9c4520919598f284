/*
 * Shows a debug list of chunks whose rows come from mDataProvider, narrowed by a free-text query
 * and an optional preset filter chosen from a popup. fetchData loads the models into providerList
 * on the lifecycle scope, and filterList reruns the query and then the preset over that cached
 * list each time either changes, so neither filter discards the source data. providerToolbarLayout
 * picks the search toolbar and fills prePrepareCol from the provider's history only when the
 * helper's provider is enabled, and initToolbar then wires the SearchView and builds the popup
 * from prePrepareCol. mSearchViewHelp is created in onCreate, so the toolbar methods find it null
 * if called earlier.
 */
package com.app.debug.business.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.debug.business.fragment.helper.SearchViewHelper
import com.app.debug.pretty.ui.DebugBaseFragment
import com.google.android.material.appbar.AppBarLayout
import com.eltatro.train.R

import debug.view.DebugView

import app.debug.linker.isNotEmpty

import kotlinx.coroutines.launch

import com.app.debug.spi.abs.AbsChunk

abstract class DebugCommonFragment<M, D : DebugView<M>> : DebugBaseFragment<AbsChunk, D>() {
    /**
     * Last text query; null or empty means no search is applied.
     */
    protected var mFilterStr: String? = null
    /**
     * Active preset as a label and its values; a null or empty label skips filterResults.
     */
    protected var mPreparePair: Pair<String, List<String>>? = null
    protected var mSearchViewHelp: SearchViewHelper? = null
    /**
     * Preset choices for the popup, filled only by providerToolbarLayout.
     */
    protected var prePrepareCol: List<Pair<String, List<String>>>? = null
    /**
     * Unfiltered models from the last load, kept so filters can be reapplied or cleared without
     * reloading.
     */
    protected var providerList: List<Any>? = null
    private var mPopupWindow: PopupWindow? = null
    private var txtFilter: TextView? = null

    override fun fetchData() {
        lifecycleScope.launch {
            providerList = mDataProvider?.loadModels(this@DebugCommonFragment)
            // Without a search provider neither filter can apply, so the raw list is shown as is.
            if (mSearchViewHelp?.dataProvider != null) {
                filterList()
            } else {
                setDatas(providerList)
            }
        }
    }

    // Applies the text query and then the preset filter to providerList.
    protected fun filterList(
        query: String? = mFilterStr,
        prepare: Pair<String, List<String>>? = mPreparePair
    ) {
        // Both values are stored first so later calls with default arguments keep the current
        // query and preset.
        mFilterStr = query
        mPreparePair = prepare

        if (prepare != null) {
            txtFilter?.text = String.format("筛选:%s", prepare.first)
        } else txtFilter?.text = "筛选"
        // Filtering starts from providerList each time, so query and preset combine: query "a"
        // with preset "b" gives filterResults(b, search(a, all)).
        var list = providerList
        if (!mFilterStr.isNullOrEmpty())
            list = mSearchViewHelp?.dataProvider?.search(mFilterStr, list)

        if (!mPreparePair?.first.isNullOrEmpty())
            list = mSearchViewHelp?.dataProvider?.filterResults(mPreparePair, list)

        // If the load or a provider step returns null, the list on screen stays as it was.
        list?.let {
            setDatas(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataProvider?.onViewCreated(this, arguments)
        // The provider receives the arguments before the helper wraps it.
        mSearchViewHelp = SearchViewHelper(mDataProvider)
    }

    override fun initToolbar(inflated: View) {
        super.initToolbar(inflated)
        inflated.findViewById<SearchView>(R.id.searchView)?.let {
            // Typing a query clears the preset, since null is passed as prepare.
            mSearchViewHelp?.initSearchView(it) { filterList(it, null) }
        }
        txtFilter = inflated.findViewById<TextView>(R.id.txtFilter)
        prePrepareCol?.let {
            // With no presets the filter label is not made visible and no popup is built.
            if (it.isEmpty()) return@let
            txtFilter?.visibility = View.VISIBLE
            txtFilter?.text = "筛选"
            val popupWindow = PopupWindow(inflated.context)
            popupWindow.isOutsideTouchable = true
            popupWindow.isFocusable = true
            popupWindow.isTouchable = true
            popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
            popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT

            val recyclerView = RecyclerView(inflated.context)
            recyclerView.setBackgroundResource(R.drawable.bg_white_oval_10)
            recyclerView.layoutManager = LinearLayoutManager(inflated.context)
            recyclerView.adapter = object : RecyclerView.Adapter<PopViewHolder>() {
                // The first row clears the preset filter.
                override fun getItemCount(): Int {
                    // Three presets give four rows; with prePrepareCol null there are none.
                    return prePrepareCol?.run { size + 1 } ?: 0
                }

                override fun onBindViewHolder(holder: PopViewHolder, position: Int) {
                    val v = holder.itemView.findViewById<TextView>(R.id.text)
                    if (position == 0) {
                        v.text = "全部"
                        v.setOnClickListener {
                            mPopupWindow?.dismiss()
                            filterList(prepare = null)
                        }
                    } else {
                        // Positions are shifted by one for the leading row, so position 2 maps to
                        // preset index 1.
                        val index = position - 1
                        v.text = prePrepareCol!![index].first
                        v.setOnClickListener {
                            mPopupWindow?.dismiss()
                            filterList(prepare = prePrepareCol!![index])
                        }
                    }
                }

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PopViewHolder {
                    return PopViewHolder(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.popup_item_text, parent, false)
                    )
                }
            }

            popupWindow.contentView = recyclerView
            popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            mPopupWindow = popupWindow
            txtFilter?.setOnClickListener {
                // Keeps a tap from reopening the popup while it is already showing.
                if (mPopupWindow?.isShowing == false)
                    mPopupWindow?.showAsDropDown(txtFilter!!)
            }
        }
    }

    override fun setupScrollFlags(lp: AppBarLayout.LayoutParams) {
        // Leaves the toolbar's scroll flags unchanged.
    }

    override fun providerToolbarLayout(): Int {
        // Comparing with true treats a null helper or provider as disabled.
        if (true == mSearchViewHelp?.dataProvider?.isEnabled()) {
            prePrepareCol = mSearchViewHelp?.dataProvider?.getHistory()
            return R.layout.view_zt_pretty_debug_toolbar_search
        }
        return super.providerToolbarLayout()
    }


    class PopViewHolder(targetView: View) : RecyclerView.ViewHolder(targetView)
}
