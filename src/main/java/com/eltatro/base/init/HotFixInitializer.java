/*
 * Installs the hot-fix patch loader at startup, then applies patches. HotfixEngineV2 is given a
 * supplier that turns each patch name, directory file and input stream into a JniPatchImpl bound
 * to the application. runAllPatches is called only after setup, so the supplier is in place when
 * the engine asks for patches.
 */
package com.eltatro.base.init;

import android.app.Application;

import com.ctrip.ibu.patch.JniPatchImpl;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.bundle.hotfix.HotfixEngineV2;
import ctrip.android.bundle.hotfix.IPatch;
import ctrip.foundation.util.LogUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class HotFixInitializer {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void init(final Application application) {
        AppMethodBeat.i(67954);
        if (PatchProxy.proxy(new Object[]{application}, null, changeQuickRedirect, true, 7001, new Class[]{Application.class}, void.class).isSupported) {
            AppMethodBeat.o(67954);
            return;
        }
        // The anonymous supplier captures the final application parameter, so every patch it
        // builds later is tied to that same Application.
        HotfixEngineV2.getInstance().setup(new HotfixEngineV2.PatchSupplier() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // ctrip.android.bundle.hotfix.HotfixEngineV2.PatchSupplier
            public IPatch get(String name, File file, InputStream inputStream) throws IOException {
                AppMethodBeat.i(67953);
                PatchProxyResult result = PatchProxy.proxy(new Object[]{name, file, inputStream}, this, changeQuickRedirect, false, 7002, new Class[]{String.class, File.class, InputStream.class}, IPatch.class);
                if (result.isSupported) {
                    IPatch patch = (IPatch) result.result;
                    AppMethodBeat.o(67953);
                    return patch;
                }
                LogUtil.i("hotfix_v2", "hotfix_v2 getIPatch name=" + name + ",dir=" + file);
                // Builds a new JniPatchImpl on each call and passes the stream through unchanged.
                // The method's IOException clause lets failures reach the engine.
                JniPatchImpl patchImpl = new JniPatchImpl(application, name, file, inputStream);
                AppMethodBeat.o(67953);
                return patchImpl;
            }
        });
        HotfixEngineV2.getInstance().runAllPatches();
        AppMethodBeat.o(67954);
    }
}
