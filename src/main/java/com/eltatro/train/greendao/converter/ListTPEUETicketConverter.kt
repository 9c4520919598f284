/*
 * Converts a list of ticket models to and from a JSON text column with a fresh Gson each call.
 */
package com.eltatro.train.greendao.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.eltatro.eu.model.common.TPEUETicketModel
import org.greenrobot.greendao.converter.PropertyConverter

class ListTPEUETicketConverter : PropertyConverter<List<TPEUETicketModel>, String> {
    override fun convertToEntityProperty(databaseValue: String?): List<TPEUETicketModel>? {
        // Reading needs the TypeToken so each array element is built as the ticket model, not a
        // generic map.
        return if (databaseValue == null) null else Gson().fromJson(
            databaseValue,
            object : TypeToken<List<TPEUETicketModel>>() {}.type
        )
    }

    override fun convertToDatabaseValue(entityProperty: List<TPEUETicketModel>?): String? {
        return if (entityProperty == null) null else Gson().toJson(entityProperty)
    }
}
