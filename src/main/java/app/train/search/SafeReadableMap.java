/*
 * Wraps a React Native ReadableMap so that reading an absent key yields a default instead of
 * reaching the wrapped map. Each accessor checks hasKey first: getBoolean, getDouble and getInt
 * fall back to false, 0.0 and 0 through their OrDefault variants, the object getters return null,
 * and the OrDefault methods return the caller's default. A key that is present is read straight
 * from the wrapped map, so only absence is defaulted, not a null or mismatched value. Every method
 * opens with a PatchProxy check that can return a patched result, and brackets each exit with
 * AppMethodBeat i and o calls that share one id.
 */
package app.train.search;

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

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SafeReadableMap implements ReadableMap {
    /**
     * Redirect handle passed to every PatchProxy.proxy call below, with this instance as the
     * target.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Wrapped map; after the constructor it is never null, so the delegating calls need no null
     * check.
     */
    private ReadableMap map;

    public SafeReadableMap(@Nullable ReadableMap readableMap) {
        AppMethodBeat.i(2593);
        this.map = null;
        // A null argument is replaced by an empty WritableNativeMap, so a SafeReadableMap built
        // from null has no keys and every getter returns its default.
        this.map = readableMap == null ? new WritableNativeMap() : readableMap;
        AppMethodBeat.o(2593);
    }

    @Override // com.facebook.react.bridge.ReadableMap
    public boolean hasKey(String str) {
        AppMethodBeat.i(2594);
        // The key goes to the proxy as its single argument; when a patch handles the call, its
        // boxed Boolean result is returned in place of the lookup below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 21541, new Class[]{String.class});
        if (proxy.isSupported) {
            boolean booleanValue = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(2594);
            return booleanValue;
        }
        // No defaulting is needed here, because hasKey is answered by the wrapped map itself.
        boolean hasKey = this.map.hasKey(str);
        AppMethodBeat.o(2594);
        return hasKey;
    }

    @Override // com.facebook.react.bridge.ReadableMap
    public boolean isNull(String str) {
        AppMethodBeat.i(2595);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 21542, new Class[]{String.class});
        if (proxy.isSupported) {
            boolean booleanValue = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(2595);
            return booleanValue;
        }
        // isNull is passed through without a hasKey check, so an absent key gets whatever the
        // wrapped map answers for it.
        boolean isNull = this.map.isNull(str);
        AppMethodBeat.o(2595);
        return isNull;
    }

    @Override // com.facebook.react.bridge.ReadableMap
    public boolean getBoolean(String str) {
        AppMethodBeat.i(2596);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 21543, new Class[]{String.class});
        if (proxy.isSupported) {
            boolean booleanValue = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(2596);
            return booleanValue;
        }
        // Missing keys read as false; for example getBoolean("flag") on a map built from null
        // returns false.
        boolean booleanOrDefault = getBooleanOrDefault(str, false);
        AppMethodBeat.o(2596);
        return booleanOrDefault;
    }

    public boolean getBooleanOrDefault(String str, boolean z) {
        AppMethodBeat.i(2597);
        // The boolean default goes to the proxy boxed as a Byte of 1 or 0, while the signature
        // array declares Boolean.TYPE.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 21544, new Class[]{String.class, Boolean.TYPE});
        if (proxy.isSupported) {
            boolean booleanValue = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(2597);
            return booleanValue;
        } else if (!this.map.hasKey(str)) {
            AppMethodBeat.o(2597);
            return z;
        } else {
            boolean z2 = this.map.getBoolean(str);
            AppMethodBeat.o(2597);
            return z2;
        }
    }

    @Override // com.facebook.react.bridge.ReadableMap
    public double getDouble(String str) {
        AppMethodBeat.i(2598);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 21545, new Class[]{String.class});
        if (proxy.isSupported) {
            double doubleValue = ((Double) proxy.result).doubleValue();
            AppMethodBeat.o(2598);
            return doubleValue;
        }
        // Missing keys read as 0.0 through getDoubleOrDefault.
        double doubleOrDefault = getDoubleOrDefault(str, 0.0);
        AppMethodBeat.o(2598);
        return doubleOrDefault;
    }

    public double getDoubleOrDefault(String str, double d) {
        AppMethodBeat.i(2599);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, new Double(d)}, this, changeQuickRedirect, false, 21546, new Class[]{String.class, Double.TYPE});
        if (proxy.isSupported) {
            double doubleValue = ((Double) proxy.result).doubleValue();
            AppMethodBeat.o(2599);
            return doubleValue;
        }
        // For example getDoubleOrDefault("price", 1.5) returns 1.5 when price is absent, and the
        // stored number when it is present.
        double d2 = this.map.hasKey(str) ? this.map.getDouble(str) : d;
        AppMethodBeat.o(2599);
        return d2;
    }

    @Override // com.facebook.react.bridge.ReadableMap
    public int getInt(String str) {
        AppMethodBeat.i(2601);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 21548, new Class[]{String.class});
        if (proxy.isSupported) {
            int intValue = ((Integer) proxy.result).intValue();
            AppMethodBeat.o(2601);
            return intValue;
        }
        // Missing keys read as 0 through getIntOrDefault, so a caller cannot tell an absent key
        // from a stored 0 without calling hasKey.
        int intOrDefault = getIntOrDefault(str, 0);
        AppMethodBeat.o(2601);
        return intOrDefault;
    }

    public int getIntOrDefault(String str, int i) {
        AppMethodBeat.i(2602);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, new Integer(i)}, this, changeQuickRedirect, false, 21549, new Class[]{String.class, Integer.TYPE});
        if (proxy.isSupported) {
            int intValue = ((Integer) proxy.result).intValue();
            AppMethodBeat.o(2602);
            return intValue;
        }
        // Same rule as the other OrDefault methods: the caller's default i is used only when
        // hasKey is false.
        int i2 = this.map.hasKey(str) ? this.map.getInt(str) : i;
        AppMethodBeat.o(2602);
        return i2;
    }

    @Override // com.facebook.react.bridge.ReadableMap
    @Nullable
    public String getString(String str) {
        AppMethodBeat.i(2603);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 21550, new Class[]{String.class});
        if (proxy.isSupported) {
            String str2 = (String) proxy.result;
            AppMethodBeat.o(2603);
            return str2;
        }
        // Unlike the numeric getters, an absent key gives null here, which is why this override is
        // marked Nullable.
        String string = this.map.hasKey(str) ? this.map.getString(str) : null;
        AppMethodBeat.o(2603);
        return string;
    }

    public String getStringOrDefault(String str, @NonNull String str2) {
        AppMethodBeat.i(2604);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, str2}, this, changeQuickRedirect, false, 21551, new Class[]{String.class, String.class});
        if (proxy.isSupported) {
            String str3 = (String) proxy.result;
            AppMethodBeat.o(2604);
            return str3;
        } else if (this.map.hasKey(str)) {
            String string = this.map.getString(str);
            AppMethodBeat.o(2604);
            return string;
        } else {
            AppMethodBeat.o(2604);
            return str2;
        }
    }

    @Override // com.facebook.react.bridge.ReadableMap
    @Nullable
    public ReadableArray getArray(String str) {
        AppMethodBeat.i(2605);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 21552, new Class[]{String.class});
        if (proxy.isSupported) {
            ReadableArray readableArray = (ReadableArray) proxy.result;
            AppMethodBeat.o(2605);
            return readableArray;
        }
        // An absent key gives null rather than an empty array, so callers must null-check the
        // result.
        ReadableArray array = this.map.hasKey(str) ? this.map.getArray(str) : null;
        AppMethodBeat.o(2605);
        return array;
    }

    @Override // com.facebook.react.bridge.ReadableMap
    @Nullable
    public ReadableMap getMap(String str) {
        AppMethodBeat.i(2606);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 21553, new Class[]{String.class});
        if (proxy.isSupported) {
            ReadableMap readableMap = (ReadableMap) proxy.result;
            AppMethodBeat.o(2606);
            return readableMap;
        }
        // An absent key gives null; a nested map is returned as the wrapped map produced it,
        // without a SafeReadableMap wrapper.
        ReadableMap map = this.map.hasKey(str) ? this.map.getMap(str) : null;
        AppMethodBeat.o(2606);
        return map;
    }

    @Override // com.facebook.react.bridge.ReadableMap
    @Nullable
    public Dynamic getDynamic(String str) {
        AppMethodBeat.i(2607);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 21554, new Class[]{String.class});
        if (proxy.isSupported) {
            Dynamic dynamic = (Dynamic) proxy.result;
            AppMethodBeat.o(2607);
            return dynamic;
        }
        // An absent key gives null instead of a Dynamic.
        Dynamic dynamic2 = this.map.hasKey(str) ? this.map.getDynamic(str) : null;
        AppMethodBeat.o(2607);
        return dynamic2;
    }

    @Override // com.facebook.react.bridge.ReadableMap
    @Nullable
    public ReadableType getType(String str) {
        AppMethodBeat.i(2608);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 21555, new Class[]{String.class});
        if (proxy.isSupported) {
            ReadableType readableType = (ReadableType) proxy.result;
            AppMethodBeat.o(2608);
            return readableType;
        }
        // An absent key gives null instead of a ReadableType value.
        ReadableType type = this.map.hasKey(str) ? this.map.getType(str) : null;
        AppMethodBeat.o(2608);
        return type;
    }

    @Override // com.facebook.react.bridge.ReadableMap
    @NonNull
    public Iterator<Map.Entry<String, Object>> getEntryIterator() {
        AppMethodBeat.i(2609);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21556, new Class[0]);
        if (proxy.isSupported) {
            Iterator<Map.Entry<String, Object>> it = (Iterator) proxy.result;
            AppMethodBeat.o(2609);
            return it;
        }
        // Entries come from this.toHashMap(), so the iterator follows whatever toHashMap returns,
        // including a patched result from its own proxy check.
        Iterator<Map.Entry<String, Object>> it2 = toHashMap().entrySet().iterator();
        AppMethodBeat.o(2609);
        return it2;
    }

    @Override // com.facebook.react.bridge.ReadableMap
    public ReadableMapKeySetIterator keySetIterator() {
        AppMethodBeat.i(2610);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21557, new Class[0]);
        if (proxy.isSupported) {
            ReadableMapKeySetIterator readableMapKeySetIterator = (ReadableMapKeySetIterator) proxy.result;
            AppMethodBeat.o(2610);
            return readableMapKeySetIterator;
        }
        // Key iteration is delegated as is and does not go through toHashMap.
        ReadableMapKeySetIterator keySetIterator = this.map.keySetIterator();
        AppMethodBeat.o(2610);
        return keySetIterator;
    }

    @Override // com.facebook.react.bridge.ReadableMap
    public HashMap<String, Object> toHashMap() {
        AppMethodBeat.i(2611);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21558, new Class[0]);
        if (proxy.isSupported) {
            HashMap<String, Object> hashMap = (HashMap) proxy.result;
            AppMethodBeat.o(2611);
            return hashMap;
        }
        // Conversion is delegated entirely to the wrapped map.
        HashMap<String, Object> hashMap2 = this.map.toHashMap();
        AppMethodBeat.o(2611);
        return hashMap2;
    }
}
