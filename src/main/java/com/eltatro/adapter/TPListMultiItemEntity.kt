/*
 * Wraps one journey model together with a row type, TYPE_ITEM or TYPE_EMPTY, so a multi-type list
 * adapter can pick the row layout. getItemType and data return the constructor values unless
 * ASMUtils.getInterface yields an object for their index, in which case that object's accessFunc
 * result is returned instead.
 */
package com.eltatro.adapter

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.miderel.patchdispatcher.ASMUtils
import com.eltatro.train.model.buiness.base.TrainPalJourneysModel
import com.eltatro.train.model.business.TrainPalBaseModel

class TPListMultiItemEntity(itemType: Int, data:TrainPalJourneysModel) : TrainPalBaseModel(), MultiItemEntity {

    companion object {
        const val TYPE_ITEM = 1
        const val TYPE_EMPTY = 2
    }

    private val type:Int = itemType

    private val journey:TrainPalJourneysModel = data

    override fun getItemType(): Int {
        return ASMUtils.getInterface("9b34244a3e3bad077d5d68354b739e2a", 1)?.let {
            it.accessFunc(
                1,
                arrayOf(),
                this
            ) as Int
        } ?: type
    }

    val data: TrainPalJourneysModel
        get() = ASMUtils.getInterface("9b34244a3e3bad077d5d68354b739e2a", 2)?.let {
            it.accessFunc(
                2,
                arrayOf(),
                this
            ) as TrainPalJourneysModel
        } ?: journey

}
