/*
 * Converts between JSON text, Java beans, maps and lists, mostly through fastjson, with a few
 * methods bridging to Android's org.json JSONObject. getBean, getBeanList, getListMap, getMap and
 * getMapList return null for null or empty input. They also swallow parse errors after printing
 * the stack trace, so callers must null-check instead of catching. getMap and getMapList reparse
 * each entry through getBean or getBeanList. convertJson2Map2 walks an org.json tree recursively
 * through toMap, toList and toJsonList, turning nested objects and arrays into HashMaps and
 * ArrayLists.
 */
package com.eltatro.debug.business.tools;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.TypeReference;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json与数据相互转化工具类。
 *
 * <ul>
 * <li><b>getBean：</b>json to bean</li>
 * <li><b>getJsonString：</b>bean to json</li>
 * <li><b>getBeanList：</b>json to list bean</li>
 * <li><b>getListMap：</b>json to list map</li>
 * </ul>
 *
 */
public class JsonTools {
    /**
     * Every method below, apart from toJsonList, pairs AppMethodBeat.i with an o of the same id on every exit, and lets
     * PatchProxy replace its body when a patch is present.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * get bean
     *
     * @param type target class
     */

    @Nullable
    public static <T> T getBean(String jsonString, Class<T> type) {
        AppMethodBeat.i(76277);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{jsonString, type}, null, changeQuickRedirect, true, 14757, new Class[]{String.class, Class.class}, Object.class);
        if (proxy.isSupported) {
            T result = (T) proxy.result;
            AppMethodBeat.o(76277);
            return result;
        }
        // TextUtils.isEmpty treats null and "" alike, so both yield null without calling fastjson.
        // A parse failure below also ends as null, so a null result cannot tell empty input from
        // malformed input.
        if (TextUtils.isEmpty(jsonString)) {
            AppMethodBeat.o(76277);
            return null;
        }
        T t = null;
        try {
            t = JSON.parseObject(jsonString, type);
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppMethodBeat.o(76277);
        return t;
    }

    /**
     * Same contract as the Class overload, but it takes a java.lang.reflect.Type, so generic
     * targets such as a parameterized List type can be parsed.
     */
    @Nullable
    public static <T> T getBean(String jsonString, Type type) {
        AppMethodBeat.i(76278);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{jsonString, type}, null, changeQuickRedirect, true, 14758, new Class[]{String.class, Type.class}, Object.class);
        if (proxy.isSupported) {
            T result = (T) proxy.result;
            AppMethodBeat.o(76278);
            return result;
        }
        if (TextUtils.isEmpty(jsonString)) {
            AppMethodBeat.o(76278);
            return null;
        }
        T t = null;
        try {
            t = JSON.parseObject(jsonString, type);
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppMethodBeat.o(76278);
        return t;
    }

    /**
     * get json string
     *
     * @param obj Object is like bean  object
     * @return String
     */
    public static String getJsonString(Object obj) {
        AppMethodBeat.i(76279);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, null, changeQuickRedirect, true, 14759, new Class[]{Object.class}, String.class);
        if (proxy.isSupported) {
            String result = (String) proxy.result;
            AppMethodBeat.o(76279);
            return result;
        }
        // Null input gives an empty string, while a serialization failure below gives null, so
        // callers face two different sentinels.
        if (obj == null) {
            AppMethodBeat.o(76279);
            return "";
        }
        String temp;
        try {
            // The second argument switches on fastjson's pretty format, so the output is indented
            // over several lines rather than written compactly.
            temp = JSON.toJSONString(obj, true);
        } catch (Exception e) {
            e.printStackTrace();
            AppMethodBeat.o(76279);
            return null;
        }
        AppMethodBeat.o(76279);
        return temp;
    }

    /**
     * @param obj Object is like bean or array
     * @return String
     */
    public static String getJsonArrayString(Object obj) {
        AppMethodBeat.i(76280);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, null, changeQuickRedirect, true, 14760, new Class[]{Object.class}, String.class);
        if (proxy.isSupported) {
            String result = (String) proxy.result;
            AppMethodBeat.o(76280);
            return result;
        }
        if (obj == null) {
            AppMethodBeat.o(76280);
            return "";
        }
        String temp;
        try {
            // Identical to getJsonString, except that a failure here returns "" instead of null.
            // Both unpatched non-success paths therefore give an empty string.
            temp = JSON.toJSONString(obj, true);
        } catch (Exception e) {
            e.printStackTrace();
            AppMethodBeat.o(76280);
            return "";
        }
        AppMethodBeat.o(76280);
        return temp;
    }

    /**
     * 将json 转化为 list 泛型为自定义bean
     *
     * @param type like bean or string or other
     * @return List<T>
     */
    public static <T> List<T> getBeanList(String jsonString, Class<T> type) {
        AppMethodBeat.i(76281);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{jsonString, type}, null, changeQuickRedirect, true, 14761, new Class[]{String.class, Class.class}, List.class);
        if (proxy.isSupported) {
            List result = (List) proxy.result;
            AppMethodBeat.o(76281);
            return result;
        }
        if (TextUtils.isEmpty(jsonString)) {
            AppMethodBeat.o(76281);
            return null;
        }
        List<T> list;
        try {
            // parseArray builds one element of the given class per array entry. Any exception it
            // raises is reported to the caller as null, the same as for empty input.
            list = JSON.parseArray(jsonString, type);
        } catch (Exception e) {
            e.printStackTrace();
            AppMethodBeat.o(76281);
            return null;
        }
        AppMethodBeat.o(76281);
        return list;
    }

    /**
     * 将json 转化为 list<map<String, T>> 泛型为自定义bean
     *
     * @param type like bean or string or other
     * @return List<Map<String, T>>
     */
    public static <T> List<Map<String, T>> getListMap(String jsonString, Class<T> type) {
        AppMethodBeat.i(76282);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{jsonString, type}, null, changeQuickRedirect, true, 14762, new Class[]{String.class, Class.class}, List.class);
        if (proxy.isSupported) {
            List result = (List) proxy.result;
            AppMethodBeat.o(76282);
            return result;
        }
        if (TextUtils.isEmpty(jsonString)) {
            AppMethodBeat.o(76282);
            return null;
        }
        List<Map<String, T>> list;
        try {
            // The anonymous TypeReference receives type as its actual type argument. fastjson
            // substitutes it for T, so each map value is converted to the requested class instead
            // of staying a raw JSON value.
            list = JSON.parseObject(jsonString, new TypeReference<List<Map<String, T>>>(type) {
            });
        } catch (Exception e) {
            e.printStackTrace();
            AppMethodBeat.o(76282);
            return null;
        }
        AppMethodBeat.o(76282);
        return list;
    }

    /**
     * <T> is bean
     *
     * @param type like bean or string or other
     * @return Map<String, T>
     */
    public static <T> Map<String, T> getMap(String jsonString, Class<T> type) {
        AppMethodBeat.i(76283);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{jsonString, type}, null, changeQuickRedirect, true, 14763, new Class[]{String.class, Class.class}, Map.class);
        if (proxy.isSupported) {
            Map result = (Map) proxy.result;
            AppMethodBeat.o(76283);
            return result;
        }
        if (TextUtils.isEmpty(jsonString)) {
            AppMethodBeat.o(76283);
            return null;
        }

        Map<String, T> map = null;
        try {
            // The top level must be a JSON object. An array or a scalar makes this cast throw,
            // which is caught, so the method returns null.
            Map<String, Object> tempMap = (Map<String, Object>) JSON.parse(jsonString);
            if (tempMap != null) {
                map = new HashMap<>(tempMap.size());
            }
            for (String key : tempMap.keySet()) {
                // Each value is turned back into text by string concatenation and parsed again
                // with getBean. A value that fails to parse becomes a null entry instead of
                // aborting the whole map. Example: {"a":{"id":1}} gives a map whose key a holds
                // the bean parsed from {"id":1}.
                map.put(key, getBean("" + tempMap.get(key), type));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppMethodBeat.o(76283);
        return map;
    }


    /**
     * 将json 转化为 map<list<bean>>
     */
    public static <T> Map<String, List<T>> getMapList(String jsonString, Class<T> type) {
        AppMethodBeat.i(76284);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{jsonString, type}, null, changeQuickRedirect, true, 14764, new Class[]{String.class, Class.class}, Map.class);
        if (proxy.isSupported) {
            Map result = (Map) proxy.result;
            AppMethodBeat.o(76284);
            return result;
        }
        if (TextUtils.isEmpty(jsonString)) {
            AppMethodBeat.o(76284);
            return null;
        }

        Map<String, List<T>> map = null;
        try {
            Map<String, Object> tempMap = (Map<String, Object>) JSON.parse(jsonString);
            if (tempMap != null) {
                map = new HashMap<>(tempMap.size());
            }
            for (String key : tempMap.keySet()) {

                // Uses the same per-key reparse as getMap, but every value goes through
                // getBeanList, so each value is expected to be a JSON array. One that fails yields
                // a null list for that key.
                map.put(key, getBeanList("" + tempMap.get(key), type));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppMethodBeat.o(76284);
        return map;
    }

    /**
     * 将JSONObject转化成HashMap
     */

    public static HashMap<String, String> convertJson2Map(JSONObject object) {
        AppMethodBeat.i(76285);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{object}, null, changeQuickRedirect, true, 14765, new Class[]{JSONObject.class}, HashMap.class);
        if (proxy.isSupported) {
            HashMap result = (HashMap) proxy.result;
            AppMethodBeat.o(76285);
            return result;
        }
        HashMap<String, String> data = new HashMap<String, String>();
        // A null object returns null, not the empty map created just above.
        if (object == null) {
            AppMethodBeat.o(76285);
            return null;
        }
        Iterator<String> iterator = object.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            // optString turns every value into a string, so nested objects and arrays end up as
            // their JSON text rather than as maps or lists.
            String value = object.optString(key);
            data.put(key, value);
        }
        AppMethodBeat.o(76285);
        return data;
    }


    public static HashMap<String, String> convertJson2Map(com.alibaba.fastjson.JSONObject object) {
        AppMethodBeat.i(76286);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{object}, null, changeQuickRedirect, true, 14766, new Class[]{com.alibaba.fastjson.JSONObject.class}, HashMap.class);
        if (proxy.isSupported) {
            HashMap result = (HashMap) proxy.result;
            AppMethodBeat.o(76286);
            return result;
        }
        HashMap<String, String> data = new HashMap<String, String>();
        if (object == null) {
            AppMethodBeat.o(76286);
            return null;
        }
        Set<String> keySet = object.keySet();
        if (keySet != null) {
            for (String key : keySet) {
                // getString stores a JSON null as a null map value and any other value as its
                // toString text.
                String value = object.getString(key);
                data.put(key, value);
            }
        }

        AppMethodBeat.o(76286);
        return data;
    }

    //把JSONObject转HashMap
    public static HashMap<String, Object> convertJson2Map2(JSONObject jsonObject) {
        AppMethodBeat.i(76287);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{jsonObject}, null, changeQuickRedirect, true, 14767, new Class[]{JSONObject.class}, HashMap.class);
        if (proxy.isSupported) {
            HashMap result = (HashMap) proxy.result;
            AppMethodBeat.o(76287);
            return result;
        }
        // Starts as an empty map. The caller gets this empty map for a null input, for
        // JSONObject.NULL, or when toMap throws, because the assignment below never happens in
        // those cases.
        HashMap<String, Object> map = new HashMap<>();
        if (jsonObject != null) {
            try {
                if (jsonObject != JSONObject.NULL) {
                    map = toMap(jsonObject);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        AppMethodBeat.o(76287);
        return map;
    }

    private static HashMap<String, Object> toMap(JSONObject object) throws JSONException {
        AppMethodBeat.i(76288);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{object}, null, changeQuickRedirect, true, 14768, new Class[]{JSONObject.class}, HashMap.class);
        if (proxy.isSupported) {
            HashMap result = (HashMap) proxy.result;
            AppMethodBeat.o(76288);
            return result;
        }
        HashMap<String, Object> map = new HashMap<>();
        Iterator<String> keysItr = object.keys();
        while (keysItr.hasNext()) {
            String key = keysItr.next();
            // org.json's get returns nested values as org.json types, so arrays go to toJsonList
            // and objects recurse into toMap. The fastjson JSONArray branch covers such arrays
            // placed into the object directly. Scalars and JSONObject.NULL are stored unchanged.
            Object value = object.get(key);
            if (value instanceof JSONArray) {
                value = toList((JSONArray) value);
            } else if (value instanceof org.json.JSONArray) {
                value = toJsonList((org.json.JSONArray) value);
            } else if (value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            }
            map.put(key, value);
        }
        AppMethodBeat.o(76288);
        return map;
    }

    private static List<Object> toList(JSONArray array) throws JSONException {
        AppMethodBeat.i(76289);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{array}, null, changeQuickRedirect, true, 14769, new Class[]{JSONArray.class}, List.class);
        if (proxy.isSupported) {
            List result = (List) proxy.result;
            AppMethodBeat.o(76289);
            return result;
        }
        List<Object> list = new ArrayList<>();
        // Walks a fastjson array by index and keeps the element order. Nested fastjson arrays
        // recurse here, org.json objects go to toMap, and every other element is added as it is.
        for (int i = 0; i < array.size(); i++) {
            Object value = array.get(i);
            if (value instanceof JSONArray) {
                value = toList((JSONArray) value);
            } else if (value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            }
            list.add(value);
        }
        AppMethodBeat.o(76289);
        return list;
    }

    /**
     * Mirrors toList for org.json arrays, using length() in place of size(). Nested org.json
     * arrays recurse here, and objects go back into toMap.
     */
    private static List<Object> toJsonList(org.json.JSONArray array) throws JSONException {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            Object value = array.get(i);
            if (value instanceof org.json.JSONArray) {
                value = toJsonList((org.json.JSONArray) value);
            } else if (value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            }
            list.add(value);
        }
        return list;
    }


    public static String _map2JsonString(Map<String, String> params) {
        AppMethodBeat.i(76291);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{params}, null, changeQuickRedirect, true, 14771, new Class[]{Map.class}, String.class);
        if (proxy.isSupported) {
            String result = (String) proxy.result;
            AppMethodBeat.o(76291);
            return result;
        }
        String jstr = "";
        try {
            // Compact fastjson serialization of a string-to-string map. If it fails, the empty
            // string set above is returned.
            jstr = com.alibaba.fastjson.JSON.toJSONString(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(76291);
        return jstr;
    }

    /**
     * Same as _map2JsonString but for maps with arbitrary values, which fastjson serializes
     * recursively.
     */
    public static String map2JsonString(Map<String, Object> params) {
        AppMethodBeat.i(76290);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{params}, null, changeQuickRedirect, true, 14770, new Class[]{Map.class}, String.class);
        if (proxy.isSupported) {
            String result = (String) proxy.result;
            AppMethodBeat.o(76290);
            return result;
        }
        String jstr = "";
        try {
            jstr = com.alibaba.fastjson.JSON.toJSONString(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(76290);
        return jstr;
    }

    public static JSONObject map2Json(Map<String, ? extends Object> map) {
        AppMethodBeat.i(76292);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{map}, null, changeQuickRedirect, true, 14772, new Class[]{Map.class}, JSONObject.class);
        if (proxy.isSupported) {
            JSONObject result = (JSONObject) proxy.result;
            AppMethodBeat.o(76292);
            return result;
        }
        JSONObject jsonObject = null;
        try {
            // Converts via text: fastjson writes the map and org.json parses that text back, so
            // the result holds org.json types. A failure in either step returns null.
            String jstr = com.alibaba.fastjson.JSON.toJSONString(map);
            jsonObject = new JSONObject(jstr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(76292);
        return jsonObject;
    }

    public static JSONObject string2JSON(String sb, String delimit) {
        AppMethodBeat.i(76293);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sb, delimit}, null, changeQuickRedirect, true, 14773, new Class[]{String.class, String.class}, JSONObject.class);
        if (proxy.isSupported) {
            JSONObject result = (JSONObject) proxy.result;
            AppMethodBeat.o(76293);
            return result;
        }
        // A null sb or delimit throws inside the try, so the caller then receives this empty
        // object.
        JSONObject json = new JSONObject();
        try {
            // delimit is a regular expression for String.split, so characters such as | or . must
            // be escaped. Trailing empty pieces are dropped.
            String str[] = sb.split(delimit);
            for (int i = 0; i < str.length; i++) {
                String ua[] = (str[i]).split("=");
                // The key is the text before the first '=' and the value is everything after it,
                // so values may themselves contain '='. Example with delimit "&": "a=1&b=x=y"
                // gives a as "1" and b as "x=y". A piece with no '=' makes substring throw, which
                // stops the loop but keeps the pairs already added.
                json.put(ua[0], str[i].substring(ua[0].length() + 1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(76293);
        return json;
    }

}
