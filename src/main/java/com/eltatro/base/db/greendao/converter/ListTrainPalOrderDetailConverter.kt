/*
 * Saves a list of TrainPalOrderDetailModel entries as a JSON array in one greenDAO text column and
 * parses it back when the row loads. Reads and writes mirror each other: what
 * convertToDatabaseValue writes with Gson, convertToEntityProperty reads with a matching
 * TypeToken, and null passes through unchanged.
 */
package com.eltatro.base.db.greendao.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.component.db.greendao.entity.TrainPalOrderDetailModel
import com.tencent.matrix.trace.core.AppMethodBeat
import org.greenrobot.greendao.converter.PropertyConverter

class ListTrainPalOrderDetailConverter : PropertyConverter<List<TrainPalOrderDetailModel>, String> {

	override fun convertToEntityProperty(databaseValue: String?): List<TrainPalOrderDetailModel>? {
		AppMethodBeat.i(66808)
		val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(databaseValue), this, changeQuickRedirect, false, 5926,
				arrayOf<Class<*>>(String::class.java),
				List::class.java)
		// When PatchProxy reports support, its result is returned directly and the Gson parse
		// below does not run.
		if (proxyResult.isSupported) {
			val result = proxyResult.result as List<TrainPalOrderDetailModel>?
			AppMethodBeat.o(66808)
			return result
		} else {
			val list: List<TrainPalOrderDetailModel>? = if (databaseValue == null) {
				null
			} else {
				Gson().fromJson<List<TrainPalOrderDetailModel>>(databaseValue, object : TypeToken<List<TrainPalOrderDetailModel>>() {

				}.type)
			}
			// The trace mark is closed here and in the proxy branch, so every i call has an o call
			// with the same id.
			AppMethodBeat.o(66808)
			return list
		}
	}

	override fun convertToDatabaseValue(entityProperty: List<TrainPalOrderDetailModel>?): String? {
		AppMethodBeat.i(66809)
		val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(entityProperty), this, changeQuickRedirect, false, 5927, arrayOf<Class<*>>(
				MutableList::class.java),
				String::class.java)
		if (proxyResult.isSupported) {
			val result = proxyResult.result as String?
			AppMethodBeat.o(66809)
			return result
		} else {
			val value = if (entityProperty == null) {
				null
			} else {
				// The fields of each model become the keys of one JSON object in the array.
				Gson().toJson(entityProperty)
			}
			AppMethodBeat.o(66809)
			return value
		}
	}

	companion object {
		@JvmField
		var changeQuickRedirect: ChangeQuickRedirect? = null
	}
}
