/*
 * Holds custom Typeface objects in one name-keyed map, shared through a singleton that is created
 * lazily. getInstance creates that instance under double-checked locking. getTypeface returns a
 * stored entry or null, and putTypeface adds or replaces one.
 */
package font.cache;

import android.graphics.Typeface;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * 概述: 用于自定义字体的缓存
 */
public class FontCache {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ArrayMap<String, Typeface> typefaces;

    private FontCache() {
        AppMethodBeat.i(7153);
        typefaces = new ArrayMap<>();
        AppMethodBeat.o(7153);
    }

    /**
     * Declared volatile so that an instance written inside the synchronized block is visible to
     * threads reading it in the unlocked first check.
     */
    public static volatile FontCache instance;

    public static FontCache getInstance() {
        AppMethodBeat.i(7154);

        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 26371, new Class[0]);
        if (proxy.isSupported) {
            FontCache fontCache = (FontCache) proxy.result;
            AppMethodBeat.o(7154);
            return fontCache;
        }
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both passed the outer check from each creating an instance.
        if (instance == null) {
            synchronized (FontCache.class) {
                if (instance == null) {
                    instance = new FontCache();
                }
            }
        }
        FontCache fontCache2 = instance;
        AppMethodBeat.o(7154);
        return fontCache2;
    }

    @Nullable
    public Typeface getTypeface(String name) {
        AppMethodBeat.i(7155);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, 26372, new Class[]{String.class});
        if (proxy.isSupported) {
            Typeface typeface = (Typeface) proxy.result;
            AppMethodBeat.o(7155);
            return typeface;
        }
        // A name stored with a null typeface returns null, the same as a name that was never
        // stored.
        if (typefaces.containsKey(name)) {
            Typeface typeface2 = typefaces.get(name);
            AppMethodBeat.o(7155);
            return typeface2;
        }
        AppMethodBeat.o(7155);
        return null;
    }

    public void putTypeface(String name, Typeface typeface) {
        AppMethodBeat.i(7156);
        if (PatchProxy.proxy(new Object[]{name, typeface}, this, changeQuickRedirect, false, 26373, new Class[]{String.class, Typeface.class}).isSupported) {
            AppMethodBeat.o(7156);
        } else {
            // Putting a name that already exists replaces its typeface.
            typefaces.put(name, typeface);
            AppMethodBeat.o(7156);
        }
    }

}
