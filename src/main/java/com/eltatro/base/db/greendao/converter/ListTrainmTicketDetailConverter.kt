/*
 * Converts a list of TrainmTicketDetailsModel to and from a JSON string so greenDAO can keep it in
 * one column. Both conversions ask PatchProxy first and use Gson only when no replacement result
 * is supported. A null value maps straight to null.
 */
package com.eltatro.base.db.greendao.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.model.business.TrainmTicketDetailsModel
import com.tencent.matrix.trace.core.AppMethodBeat
import org.greenrobot.greendao.converter.PropertyConverter

class ListTrainmTicketDetailConverter : PropertyConverter<List<TrainmTicketDetailsModel>, String> {

	override fun convertToEntityProperty(databaseValue: String?): List<TrainmTicketDetailsModel>? {
		AppMethodBeat.i(66812)
		val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(databaseValue), this, changeQuickRedirect, false, 5930,
				arrayOf<Class<*>>(String::class.java),
				List::class.java)
		if (proxyResult.isSupported) {
			val result = proxyResult.result as List<TrainmTicketDetailsModel>?
			AppMethodBeat.o(66812)
			return result
		} else {
			val list: List<TrainmTicketDetailsModel>? = if (databaseValue == null) {
				null
			} else {
				// Parsing [] returns an empty list, while a null column returns null, so callers
				// can tell the two cases apart.
				Gson().fromJson<List<TrainmTicketDetailsModel>>(databaseValue, object : TypeToken<List<TrainmTicketDetailsModel>>() {

				}.type)
			}
			AppMethodBeat.o(66812)
			return list
		}
	}

	override fun convertToDatabaseValue(entityProperty: List<TrainmTicketDetailsModel>?): String? {
		AppMethodBeat.i(66813)
		val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(entityProperty), this, changeQuickRedirect, false, 5931, arrayOf<Class<*>>(
				MutableList::class.java),
				String::class.java)
		// This branch and the Gson branch both end with AppMethodBeat.o(66813), matching the i
		// call at entry.
		if (proxyResult.isSupported) {
			val result = proxyResult.result as String?
			AppMethodBeat.o(66813)
			return result
		} else {
			val value = if (entityProperty == null) {
				null
			} else {
				Gson().toJson(entityProperty)
			}
			AppMethodBeat.o(66813)
			return value
		}
	}

	companion object {
		@JvmField
		var changeQuickRedirect: ChangeQuickRedirect? = null
	}
}
