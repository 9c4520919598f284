/*
 * Groups a set of usage records into request entries, one per appId and Shark-style locale, each
 * collecting the keys used under that pair. The grouping runs once in the constructor, and
 * getUsageList returns the result, which UsageSender serializes entry by entry with toJson.
 */
package com.ctrip.ibu.localization.shark.usage;

import com.ctrip.ibu.localization.network.ResultType;
import com.ctrip.ibu.localization.shark.dao.usage.SharkUsage;
import com.ctrip.ibu.localization.shark.util.LocaleUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UsageSenderConvert {
    public static ChangeQuickRedirect changeQuickRedirect;
    ArrayList<UsageSenderRequestSerialization> usageList;

    public UsageSenderConvert(Set<SharkUsage> usages) {
        usageList = convertModelsToMap(usages);
    }

    /**
     * Locale strings are normalized with wrapLocaleToSharkLang, so "en_US" and "en-US" land in the
     * same group. The map key is the appId followed directly by that locale; for example, "37" and
     * "en-US" give "37en-US". A locale that getLanCodeAndCountry cannot split makes the
     * constructor throw.
     */
    private ArrayList<UsageSenderRequestSerialization> convertModelsToMap(Set<SharkUsage> models) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{models}, this, changeQuickRedirect, false, 16492, new Class[]{Set.class});
        if (proxyResult.isSupported) {
            return (ArrayList<UsageSenderRequestSerialization>) proxyResult.result;
        }

        ArrayList<UsageSenderRequestSerialization> usageList = new ArrayList<>();

        HashMap<String, UsageSenderRequestSerialization> map = new HashMap<>();
        for (SharkUsage usage : models) {
            String locale = LocaleUtil.wrapLocaleToSharkLang(usage.getLocale());
            String mKey = usage.getAppId() + locale;
            UsageSenderRequestSerialization serialization = map.get(mKey);
            if (serialization == null) {
                serialization = new UsageSenderRequestSerialization(usage.getAppId(), locale);
                map.put(mKey, serialization);
            }
            serialization.addKey(usage.getKey());
        }

        // Entries come out in HashMap iteration order, so the order of groups in the request is
        // not fixed.
        for (Map.Entry<String, UsageSenderRequestSerialization> entry : map.entrySet()) {
            usageList.add(entry.getValue());
        }

        return usageList;
    }

    public ArrayList<UsageSenderRequestSerialization> getUsageList() {
        return usageList;
    }

    /**
     * One request entry: an appId, a locale and the keys added in the order the records were
     * visited.
     */
    public static final class UsageSenderRequestSerialization {
        public static ChangeQuickRedirect changeQuickRedirect;
        String appId;
        String locale;
        ArrayList<String> keys;

        UsageSenderRequestSerialization(String appId, String locale) {
            this.appId = appId;
            this.locale = locale;
            this.keys = new ArrayList<>();
        }

        void addKey(String key) {
            if (PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 16493, new Class[]{String.class}).isSupported) {
                return;
            }

            keys.add(key);
        }

        /**
         * Produces {"appId", "locale", "keys": [...]}. On a JSONException it prints the trace and
         * returns null instead of a partial object.
         */
        public JSONObject toJson() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16494, new Class[0]);
            if (proxyResult.isSupported) {
                return (JSONObject) proxyResult.result;
            }

            JSONObject object = new JSONObject();
            try {
                object.put("appId", appId);
                object.put("locale", locale);
                if (keys != null) {
                    JSONArray array = new JSONArray();
                    for (String key : keys) {
                        array.put(key);
                    }
                    object.put("keys", array);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
            return object;
        }
    }

    /**
     * Holds only a result type, and nothing in this class fills it. Because it is an inner,
     * non-static class, an instance needs an enclosing UsageSenderConvert.
     */
    public class UsageSenderResponse implements Serializable {
        public ResultType resultType;
    }
}
