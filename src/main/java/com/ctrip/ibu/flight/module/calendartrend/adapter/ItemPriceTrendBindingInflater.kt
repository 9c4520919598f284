package com.ctrip.ibu.flight.module.calendartrend.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.eltatro.flight.databinding.ItemPriceTrendBinding

/**
 * A [view binding][androidx.viewbinding.ViewBinding] inflater for [ItemPriceTrendBinding] items.
 */
internal val ItemPriceTrendBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemPriceTrendBinding =
    ItemPriceTrendBinding::inflate
