/*
 * Shows up to three hot-city names in a vertical cell and reports taps on them. setData fills the
 * three inflated text views in list order and stores each city as its view's tag. onClick reads
 * that tag back and passes the city to the callback saved by the last non-empty setData call.
 */
package com.ctrip.ibu.flight.widget.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.ctrip.ibu.flight.business.jmodel.HotCity
import com.ctrip.ibu.flight.widget.baseview.FlightTextView
import com.eltatro.train.R
import com.eltatro.train.R.ViewIds

class FlightHotCityCellLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private lateinit var tvName1: FlightTextView
    private lateinit var tvName2: FlightTextView
    private lateinit var tvName3: FlightTextView
    /**
     * Stays null until a non-empty setData call, so taps before then are ignored.
     */
    private var mCallBack: HotCitySelectCallback? = null

    init {
        orientation = LinearLayout.VERTICAL
        LayoutInflater.from(context).inflate(R.layout.trip_flight_view_hot_city_cell_layout, this)
        tvName1 = findViewById(ViewIds.tv_flight_hot_city_cell_name1)
        tvName2 = findViewById(ViewIds.tv_flight_hot_city_cell_name2)
        tvName3 = findViewById(ViewIds.tv_flight_hot_city_cell_name3)

        tvName1.setOnClickListener(this)
        tvName2.setOnClickListener(this)
        tvName3.setOnClickListener(this)
    }

    /**
     * The tag set here is what onClick later casts back to a HotCity.
     */
    private fun setHotCityText(city: HotCity, textView: FlightTextView, index: Int) {
        textView.visibility = View.VISIBLE
        textView.text = city.name
        textView.tag = city
    }

    fun setData(data: ArrayList<HotCity>, callBack: HotCitySelectCallback?) {
        // An empty list returns before mCallBack is replaced, so the previous callback and texts
        // stay as they were.
        if (data.isEmpty()) return
        mCallBack = callBack

        for (index in data.indices) {
            val city = data[index]
            // Only indices 0 to 2 have a view. With five cities, the fourth and fifth are skipped.
            when (index) {
                0 -> setHotCityText(city, tvName1, index)
                1 -> setHotCityText(city, tvName2, index)
                2 -> setHotCityText(city, tvName3, index)
            }
        }
    }

    override fun onClick(v: View) {
        // The as? cast gives null for a view whose tag was never set, such as a slot setData did
        // not fill, so that tap does nothing.
        val item = v.tag as? HotCity
        if (item != null) {
            mCallBack?.onSelectCity(item)
        }
    }

    interface HotCitySelectCallback {
        fun onSelectCity(city: HotCity)
    }
}
