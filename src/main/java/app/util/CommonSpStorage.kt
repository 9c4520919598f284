package app.util

import ctrip.foundation.storage.CTKVStorage

/**
 * Reads and writes booleans and longs through CTKVStorage, all under the single CommonSp
 * namespace, so a key must be unique among every caller that uses this object.
 */
object CommonSpStorage {
    private const val SP_NAME = "CommonSp"

    @JvmStatic
    @JvmOverloads
    fun getBoolean2(key: String, defValue: Boolean): Boolean {
        return CTKVStorage.getInstance().getBoolean(SP_NAME, key, defValue)
    }

    @JvmStatic
    @JvmOverloads
    fun getLong2(key: String, defValue: Long): Long {
        // CommentComponentHelper passes -1 as the default here to tell a never-stored time apart
        // from a real one.
        return CTKVStorage.getInstance().getLong(SP_NAME, key, defValue)
    }

    @JvmStatic
    @JvmOverloads
    fun putBoolean(key: String, value: Boolean) {
        CTKVStorage.getInstance().setBoolean(SP_NAME, key, value)
    }

    @JvmStatic
    @JvmOverloads
    fun putLong(key: String, value: Long) {
        CTKVStorage.getInstance().setLong(SP_NAME, key, value)
    }
}
