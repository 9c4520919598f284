/*
 * Inline factories create MmkvProperty, or MmkvDefaultValueProperty when a default value is given,
 * passing the reified KClass and a Gson TypeToken subclass that keeps generic arguments such as
 * List<String>, which erasure drops.
 */
package com.ctrip.ibu.framework.common.util

inline fun <reified T : Any> mmkvValue(domain: String, noinline keyProduer: () -> String) = MmkvProperty<T>(domain, keyProduer, T::class, object : com.google.gson.reflect.TypeToken<T>() {})

/**
 * The fixed key is wrapped in a constant lambda, so it matches the key-producer overloads.
 */
inline fun <reified T : Any> mmkvValue(domain: String, key: String) = MmkvProperty<T>(domain, { key }, T::class, object : com.google.gson.reflect.TypeToken<T>() {})

inline fun <reified T : Any> mmkvValue(domain: String, noinline keyProduer: () -> String, defaultValue: T) =
        MmkvDefaultValueProperty<T>(domain, keyProduer, T::class, object : com.google.gson.reflect.TypeToken<T>() {}, defaultValue)

inline fun <reified T : Any> mmkvValue(domain: String, key: String, defaultValue: T) =
        MmkvDefaultValueProperty<T>(domain, { key }, T::class, object : com.google.gson.reflect.TypeToken<T>() {}, defaultValue)
