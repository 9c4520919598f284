/*
 * Represents one selectable option, made of a numeric type and a selected flag, and turns such
 * types into localised labels. getMessage picks the lookup by key: 100 looks up ticket types and
 * 200 looks up seat classes.
 */
package com.eltatro.base.model.common

import com.meituan.robust.ChangeQuickRedirect
import com.eltatro.base.model.business.TrainPalBaseModel
import com.eltatro.train.R
import app.localization.StringResources

/**
 * [收藏模块] 收藏舱等和车票类型
 */
class TPFavouriteFlowItemModel : TrainPalBaseModel() {
    var type = 1
    var isSelected = false
    /**
     * Builds a new instance from the arguments and leaves the receiver's own fields untouched.
     */
    fun create(type: Int, isSelected: Boolean): TPFavouriteFlowItemModel {
        val item = TPFavouriteFlowItemModel()
        item.type = type
        item.isSelected = isSelected
        return item
    }

    fun getMessage(flowKey: Int, type: Int): String {
        var message = ""
        // Any key other than 100 or 200 returns an empty string. For example, getMessage(100, 2)
        // gives the return-ticket label, and getMessage(200, 3) gives an empty string.
        when (flowKey) {
            100 -> message = getTicketNameByType(type)
            200 -> message = getClassNameByType(type)
            else -> {
            }
        }
        return message
    }

    fun getTicketNameByType(journeyType: Int): String {
        var journeyName = ""
        // Types 1 to 3 line up with the single, return and open-return values of
        // TPFavouriteDataModel.journeyType.
        when (journeyType) {
            1 -> journeyName = StringResources.getString(R.string.key_train_single_high_case)
            2 -> journeyName = StringResources.getString(R.string.key_train_return)
            3 -> journeyName = StringResources.getString(R.string.key_train_open_return_hint)
            else -> {
            }
        }
        return journeyName
    }

    fun getClassNameByType(classType: Int): String {
        var className = ""
        // Only classes 1 and 2 map to a label, so 0, the seatClass default in
        // TPFavouriteDataModel, produces an empty string.
        when (classType) {
            1 -> className = StringResources.getString(R.string.key_train_standard)
            2 -> className = StringResources.getString(R.string.key_train_first_class)
            else -> {
            }
        }
        return className
    }

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        return super.clone()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
