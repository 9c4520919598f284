/*
 * Typed wrapper around the key-value store from CTKVStorage.getInstance(), with every key kept
 * under one domain equal to the application's package name. get chooses the typed getter from its
 * reified type argument, getJ from the runtime type of the default, and put from the runtime type
 * of the value. Int, Float, Long and Boolean have typed calls, and put writes any other value as
 * text.
 */
package com.eltatro.base.storage

import com.eltatro.base.application.PalApplication
import ctrip.foundation.storage.CTKVStorage

object SimpleStorage {

    //自动获取包名
    val DOMAIN: String = PalApplication.getInstance().packageName


    /**
     * @common
     * 读：
     * 可以直接pull固定的对象
     *
     * @param key sharedpref key
     * @param defaultValue default value
     * @param <T> generics auto transfer type
     * @return type T obj
     */
    inline fun <reified T> get(key: String, defaultValue: T): T {
        // Each branch tests against a boxed class, since a reified Int arrives as
        // java.lang.Integer. A type that matches none of them, such as Any or Double, returns
        // defaultValue without reading storage.
        return when {
            // The default is checked again because T may be nullable: get<Int?>("k", null) reads
            // with 0 as its fallback.
            Int::class.javaObjectType.isAssignableFrom(T::class.java) -> CTKVStorage.getInstance()
                .getInt(
                    DOMAIN, key, if (defaultValue is Int) (defaultValue as? Int)
                        ?: 0 else 0
                ) as T
            Float::class.javaObjectType.isAssignableFrom(T::class.java) -> CTKVStorage.getInstance()
                .getFloat(
                    DOMAIN,
                    key,
                    if (defaultValue is Float) (defaultValue as? Float)
                        ?: 0f else 0F
                ) as T
            Long::class.javaObjectType.isAssignableFrom(T::class.java) -> CTKVStorage.getInstance()
                .getLong(
                    DOMAIN,
                    key,
                    if (defaultValue is Long) (defaultValue as? Long)
                        ?: 0L else 0L
                ) as T
            Boolean::class.javaObjectType.isAssignableFrom(T::class.java) -> CTKVStorage.getInstance()
                .getBoolean(
                    DOMAIN, key,
                    if (defaultValue is Boolean) (defaultValue as? Boolean)
                        ?: false else false
                ) as T
            // For String, a null default is replaced by "" before the read.
            String::class.java.isAssignableFrom(T::class.java) -> CTKVStorage.getInstance()
                .getString(
                    DOMAIN, key,
                    if (defaultValue is String) (defaultValue as? String)
                        ?: "" else ""
                ) as T
            else -> defaultValue
        }
    }

    /**
     * common
     * 可以直接pull固定的对象
     *
     * @param defaultValue defaultValue
     * @param <T> generics auto
     * @return type T obj
     */
    fun <T> getJ(key: String, defaultValue: T): T {
        // Dispatch is on the default's runtime value, not on T. A null default matches String? and
        // is read as a string.
        return when (defaultValue) {
            is String? ->
                CTKVStorage.getInstance().getString(DOMAIN, key, defaultValue)
            is Int ->
                CTKVStorage.getInstance().getInt(
                    DOMAIN,
                    key,
                    defaultValue
                )
            is Float ->
                CTKVStorage.getInstance().getFloat(
                    DOMAIN,
                    key,
                    defaultValue
                )
            is Long ->
                CTKVStorage.getInstance()
                    .getLong(DOMAIN, key, defaultValue)
            is Boolean ->
                CTKVStorage.getInstance()
                    .getBoolean(
                        DOMAIN, key, defaultValue
                    )
            else -> defaultValue
        } as T
    }

    /**
     * common
     * 可以直接put固定的对象
     *
     * @param value value
     * @return storage result
     */
    fun put(key: String, value: Any?): Boolean {
        // Double, String and every other type fall to the else branch and are written as their
        // toString() text; for example, 1.5 is stored as "1.5".
        val result = when {
            value is Int ->
                CTKVStorage.getInstance().setInt(
                    DOMAIN,
                    key,
                    value
                )
            value is Float ->
                CTKVStorage.getInstance().setFloat(
                    DOMAIN,
                    key,
                    value
                )
            value is Long ->
                CTKVStorage.getInstance()
                    .setLong(DOMAIN, key, value)
            value is Boolean ->
                CTKVStorage.getInstance()
                    .setBoolean(
                        DOMAIN, key, value
                    )
            else ->
                CTKVStorage.getInstance()
                    .setString(
                        DOMAIN, key, value.toString()
                    )
        }
        // The Boolean returned by the chosen set call is passed back unchanged.
        return result
    }
}
