/*
 * Implements IPayStorage on Android SharedPreferences, where each domain names its own private
 * preferences file. Every call first fetches the application from PayConfig; when that is null,
 * setters do nothing and getters return the caller's default. Writes use apply(), so the change is
 * visible to later reads at once while the disk write happens in the background.
 */
package app.cache

import android.content.Context
import android.text.TextUtils
import app.context.PayConfig
import ctrip.android.pay.paybase.utils.interfaces.IPayStorage

class SharedPreferencesPayStorage : IPayStorage {

    override fun setString(domain: String, key: String?, value: String?) {
        // Null or blank values are dropped rather than stored, so writing "  " leaves any earlier
        // value in place; use remove to delete a key.
        if (value.isNullOrBlank()) return
        PayConfig.getApplication()?.getSharedPreferences(domain, Context.MODE_PRIVATE)
            ?.edit()
            ?.putString(key, value)
            ?.apply()
    }

    override fun getString(domain: String, key: String?, defaultValue: String?): String {
        val sp = PayConfig.getApplication()?.getSharedPreferences(domain, Context.MODE_PRIVATE)
        // The result is never null: a missing key with a null default gives null from getString,
        // which orEmpty turns into "".
        return sp?.getString(key, defaultValue) ?: defaultValue.orEmpty()
    }

    override fun setInt(domain: String, key: String?, value: Int?) {
        // A null value is ignored and leaves the stored Int unchanged; the Long and Boolean
        // setters below follow the same rule.
        if (value == null) return
        PayConfig.getApplication()?.getSharedPreferences(domain, Context.MODE_PRIVATE)
            ?.edit()
            ?.putInt(key, value)
            ?.apply()
    }

    override fun getInt(domain: String, key: String?, defaultValue: Int): Int {
        val sp = PayConfig.getApplication()?.getSharedPreferences(domain, Context.MODE_PRIVATE)
        return sp?.getInt(key, defaultValue) ?: defaultValue
    }

    override fun setLong(domain: String, key: String?, value: Long?) {
        if (value == null) return
        PayConfig.getApplication()?.getSharedPreferences(domain, Context.MODE_PRIVATE)
            ?.edit()
            ?.putLong(key, value)
            ?.apply()
    }

    override fun getLong(domain: String, key: String?, defaultValue: Long): Long {
        val sp = PayConfig.getApplication()?.getSharedPreferences(domain, Context.MODE_PRIVATE)
        return sp?.getLong(key, defaultValue) ?: defaultValue
    }

    override fun setBoolean(domain: String, key: String?, value: Boolean?) {
        if (value == null) return
        PayConfig.getApplication()?.getSharedPreferences(domain, Context.MODE_PRIVATE)
            ?.edit()
            ?.putBoolean(key, value)
            ?.apply()
    }

    override fun getBoolean(domain: String, key: String?, defaultValue: Boolean): Boolean {
        val sp = PayConfig.getApplication()?.getSharedPreferences(domain, Context.MODE_PRIVATE)
        return sp?.getBoolean(key, defaultValue) ?: defaultValue
    }

    override fun remove(domain: String, key: String?) {
        // A null or empty key makes this a no-op instead of touching the file.
        if (TextUtils.isEmpty(key)) return
        PayConfig.getApplication()?.getSharedPreferences(domain, Context.MODE_PRIVATE)
            ?.edit()
            ?.remove(key)
            ?.apply()
    }

    /**
     * Wipes every key in the domain's file, not just those written through this class.
     */
    override fun clear(domain: String) {
        PayConfig.getApplication()?.getSharedPreferences(domain, Context.MODE_PRIVATE)
            ?.edit()
            ?.clear()
            ?.apply()
    }
}
