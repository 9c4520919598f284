package app.goods.model;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds a tag, a flagged marker, a level and a header map for tracking; level can be set but has
 * no getter.
 */
public class TrackingInfo {
    private boolean flagged;
    private String tag;
    private final Map<String, String> headers = new HashMap<>();
    private int level;

    /**
     * Skips the call when the key or value is null or empty, so this method adds no empty entries;
     * a repeated key overwrites the earlier value.
     */
    public void putHeader(String key, String value) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) return;

        headers.put(key, value);
    }

    public String getTag() {
        return tag;
    }

    /**
     * Returns the live map, so changes the caller makes alter this object's headers.
     */
    public Map<String, String> getHeaders() {
        return headers;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public TrackingInfo() {
    }

    public TrackingInfo(String tag, boolean flagged, int level) {
        this.tag = tag;
        this.flagged = flagged;
        this.level = level;
    }
}
