/*
 * A list item that pairs a journeys model with a layout type, TYPE_ITEM or TYPE_EMPTY, so a
 * multi-layout list can choose a row view through getItemType.
 */
package com.eltatro.base.view.decotation

import app.list.expandable.ListItem
import com.eltatro.base.model.business.TrainPalBaseModel
import com.eltatro.base.model.business.TrainPalJourneysModel
import kotlin.jvm.Throws

/**
 * Note:多种布局的列表实体
 **/
class TPListMultiItemEntity(private var itemType : Int, val data : TrainPalJourneysModel)  : TrainPalBaseModel(), ListItem {



    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        return super.clone()
    }
    companion object{
        const val TYPE_ITEM = 1
        const val TYPE_EMPTY = 2
    }

    override fun getItemType() : Int {
        return itemType
    }

}
