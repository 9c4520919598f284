/*
 * Keeps a list of VoucherInfo in one database text column as JSON and turns it back into objects
 * on load. Each method first offers the call to PatchProxy and otherwise uses a new Gson instance,
 * leaving null as null.
 */
package com.eltatro.base.db.greendao.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.db.greendao.entity.VoucherInfo
import com.tencent.matrix.trace.core.AppMethodBeat
import org.greenrobot.greendao.converter.PropertyConverter

class ListVoucherInfoConverter : PropertyConverter<List<VoucherInfo>, String> {

	override fun convertToEntityProperty(databaseValue: String?): List<VoucherInfo>? {
		AppMethodBeat.i(66816)
		// The Class arrays name the String parameter and the List return type, so the proxy can
		// match this signature.
		val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(databaseValue), this, changeQuickRedirect, false, 5934,
				arrayOf<Class<*>>(String::class.java),
				List::class.java)
		if (proxyResult.isSupported) {
			val result = proxyResult.result as List<VoucherInfo>?
			AppMethodBeat.o(66816)
			return result
		} else {
			val list: List<VoucherInfo>? = if (databaseValue == null) {
				null
			} else {
				// A column such as [{...},{...}] gives two VoucherInfo objects. Malformed text
				// makes Gson throw to the caller.
				Gson().fromJson<List<VoucherInfo>>(databaseValue, object : TypeToken<List<VoucherInfo>>() {

				}.type)
			}
			AppMethodBeat.o(66816)
			return list
		}
	}

	override fun convertToDatabaseValue(entityProperty: List<VoucherInfo>?): String? {
		AppMethodBeat.i(66817)
		val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(entityProperty), this, changeQuickRedirect, false, 5935, arrayOf<Class<*>>(
				MutableList::class.java),
				String::class.java)
		if (proxyResult.isSupported) {
			val result = proxyResult.result as String?
			AppMethodBeat.o(66817)
			return result
		} else {
			val value = if (entityProperty == null) {
				null
			} else {
				// The written array is the text that convertToEntityProperty parses back.
				Gson().toJson(entityProperty)
			}
			AppMethodBeat.o(66817)
			return value
		}
	}

	companion object {
		@JvmField
		var changeQuickRedirect: ChangeQuickRedirect? = null
	}
}
