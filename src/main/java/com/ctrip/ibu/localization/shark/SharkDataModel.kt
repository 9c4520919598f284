package com.ctrip.ibu.localization.shark

/**
 * One text lookup: key, app id and locale ("en_US"), with the format arguments and where the
 * request came from.
 */
data class SharkDataModel(
    val key: String,
    val appId: String,
    val locale: String,
    val arguments: Array<out Any?> = emptyArray(),
    val source: String = "",
    val userSource: String = ""
) {
    fun newInstanceByNewKey(newKey: String): SharkDataModel = copy(key = newKey)
}
