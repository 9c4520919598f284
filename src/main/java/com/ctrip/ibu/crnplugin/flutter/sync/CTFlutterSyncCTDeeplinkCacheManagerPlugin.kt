/*
 * Returns the deep-link cache manager's cached parameters as they are. The request data is
 * ignored, so every call gives the same cache contents no matter what the caller sends.
 */
package com.ctrip.ibu.crnplugin.flutter.sync

import com.ctrip.ibu.framework.common.link.CTDeepLinkCacheManager
import com.dartnative.annotation.SyncPluginMethod
import com.dartnative.callnative.DartNativeBasePlugin

class CTFlutterSyncCTDeeplinkCacheManagerPlugin : DartNativeBasePlugin {
	override fun getPluginName() = "SyncCTDeeplinkCacheManager"

	@SyncPluginMethod
	fun getCachedDeeplinkParams(requestData: HashMap<String, Any>): Map<String, Any?> {
		return CTDeepLinkCacheManager.getCachedDeeplinkParams()
	}
}
