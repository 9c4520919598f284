package ctrip.android.basebusiness.db;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import ctrip.foundation.storage.CTKVStorage;

/**
 * Key-value storage grouped by domain, kept in {@link CTKVStorage}. An expiry of zero or less keeps
 * a value for good; the secret flag changes nothing because the store is private to the app.
 */
public class CTStorage {

    public interface ResultCallback {
        void onResult(String value);
    }

    public interface ResultAllKeysCallback {
        /** The domain mapped to its keys and values. */
        void onResult(Map<String, Map<String, String>> result);
    }

    private static final CTStorage INSTANCE = new CTStorage();

    public static CTStorage getInstance() {
        return INSTANCE;
    }

    public String get(String domain, String key, String defaultValue) {
        return CTKVStorage.getInstance().getString(domain, key, defaultValue);
    }

    public String get(String domain, String key, String defaultValue, boolean isSecret) {
        return get(domain, key, defaultValue);
    }

    public void getAsync(String key, String domain, String defaultValue, boolean isSecret, ResultCallback callback) {
        String value = get(domain, key, defaultValue);
        if (callback != null) {
            callback.onResult(value);
        }
    }

    public boolean set(String domain, String key, String value, long expireSeconds) {
        return set(domain, key, value, expireSeconds, false, false);
    }

    public boolean set(String domain, String key, String value, long expireSeconds, boolean isSecret) {
        return set(domain, key, value, expireSeconds, isSecret, false);
    }

    public boolean set(String domain, String key, String value, long expireSeconds, boolean isSecret, boolean isSync) {
        return CTKVStorage.getInstance().setString(domain, key, value, expireSeconds, isSecret, isSync);
    }

    public boolean remove(String domain, String key) {
        return CTKVStorage.getInstance().remove(domain, key);
    }

    public void multiRemove(Collection<String> keys, String domain) {
        for (String key : keys) {
            remove(domain, key);
        }
    }

    public boolean removeAllKeysByDomain(String domain) {
        return CTKVStorage.getInstance().removeAllKeysByDomain(domain);
    }

    public Map<String, String> getAllKeysByDomain(String domain) {
        return CTKVStorage.getInstance().getAllStringValueFromMMKV(domain);
    }

    public void getAllKeysAsync(String domain, ResultAllKeysCallback callback) {
        Map<String, Map<String, String>> result = new HashMap<>();
        result.put(domain, getAllKeysByDomain(domain));
        if (callback != null) {
            callback.onResult(result);
        }
    }
}
