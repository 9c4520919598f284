package com.ctrip.ibu.framework.baseview.widget.dropdownview.datamanager;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the string lists of the drop-down inputs (the mail domains under "key_email", the typed
 * history per business) in the app's preferences, so they outlive the process.
 */
public class DropDownDataManager {
    private static final String PREFERENCE_NAME = "ibu_drop_down_data";
    private static volatile DropDownDataManager instance;

    private final SharedPreferences preferences;

    private DropDownDataManager(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static DropDownDataManager get(Context context) {
        if (instance == null) {
            synchronized (DropDownDataManager.class) {
                if (instance == null) {
                    instance = new DropDownDataManager(context);
                }
            }
        }
        return instance;
    }

    public void storeStringList(String key, List<String> list) {
        JSONArray array = new JSONArray();
        if (list != null) {
            for (String value : list) {
                array.put(value);
            }
        }
        preferences.edit().putString(key, array.toString()).apply();
    }

    /**
     * The stored list, or an empty one when nothing (or nothing readable) is stored.
     */
    public List<String> getStringList(String key) {
        List<String> result = new ArrayList<>();
        String stored = preferences.getString(key, null);
        if (stored == null) {
            return result;
        }
        try {
            JSONArray array = new JSONArray(stored);
            for (int i = 0; i < array.length(); i++) {
                if (!array.isNull(i)) {
                    result.add(array.optString(i));
                }
            }
        } catch (Exception e) {
            // an unreadable entry counts as empty
        }
        return result;
    }
}
