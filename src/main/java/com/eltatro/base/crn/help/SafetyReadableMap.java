/*
 * Wraps a React Native ReadableMap so that reading a key the map lacks gives null or a
 * caller-supplied default instead of reaching the wrapped map. Each method first offers its
 * arguments to PatchProxy.proxy with the shared static changeQuickRedirect, and when the returned
 * result is marked supported that value is returned and the method body is skipped. Otherwise the
 * body checks hasKey on the wrapped map and delegates to it, and the one-argument primitive
 * getters go through the two-argument overloads with false, 0.0 or 0 as defaults. The JSON getters
 * and getLong also catch exceptions and fall back to null or the default. Every return path closes
 * the AppMethodBeat.i call made on entry with an AppMethodBeat.o call that uses the same id.
 */
package com.eltatro.base.crn.help;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.Dynamic;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.bridge.WritableNativeMap;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SafetyReadableMap
  implements ReadableMap
{
  /**
   * Static and shared by all instances, so whatever redirect is stored here is consulted by every
   * method of every wrapper before its own body runs.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * The wrapped map, read by every getter; after the constructor finishes it is never null.
   */
  private ReadableMap mOriMap = null;
  
  public SafetyReadableMap(@Nullable ReadableMap map)
  {
    AppMethodBeat.i(65723);
    // A null argument is swapped for an empty WritableNativeMap, so every later hasKey call
    // reports false instead of failing on null.
    if (map == null) {
      map = new WritableNativeMap();
    }
    mOriMap = map;
    AppMethodBeat.o(65723);
  }
  
  @Override
  @Nullable
  public ReadableArray getArray(String key)
  {
    AppMethodBeat.i(65735);
    PatchProxyResult result = PatchProxy.proxy(new Object[] { key }, this, changeQuickRedirect, false, 4870, new Class[] { String.class }, ReadableArray.class);
    if (result.isSupported)
    {
      ReadableArray patched = (ReadableArray)result.result;
      AppMethodBeat.o(65735);
      return patched;
    }
    ReadableArray array;
    // The hasKey guard makes a missing key yield null; a key that is present is left to the
    // wrapped map's own getArray.
    if (mOriMap.hasKey(key)) {
      array = mOriMap.getArray(key);
    } else {
      array = null;
    }
    AppMethodBeat.o(65735);
    return array;
  }
  
  @Override
  public boolean getBoolean(String key)
  {
    AppMethodBeat.i(65726);
    PatchProxyResult result = PatchProxy.proxy(new Object[] { key }, this, changeQuickRedirect, false, 4861, new Class[] { String.class }, Boolean.TYPE);
    if (result.isSupported)
    {
      boolean bool = ((Boolean)result.result).booleanValue();
      AppMethodBeat.o(65726);
      return bool;
    }
    // The default is false, so a missing key reads as false, the same value as a stored false.
    boolean bool = getBoolean(key, false);
    AppMethodBeat.o(65726);
    return bool;
  }
  
  @Override
  public double getDouble(String key)
  {
    AppMethodBeat.i(65728);
    PatchProxyResult result = PatchProxy.proxy(new Object[] { key }, this, changeQuickRedirect, false, 4863, new Class[] { String.class }, Double.TYPE);
    if (result.isSupported)
    {
      double d = ((Double)result.result).doubleValue();
      AppMethodBeat.o(65728);
      return d;
    }
    // A missing key reads as 0.0 here; callers that must tell it apart from a stored zero can use
    // hasKey or the two-argument overload.
    double d = getDouble(key, 0.0D);
    AppMethodBeat.o(65728);
    return d;
  }
  
  @Override
  @Nullable
  public Dynamic getDynamic(String key)
  {
    AppMethodBeat.i(65737);
    PatchProxyResult result = PatchProxy.proxy(new Object[] { key }, this, changeQuickRedirect, false, 4872, new Class[] { String.class }, Dynamic.class);
    if (result.isSupported)
    {
      Dynamic patched = (Dynamic)result.result;
      AppMethodBeat.o(65737);
      return patched;
    }
    Dynamic dynamic;
    // Same rule as getArray: absent keys give null without asking the wrapped map.
    if (mOriMap.hasKey(key)) {
      dynamic = mOriMap.getDynamic(key);
    } else {
      dynamic = null;
    }
    AppMethodBeat.o(65737);
    return dynamic;
  }
  
  @Override
  @NonNull
  public Iterator<Map.Entry<String, Object>> getEntryIterator()
  {
    AppMethodBeat.i(65739);
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4874, new Class[0], Iterator.class);
    if (result.isSupported)
    {
      @SuppressWarnings("unchecked")
      Iterator<Map.Entry<String, Object>> patched = (Iterator<Map.Entry<String, Object>>)result.result;
      AppMethodBeat.o(65739);
      return patched;
    }
    // Goes through this class's own toHashMap, so a result supplied for toHashMap by the proxy
    // also decides what this iterator walks.
    Iterator<Map.Entry<String, Object>> iterator = toHashMap().entrySet().iterator();
    AppMethodBeat.o(65739);
    return iterator;
  }
  
  @Override
  public int getInt(String key)
  {
    AppMethodBeat.i(65731);
    PatchProxyResult result = PatchProxy.proxy(new Object[] { key }, this, changeQuickRedirect, false, 4866, new Class[] { String.class }, Integer.TYPE);
    if (result.isSupported)
    {
      int i = ((Integer)result.result).intValue();
      AppMethodBeat.o(65731);
      return i;
    }
    // A missing key reads as 0 through the two-argument overload.
    int i = getInt(key, 0);
    AppMethodBeat.o(65731);
    return i;
  }
  
  @Nullable
  public JSONArray getJSONArray(String key)
  {
    AppMethodBeat.i(65743);
    PatchProxyResult result = PatchProxy.proxy(new Object[] { key }, this, changeQuickRedirect, false, 4878, new Class[] { String.class }, JSONArray.class);
    if (result.isSupported)
    {
      JSONArray patched = (JSONArray)result.result;
      AppMethodBeat.o(65743);
      return patched;
    }
    // A missing key returns null before any conversion is tried.
    if (!mOriMap.hasKey(key))
    {
      AppMethodBeat.o(65743);
      return null;
    }
    try
    {
      ReadableArray array = mOriMap.getArray(key);
      if (array == null)
      {
        AppMethodBeat.o(65743);
        return null;
      }
      // The array is turned into a Java list first, and that list is passed to the JSONArray
      // constructor that takes a Collection.
      ArrayList<Object> list = array.toArrayList();
      JSONArray jsonArray = new JSONArray(list);
      AppMethodBeat.o(65743);
      return jsonArray;
    }
    catch (Exception e)
    {
      AppMethodBeat.o(65743);
    }
    return null;
  }
  
  @Nullable
  public JSONObject getJSONObject(String key)
  {
    AppMethodBeat.i(65742);
    PatchProxyResult result = PatchProxy.proxy(new Object[] { key }, this, changeQuickRedirect, false, 4877, new Class[] { String.class }, JSONObject.class);
    if (result.isSupported)
    {
      JSONObject patched = (JSONObject)result.result;
      AppMethodBeat.o(65742);
      return patched;
    }
    if (!mOriMap.hasKey(key))
    {
      AppMethodBeat.o(65742);
      return null;
    }
    try
    {
      // Mirrors getJSONArray: the nested map is turned into a HashMap, which is passed to the
      // JSONObject constructor that takes a Map.
      ReadableMap map = mOriMap.getMap(key);
      if (map == null)
      {
        AppMethodBeat.o(65742);
        return null;
      }
      HashMap<String, Object> hashMap = map.toHashMap();
      JSONObject jsonObject = new JSONObject(hashMap);
      AppMethodBeat.o(65742);
      return jsonObject;
    }
    catch (Exception e)
    {
      AppMethodBeat.o(65742);
    }
    return null;
  }
  
  public long getLong(String key, long defaultValue)
  {
    AppMethodBeat.i(65730);
    PatchProxyResult result = PatchProxy.proxy(new Object[] { key, new Long(defaultValue) }, this, changeQuickRedirect, false, 4865, new Class[] { String.class, Long.TYPE }, Long.TYPE);
    if (result.isSupported)
    {
      long l = ((Long)result.result).longValue();
      AppMethodBeat.o(65730);
      return l;
    }
    // Only an absent key yields defaultValue at this point; a present key goes on to the read
    // below.
    if (!mOriMap.hasKey(key))
    {
      AppMethodBeat.o(65730);
      return defaultValue;
    }
    try
    {
      // The value is read as a double and narrowed to long, which truncates toward zero: 3.9 gives
      // 3 and -3.9 gives -3. By Java's narrowing rule NaN gives 0, and values beyond the long
      // range clamp to Long.MAX_VALUE or Long.MIN_VALUE.
      long value = (long)mOriMap.getDouble(key);
      AppMethodBeat.o(65730);
      return value;
    }
    catch (Exception e)
    {
      AppMethodBeat.o(65730);
    }
    return defaultValue;
  }
  
  @Override
  @Nullable
  public ReadableMap getMap(String key)
  {
    AppMethodBeat.i(65736);
    PatchProxyResult result = PatchProxy.proxy(new Object[] { key }, this, changeQuickRedirect, false, 4871, new Class[] { String.class }, ReadableMap.class);
    if (result.isSupported)
    {
      ReadableMap patched = (ReadableMap)result.result;
      AppMethodBeat.o(65736);
      return patched;
    }
    ReadableMap map;
    // Absent keys give null; present keys are read from the wrapped map.
    if (mOriMap.hasKey(key)) {
      map = mOriMap.getMap(key);
    } else {
      map = null;
    }
    AppMethodBeat.o(65736);
    return map;
  }
  
  @Override
  @Nullable
  public String getString(String key)
  {
    AppMethodBeat.i(65733);
    PatchProxyResult result = PatchProxy.proxy(new Object[] { key }, this, changeQuickRedirect, false, 4868, new Class[] { String.class }, String.class);
    if (result.isSupported)
    {
      String patched = (String)result.result;
      AppMethodBeat.o(65733);
      return patched;
    }
    String value;
    // A missing key gives null; use the two-argument getString to get a non-null fallback instead.
    if (mOriMap.hasKey(key)) {
      value = mOriMap.getString(key);
    } else {
      value = null;
    }
    AppMethodBeat.o(65733);
    return value;
  }
  
  @Override
  @Nullable
  public ReadableType getType(String key)
  {
    AppMethodBeat.i(65738);
    PatchProxyResult result = PatchProxy.proxy(new Object[] { key }, this, changeQuickRedirect, false, 4873, new Class[] { String.class }, ReadableType.class);
    if (result.isSupported)
    {
      ReadableType patched = (ReadableType)result.result;
      AppMethodBeat.o(65738);
      return patched;
    }
    ReadableType type;
    // Returning null for an absent key lets callers test the type without checking hasKey first.
    if (mOriMap.hasKey(key)) {
      type = mOriMap.getType(key);
    } else {
      type = null;
    }
    AppMethodBeat.o(65738);
    return type;
  }
  
  @Override
  public boolean hasKey(String key)
  {
    AppMethodBeat.i(65724);
    PatchProxyResult result = PatchProxy.proxy(new Object[] { key }, this, changeQuickRedirect, false, 4859, new Class[] { String.class }, Boolean.TYPE);
    if (result.isSupported)
    {
      boolean bool = ((Boolean)result.result).booleanValue();
      AppMethodBeat.o(65724);
      return bool;
    }
    boolean bool = mOriMap.hasKey(key);
    AppMethodBeat.o(65724);
    return bool;
  }
  
  @Override
  public boolean isNull(String key)
  {
    AppMethodBeat.i(65725);
    PatchProxyResult result = PatchProxy.proxy(new Object[] { key }, this, changeQuickRedirect, false, 4860, new Class[] { String.class }, Boolean.TYPE);
    if (result.isSupported)
    {
      boolean bool = ((Boolean)result.result).booleanValue();
      AppMethodBeat.o(65725);
      return bool;
    }
    // No hasKey guard here, unlike the getters: the wrapped map's isNull gets every key, missing
    // or not.
    boolean bool = mOriMap.isNull(key);
    AppMethodBeat.o(65725);
    return bool;
  }
  
  @Override
  public ReadableMapKeySetIterator keySetIterator()
  {
    AppMethodBeat.i(65740);
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4875, new Class[0], ReadableMapKeySetIterator.class);
    if (result.isSupported)
    {
      ReadableMapKeySetIterator patched = (ReadableMapKeySetIterator)result.result;
      AppMethodBeat.o(65740);
      return patched;
    }
    // Keys come straight from the wrapped map, so iteration over this wrapper and over the wrapped
    // map yields the same keys.
    ReadableMapKeySetIterator iterator = mOriMap.keySetIterator();
    AppMethodBeat.o(65740);
    return iterator;
  }
  
  @Override
  public HashMap<String, Object> toHashMap()
  {
    AppMethodBeat.i(65741);
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4876, new Class[0], HashMap.class);
    if (result.isSupported)
    {
      @SuppressWarnings("unchecked")
      HashMap<String, Object> patched = (HashMap<String, Object>)result.result;
      AppMethodBeat.o(65741);
      return patched;
    }
    HashMap<String, Object> map = mOriMap.toHashMap();
    AppMethodBeat.o(65741);
    return map;
  }
  
  public boolean getBoolean(String key, boolean defaultValue)
  {
    AppMethodBeat.i(65727);
    // The boolean default is handed to the proxy boxed as a Byte, 1 for true and 0 for false,
    // while the declared parameter type stays Boolean.TYPE.
    PatchProxyResult result = PatchProxy.proxy(new Object[] { key, new Byte(defaultValue ? (byte)1 : (byte)0) }, this, changeQuickRedirect, false, 4862, new Class[] { String.class, Boolean.TYPE }, Boolean.TYPE);
    if (result.isSupported)
    {
      boolean bool = ((Boolean)result.result).booleanValue();
      AppMethodBeat.o(65727);
      return bool;
    }
    boolean value = defaultValue;
    // The default stays in place unless the key exists, in which case the wrapped map's value
    // replaces it.
    if (mOriMap.hasKey(key)) {
      value = mOriMap.getBoolean(key);
    }
    AppMethodBeat.o(65727);
    return value;
  }
  
  public double getDouble(String key, double defaultValue)
  {
    AppMethodBeat.i(65729);
    PatchProxyResult result = PatchProxy.proxy(new Object[] { key, new Double(defaultValue) }, this, changeQuickRedirect, false, 4864, new Class[] { String.class, Double.TYPE }, Double.TYPE);
    if (result.isSupported)
    {
      double d = ((Double)result.result).doubleValue();
      AppMethodBeat.o(65729);
      return d;
    }
    // Only a missing key is covered; unlike getLong there is no try block, so an exception from
    // the wrapped getDouble reaches the caller.
    if (!mOriMap.hasKey(key))
    {
      AppMethodBeat.o(65729);
      return defaultValue;
    }
    double d = mOriMap.getDouble(key);
    AppMethodBeat.o(65729);
    return d;
  }
  
  public int getInt(String key, int defaultValue)
  {
    AppMethodBeat.i(65732);
    PatchProxyResult result = PatchProxy.proxy(new Object[] { key, new Integer(defaultValue) }, this, changeQuickRedirect, false, 4867, new Class[] { String.class, Integer.TYPE }, Integer.TYPE);
    if (result.isSupported)
    {
      int i = ((Integer)result.result).intValue();
      AppMethodBeat.o(65732);
      return i;
    }
    int value = defaultValue;
    // As with getBoolean, the default holds only when the key is absent.
    if (mOriMap.hasKey(key)) {
      value = mOriMap.getInt(key);
    }
    AppMethodBeat.o(65732);
    return value;
  }
  
  public String getString(String key, @NonNull String defaultValue)
  {
    AppMethodBeat.i(65734);
    PatchProxyResult result = PatchProxy.proxy(new Object[] { key, defaultValue }, this, changeQuickRedirect, false, 4869, new Class[] { String.class, String.class }, String.class);
    if (result.isSupported)
    {
      String patched = (String)result.result;
      AppMethodBeat.o(65734);
      return patched;
    }
    // A present key returns the wrapped map's value even when that value is null, so defaultValue
    // is used only for keys that are absent.
    if (mOriMap.hasKey(key))
    {
      String value = mOriMap.getString(key);
      AppMethodBeat.o(65734);
      return value;
    }
    AppMethodBeat.o(65734);
    return defaultValue;
  }
}
