/*
 * Contract for reading cached deep-link parameters and for storing them from a URL.
 */
package com.ctrip.ibu.framework.common.link

interface ICTDeepLinkCacheManager {

    fun getCachedDeeplinkParams(): HashMap<String, Any?>

    fun parseAndSaveParamsFromUrl(url: String?)
}
