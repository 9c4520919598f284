/*
 * Shows a row of sort tabs and tracks which one is selected. Inflation fills tabLayout when the
 * view is constructed. Callers then chain setTabs, setSortType and setOnTabClickListener before
 * calling build. build marks the tab whose sortType matches as selected and rebuilds one child per
 * tab, each given an equal share of the screen width. A tap sends the tab to the listener, makes
 * its sortType current and rebuilds the row, so the listener must be set before any tap.
 */
package com.eltatro.train.business.eu.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.eltatro.base.model.business.TPListSortModel
import com.eltatro.base.util.util.CommonUtils
import com.eltatro.base.util.util.ScreenUtils
import com.eltatro.train.R
import java.util.ArrayList

class TPListSortView : RelativeLayout {

    /**
     * Tapping a tab before this is set throws UninitializedPropertyAccessException.
     */
    private lateinit var onTabClickListener: OnTabClickListener

    private lateinit var view: View
    private lateinit var tabLayout: LinearLayout
    /**
     * Holds the caller's list as given, and updateTabList changes the selected flag on these same
     * model objects.
     */
    private var tabs: List<TPListSortModel> = ArrayList()
    /**
     * The default of 1 matches the first tab from getInitTabList.
     */
    private var sortType = 1

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {
        view = inflate(context, R.layout.layout_list_sort_view, this)
        initView()
    }

    private fun initView() {
        tabLayout = view.findViewById(R.id.layout_tab)
    }

    fun setOnTabClickListener(onTabClickListener: TPListSortView.OnTabClickListener): TPListSortView {
        this.onTabClickListener = onTabClickListener
        return this
    }

    fun setTabs(tabs: List<TPListSortModel>): TPListSortView {
        this.tabs = tabs
        return this
    }

    /**
     * 初始化示例
     */
    companion object {
        /**
         * Builds three tabs with sortTypes 1, 3 and 4. Their selected flags are overwritten by
         * build from sortType.
         */
        fun getInitTabList(): List<TPListSortModel> {
            val tabs = TPListSortModel()
                    .setSortType(1)
                    .setMessage("By Time")
                    .setResID(R.drawable.tp_calendar_icon_color_calendar_g)
                    .setSelectedResID(R.drawable.tp_calendar_icon_color_calendar_d_night)
                    .setSelected(true)

            val sortArr = TPListSortModel()
                    .setSortType(3)
                    .setMessage("By Price")
                    .setResID(R.drawable.tp_icon_by_price_g_eu)
                    .setSelectedResID(R.drawable.tp_icon_by_price_d_eu)
                    .setSelected(false)

            val filter = TPListSortModel()
                    .setSortType(4)
                    .setMessage("By Duration")
                    .setResID(R.drawable.tp_duration_icon_r_g)
                    .setSelectedResID(R.drawable.tp_duration_icon_r_d)
                    .setSelected(false)

            val tabs2 = mutableListOf<TPListSortModel>()
            tabs2.add(tabs)
            tabs2.add(sortArr)
            tabs2.add(filter)

            return tabs2
        }
    }

    fun setSortType(type: Int): TPListSortView {
        sortType = type
        return this
    }

    /**
     * Call this after setTabs; with an empty list the row stays empty.
     */
    fun build(): TPListSortView {
        setData()
        return this
    }

    private fun setData() {
        updateTabList(sortType)
        setTabView()
    }

    private fun setTabView() {
        // Clears the old children so that rebuilding after a tap does not duplicate tabs.
        tabLayout.removeAllViews()
        for (i in tabs.indices) {
            val con = inflate(context, R.layout.tp_view_item_tab, null)
            val tv_text = con.findViewById<TextView>(R.id.tv_text)
            val iv_icon = con.findViewById<ImageView>(R.id.iv_icon)
            val item = tabs[i]

            iv_icon.setImageResource(if (item.isSelected) item.selectedResID else item.resID)
            tv_text.text = item.message

            //判断字体是否加粗并设定字体颜色
            tv_text.paint.isFakeBoldText = item.isSelected
            tv_text.setTextColor(CommonUtils.getResColor(if (item.isSelected) R.color.color_main else R.color.color_4c))

            // The listener runs before sortType changes, so during the callback the row still
            // shows the previous selection.
            con.setOnClickListener { v: View? ->
                onTabClickListener.onTabClick(item)
                sortType = item.sortType
                setData()
            }

            //设置item的展示宽度
            val l = ScreenUtils.getScreenWidth(context) / tabs.size
            con.layoutParams = RelativeLayout.LayoutParams(l, ViewGroup.LayoutParams.WRAP_CONTENT)
            tabLayout.addView(con)
        }
    }

    /**
     * A tab is selected only when its sortType equals type. With the default tabs and type 2, none
     * is selected; tabs sharing the same sortType are all selected.
     */
    private fun updateTabList(type: Int): List<TPListSortModel> {
        for (i in tabs.indices) {
            val item = tabs[i]
            item.setSelected(type == item.sortType)
        }
        return this.tabs
    }

    interface OnTabClickListener {
        fun onTabClick(tab: TPListSortModel)
    }
}
