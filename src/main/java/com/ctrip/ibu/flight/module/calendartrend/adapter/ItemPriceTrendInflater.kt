/*
 * Supplies the price-trend item's view-binding inflation as a function object, passing the
 * inflater, optional parent and attach flag unchanged to the binding's inflate.
 */
package com.ctrip.ibu.flight.module.calendartrend.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.eltatro.flight.databinding.ItemPriceTrendBinding

object ItemPriceTrendInflater : (
    LayoutInflater, ViewGroup?, Boolean
) -> ItemPriceTrendBinding {
    override fun invoke(
        inflater: LayoutInflater,
        group: ViewGroup?,
        z: Boolean
    ): ItemPriceTrendBinding {
        return ItemPriceTrendBinding.inflate(inflater, group, z)
    }
}
