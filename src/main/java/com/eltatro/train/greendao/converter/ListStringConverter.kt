/*
 * Persists a list of nullable strings as JSON text and back; a null column gives a null list.
 */
package com.eltatro.train.greendao.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.greenrobot.greendao.converter.PropertyConverter

class ListStringConverter : PropertyConverter<List<String?>, String?> {
    override fun convertToEntityProperty(databaseValue: String?): List<String>? {
        // Null elements survive the round trip, since Gson writes them as JSON null inside the
        // array.
        return if (databaseValue == null) null else Gson().fromJson(
            databaseValue,
            object : TypeToken<List<String?>?>() {}.type
        )
    }

    override fun convertToDatabaseValue(entityProperty: List<String?>?): String? {
        return if (entityProperty == null) null else Gson().toJson(entityProperty)
    }
}
