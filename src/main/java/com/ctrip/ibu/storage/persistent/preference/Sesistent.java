package com.ctrip.ibu.storage.persistent.preference;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.collection.ArrayMap;

import com.ctrip.ibu.storage.persistent.AbsPersistent;
import com.ctrip.ibu.utility.JsonUtil;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Wrap of Preference, which just like a Map
 *
 */

public class Sesistent extends AbsPersistent {

    private SharedPreferences mSharedPreferences;
    private ExecutorService mExecutorService;
    /**
     * Holds values not yet committed, and values already read, so reads skip encryption and disk.
     */
    private Map<String, String> mCache;

    public Sesistent(Context context, String name, int version) {
        super(name, version);
        mSharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        // One worker thread runs the writes from putString one at a time, in submission order.
        mExecutorService = Executors.newSingleThreadExecutor();
        mCache = Collections.synchronizedMap(new ArrayMap<String, String>());
    }

    /**
     * Wipe out all pairs
     */
    public void clear() {
        mCache.clear();
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * @param key Key
     * @param def Default value in boolean
     * @return Value in boolean
     */
    public boolean getBoolean(String key, boolean def) {
        // Any stored text other than "true", in any letter case, reads as false.
        String str = getString(key, String.valueOf(def));
        return Boolean.parseBoolean(str);
    }

    /**
     * @param key Key
     * @param def Default value in int
     * @return Value in int
     */
    public int getInt(String key, int def) {
        String str = getString(key, String.valueOf(def));
        // Throws NumberFormatException if the stored text is not a whole number within int range.
        return Integer.parseInt(str);
    }

    /**
     * @param key Key
     * @param def Default value in long
     * @return Value in long
     */
    public long getLong(String key, long def) {
        String str = getString(key,String.valueOf(def));
        return Long.parseLong(str);
    }


    /**
     * Get an object with relay <T>, parsed from the stored json string
     *
     * @param k Key
     * @param c Class which obtained.
     * @return object in <T>
     */
    public <T> T getObject(final String k, final Class<T> c) {
        // A missing key hands the empty string to the JSON parser.
        return JsonUtil.fromJson(getString(k, ""), c, true);
    }


    public <T> T getObject(final String k, final Class<T> c, boolean excludeFields) {
        String objStr = getString(k, "");
        return JsonUtil.fromJson(objStr,c, excludeFields);
    }

    /**
     * Get an object with relay <T>, parsed from the stored json string
     *
     * @param k Key
     * @param type Type of the object
     * @return object in <T>
     */
    public <T> T getObject(final String k, final Type type) {
        return JsonUtil.fromJson(getString(k, ""), type, true);
    }

    public <T> T getObject(final String k, final Type type, boolean excludeFields) {
        String objStr = getString(k, "");
        return JsonUtil.fromJson(objStr,type,excludeFields);
    }

    /**
     * Get string value, sesistent
     *
     * @param k   the key
     * @param def the default value if not found
     * @return string value
     */
    public String getString(String k, String def) {
        // A hit here may be a write that is still queued, so it wins over SharedPreferences.
        synchronized (mCache) {
            String value = mCache.get(k);
            if (value != null) {
                return value;
            } else {
                // Keys are stored encrypted, so the lookup must encrypt the key the same way the
                // writes do.
                value = mEncrypt.decrypt(mSharedPreferences.getString(mEncrypt.encrypt(k), def));
                // The value is cached even when it is the default, so a later call with another
                // default returns this one until the key is written, removed or cleared.
                mCache.put(k, value);
                return value;
            }
        }
    }

    /**
     * Put boolean value
     *
     * @param key Key
     * @param value boolean value
     */
    public void putBoolean(String key, boolean value) {
        putString(key, String.valueOf(value));
    }

    /**
     * Put int value
     *
     * @param key Key
     * @param value int value
     */
    public void putInt(String key, int value) {
        putString(key, String.valueOf(value));
    }

    /**
     * Put long value
     *
     * @param key Key
     * @param value long value
     */
    public void putLong(String key, long value) {
        putString(key, String.valueOf(value));
    }

    /**
     * Put an object, stored as a json string
     *
     * @param key Key
     * @param value object(entity) to put
     */
    public void putObject(String key, Object value) {
        putString(key, JsonUtil.toJson(value, true));
    }

    public void putObject(String key, Object value, boolean excludeFields) {
        String json = JsonUtil.toJson(value, excludeFields);
        putString(key, json);
    }

    /**
     * Put string value
     *
     * @param k Key
     * @param v Value in string
     */
    public void putString(final String k, final String v) {
        // Caching first lets reads see the new value before the background commit finishes.
        mCache.put(k, v);
        mExecutorService.submit(new Runnable() {
            // apply updates the in-memory preferences before the cache entry is dropped, and
            // writes to disk in the background.
            @SuppressLint("ApplySharedPref")
            @Override
            public void run() {
                synchronized (mCache) {
                    if (mCache.get(k) != v) {
                        return;
                    }
                    SharedPreferences.Editor editor = mSharedPreferences.edit();
                    editor.putString(mEncrypt.encrypt(k), mEncrypt.encrypt(v));
                    editor.apply();
                    // Once committed, reads fall back to SharedPreferences.
                    mCache.remove(k);
                }
            }
        });
    }

    /**
     * Remove value by key
     *
     * @param key Key
     */
    public void remove(String key) {
        mCache.remove(key);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.remove(mEncrypt.encrypt(key));
        editor.apply();
    }
}
