/*
 * Keeps a list of refund items as one JSON text column, using Gson in both directions.
 */
package com.eltatro.train.greendao.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.eltatro.train.model.business.OrderRefundItemModel
import org.greenrobot.greendao.converter.PropertyConverter

class ListOrderRefundItemConverter : PropertyConverter<List<OrderRefundItemModel>, String> {
    override fun convertToEntityProperty(databaseValue: String?): List<OrderRefundItemModel>? {
        // The anonymous TypeToken keeps the element type, which a plain List class would lose to
        // erasure; null maps to null.
        return if (databaseValue == null) null else Gson().fromJson(
            databaseValue,
            object : TypeToken<List<OrderRefundItemModel>>() {}.type
        )
    }

    override fun convertToDatabaseValue(entityProperty: List<OrderRefundItemModel>?): String? {
        return if (entityProperty == null) null else Gson().toJson(entityProperty)
    }
}
