/*
 * Holds a list of OrderRefundItemModel in a single greenDAO text column. Gson writes the list as a
 * JSON array and parses it back with a TypeToken for the element type. Both methods give the
 * Robust patch proxy the first chance to return a value, and each call is wrapped in Matrix
 * AppMethodBeat marks.
 */
package com.eltatro.base.db.greendao.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.model.business.OrderRefundItemModel
import com.tencent.matrix.trace.core.AppMethodBeat
import org.greenrobot.greendao.converter.PropertyConverter

class ListOrderRefundItemConverter : PropertyConverter<List<OrderRefundItemModel>?, String?> {

    public override fun convertToDatabaseValue(entityProperty: List<OrderRefundItemModel>?): String? {
        AppMethodBeat.i(66785)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(entityProperty), this, changeQuickRedirect, false, 5903, arrayOf<Class<*>>(List::class.java), String::class.java)
        if (result.isSupported) {
            val str = result.result as String?
            AppMethodBeat.o(66785)
            return str
        }
        // Gson omits null fields by default, so on reload a null field and a missing key give the
        // same result.
        val json = if (entityProperty == null) null else Gson().toJson(entityProperty)
        AppMethodBeat.o(66785)
        return json
    }

    override fun convertToEntityProperty(databaseValue: String?): List<OrderRefundItemModel>? {
        AppMethodBeat.i(66784)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(databaseValue), this, changeQuickRedirect, false, 5902, arrayOf<Class<*>>(String::class.java), List::class.java)
        if (result.isSupported) {
            @Suppress("UNCHECKED_CAST")
            val list = result.result as List<OrderRefundItemModel>?
            AppMethodBeat.o(66784)
            return list
        }
        val fromJson: List<OrderRefundItemModel>? = if (databaseValue == null) null
        else Gson().fromJson(databaseValue, object : TypeToken<List<OrderRefundItemModel>>() {}.type)
        AppMethodBeat.o(66784)
        return fromJson
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
