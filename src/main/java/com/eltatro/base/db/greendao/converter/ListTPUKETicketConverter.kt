/*
 * Stores a list of TPUKETicketModel in a single string column as JSON and restores it on read.
 * Each method tries the PatchProxy redirect and then falls back to Gson. AppMethodBeat.i and o
 * bracket the call using an id that is specific to each method.
 */
package com.eltatro.base.db.greendao.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.model.pkpass.TPUKETicketModel
import com.tencent.matrix.trace.core.AppMethodBeat
import org.greenrobot.greendao.converter.PropertyConverter

class ListTPUKETicketConverter : PropertyConverter<List<TPUKETicketModel>, String> {

	override fun convertToEntityProperty(databaseValue: String?): List<TPUKETicketModel>? {
		AppMethodBeat.i(66804)
		val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(databaseValue), this, changeQuickRedirect, false, 5922,
				arrayOf<Class<*>>(String::class.java),
				List::class.java)
		if (proxyResult.isSupported) {
			val result = proxyResult.result as List<TPUKETicketModel>?
			AppMethodBeat.o(66804)
			return result
		} else {
			// A null column gives a null list. Otherwise the JSON text is parsed into new model
			// objects on each call, so edits to the returned list do not change the stored string.
			val list: List<TPUKETicketModel>? = if (databaseValue == null) {
				null
			} else {
				Gson().fromJson<List<TPUKETicketModel>>(databaseValue, object : TypeToken<List<TPUKETicketModel>>() {

				}.type)
			}
			AppMethodBeat.o(66804)
			return list
		}
	}

	override fun convertToDatabaseValue(entityProperty: List<TPUKETicketModel>?): String? {
		AppMethodBeat.i(66805)
		val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(entityProperty), this, changeQuickRedirect, false, 5923, arrayOf<Class<*>>(
				MutableList::class.java),
				String::class.java)
		if (proxyResult.isSupported) {
			val result = proxyResult.result as String?
			AppMethodBeat.o(66805)
			return result
		} else {
			val value = if (entityProperty == null) {
				null
			} else {
				// A new Gson instance is built on every call; two tickets become a JSON array
				// holding two objects.
				Gson().toJson(entityProperty)
			}
			AppMethodBeat.o(66805)
			return value
		}
	}

	companion object {
		@JvmField
		var changeQuickRedirect: ChangeQuickRedirect? = null
	}
}
