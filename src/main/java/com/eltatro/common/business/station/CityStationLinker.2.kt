/*
 * Chooses a multitype binder index for each station item from its group key.
 */
package com.eltatro.common.business.station

import com.eltatro.common.business.station.model.items.TPStationItemModel
import me.drakeet.multitype.Linker

private object CityStationLinker : Linker<TPStationItemModel> {

    /**
     * "CityStation" selects binder 1; any other key, including an unknown one, selects 0.
     */
    override fun index(position: Int, item: TPStationItemModel): Int = when (item.groupKey) {
        "CityStation" -> 1
        else -> 0
    }

}
