/*
 * Keeps one shared map of cookie values by name. Setting a null value removes that cookie, and a
 * null name is ignored, because ConcurrentHashMap takes no null keys or values.
 */
package ctrip.business.comm;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The cookies sent with service calls (e.g. the user's locale), by name.
 */
public class CookieManager {
    private static final CookieManager INSTANCE = new CookieManager();
    private final Map<String, String> cookies = new ConcurrentHashMap<>();

    public static CookieManager getInstance() {
        return INSTANCE;
    }

    public void setCookie(String name, String value) {
        if (name == null) {
            return;
        }
        if (value == null) {
            cookies.remove(name);
        } else {
            cookies.put(name, value);
        }
    }

    public String getCookie(String name) {
        // Null for a null name and for a name never set.
        return name == null ? null : cookies.get(name);
    }

    public Map<String, String> getCookies() {
        // Returns the live map, not a copy, so a caller's changes show in every later read.
        return cookies;
    }
}
