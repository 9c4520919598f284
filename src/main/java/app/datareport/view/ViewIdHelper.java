/*
 * Stores per-view key-value tags in one process-wide WeakHashMap keyed by view, so an entry goes
 * once its view is collected. getViewId and getFallbackId are typed reads of two fixed keys
 * through getViewTag. Every access locks the map, because WeakHashMap is not thread-safe.
 */
package app.datareport.view;

import android.view.View;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The report tags of views (their view id, fallback id, position...), kept beside the views
 * without holding them alive.
 */
public class ViewIdHelper {
    public static final String KEY_VIEW_ID = "view_id";
    public static final String KEY_FALLBACK_ID = "view_fallback_id";

    private static final Map<View, Map<String, Object>> viewTags = new WeakHashMap<>();

    @Nullable
    public static String getViewId(View view) {
        Object id = getViewTag(view, KEY_VIEW_ID);
        // A tag set to a non-String value reads as null here.
        return id instanceof String ? (String) id : null;
    }

    @Nullable
    public static String getFallbackId(View view) {
        Object id = getViewTag(view, KEY_FALLBACK_ID);
        return id instanceof String ? (String) id : null;
    }

    @Nullable
    public static Object getViewTag(View view, String key) {
        if (view == null) {
            return null;
        }
        synchronized (viewTags) {
            Map<String, Object> tags = viewTags.get(view);
            return tags == null ? null : tags.get(key);
        }
    }

    /**
     * A null value removes the tag.
     */
    public static void setViewTag(View view, String key, @Nullable Object value) {
        if (view == null || key == null) {
            return;
        }
        synchronized (viewTags) {
            Map<String, Object> tags = viewTags.get(view);
            // Removing a view's last tag leaves its empty inner map in place; the map goes only
            // when the view is collected.
            if (value == null) {
                if (tags != null) {
                    tags.remove(key);
                }
                return;
            }
            // The inner map is created on the first non-null value set for a view.
            if (tags == null) {
                tags = new HashMap<>();
                viewTags.put(view, tags);
            }
            tags.put(key, value);
        }
    }
}
