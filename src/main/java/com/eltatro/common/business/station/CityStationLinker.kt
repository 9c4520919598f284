/*
 * Chooses the multitype binder index for each item: 1 when groupKey equals "CityStation",
 * otherwise 0.
 */
package com.eltatro.common.business.station

import com.eltatro.common.business.station.model.items.TPStationItemModel
import me.drakeet.multitype.Linker

/**
 * 城市车站分组的条目返回 1，其余返回 0
 */
object CityStationLinker : Linker<TPStationItemModel> {
    override fun index(
        position: Int,
        item: TPStationItemModel
    ): Int {
        // The match is exact and case-sensitive, so a null key or any other value gives 0.
        return if (item.groupKey == "CityStation") 1 else 0
    }
}
