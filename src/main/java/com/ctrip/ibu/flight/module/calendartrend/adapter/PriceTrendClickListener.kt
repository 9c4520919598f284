/*
 * Click handler for a price trend item that writes the item's position into the given mutable
 * property and then vibrates briefly.
 */
package com.ctrip.ibu.flight.module.calendartrend.adapter

import android.os.Vibrator
import android.view.View
import com.ctrip.ibu.flight.business.model.FlightPriceTrendData
import com.ctrip.ibu.flight.widget.xadapter.OnBindScope
import com.eltatro.flight.databinding.ItemPriceTrendBinding
import kotlin.reflect.KMutableProperty0

internal class PriceTrendClickListener(
    private val thisRun: OnBindScope<FlightPriceTrendData, ItemPriceTrendBinding>,
    private val selectedPosition: KMutableProperty0<Int?>,
    private val vibrator: Vibrator?,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // With a null position nothing is stored and there is no vibration.
        thisRun.position?.let {
            selectedPosition.set(it)
            // Vibration lasts 30 ms; without a vibrator only the selection changes.
            vibrator?.vibrate(30)
        }
    }
}
