/*
 * Stores an order-info model in a single text column as JSON through Gson, reading it back with
 * the same mapping.
 */
package com.eltatro.train.greendao.converter

import com.google.gson.Gson
import com.eltatro.train.model.business.HighLevelOrderInfoModel
import org.greenrobot.greendao.converter.PropertyConverter

class HighLevelOrderInfoConverter: PropertyConverter<HighLevelOrderInfoModel?, String?> {
    override fun convertToEntityProperty(databaseValue: String?): HighLevelOrderInfoModel? {
        // A null column stays null; malformed JSON makes Gson throw.
        return if (databaseValue == null) null else Gson().fromJson(databaseValue, HighLevelOrderInfoModel::class.java)
    }

    override fun convertToDatabaseValue(entityProperty: HighLevelOrderInfoModel?): String? {
        return if (entityProperty == null) null else Gson().toJson(entityProperty)
    }

}
