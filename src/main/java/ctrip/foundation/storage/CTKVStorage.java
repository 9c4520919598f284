/*
 * Stores typed values per domain, each domain in a private preferences file named ctkv_ plus the
 * domain, and reaches them through one lazily made shared instance. A string can carry an expiry.
 * Its deadline, in wall-clock milliseconds, is kept under a sibling key made by appending the
 * expire suffix. expired checks that deadline when a value is read, deletes both keys once the
 * deadline has passed and reports the value as absent. Typed getters catch type mismatches and
 * answer the default. The listing methods hide the sibling keys and drop expired entries as they
 * walk. Every call needs FoundationContextHolder to hold a context first.
 */
package ctrip.foundation.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ctrip.foundation.FoundationContextHolder;

/**
 * Key-value storage split into domains; each domain is one preferences file. A value written with
 * an expiry time reads as absent once that time has passed.
 */
public class CTKVStorage {

    private static final String FILE_PREFIX = "ctkv_";
    private static final String EXPIRE_SUFFIX = "__ctkv_expire";
    /**
     * volatile, so that the double-checked getInstance never hands another thread a half-built
     * instance.
     */
    private static volatile CTKVStorage instance;

    public static CTKVStorage getInstance() {
        if (instance == null) {
            synchronized (CTKVStorage.class) {
                // The second null check inside the lock stops two racing threads from each making
                // an instance.
                if (instance == null) {
                    instance = new CTKVStorage();
                }
            }
        }
        return instance;
    }

    private SharedPreferences prefs(String domain) {
        Context context = FoundationContextHolder.getContext();
        if (context == null) {
            throw new IllegalStateException("CTKVStorage used before the app context was set");
        }
        // A null domain maps to the file named by the prefix alone.
        return context.getSharedPreferences(FILE_PREFIX + (domain == null ? "" : domain), Context.MODE_PRIVATE);
    }

    private boolean expired(SharedPreferences sp, String key) {
        // -1 means no expiry was set. For example, a value stored at t=1000 ms with a 60 s expiry
        // has expireAt 61000, and any read after 61000 ms removes it.
        long expireAt = sp.getLong(key + EXPIRE_SUFFIX, -1L);
        if (expireAt > 0 && System.currentTimeMillis() > expireAt) {
            // Removes the value and its deadline together, so later reads and listings no longer
            // see the key; apply writes in the background.
            sp.edit().remove(key).remove(key + EXPIRE_SUFFIX).apply();
            return true;
        }
        return false;
    }

    public String getString(String domain, String key, String defaultValue) {
        SharedPreferences sp = prefs(domain);
        if (expired(sp, key)) {
            return defaultValue;
        }
        try {
            // A key that holds a non-string value throws ClassCastException, which is caught to
            // answer the default.
            return sp.getString(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public boolean setString(String domain, String key, String value) {
        // Dropping the deadline turns an earlier timed value into a permanent one when it is set
        // again without an expiry.
        return prefs(domain).edit().putString(key, value).remove(key + EXPIRE_SUFFIX).commit();
    }

    /**
     * expireSeconds <= 0 keeps the value for good. The store is private to the app, so isEncrypt
     * changes nothing; isSync writes at once, else in the background.
     */
    public boolean setString(String domain, String key, String value, long expireSeconds, boolean isEncrypt, boolean isSync) {
        SharedPreferences.Editor editor = prefs(domain).edit().putString(key, value);
        if (expireSeconds > 0) {
            // The deadline is absolute wall-clock time. For example, expireSeconds 3600 set at t
            // ms stores t + 3,600,000.
            editor.putLong(key + EXPIRE_SUFFIX, System.currentTimeMillis() + expireSeconds * 1000L);
        } else {
            editor.remove(key + EXPIRE_SUFFIX);
        }
        // commit blocks until the write is on disk and reports success; apply returns at once, so
        // the background path always answers true.
        if (isSync) {
            return editor.commit();
        }
        editor.apply();
        return true;
    }

    public boolean getBoolean(String domain, String key, boolean defaultValue) {
        try {
            return prefs(domain).getBoolean(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public boolean setBoolean(String domain, String key, boolean value) {
        return prefs(domain).edit().putBoolean(key, value).commit();
    }

    public int getInt(String domain, String key, int defaultValue) {
        try {
            return prefs(domain).getInt(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public boolean setInt(String domain, String key, int value) {
        return prefs(domain).edit().putInt(key, value).commit();
    }

    public long getLong(String domain, String key, long defaultValue) {
        try {
            return prefs(domain).getLong(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public boolean setLong(String domain, String key, long value) {
        return prefs(domain).edit().putLong(key, value).commit();
    }

    public float getFloat(String domain, String key, float defaultValue) {
        try {
            return prefs(domain).getFloat(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public boolean setFloat(String domain, String key, float value) {
        return prefs(domain).edit().putFloat(key, value).commit();
    }

    public boolean contains(String domain, String key) {
        SharedPreferences sp = prefs(domain);
        // contains goes first, so expired runs only for keys that exist, and an expired key is
        // deleted as a side effect.
        return sp.contains(key) && !expired(sp, key);
    }

    public boolean remove(String domain, String key) {
        // Also clears the deadline, so a later plain set starts with no expiry.
        return prefs(domain).edit().remove(key).remove(key + EXPIRE_SUFFIX).commit();
    }

    public boolean removeAllKeysByDomain(String domain) {
        // Empties every key of the domain, deadlines included, in one committed write.
        return prefs(domain).edit().clear().commit();
    }

    public List<String> getMMKVAllKeys(String domain) {
        List<String> keys = new ArrayList<>();
        SharedPreferences sp = prefs(domain);
        for (String key : sp.getAll().keySet()) {
            // Deadline keys are skipped, so only the caller's own keys are listed.
            if (!key.endsWith(EXPIRE_SUFFIX) && !expired(sp, key)) {
                keys.add(key);
            }
        }
        return keys;
    }

    public Map<String, Object> getMMKVKvDetailByDomain(String domain) {
        Map<String, Object> map = new HashMap<>();
        SharedPreferences sp = prefs(domain);
        for (Map.Entry<String, ?> entry : sp.getAll().entrySet()) {
            if (!entry.getKey().endsWith(EXPIRE_SUFFIX) && !expired(sp, entry.getKey())) {
                map.put(entry.getKey(), entry.getValue());
            }
        }
        return map;
    }

    public Map<String, String> getAllStringValueFromMMKV(String domain) {
        Map<String, String> map = new HashMap<>();
        SharedPreferences sp = prefs(domain);
        for (Map.Entry<String, ?> entry : sp.getAll().entrySet()) {
            // Deadline entries hold longs, so the String check alone keeps them out of this map.
            if (entry.getValue() instanceof String && !expired(sp, entry.getKey())) {
                map.put(entry.getKey(), (String) entry.getValue());
            }
        }
        return map;
    }

    /**
     * Every domain that has a preferences file: the names of the ctkv_ files under shared_prefs.
     */
    public List<String> getAllMMKVDomain() {
        List<String> domains = new ArrayList<>();
        // Lists the shared_prefs directory directly because the preferences API cannot enumerate
        // files; this needs the holder's context to be set.
        File dir = new File(FoundationContextHolder.getContext().getApplicationInfo().dataDir, "shared_prefs");
        String[] names = dir.list();
        if (names != null) {
            for (String name : names) {
                if (name.startsWith(FILE_PREFIX) && name.endsWith(".xml")) {
                    // Strips the prefix and the extension: "ctkv_user.xml" gives the domain
                    // "user".
                    domains.add(name.substring(FILE_PREFIX.length(), name.length() - ".xml".length()));
                }
            }
        }
        return domains;
    }
}
