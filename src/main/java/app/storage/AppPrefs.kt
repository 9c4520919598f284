/*
 * Wraps CTKVStorage as a typed key-value store, keeping every key under the application's package
 * name as its domain. The runtime type of the default or of the value picks which typed storage
 * call is made.
 */
package app.storage

import ctrip.foundation.FoundationContextHolder
import ctrip.foundation.storage.CTKVStorage

object AppPrefs{
    // Storage domain shared by all values: the application's package name
    val packageName: String = FoundationContextHolder.getApplication().packageName
    /**
     * The runtime type of defaultValue picks the getter. A null default matches the String?
     * branch. Any other type, such as Double, is returned as given without reading storage. The
     * cast back to T holds because each getter returns the default's type.
     */
    fun <T> getValue(key: String, defaultValue: T): T = when(defaultValue){
         is Int -> CTKVStorage.getInstance().getInt(packageName, key, defaultValue)
         is Float -> CTKVStorage.getInstance().getFloat(packageName, key, defaultValue)
         is Long -> CTKVStorage.getInstance().getLong(packageName, key, defaultValue)
         is Boolean -> CTKVStorage.getInstance().getBoolean(packageName, key, defaultValue)
         is String?-> CTKVStorage.getInstance().getString(packageName, key, defaultValue)
         else -> defaultValue
     } as T

    /**
     * Int, Float, Long and Boolean use their typed setters. Everything else, including String and
     * Double, is stored as text via toString(), so a null value is saved as the text "null".
     */
    fun  putValue(key: String, value: Any?): Boolean = when(value){
         is Int -> CTKVStorage.getInstance().setInt(packageName, key, value)
         is Float -> CTKVStorage.getInstance().setFloat(packageName, key, value)
         is Long -> CTKVStorage.getInstance().setLong(packageName, key, value)
         is Boolean -> CTKVStorage.getInstance().setBoolean(packageName, key, value)
         else -> CTKVStorage.getInstance().setString(packageName, key, value.toString())
     }

}
