/*
 * Gives React Native blocking, synchronous access to deals data by forwarding each call through
 * CMPC to "mytrip" with empty arguments. A result is returned only if it is already a WritableMap;
 * any other value, including null, reaches JavaScript as null.
 */
package com.ctrip.ibu.crnplugin.home.deals

import com.ctrip.ibu.framework.cmpc.CMPC
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableMap

class DealsPagePlugin(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {
  @ReactMethod(isBlockingSynchronousMethod = true)
  fun getDeals(): WritableMap? {
    val deals = CMPC.call("mytrip", "getDeals", mapOf<String?, Any?>())
    return deals as? WritableMap
  }

  @ReactMethod(isBlockingSynchronousMethod = true)
  fun getDealsEntranceCampaign(): WritableMap? {
    val entranceCampaign =
        CMPC.call("mytrip", "getDealsEntranceCampaign", mapOf<String?, Any?>())
    return entranceCampaign as? WritableMap
  }

  /**
   * JavaScript looks up the module under this name.
   */
  override fun getName(): String {
    return "DealsPagePlugin"
  }
}
