/*
 * Saves rebook records as a JSON array string and rebuilds the typed list on read.
 */
package com.eltatro.train.greendao.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.eltatro.train.model.business.RebookRecordModel
import org.greenrobot.greendao.converter.PropertyConverter

class ListRebookRecordConverter : PropertyConverter<List<RebookRecordModel>, String> {
    override fun convertToEntityProperty(databaseValue: String?): List<RebookRecordModel>? {
        return if (databaseValue == null) null else Gson().fromJson(
            databaseValue,
            object : TypeToken<List<RebookRecordModel>>() {}.type
        )
    }

    override fun convertToDatabaseValue(entityProperty: List<RebookRecordModel>?): String? {
        // A null list is written as a null column, while an empty list becomes the string [].
        return if (entityProperty == null) null else Gson().toJson(entityProperty)
    }
}
