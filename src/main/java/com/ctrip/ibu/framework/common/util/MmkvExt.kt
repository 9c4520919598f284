/*
 * Creates storage-backed property delegates. The key comes from a function that runs on each
 * access. Fixed-key overloads wrap the string in a constant lambda. Reified T supplies the class
 * and an anonymous TypeToken, which keeps generic type arguments for JSON parsing.
 */
package com.ctrip.ibu.framework.common.util

import com.google.gson.reflect.TypeToken

inline fun <reified T : Any> mmkvValue(domain: String, noinline keyProduer: () -> String): MmkvProperty<T> {
    return MmkvProperty(domain, keyProduer, T::class, object : TypeToken<T>() {})
}

inline fun <reified T : Any> mmkvValue(domain: String, key: String): MmkvProperty<T> {
    return MmkvProperty(domain, { key }, T::class, object : TypeToken<T>() {})
}

/**
 * The default-value overloads pass the same key, class and token, plus the default, to
 * MmkvDefaultValueProperty.
 */
inline fun <reified T : Any> mmkvValue(domain: String, noinline keyProduer: () -> String, defaultValue: T): MmkvDefaultValueProperty<T> {
    return MmkvDefaultValueProperty(domain, keyProduer, T::class, object : TypeToken<T>() {}, defaultValue)
}

inline fun <reified T : Any> mmkvValue(domain: String, key: String, defaultValue: T): MmkvDefaultValueProperty<T> {
    return MmkvDefaultValueProperty(domain, { key }, T::class, object : TypeToken<T>() {}, defaultValue)
}
