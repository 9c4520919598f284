/*
 * Builds a remote URL prefix or a local path prefix for an asset package. The caller's packageName
 * gets packagePrefix in front, and resolveUrl makes sure the base ends with a slash. Every reply
 * carries result, and failures also carry error.
 */
package com.ctrip.ibu.crnplugin.flutter.sync

import com.ctrip.ibu.framework.sourceremote.SourceRemoteUtil
import com.dartnative.annotation.SyncPluginMethod
import com.dartnative.callnative.DartNativeBasePlugin

/**
 * <pre>
 *  IBUDynamicAssets.getUrlPrefix {"packageName" : "ibu_flutter_schedule"}
 *  IBUDynamicAssets.getFilePrefix {"packageName" : "ibu_flutter_schedule"}
 * </pre>
 */
class IBUFlutterDynamicAssetsSyncPlugin : DartNativeBasePlugin {
	override fun getPluginName() = "IBUDynamicAssets"

	@SyncPluginMethod
	fun getUrlPrefix(requestData: HashMap<String, Any>): Map<String, Any?> {
		// A missing key defaults to "" and is rejected like null. A value that is not a String
		// fails the cast and throws.
		val key = requestData.getOrDefault("packageName", "") as String?
		if (key.isNullOrEmpty()) {
			return jsonResult(null, "packageName is null")
		}

		val urlPrefixStr = SourceRemoteUtil.getBundleUrl()
		if (urlPrefixStr.isNullOrEmpty()) {
			return jsonResult(null, "prefix is null")
		}

		// For example, base b and package p give b/trip_assets_p, with no slash after the package
		// name.
		val packageName = packagePrefix + key
		return jsonResult(resolveUrl(urlPrefixStr) + packageName, null)
	}

	@SyncPluginMethod
	fun getFilePrefix(requestData: HashMap<String, Any>): Map<String, Any?> {
		val key = requestData.getOrDefault("packageName", "") as String?
		if (key.isNullOrEmpty()) {
			return jsonResult(null, "packageName is null")
		}

		// Unlike in getUrlPrefix, the full package name goes into the lookup, and only the
		// returned path gets a trailing slash.
		val filePrefixStr = SourceRemoteUtil.getBundlePath(packagePrefix + key)
		return if (filePrefixStr.isNullOrEmpty()) {
			jsonResult(null, "prefix is null")
		} else jsonResult(resolveUrl(filePrefixStr), null)
	}

	private fun resolveUrl(url: String): String {
		var resolveUrl = url
		if (!resolveUrl.endsWith("/")) {
			resolveUrl += "/"
		}
		return resolveUrl
	}

	companion object {
		private const val packagePrefix = "trip_assets_"

		val packageList = listOf("trip_assets_ibu_flutter_schedule")

		private fun jsonResult(result: Any?, error: String?): Map<String, Any?> {
			// The error key is added only for a non-empty message; result is always present, even
			// when it is null.
			return if (!error.isNullOrEmpty()) {
				mapOf("result" to result, "error" to error)
			} else {
				mapOf("result" to result)
			}
		}
	}
}
