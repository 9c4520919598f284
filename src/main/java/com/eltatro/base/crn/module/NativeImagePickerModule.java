/*
 * Registers an image bridge module under the JS name ImagePicker on top of NativeCRNImageModule,
 * overriding its savePhoto, selectImages and selectAndUploadImages entry points. The two
 * buildFailedMap overloads build the failure map sent back to JS: the shorter one fills in status
 * -1 and defers to the longer one, which writes the map. Each first lets PatchProxy return a
 * substituted map instead.
 */
package com.eltatro.base.crn.module;

import android.app.Activity;
import android.graphics.Bitmap;

import com.ctrip.ibu.crnplugin.modules.NativeCRNImageModule;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.module.annotations.ReactModule;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

@ReactModule(name = "ImagePicker")
public class NativeImagePickerModule extends NativeCRNImageModule {

    /**
     * Consulted by the PatchProxy.proxy calls below; a supported result replaces the method's own
     * map.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public NativeImagePickerModule(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public void savePhoto(ReadableMap options, Callback callback) {

    }

    @Override
    public void selectAndUploadImages(ReadableMap options, Callback callback) {

    }

    @Override
    public void selectImages(ReadableMap options, Callback callback) {

    }

    /**
     * Shorthand for buildFailedMap(-1, function, msg), for callers that have no specific status.
     */
    public WritableNativeMap buildFailedMap(String function, String msg) {
        AppMethodBeat.i(2697);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{function, msg}, this, changeQuickRedirect, false, 21648, new Class[]{String.class, String.class});
        if (proxyResult.isSupported) {
            // The substituted map comes back untyped in proxyResult.result and is cast before
            // being returned.
            WritableNativeMap patched = (WritableNativeMap) proxyResult.result;
            AppMethodBeat.o(2697);
            return patched;
        }
        WritableNativeMap map = buildFailedMap(-1, function, msg);
        AppMethodBeat.o(2697);
        return map;
    }

    public WritableNativeMap buildFailedMap(int status, String function, String msg) {
        AppMethodBeat.i(2698);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(status), function, msg}, this, changeQuickRedirect, false, 21649, new Class[]{Integer.TYPE, String.class, String.class});
        if (proxyResult.isSupported) {
            WritableNativeMap patched = (WritableNativeMap) proxyResult.result;
            AppMethodBeat.o(2698);
            return patched;
        }
        // For example, status -1, function "selectImages" and message "denied" give {status: -1,
        // function: "selectImages", errorDesc: "denied", error_code: "denied"}.
        WritableNativeMap map = new WritableNativeMap();
        map.putInt("status", status);
        map.putString("function", function);
        map.putString("errorDesc", msg);
        // The same message is written under both keys, so readers of either key get identical
        // text.
        map.putString("error_code", msg);
        AppMethodBeat.o(2698);
        return map;
    }

    private void saveBmpFileToShortcut(final Bitmap sourceBmp, String title, Activity ctx, String functionName, Callback callback) {
    }
}
