/*
 * Persists a list of TrainmTicketDetailsModel as a JSON string for greenDAO and parses it back
 * with Gson. The read method (index 1) and the write method (index 2) each check
 * ASMUtils.getInterface under the same class key first. When that returns an object, accessFunc
 * gets the argument in a one-element array plus this converter, and its result is cast to the
 * return type.
 */
package com.eltatro.train.greendao.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miderel.patchdispatcher.ASMUtils
import com.eltatro.train.model.business.TrainmTicketDetailsModel
import org.greenrobot.greendao.converter.PropertyConverter

class ListTrainmTicketDetailConverter : PropertyConverter<List<TrainmTicketDetailsModel>, String> {
    override fun convertToEntityProperty(databaseValue: String?): List<TrainmTicketDetailsModel>? {
        return if (ASMUtils.getInterface("79155cb4e38c84a668c30832aa1891b2",1)!=null)
            ASMUtils.getInterface("79155cb4e38c84a668c30832aa1891b2",1).accessFunc(1, arrayOf(databaseValue),this) as List<TrainmTicketDetailsModel>?
        else {
            // A null column gives null, so an unset property round-trips as null without touching
            // Gson.
            return if (databaseValue == null) null else {
                val type = object :
                    TypeToken<List<TrainmTicketDetailsModel>>() {}.type
                Gson().fromJson(databaseValue, type)
            }
        }
    }

    override fun convertToDatabaseValue(entityProperty: List<TrainmTicketDetailsModel>?): String? {
        return if (ASMUtils.getInterface("79155cb4e38c84a668c30832aa1891b2",2)!=null)
            ASMUtils.getInterface("79155cb4e38c84a668c30832aa1891b2",2).accessFunc(2, arrayOf(entityProperty),this) as String?
        else
            return if (entityProperty == null) null else Gson().toJson(entityProperty)
    }
}
