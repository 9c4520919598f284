/*
 * Registers a patch supplier with the HotFixManager singleton and then runs all patches, so each
 * patch the manager asks for is built as a JniPatchImpl from its name, directory and input stream.
 * Each method first asks the Robust PatchProxy whether a loaded patch replaces it and, if so,
 * returns that result at once. AppMethodBeat enter and exit calls bracket each body for Matrix
 * method tracing.
 */
package com.eltatro.base.init;

import android.app.Application;

import com.ctrip.ibu.patch.JniPatchImpl;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.bundle.hotfix.HotFixManager;
import ctrip.android.bundle.hotfix.Patch;
import ctrip.foundation.util.LogUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class HotfixInit {
    /**
     * Robust redirect for this class; while it is null, PatchProxy reports the method as not
     * supported and the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void initHotfix(Application application) {
        AppMethodBeat.i(4240);
        // The exit call before returning keeps the AppMethodBeat enter/exit pair balanced on the
        // early path too.
        if (PatchProxy.proxy(new Object[]{application}, null, changeQuickRedirect, true, 23427, new Class[]{Application.class}).isSupported) {
            AppMethodBeat.o(4240);
            return;
        }
        HotFixManager.getInstance().setPatchSupplier(new HotFixManager.PatchSupplier() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Patch createPatch(String name, File dir, InputStream apkPatchInputStream) throws IOException {
                AppMethodBeat.i(4239);
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{name, dir, apkPatchInputStream}, this, changeQuickRedirect, false, 23428, new Class[]{String.class, File.class, InputStream.class});
                if (proxy.isSupported) {
                    Patch patch = (Patch) proxy.result;
                    AppMethodBeat.o(4239);
                    return patch;
                }
                LogUtil.i("hotfix_v2", "hotfix_v2 getIPatch name=" + name + ",dir=" + dir);
                // The stream is handed to JniPatchImpl without being read or closed here.
                Patch jniPatchImpl = new JniPatchImpl(name, dir, apkPatchInputStream);
                AppMethodBeat.o(4239);
                return jniPatchImpl;
            }
        });
        // Must come after setPatchSupplier, because the patches created during this run are built
        // through createPatch above.
        HotFixManager.getInstance().runAllPatches();
        AppMethodBeat.o(4240);
    }
}
