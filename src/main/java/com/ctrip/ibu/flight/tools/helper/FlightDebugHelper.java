/*
 * Debug utilities: reading an asset file as one string, converting between a string map and JSON
 * text with fastjson, and storing or reading single strings in a SharedPreferences file named by a
 * component. The methods share no state. Each first offers its arguments to PatchProxy and returns
 * the proxied result when isSupported is set.
 */
package com.ctrip.ibu.flight.tools.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.foundation.FoundationContextHolder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class FlightDebugHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String readFileFromAssets(Context context, String fileName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, fileName}, null, changeQuickRedirect, true, 4473,
                new Class[]{Context.class, String.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        // A null context or an empty file name returns null without opening anything.
        if(context != null && !TextUtils.isEmpty(fileName)){
            StringBuilder sb = new StringBuilder();
            BufferedReader bufferedReader = null;
            InputStreamReader isr = null;
            try {
                isr = new InputStreamReader(context.getResources().getAssets().open
                        (fileName));
                bufferedReader = new BufferedReader(isr);
                String line = null;
                // readLine drops line terminators, so lines are joined with no separator: "a\nb"
                // is returned as "ab".
                while ((line = bufferedReader.readLine()) != null) {
                    sb.append(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
                // A read failure returns null rather than the text gathered so far.
                return null;
            } finally {
                // Any exception raised while closing is swallowed, so the read result is still
                // returned.
                try{
                    bufferedReader.close();
                    isr.close();
                }catch (Exception ex){

                }

            }
            return sb.toString();
        }
        return null;
    }


    public static String mapStrToStr(Map<String, String> map) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{map}, null, changeQuickRedirect, true, 4474,
                new Class[]{Map.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        // Returns an empty string if serialization throws.
        String confStr = "";
        try {
            confStr = JSON.toJSONString(map);
        } catch (Exception ex) {
        }
        return confStr;
    }

    public static Map<String, String> strToMapStr(String map) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{map}, null, changeQuickRedirect, true, 4475,
                new Class[]{String.class});
        if (result.isSupported) {
            //noinspection unchecked
            return (Map<String, String>) result.result;
        }
        Map<String, String> rMap = null;
        try {
            // Any exception returns the map as it stands. That is null if parsing itself failed,
            // or the entries copied so far if the failure came after the map was created.
            HashMap json = JSON.parseObject(map, HashMap.class);
            rMap = new HashMap<>();
            Set<Map.Entry<String, Object>> entries = json.entrySet();
            for (Map.Entry<String, Object> entry : entries) {
                String key = entry.getKey();
                // Values become strings by concatenation: 1 becomes "1", true becomes "true", and
                // a null value becomes "null".
                String val = entry.getValue() + "";
                rMap.put(key, val);
            }
        } catch (Exception ex) {
        }
        return rMap;
    }


    public static void writeData(String componentName, String key, String c) {
        if (PatchProxy.proxy(new Object[]{componentName, key, c}, null, changeQuickRedirect, true, 4476,
                new Class[]{String.class, String.class, String.class}).isSupported) {
            return;
        }
        // apply() writes to disk asynchronously, but readData in the same process sees the new
        // value at once.
        SharedPreferences preferences = FoundationContextHolder.getContext().getSharedPreferences(componentName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, c);
        editor.apply();
    }


    public static String readData(String componentName, String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{componentName, key}, null, changeQuickRedirect, true, 4477,
                new Class[]{String.class, String.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        SharedPreferences preferences = FoundationContextHolder.getContext().getSharedPreferences(componentName, Context.MODE_PRIVATE);
        // A missing key yields an empty string, not null.
        return preferences.getString(key, "");
    }
}
