/*
 * Stores a list of strings in one text column as a JSON array and rebuilds it on load. Each
 * direction first lets PatchProxy supply a replacement result, and otherwise Gson does the work;
 * null stays null both ways.
 */
package com.eltatro.base.db.greendao.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.tencent.matrix.trace.core.AppMethodBeat
import org.greenrobot.greendao.converter.PropertyConverter

/*
   每个转化器实现接口 PropertyConverter<P, D>;
     两个参数的含义:
    P:实体类中字段的数据类型。
    D：存储在数据库中数据的数据类型（必须是Java类型）
 */
class ListStringConverter : PropertyConverter<List<String>, String> {

	override fun convertToEntityProperty(databaseValue: String?): List<String>? {
		AppMethodBeat.i(66792)
		val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(databaseValue), this, changeQuickRedirect, false, 5910,
				arrayOf<Class<*>>(String::class.java),
				List::class.java)
		if (proxyResult.isSupported) {
			// A supported proxy result is returned as it is, skipping Gson, but AppMethodBeat.o
			// must still run before every return to pair with the i call at entry.
			val result = proxyResult.result as List<String>?
			AppMethodBeat.o(66792)
			return result
		} else {
			val list: List<String>? = if (databaseValue == null) {
				null
			} else {
				// The anonymous TypeToken keeps the element type at runtime, so ["a","b"] reads
				// back as a two-item list. Malformed JSON makes Gson throw to the caller.
				Gson().fromJson<List<String>>(databaseValue, object : TypeToken<List<String>>() {

				}.type)
			}
			AppMethodBeat.o(66792)
			return list
		}
	}

	override fun convertToDatabaseValue(entityProperty: List<String>?): String? {
		AppMethodBeat.i(66793)
		val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(entityProperty), this, changeQuickRedirect, false, 5911, arrayOf<Class<*>>(
				MutableList::class.java),
				String::class.java)
		if (proxyResult.isSupported) {
			val result = proxyResult.result as String?
			AppMethodBeat.o(66793)
			return result
		} else {
			val value = if (entityProperty == null) {
				null
			} else {
				Gson().toJson(entityProperty)
			}
			AppMethodBeat.o(66793)
			return value
		}
	}

	companion object {
		@JvmField
		var changeQuickRedirect: ChangeQuickRedirect? = null
	}
}
