/*
 * Wraps one string key, fixed at construction, and returns it unchanged from getKey.
 */
package app.storage;

import com.meituan.robust.ChangeQuickRedirect;

public class StorageKey {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final String key;

    public StorageKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
