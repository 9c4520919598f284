/*
 * Maps a product list to JSON text for storage and back, passing null through unchanged both ways.
 */
package com.eltatro.train.greendao.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.eltatro.train.model.buiness.base.TPOrderXProductModel
import org.greenrobot.greendao.converter.PropertyConverter

class ListTPOrderXProductConverter : PropertyConverter<List<TPOrderXProductModel>, String> {

    /**
     * The explicit type argument on fromJson fixes the inferred return type of this expression
     * body.
     */
    override fun convertToEntityProperty(databaseValue: String?) = if (databaseValue == null) null else Gson().fromJson<List<TPOrderXProductModel>>(databaseValue, object : TypeToken<List<TPOrderXProductModel>>() {}.type)

    override fun convertToDatabaseValue(entityProperty: List<TPOrderXProductModel>?) = if (entityProperty == null) null else Gson().toJson(entityProperty)
}
