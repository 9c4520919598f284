/*
 * Holds one process-wide cache of loaded icon typefaces, keyed by asset font name, so that
 * IconFontButton and its drawables can reuse a font after it has been loaded. get creates the
 * instance lazily with double-checked locking. getTypeface returns null on a miss, and callers
 * then load the asset and store it with putTypeface.
 */
package com.ctrip.ibu.framework.baseview.widget.iconfont;

import android.graphics.Typeface;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class IconFontTypeFaceManager {
    /**
     * volatile so that the double-checked creation in get publishes a fully built instance to
     * other threads.
     */
    public static volatile IconFontTypeFaceManager INSTANCE;
    public static ChangeQuickRedirect changeQuickRedirect;
    private ArrayMap<String, Typeface> cachedTypeface = new ArrayMap<>();

    private IconFontTypeFaceManager() {

    }

    public static IconFontTypeFaceManager get() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 7903, new Class[0]);
        if (result.isSupported) {
            return (IconFontTypeFaceManager) result.result;
        }
        if (INSTANCE == null) {
            synchronized (IconFontTypeFaceManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new IconFontTypeFaceManager();
                }
            }
        }
        return INSTANCE;
    }

    @Nullable
    public Typeface getTypeface(String familyCode) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{familyCode}, this, changeQuickRedirect, false, 7904, new Class[]{String.class});
        if (result.isSupported) {
            return (Typeface) result.result;
        }
        // Returns null for an absent key; a stored null value also reads as null.
        return cachedTypeface.containsKey(familyCode) ? cachedTypeface.get(familyCode) : null;
    }

    public void putTypeface(String familyCode, Typeface typeface) {
        if (PatchProxy.proxy(new Object[]{familyCode, typeface}, this, changeQuickRedirect, false, 7905, new Class[]{String.class, Typeface.class}).isSupported) {
            return;
        }
        // Overwrites any typeface already stored under the same name.
        cachedTypeface.put(familyCode, typeface);
    }
}
