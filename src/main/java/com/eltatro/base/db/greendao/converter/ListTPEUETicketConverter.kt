/*
 * Persists a list of TPEUETicketModel objects as one JSON text column and parses it back when the
 * entity loads. Both methods consult PatchProxy first. Without a supported result, Gson serializes
 * each ticket by its fields, and a null list or null column stays null.
 */
package com.eltatro.base.db.greendao.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.model.train.eu.common.TPEUETicketModel
import com.tencent.matrix.trace.core.AppMethodBeat
import org.greenrobot.greendao.converter.PropertyConverter

class ListTPEUETicketConverter : PropertyConverter<List<TPEUETicketModel>, String> {

	override fun convertToEntityProperty(databaseValue: String?): List<TPEUETicketModel>? {
		AppMethodBeat.i(66796)
		val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(databaseValue), this, changeQuickRedirect, false, 5914,
				arrayOf<Class<*>>(String::class.java),
				List::class.java)
		if (proxyResult.isSupported) {
			val result = proxyResult.result as List<TPEUETicketModel>?
			AppMethodBeat.o(66796)
			return result
		} else {
			val list: List<TPEUETicketModel>? = if (databaseValue == null) {
				null
			} else {
				// Without the TypeToken subclass Gson would not know the element type and could
				// not build TPEUETicketModel instances from the objects in the array.
				Gson().fromJson<List<TPEUETicketModel>>(databaseValue, object : TypeToken<List<TPEUETicketModel>>() {

				}.type)
			}
			AppMethodBeat.o(66796)
			return list
		}
	}

	override fun convertToDatabaseValue(entityProperty: List<TPEUETicketModel>?): String? {
		AppMethodBeat.i(66797)
		// MutableList::class.java and List::class.java both resolve to java.util.List, so this
		// signature matches the declared List parameter.
		val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(entityProperty), this, changeQuickRedirect, false, 5915, arrayOf<Class<*>>(
				MutableList::class.java),
				String::class.java)
		if (proxyResult.isSupported) {
			val result = proxyResult.result as String?
			AppMethodBeat.o(66797)
			return result
		} else {
			val value = if (entityProperty == null) {
				null
			} else {
				Gson().toJson(entityProperty)
			}
			AppMethodBeat.o(66797)
			return value
		}
	}

	companion object {
		@JvmField
		var changeQuickRedirect: ChangeQuickRedirect? = null
	}
}
