/*
 * Turns a list of TPUserOrderGarvoRiaInfoModel into a JSON string column for greenDAO and back,
 * using Gson. Both methods first look up ASMUtils.getInterface under one class key, with index 1
 * for reading and index 2 for writing. If the lookup returns an object, its accessFunc gets the
 * argument and this converter, and its cast result is returned. Otherwise the Gson branch handles
 * null and non-null values.
 */
package com.eltatro.train.greendao.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miderel.patchdispatcher.ASMUtils
import com.eltatro.garvoria.model.TPUserOrderGarvoRiaInfoModel
import org.greenrobot.greendao.converter.PropertyConverter

class TPUserOrderGarvoRiaInfoConverter :PropertyConverter<List<TPUserOrderGarvoRiaInfoModel>, String>{
    override fun convertToEntityProperty(databaseValue: String?): List<TPUserOrderGarvoRiaInfoModel>? {
        return if (ASMUtils.getInterface("3b307f83d7c338710afa0e5faadd00e8",1)!=null)
            ASMUtils.getInterface("3b307f83d7c338710afa0e5faadd00e8",1).accessFunc(1, arrayOf(databaseValue),this) as List<TPUserOrderGarvoRiaInfoModel>?
        else {
            // A null column returns null without calling Gson.
            return if (databaseValue == null) null else {
                // The anonymous TypeToken subclass keeps the element type, so Gson builds
                // TPUserOrderGarvoRiaInfoModel items instead of untyped maps.
                val type = object : TypeToken<List<TPUserOrderGarvoRiaInfoModel>>() {}.type
                Gson().fromJson(databaseValue, type)
            }
        }

    }

    /**
     * Writing mirrors reading: null stays null, and any list, an empty one included, becomes a
     * JSON array string.
     */
    override fun convertToDatabaseValue(entityProperty: List<TPUserOrderGarvoRiaInfoModel>?): String? {
        return if (ASMUtils.getInterface("3b307f83d7c338710afa0e5faadd00e8",2)!=null)
            ASMUtils.getInterface("3b307f83d7c338710afa0e5faadd00e8",2).accessFunc(2, arrayOf(entityProperty),this) as String?
        else
            return if (entityProperty == null) null else Gson().toJson(entityProperty)
    }
}
