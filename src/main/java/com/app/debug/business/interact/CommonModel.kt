/*
 * Serializable data holder for an item's id, texts, switch and arrow flags, untyped content, and
 * an icon string or resource int defaulting to 0.
 */
package com.app.debug.business.interact

import java.io.Serializable

data class CommonModel(
    var itemId: String? = null, var name: String? = null, var desc: String? = null,
    var switchStyle: Boolean = false, var initSwitch: Boolean = false,
    var hideArrow: Boolean = false,
    var content: Any? = null, var icon: String? = null, var iconRes: Int = 0
) :
    Serializable
