/*
 * Internal string constants shared within the interceptor package: one module name and a set of
 * setting keys.
 */
@file:JvmName("DefaultInterceptorKt")

package com.ctrip.ibu.utility.log.interceptor

internal const val MODULE_NAME = "LogProxy"
/**
 * Each key's string value is the same as its constant name.
 */
internal const val KEY_ENABLE = "KEY_ENABLE"
internal const val KEY_PRIORITY = "KEY_PRIORITY"
internal const val KEY_DEPTH = "KEY_DEPTH"
internal const val KEY_OFFSET = "KEY_OFFSET"
internal const val KEY_NO_TOAST = "KEY_NO_TOAST"
internal const val KEY_NO_FILE = "KEY_NO_FILE"
