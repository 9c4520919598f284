/*
 * Saves one TrainPalOrderJourneyModel as a JSON string in a greenDAO column and restores it with
 * Gson. Each direction first checks ASMUtils.getInterface under the class key (index 1 reads,
 * index 2 writes) and defers to accessFunc when that returns an object.
 */
package com.eltatro.train.greendao.converter

import com.google.gson.Gson
import com.miderel.patchdispatcher.ASMUtils
import com.eltatro.train.model.buiness.base.TrainPalOrderJourneyModel
import org.greenrobot.greendao.converter.PropertyConverter

class TrainPalOrderJourneyConverter : PropertyConverter<TrainPalOrderJourneyModel, String> {
    override fun convertToEntityProperty(databaseValue: String?): TrainPalOrderJourneyModel? {
        return if (ASMUtils.getInterface("5beba42863139c0af99f74392e899e36",1)!=null)
            ASMUtils.getInterface("5beba42863139c0af99f74392e899e36",1).accessFunc(1, arrayOf(databaseValue),this) as TrainPalOrderJourneyModel?
        else
            return if (databaseValue == null) null else Gson().fromJson(databaseValue, TrainPalOrderJourneyModel::class.java)
    }

    /**
     * Null stays null. Otherwise Gson writes the journey object's fields as a JSON object string,
     * which convertToEntityProperty parses back by class literal.
     */
    override fun convertToDatabaseValue(entityProperty: TrainPalOrderJourneyModel?): String? {
        return if (ASMUtils.getInterface("5beba42863139c0af99f74392e899e36",2)!=null)
            ASMUtils.getInterface("5beba42863139c0af99f74392e899e36",2).accessFunc(2, arrayOf(entityProperty),this) as String?
        else
            return if (entityProperty == null) null else Gson().toJson(entityProperty)
    }
}
