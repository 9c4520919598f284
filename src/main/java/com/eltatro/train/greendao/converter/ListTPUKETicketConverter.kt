/*
 * Stores a list of ticket models as a JSON string column and restores it as a typed list.
 */
package com.eltatro.train.greendao.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.eltatro.train.pkpass.TPUKETicketModel
import org.greenrobot.greendao.converter.PropertyConverter

class ListTPUKETicketConverter : PropertyConverter<List<TPUKETicketModel>, String> {

    override fun convertToEntityProperty(databaseValue: String?) = if (databaseValue == null) null else Gson().fromJson<List<TPUKETicketModel>>(databaseValue, object : TypeToken<List<TPUKETicketModel>>() {}.type)

    /**
     * Each call builds a new Gson, so no serializer state is shared between calls.
     */
    override fun convertToDatabaseValue(entityProperty: List<TPUKETicketModel>?) = if (entityProperty == null) null else Gson().toJson(entityProperty)
}
