/*
 * Adapts IPayStorage to CTStorage. Every value is stored as a string under a domain and key, and
 * -1L is passed as the last argument on every write. Typed getters parse the string back.
 */
package app.pay.impl

import ctrip.android.basebusiness.db.CTStorage
import ctrip.android.pay.paybase.utils.interfaces.IPayStorage

/**
 * 底层存储
 */
class PayStorageImpl : IPayStorage {
    override fun setString(domain: String, key: String?, value: String?) {
        // Null or blank strings are skipped, so they never overwrite an existing entry; only
        // remove or clear deletes one.
        if (value.isNullOrBlank()) return
        CTStorage.getInstance().set(domain, key, value, -1L)
    }

    override fun getString(domain: String, key: String?, defValue: String?): String {
        return CTStorage.getInstance().get(domain, key, defValue)
    }

    override fun remove(domain: String, key: String?) {
        CTStorage.getInstance().remove(domain, key)
    }

    override fun setInt(domain: String, key: String?, value: Int?) {
        // A null value is ignored; setLong and setBoolean do the same.
        if (value == null) return
        CTStorage.getInstance().set(domain, key, value.toString(), -1L)
    }

    override fun getInt(domain: String, key: String?, defValue: Int): Int {
        // If parsing throws, 0 is returned rather than defValue. For example, a stored "abc" with
        // defValue 5 gives 0.
        return try {
            CTStorage.getInstance().get(domain, key, defValue.toString()).toInt()
        } catch (e: Exception) {
            0
        }
    }

    override fun setLong(domain: String, key: String?, value: Long?) {
        if (value == null) return
        CTStorage.getInstance().set(domain, key, value.toString(), -1L)
    }

    override fun getLong(domain: String, key: String?, defValue: Long): Long {
        return try {
            CTStorage.getInstance().get(domain, key, defValue.toString()).toLong()
        } catch (e: Exception) {
            0L
        }
    }

    override fun setBoolean(domain: String, key: String?, value: Boolean?) {
        if (value == null) return
        CTStorage.getInstance().set(domain, key, if (value) "true" else "false", -1L)
    }

    override fun getBoolean(domain: String, key: String?, defValue: Boolean): Boolean {
        // Only the exact string "true" reads as true; a stored "TRUE" or "1" reads as false.
        return CTStorage.getInstance().get(domain, key, if (defValue) "true" else "false") == "true"
    }

    override fun clear(domain: String) {
        CTStorage.getInstance().removeAllKeysByDomain(domain)
    }
}
