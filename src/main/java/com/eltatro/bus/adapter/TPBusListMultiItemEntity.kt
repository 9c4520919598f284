/*
 * Wraps a bus journey with a row type so the multi-type list adapter can pick a layout for each
 * row.
 */
package com.eltatro.bus.adapter

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.eltatro.base.model.bus.TPBUSJourneyModel
import com.eltatro.base.model.business.TrainPalBaseModel

class TPBusListMultiItemEntity(
    private val type: Int, val data: TPBUSJourneyModel
) : TrainPalBaseModel(), MultiItemEntity {

    override fun getItemType(): Int = type

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    companion object {
        /**
         * These are the values getItemType returns, and an empty row still needs a journey because
         * data is non-null.
         */
        const val TYPE_ITEM = 1
        const val TYPE_EMPTY = 2
    }
}
