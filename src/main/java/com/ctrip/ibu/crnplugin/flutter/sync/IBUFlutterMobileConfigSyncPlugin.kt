/*
 * Returns one mobile-config category as plain data. getMobileConfig fetches the category's model
 * and its configJSON, and the two helpers below convert it recursively into nested HashMaps and
 * lists. An absent category, a non-String category or a missing model gives an empty map.
 */
package com.ctrip.ibu.crnplugin.flutter.sync

import com.dartnative.annotation.SyncPluginMethod
import com.dartnative.callnative.DartNativeBasePlugin

import ctrip.android.service.mobileconfig.CtripMobileConfigManager

import org.json.JSONArray
import org.json.JSONObject

class IBUFlutterMobileConfigSyncPlugin : DartNativeBasePlugin {
	override fun getPluginName() = "MobileConfig"

	@SyncPluginMethod
	fun getMobileConfig(requestData: HashMap<String, Any?>): Map<String, Any?> {
		// The check is String?, so it also accepts null. A category key mapped to null passes and
		// is looked up as an empty string.
		if (requestData.containsKey("category") && requestData["category"] is String?) {
			val category = requestData["category"] as String? ?: ""
			val configModel =
				CtripMobileConfigManager.getMobileConfigModelByCategory(category)
			// A missing model or a null configJSON is replaced with an empty JSONObject, which
			// gives an empty map.
			val data = configModel?.configJSON() ?: JSONObject()
			return jsonObjectToHashMap(data) ?: emptyMap()
		}
		return emptyMap()
	}

	private fun jsonObjectToHashMap(jsonObject: JSONObject?): Map<String, Any?>? {
		if (jsonObject == null) return null
		val map = HashMap<String, Any?>()
		val iterator = jsonObject.keys()
		while (iterator.hasNext()) {
			val key = iterator.next()
			val value = jsonObject.opt(key)
			when (value) {
				is JSONObject -> map[key] = jsonObjectToHashMap(value)
				is JSONArray -> map[key] = jsonArrayToList(value)
				else -> map[key] = value
			}
		}
		return map
	}

	private fun jsonArrayToList(jsonArray: JSONArray?): List<Any?>? {
		if (jsonArray == null) return null
		val list = mutableListOf<Any?>()
		for (index in 0 until jsonArray.length()) {
			val value = jsonArray.opt(index)
			when (value) {
				is JSONObject -> list.add(jsonObjectToHashMap(value))
				is JSONArray -> list.add(jsonArrayToList(value))
				else -> list.add(value)
			}
		}
		return list
	}
}
