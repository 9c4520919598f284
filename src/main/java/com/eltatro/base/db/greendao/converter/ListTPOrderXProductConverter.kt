/*
 * Turns a list of TPOrderXProductModel into a JSON array string for a greenDAO column and back
 * again. Both methods follow the same steps: open an AppMethodBeat mark, give PatchProxy the
 * chance to answer, otherwise run Gson, then close the mark before returning.
 */
package com.eltatro.base.db.greendao.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.model.business.TPOrderXProductModel
import com.tencent.matrix.trace.core.AppMethodBeat
import org.greenrobot.greendao.converter.PropertyConverter

class ListTPOrderXProductConverter : PropertyConverter<List<TPOrderXProductModel>, String> {

	override fun convertToEntityProperty(databaseValue: String?): List<TPOrderXProductModel>? {
		AppMethodBeat.i(66800)
		// The argument array, target, redirect field, method id and parameter and return classes
		// let PatchProxy match this exact method. The id differs between the read and write
		// methods.
		val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(databaseValue), this, changeQuickRedirect, false, 5918,
				arrayOf<Class<*>>(String::class.java),
				List::class.java)
		if (proxyResult.isSupported) {
			val result = proxyResult.result as List<TPOrderXProductModel>?
			AppMethodBeat.o(66800)
			return result
		} else {
			val list: List<TPOrderXProductModel>? = if (databaseValue == null) {
				null
			} else {
				Gson().fromJson<List<TPOrderXProductModel>>(databaseValue, object : TypeToken<List<TPOrderXProductModel>>() {

				}.type)
			}
			AppMethodBeat.o(66800)
			return list
		}
	}

	override fun convertToDatabaseValue(entityProperty: List<TPOrderXProductModel>?): String? {
		AppMethodBeat.i(66801)
		val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(entityProperty), this, changeQuickRedirect, false, 5919, arrayOf<Class<*>>(
				MutableList::class.java),
				String::class.java)
		if (proxyResult.isSupported) {
			val result = proxyResult.result as String?
			AppMethodBeat.o(66801)
			return result
		} else {
			// A null list is written as a null column rather than the text null, so it reads back
			// as null.
			val value = if (entityProperty == null) {
				null
			} else {
				Gson().toJson(entityProperty)
			}
			AppMethodBeat.o(66801)
			return value
		}
	}

	companion object {
		@JvmField
		var changeQuickRedirect: ChangeQuickRedirect? = null
	}
}
