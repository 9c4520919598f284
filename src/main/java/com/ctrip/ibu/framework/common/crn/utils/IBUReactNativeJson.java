/*
 * Converts between React Native bridge collections and fastjson or plain Java collections in both
 * directions. convertMapToJson and convertArrayToJson read a ReadableMap or ReadableArray entry by
 * entry. They switch on each value's bridge type and recurse into each other for nested maps and
 * arrays. convertJsonToMap and convertJsonToArray do the reverse from plain Map and List values,
 * choosing a put or push call through ordered instanceof checks. All four are stateless static
 * methods that first consult PatchProxy.
 */
package com.ctrip.ibu.framework.common.crn.utils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public class IBUReactNativeJson {
  public static ChangeQuickRedirect changeQuickRedirect;

  public static JSONObject convertMapToJson(ReadableMap readableMap) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{readableMap}, null, changeQuickRedirect, true, 13385,
        new Class[]{ReadableMap.class});
    if (result.isSupported) {
      return (JSONObject) result.result;
    }
    JSONObject object = new JSONObject();
    ReadableMapKeySetIterator iterator = readableMap.keySetIterator();
    String key;
    while (iterator.hasNextKey()) {
      key = iterator.nextKey();
      try {
        // Each key is written according to its bridge type; a JSONException for one key skips only
        // that key.
        switch (readableMap.getType(key)) {
          case Null:
            object.put(key, org.json.JSONObject.NULL);
            break;
          case Boolean:
            object.put(key, readableMap.getBoolean(key));
            break;
          case Number:
            // Every bridge number is read as a double, so an integer 3 from JavaScript is stored
            // as 3.0.
            object.put(key, readableMap.getDouble(key));
            break;
          case String:
            object.put(key, readableMap.getString(key));
            break;
          case Map:
            object.put(key, convertMapToJson(readableMap.getMap(key)));
            break;
          case Array:
            object.put(key, convertArrayToJson(readableMap.getArray(key)));
            break;
        }
      } catch (JSONException ignored) {
        //Ignored
      }
    }
    return object;
  }

  private static JSONArray convertArrayToJson(ReadableArray readableArray) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{readableArray}, null, changeQuickRedirect, true, 13386,
        new Class[]{ReadableArray.class});
    if (result.isSupported) {
      return (JSONArray) result.result;
    }
    JSONArray array = new JSONArray();
    for (int i = 0; i < readableArray.size(); i++) {
      switch (readableArray.getType(i)) {
        case Null:
          // A bridge null becomes a null element, so positions in the array stay aligned with the
          // source.
          array.add(null);
          break;
        case Boolean:
          array.add(readableArray.getBoolean(i));
          break;
        case Number:
          try {
            array.add(readableArray.getDouble(i));
          } catch (JSONException ignored) {
            //Ignored
          }
          break;
        case String:
          array.add(readableArray.getString(i));
          break;
        case Map:
          // Nested maps and arrays recurse, so depth is bounded only by how deeply the input
          // nests.
          array.add(convertMapToJson(readableArray.getMap(i)));
          break;
        case Array:
          array.add(convertArrayToJson(readableArray.getArray(i)));
          break;
      }
    }
    return array;
  }

  public static WritableNativeMap convertJsonToMap(Map<?, ?> map) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{map}, null, changeQuickRedirect, true, 13387,
        new Class[]{Map.class});
    if (result.isSupported) {
      return (WritableNativeMap) result.result;
    }
    WritableNativeMap writableMap = new WritableNativeMap();
    for (Object o : map.keySet()) {
      // Keys are stringified, so an Integer key 1 becomes "1" and a null key becomes "null".
      String key = String.valueOf(o);
      Object value = map.get(o);

      // Null values are kept as explicit nulls rather than dropped.
      if (value == null) {
        writableMap.putNull(key);
        continue;
      }

      // Checks run from containers to scalars; the first match writes the entry and continue moves
      // on to the next key.
      if (value instanceof Map<?, ?>) {
        writableMap.putMap(key, convertJsonToMap((Map<String, Object>) value));
        continue;
      }

      if (value instanceof List<?>) {
        writableMap.putArray(key, convertJsonToArray((List<Object>) value));
        continue;
      }

      if (value instanceof Boolean) {
        writableMap.putBoolean(key, (Boolean) value);
        continue;
      }

      // Integer keeps the int type, while Long below is written as a double: 1234567890123L
      // becomes 1.234567890123E12, and magnitudes beyond 2^53 can lose precision.
      if (value instanceof Integer) {
        writableMap.putInt(key, (Integer) value);
        continue;
      }

      if (value instanceof Double ||
          value instanceof Float) {
        // Float values are skipped; only Double is written
        if (value instanceof Double) {
          writableMap.putDouble(key, (Double) value);
        }
        continue;
      }

      // BigDecimal is narrowed to the nearest double, so a value like 19.99 is stored as its
      // closest binary approximation.
      if (value instanceof BigDecimal) {
        writableMap.putDouble(key, ((BigDecimal) value).doubleValue());
        continue;
      }

      if (value instanceof Long) {
        writableMap.putDouble(key, ((Long) value).doubleValue());
        continue;
      }

      if (value instanceof String) {
        writableMap.putString(key, (String) value);
        continue;
      }

      // Any type not matched above is written as its toString() text.
      writableMap.putString(key, value.toString());
    }
    return writableMap;
  }

  public static WritableArray convertJsonToArray(List<?> list) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect, true, 13388,
        new Class[]{List.class});
    if (result.isSupported) {
      return (WritableArray) result.result;
    }
    // Follows the same check order as convertJsonToMap but pushes in list order. Only Integer and
    // Double are pushed as numbers here; any other numeric type falls through to the toString()
    // push, so 5L becomes "5".
    WritableArray writableArray = new WritableNativeArray();
    for (int i = 0; i < list.size(); i++) {
      Object value = list.get(i);

      if (value == null) {
        writableArray.pushNull();
        continue;
      }

      if (value instanceof Map<?, ?>) {
        writableArray.pushMap(convertJsonToMap((Map<String, Object>) value));
        continue;
      }

      if (value instanceof List<?>) {
        writableArray.pushArray(convertJsonToArray((List<Object>) value));
        continue;
      }

      if (value instanceof Boolean) {
        writableArray.pushBoolean((Boolean) value);
        continue;
      }

      if (value instanceof Integer) {
        writableArray.pushInt((Integer) value);
        continue;
      }

      if (value instanceof Double) {
        writableArray.pushDouble((Double) value);
        continue;
      }

      if (value instanceof String) {
        writableArray.pushString((String) value);
        continue;
      }

      writableArray.pushString(value.toString());
    }

    return writableArray;
  }
}
