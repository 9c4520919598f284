/*
 * Shows a row of selectable favourite items inside an inflated LinearLayout. Callers chain the
 * setters for key, list, preselected item and listener, then call build(), which passes the list
 * and selection through TPFavouriteDataHelper.updateFlowList and adds one TPFavouriteFlowItemView
 * per model. Tapping an unselected item marks it as the only selected one, redraws the whole row
 * and then notifies the listener. flowKey sets the row's width and margins and is also passed to
 * every item view.
 */
package com.eltatro.train.business.pin.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.eltatro.base.application.PalApplication
import com.eltatro.base.helper.favorite.TPFavouriteDataHelper
import com.eltatro.base.model.common.TPFavouriteFlowItemModel
import com.eltatro.base.util.util.DisplayUtils
import com.eltatro.train.R

/**
 *使用流模式布局排列
 */
class TPFavouriteFlowView : RelativeLayout {
    private lateinit var flowLayout: LinearLayout
    private lateinit var flowList: ArrayList<TPFavouriteFlowItemModel>
    private var selectItemModel: TPFavouriteFlowItemModel? = null
    private var onSelectedListener: OnSelectedListener? = null
    /**
     * Defaults to 300 (full width, no margins) unless setFlowKey is called before build().
     */
    private var flowKey = 300


    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context,attrs,defStyleAttr) {
        flowList = ArrayList()
        init(context)
    }

    private fun init(context: Context) {
        inflate(context,R.layout.tp_favourite_flow_layout,this)
        // flowLayout must be assigned here, before any build(), because setFlowLayout uses it
        // without a check.
        flowLayout = findViewById(R.id.layout_flow)
    }

    fun setFlowKey(flowKey : Int):TPFavouriteFlowView
    {
        this.flowKey = flowKey
        return this
    }

    /**
     * The list is kept by reference, so a later tap changes isSelected on the caller's own model
     * objects.
     */
    fun setFlowList(flowList: ArrayList<TPFavouriteFlowItemModel>) : TPFavouriteFlowView{
        this.flowList = flowList
        return this
    }

    fun setOnSelectedListener(onSelectedListener: OnSelectedListener) : TPFavouriteFlowView {
        this.onSelectedListener = onSelectedListener
        return this
    }

    /**
     * Read only by initData during build(), so a change made after build() shows only after
     * build() is called again.
     */
    fun setSelectItemModel(selectItemModel: TPFavouriteFlowItemModel?) : TPFavouriteFlowView {
        this.selectItemModel = selectItemModel
        return this
    }

    private fun initData() {
        flowList = TPFavouriteDataHelper.updateFlowList(flowList, selectItemModel)
    }

    /**
     * 设置Flow布局
     */
    private fun setFlowLayout() {
        // Clearing first stops a redraw after a tap from adding a second copy of every item.
        flowLayout.removeAllViews()
        // 100：撑满并带左右边距；200：包裹内容；300：撑满
        when(flowKey)
        {
            100 -> {
                val flowParams : RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                flowParams.leftMargin = DisplayUtils.dp2px(context,16f)
                flowParams.rightMargin = DisplayUtils.dp2px(context,16f)
                flowLayout.layoutParams = flowParams
            }
            200 ->{
                val flowParams : RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                flowLayout.layoutParams = flowParams
            }
            300 ->{
                val flowParams : RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                flowLayout.layoutParams = flowParams
            }
        }
        flowList.let {
            for (i in it.indices) {
                val model = it[i]
                val flowItemView: LinearLayout = TPFavouriteFlowItemView(context?:PalApplication.getContext()).setFlowItemModel(model).setFlowKey(flowKey).build()
                flowItemView.setOnClickListener {
                    // A tap on the already selected item does nothing: no redraw and no callback.
                    if(model.isSelected) return@setOnClickListener
                    model.isSelected = true
                    // Uses the index i captured on this pass, so only the tapped position stays
                    // selected.
                    flowList = updateFlowList(flowList,i)
                    setSelectItemModel(model)
                    // The redraw replaces every item view, including the tapped one, before the
                    // listener runs.
                    setFlowLayout()
                    onSelectedListener?.onSelected(model)
                }
                flowLayout.addView(flowItemView)
            }
        }
    }


    /**
     * Sets isSelected on each model so that only position is true: with three items and position 1
     * the flags become false, true, false. Returns a new list holding the same objects, and an
     * empty input gives an empty list.
     */
    private fun updateFlowList(journeyTagList: ArrayList<TPFavouriteFlowItemModel>,
                                position: Int): ArrayList<TPFavouriteFlowItemModel> {
        val result = ArrayList<TPFavouriteFlowItemModel>()
        for (i in journeyTagList.indices) {
            val model = journeyTagList[i]
            model.isSelected = i == position
            result.add(model)
        }
        return result
    }

    /**
     * Call this after the setters. Calling it again runs the helper and redraws with the current
     * state.
     */
    fun build(): TPFavouriteFlowView {
        initData()
        setFlowLayout()
        return this
    }

    interface OnSelectedListener {
        /**
         * Called with the model that has just become selected.
         */
        fun onSelected(selectItemModel: TPFavouriteFlowItemModel?)
    }
}
