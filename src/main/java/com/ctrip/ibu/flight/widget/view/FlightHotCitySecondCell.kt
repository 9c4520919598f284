/*
 * Builds one section of a hot-city list: an optional title showing the section's name, followed by
 * rows of up to three cities. Each row is a FlightHotCityCellLayout added to the inflated
 * container. init inflates the layout and looks up the two views that setData then fills. setData
 * only appends rows, so a second call on the same cell adds more rows below the existing ones.
 */
package com.ctrip.ibu.flight.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ctrip.ibu.flight.business.jmodel.HotCity
import com.ctrip.ibu.flight.tools.extensions.dp2px
import com.ctrip.ibu.flight.widget.layout.FlightHotCityCellLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.train.R
import kotlin.math.ceil

class FlightHotCitySecondCell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private lateinit var tvSectionSecondTitle: TextView
    private lateinit var llSecondContainer: LinearLayout

    init {
        initView()
    }

    private fun initView() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 5521, arrayOf<Class<*>>())
                .isSupported
        ) {
            return
        }

        orientation = VERTICAL
        // Adds 10 dp of bottom padding, converted to pixels by dp2px.
        setPaddingRelative(0, 0, 0, 10f.dp2px())
        LayoutInflater.from(context).inflate(R.layout.trip_flight_view_hot_city_cell_item, this)

        tvSectionSecondTitle = findViewById(R.id.tv_hot_city_section_second_title)
        llSecondContainer = findViewById(R.id.ll_city_cell_layout)
    }

    fun setData(
        city: HotCity,
        showTitle: Boolean,
        callBack: FlightHotCityCellLayout.HotCitySelectCallback?
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(city, (if (showTitle) 1 else 0).toByte(), callBack),
                this,
                changeQuickRedirect,
                false,
                5522,
                arrayOf(
                    HotCity::class.java,
                    Boolean::class.javaPrimitiveType,
                    FlightHotCityCellLayout.HotCitySelectCallback::class.java
                )
            ).isSupported
        ) {
            return
        }

        tvSectionSecondTitle.apply {
            // When there is no title, GONE hides it and it takes no space in the vertical layout.
            if (showTitle) {
                visibility = View.VISIBLE
                text = city.name
            } else {
                visibility = View.GONE
            }
        }

        // One row per three cities; the last row may be partial.
        val size = ceil(city.hotCitys.size / 3.0).toInt()
        // For example, 7 cities give ceil(7 / 3.0) = 3 rows holding indices 0-2, 3-5 and 6. An
        // empty list gives 0 rows, so nothing is added.
        for (i in 0 until size) {
            val hotCityList = ArrayList<HotCity>()
            val start = i * 3
            var j = start
            // The second bound stops the final row at the end of the list instead of reading past
            // it.
            while (j < start + 3 && j < city.hotCitys.size) {
                hotCityList.add(city.hotCitys[j])
                j++
            }
            val llCellContainer = FlightHotCityCellLayout(context).apply {
                // Every row gets the same callBack, which may be null.
                setData(hotCityList, callBack)
            }
            llSecondContainer.addView(llCellContainer)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
