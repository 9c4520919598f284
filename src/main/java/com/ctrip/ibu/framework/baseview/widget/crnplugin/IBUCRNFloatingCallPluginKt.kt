/*
 * Two reified extensions check every element's runtime type and return the same collection cast to
 * the requested type, or null if any element fails.
 */
package com.ctrip.ibu.framework.baseview.widget.crnplugin

/**
 * extension for json data conversion
 */
inline fun <reified T : Any?> List<*>.asListOfType(): List<T>? =
    if (all { it is T })
        @Suppress("UNCHECKED_CAST")
        this as List<T>
    else null

inline fun <reified K, reified V> Map<*, *>.asMapOfType(): Map<K, V>? =
    if (all { it.key is K && it.value is V })
        @Suppress("UNCHECKED_CAST")
        this as Map<K, V>
    else null
