/*
 * Builds one vertical section of hot-city choices from a HotCity tree. The constructor inflates a
 * layout holding a title and a container, and initData fills them. Children without sub-lists are
 * laid out three to a row in FlightHotCityCellLayout rows. Children that have sub-lists each
 * become a FlightHotCitySecondCell. initData only appends views, so each call adds to what earlier
 * calls built.
 */
package com.ctrip.ibu.flight.widget.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.ctrip.ibu.flight.business.jmodel.HotCity
import com.ctrip.ibu.flight.tools.extensions.color
import com.ctrip.ibu.flight.widget.layout.FlightHotCityCellLayout
import com.ctrip.ibu.utility.ListUtil
import com.eltatro.train.R
import kotlin.math.ceil

class FlightHotCitySectionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private val tvSectionFirstTitle: TextView
    private val llSecondContainer: LinearLayout

    init {
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(R.color.trip_flight_color_white.color(context))
        LayoutInflater.from(context).inflate(R.layout.trip_flight_view_hot_city_section, this)
        tvSectionFirstTitle = findViewById(R.id.tv_hot_city_section_first_title)
        llSecondContainer = findViewById(R.id.ll_city_second_container)
    }

    /**
     * 初始化热门城市分组数据
     * @param hotCity
     * @param callBack
     */
    fun initData(hotCity: HotCity?, callBack: FlightHotCityCellLayout.HotCitySelectCallback?) {
        var hotCity2 = hotCity
        if (hotCity2 != null) {
            // The title is hidden if any one of these holds: the name is null or empty, isShow is
            // not 1, or isCanSelect is not 0.
            if (hotCity2.name.isNullOrEmpty() || hotCity2.isShow != 1 || hotCity2.isCanSelect != 0) {
                tvSectionFirstTitle.visibility = GONE
            } else {
                tvSectionFirstTitle.visibility = VISIBLE
                tvSectionFirstTitle.text = hotCity2.name
                tvSectionFirstTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)

                tvSectionFirstTitle.setTextColor(R.color.trip_flight_color_black.color(tvSectionFirstTitle.context))
                val tp = tvSectionFirstTitle.getPaint()
                tp.isFakeBoldText = true //加粗显示
            }
            if (hotCity2.hotCitys != null) {
                for (city in hotCity2.hotCitys) {
                    //是一级排列
                    if (ListUtil.isNullOrEmpty(city.hotCitys)) {
                        // For example, 7 children give ceil(7 / 3f) = 3 rows holding 3, 3 and 1
                        // cities.
                        val rowCount = ceil((hotCity2.hotCitys.size / 3f).toDouble())
                        var i = 0
                        while (i < rowCount) {
                            val rowCitys = ArrayList<HotCity>()
                            var index = i * 3
                            // The size bound lets the last row hold fewer than three cities.
                            while (index < i * 3 + 3 && index < hotCity2.hotCitys.size) {
                                rowCitys.add(hotCity2.hotCitys[index])
                                index++
                            }
                            val layout = FlightHotCityCellLayout(context)
                            layout.setData(rowCitys, callBack)
                            llSecondContainer.addView(layout)
                            i++
                        }
                        // Stops the outer loop so the rows are built only once; second cells added
                        // for earlier children stay above them.
                        break
                    } else {
                        // The price is shown under the same rule that shows the title, applied
                        // here to the child.
                        val showPrice = city.isShow == 1 && city.isCanSelect == 0
                        val citySecondCell = FlightHotCitySecondCell(context)
                        citySecondCell.setData(city, showPrice, callBack)
                        llSecondContainer.addView(citySecondCell)
                    }
                }
                return
            }
        }
    }

}
