/*
 * Maps a single PriceDetailModel to and from a JSON string column for greenDAO with Gson. Reading
 * and writing each check ASMUtils.getInterface under the class key with index 1 or 2, and hand the
 * call to accessFunc when that returns an object.
 */
package com.eltatro.train.greendao.converter

import com.google.gson.Gson
import com.miderel.patchdispatcher.ASMUtils
import com.eltatro.train.model.business.PriceDetailModel
import org.greenrobot.greendao.converter.PropertyConverter

class PriceDetailConverter : PropertyConverter<PriceDetailModel, String> {
    override fun convertToEntityProperty(databaseValue: String?): PriceDetailModel? {
        // A null column gives null. Otherwise Gson reads the JSON object straight into
        // PriceDetailModel by its class, because the property is one object and not a generic
        // list.
        return if (ASMUtils.getInterface("7027414d4a4d3c48f40ece5af0632795",1)!=null)
            ASMUtils.getInterface("7027414d4a4d3c48f40ece5af0632795",1).accessFunc(1, arrayOf(databaseValue),this) as PriceDetailModel?
        else
            return if (databaseValue == null)  null
            else Gson().fromJson(databaseValue, PriceDetailModel::class.java)
    }

    override fun convertToDatabaseValue(entityProperty: PriceDetailModel?): String? {
        return if (ASMUtils.getInterface("7027414d4a4d3c48f40ece5af0632795",2)!=null)
            ASMUtils.getInterface("7027414d4a4d3c48f40ece5af0632795",2).accessFunc(2, arrayOf(entityProperty),this) as String?
        else
            return if (entityProperty == null)  null else Gson().toJson(entityProperty)
    }

}
