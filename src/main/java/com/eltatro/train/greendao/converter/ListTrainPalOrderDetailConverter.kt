/*
 * Stores a list of TrainPalOrderDetailModel in a greenDAO string column as JSON and rebuilds it
 * with Gson on load. Each method first calls ASMUtils.getInterface with the class key and its own
 * index, 1 for reading and 2 for writing. A non-null result takes over the call through
 * accessFunc; otherwise the Gson path runs.
 */
package com.eltatro.train.greendao.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miderel.patchdispatcher.ASMUtils
import com.eltatro.train.greendao.entity.TrainPalOrderDetailModel
import org.greenrobot.greendao.converter.PropertyConverter

class ListTrainPalOrderDetailConverter : PropertyConverter<List<TrainPalOrderDetailModel>, String> {
    override fun convertToEntityProperty(databaseValue: String?): List<TrainPalOrderDetailModel>? {
        return if (ASMUtils.getInterface("b322ed80d7309554e967cb72ceeddd5a",1)!=null)
            ASMUtils.getInterface("b322ed80d7309554e967cb72ceeddd5a",1).accessFunc(1, arrayOf(databaseValue),this) as List<TrainPalOrderDetailModel>?
        else {
            return if (databaseValue == null) null else {
                // TypeToken captures List<TrainPalOrderDetailModel>, which a plain class literal
                // cannot express for a generic list.
                val type = object :
                    TypeToken<List<TrainPalOrderDetailModel>>() {}.type
                Gson().fromJson(databaseValue, type)
            }
        }
    }

    override fun convertToDatabaseValue(entityProperty: List<TrainPalOrderDetailModel>?): String? {
        return if (ASMUtils.getInterface("b322ed80d7309554e967cb72ceeddd5a",2)!=null)
            ASMUtils.getInterface("b322ed80d7309554e967cb72ceeddd5a",2).accessFunc(2, arrayOf(entityProperty),this) as String?
        else
            return if (entityProperty == null) null else Gson().toJson(entityProperty)
    }
}
