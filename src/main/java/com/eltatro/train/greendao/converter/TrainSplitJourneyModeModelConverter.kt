/*
 * Converts one TrainSplitJourneyModeModel to and from a JSON string column for greenDAO with Gson.
 * Before converting, each method asks ASMUtils.getInterface under the class key with its index, 1
 * for reading and 2 for writing. A non-null answer makes accessFunc produce the result.
 */
package com.eltatro.train.greendao.converter

import com.google.gson.Gson
import com.miderel.patchdispatcher.ASMUtils
import com.eltatro.train.model.business.split.TrainSplitJourneyModeModel
import org.greenrobot.greendao.converter.PropertyConverter

class TrainSplitJourneyModeModelConverter : PropertyConverter<TrainSplitJourneyModeModel, String> {
    /**
     * A null column yields null. Any other string is parsed by Gson as a single object of the
     * class, not a list.
     */
    override fun convertToEntityProperty(databaseValue: String?): TrainSplitJourneyModeModel? {
        return if (ASMUtils.getInterface("aab67fd59b89acc0de9751325d863e2e",1)!=null)
            ASMUtils.getInterface("aab67fd59b89acc0de9751325d863e2e",1).accessFunc(1, arrayOf(databaseValue),this) as TrainSplitJourneyModeModel?
        else
            return if (databaseValue == null) null else Gson().fromJson(databaseValue, TrainSplitJourneyModeModel::class.java)
    }

    override fun convertToDatabaseValue(entityProperty: TrainSplitJourneyModeModel?): String? {
        return if (ASMUtils.getInterface("aab67fd59b89acc0de9751325d863e2e",2)!=null)
            ASMUtils.getInterface("aab67fd59b89acc0de9751325d863e2e",2).accessFunc(2, arrayOf(entityProperty),this) as String?
        else
            return if (entityProperty == null) null else Gson().toJson(entityProperty)
    }
}
