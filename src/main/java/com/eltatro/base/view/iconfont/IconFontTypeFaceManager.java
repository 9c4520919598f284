/*
 * Keeps a shared cache of Typeface objects keyed by a path string, reached through one lazily
 * created instance. Callers get the instance with get(), store a typeface with putTypeface and
 * look it up with getTypeface, which gives null for a path never stored. Each public method first
 * asks PatchProxy whether a replacement is registered through changeQuickRedirect and, if so,
 * returns that result instead of running its own body. AppMethodBeat.i and AppMethodBeat.o calls
 * bracket every method body, and every return path closes its bracket.
 */
package com.eltatro.base.view.iconfont;

import android.graphics.Typeface;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class IconFontTypeFaceManager {
    /**
     * Filled only by putTypeface. A stored null value is kept as an entry, so getTypeface returns
     * null for it.
     */
    private final ArrayMap<String, Typeface> cachedTypeface;
    /**
     * volatile lets the unsynchronized first null check in get() see only a fully constructed
     * instance.
     */
    public static volatile IconFontTypeFaceManager INSTANCE;
    public static ChangeQuickRedirect changeQuickRedirect;

    private IconFontTypeFaceManager(){
        AppMethodBeat.i(72301);
        cachedTypeface = new ArrayMap<>();
        AppMethodBeat.o(72301);
    }

    public static IconFontTypeFaceManager get(){
        AppMethodBeat.i(72302);
        // Static method, so PatchProxy gets a null target and true for the static flag.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0],null,changeQuickRedirect,true,10986,new Class[0],IconFontTypeFaceManager.class);
        if (proxyResult.isSupported){
            IconFontTypeFaceManager patched = (IconFontTypeFaceManager) proxyResult.result;
            AppMethodBeat.o(72302);
            return patched;
        }
        // Double-checked locking for the lazily created singleton
        if(INSTANCE == null){
            try {
                synchronized (IconFontTypeFaceManager.class){
                    if(INSTANCE == null){
                        INSTANCE = new IconFontTypeFaceManager();
                    }
                }
            } catch (Throwable e) {
                AppMethodBeat.o(72302);
                throw e;
            }
        }
        IconFontTypeFaceManager manager = INSTANCE;
        AppMethodBeat.o(72302);
        return manager;
    }

    @Nullable
    public Typeface getTypeface(String path){
        AppMethodBeat.i(72303);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{path},this,changeQuickRedirect,false,10987,new Class[]{String.class},Typeface.class);
        if (proxyResult.isSupported){
            Typeface patched = (Typeface) proxyResult.result;
            AppMethodBeat.o(72303);
            return patched;

        }

        // A path that was never stored and one stored with a null typeface both give null here.
        if (cachedTypeface.containsKey(path)){
            Typeface typeface = cachedTypeface.get(path);
            AppMethodBeat.o(72303);
            return typeface;

        } else {
            AppMethodBeat.o(72303);
            return null;

        }
    }
    public void putTypeface(String path, Typeface typeface) {
        AppMethodBeat.i(72304);
        if (PatchProxy.proxy(new Object[]{path,typeface},this,changeQuickRedirect,false,10988,new Class[]{String.class, Typeface.class},Void.TYPE).isSupported){
            AppMethodBeat.o(72304);
            return;

        }
        // A second put for the same path replaces the earlier typeface.
        cachedTypeface.put(path, typeface);
        AppMethodBeat.o(72304);
    }
}
