package com.eltatro.base.util.util

import android.net.Uri
import com.eltatro.base.util.train.TPEUCommonUtils

/**
 * 判断是否是EU国家的线路
 */
fun isEULine(
        originStationCode: String,
        destinationStationCode: String,
): Boolean {
    return !isUKLine(originStationCode, destinationStationCode)
}

/**
 * 判断是否是UK国家的线路
 */
fun isUKLine(
        originStationCode: String,
        destinationStationCode: String,
): Boolean {
    // station codes start with a two-letter country code
    if (originStationCode.length < 2 || destinationStationCode.length < 2) {
        return false
    }
    return (TPEUCommonUtils.isUKCountryCode(originStationCode.substring(0, 2))
            && TPEUCommonUtils.isUKCountryCode(destinationStationCode.substring(0, 2)))
}

/**
 * 将model转换成deeplink字符串中参数部分的字符串
 */
fun modelToDeepLinkParamsStr(model: Map<String, Any?>): String {
    val paramsStr = StringBuilder()
    var currentIndex = 0
    // Pairs follow the map's iteration order and use each value's string form, so {a=1, b=null}
    // yields "a=1&b=null"; the index check puts "&" only between pairs.
    model.forEach {
        paramsStr.append("${it.key}=${it.value}")
        if (currentIndex < model.size - 1) {
            paramsStr.append("&")
        }
        currentIndex++
    }

    return paramsStr.toString()
}

/**
 * 将模块名和页面名与具体的跳转参数拼接成完整的deeplink字符串
 */
fun modelToDeeplink(
        module: String,
        page: String,
        model: Map<String, Any?>,
): String {
    // An empty model still leaves a trailing "?" after the page.
    return "trainpalglobal://" + module + "/" + page + "?" + modelToDeepLinkParamsStr(model)
}

/**
 * 判断是否是EU国家的线路
 */
fun isEULine(uri: Uri): Boolean {
    return !isUKLine(uri)
}

/**
 * 判断是否是UK国家的线路
 */
fun isUKLine(uri: Uri): Boolean {
    // A missing parameter becomes "", which fails the length check, so such a Uri is never UK and
    // counts as EU.
    val originStationCode = uri.getQueryParameter("originStationCode") ?: ""
    val destinationStationCode = uri.getQueryParameter("destinationStationCode") ?: ""
    return isUKLine(originStationCode, destinationStationCode)
}
