/*
 * Answers A/B experiment queries. The request map is serialized to JSON and parsed into
 * ABTestParams or MultiABTestParams. getABItem looks up each code and copies the result model into
 * a JSONObject, and jsonObjectToHashMap then turns that into nested maps and lists.
 * doManualABTestExpr instead records a result given by the caller. Any lookup that throws returns
 * an empty map.
 */
package com.ctrip.ibu.crnplugin.flutter.sync

import com.alibaba.fastjson.JSON
import com.ctrip.ibu.utility.extensions.toJson
import com.dartnative.annotation.SyncPluginMethod
import com.dartnative.callnative.DartNativeBasePlugin

import ctrip.android.service.abtest.CtripABTestingManager

import org.json.JSONArray
import org.json.JSONObject

class IBUFlutterABTestSyncPlugin : DartNativeBasePlugin {
	override fun getPluginName() = "ABTesting"

	private fun getABItem(abTestParams: ABTestParams): JSONObject {
		// Logging is turned off only when statisticsMeta holds the String "1" under
		// disableLogABTestResult; a number 1 does not match.
		val disableLog = "1" == abTestParams.statisticsMeta?.get("disableLogABTestResult")
		val abModel = CtripABTestingManager.getInstance()
			.getABTestResultModelByExpCode(
				abTestParams.expCode,
				abTestParams.statisticsMeta ?: emptyMap(),
				!disableLog
			)
		val jsonObj = JSONObject()
		// The request's code is written first, so it is still returned when no model is found.
		// putOpt skips nulls, so null fields are left out of the result.
		jsonObj.putOpt("ExpCode", abTestParams.expCode)
		abModel?.let {
			// When a model is found, its own ExpCode replaces the request's code.
			jsonObj.putOpt("ExpCode", it.expCode)
			jsonObj.putOpt("BeginTime", it.beginTime)
			jsonObj.putOpt("EndTime", it.endTime)
			jsonObj.putOpt("ExpVersion", it.expVersion)
			jsonObj.putOpt("ExpDefaultVersion", it.expDefaultVersion)
			jsonObj.putOpt("State", it.state)
			jsonObj.putOpt("ExpResult", it.expResult)
		}
		return jsonObj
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

	@SyncPluginMethod
	fun doManualABTestExpr(requestData: HashMap<String, Any>) {
		// A missing expResult is sent as an empty string.
		if (requestData.containsKey("expCode")) {
			val expCode = requestData.getOrDefault("expCode", "").toString()
			val expResult = requestData.getOrDefault("expResult", "").toString()
			CtripABTestingManager.getInstance()
				.logCustomerABTestInfo(expCode, expResult, null)
		}
	}

	@SyncPluginMethod
	fun getABTestingInfo(requestData: HashMap<String, Any>): Map<String, Any?> {
		return try {
			val params = JSON.parseObject(requestData.toJson(), ABTestParams::class.java)
			// The !! makes a null parse throw, and the catch turns that into an empty map.
			val data = getABItem(params!!)
			val resultMap = jsonObjectToHashMap(data)
			resultMap ?: emptyMap()
		} catch (e: Exception) {
			emptyMap()
		}
	}

	@SyncPluginMethod
	fun getMultiABTestingInfo(requestData: HashMap<String, Any>): Map<String, Any?> {
		return try {
			val params = JSON.parseObject(requestData.toJson(), MultiABTestParams::class.java)
			val data = JSONObject()
			params.expData?.let {
				for (abTestParams in it) {
					// Entries are keyed by expCode. A duplicate code overwrites the earlier entry,
					// and putOpt skips a null code.
					data.putOpt(abTestParams.expCode, getABItem(abTestParams))
				}
			}
			return jsonObjectToHashMap(data) ?: emptyMap()
		} catch (e: Exception) {
			e.printStackTrace()
			emptyMap()
		}
	}
}
