/*
 * Asks the Android media scanner to rescan files so that new or changed media shows up in media
 * queries. The File and List overloads pass each path one at a time to the varargs String
 * overload, the only one that calls MediaScannerConnection.scanFile.
 */
package com.eltatro.base.util;

import android.content.Context;
import android.media.MediaScannerConnection;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.io.File;
import java.util.List;

public class MediaScannerConnectionUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void refresh(Context context, String... paths) {
        AppMethodBeat.i(69495);
        if (PatchProxy.proxy(new Object[]{context, paths}, null, changeQuickRedirect, true, 8393, new Class[]{Context.class, String[].class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69495);
            return;
        }
        // The application context is passed because the scan connection can outlive the caller.
        // With null MIME types the scanner infers the type from each file, and with no callback
        // the caller gets no completion notice.
        MediaScannerConnection.scanFile(context.getApplicationContext(), paths, null, null);
        AppMethodBeat.o(69495);
    }

    public static void refresh(Context context, File... files) {
        AppMethodBeat.i(69496);
        if (PatchProxy.proxy(new Object[]{context, files}, null, changeQuickRedirect, true, 8394, new Class[]{Context.class, File[].class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69496);
            return;
        }
        // Issues one scanFile call per file rather than one batched call.
        int length = files.length;
        for (int i = 0; i < length; i++) {
            refresh(context, files[i].getAbsolutePath());
        }
        AppMethodBeat.o(69496);
    }

    public static void refresh(Context context, List<String> paths) {
        AppMethodBeat.i(69497);
        if (PatchProxy.proxy(new Object[]{context, paths}, null, changeQuickRedirect, true, 8395, new Class[]{Context.class, List.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69497);
            return;
        }
        // Scans one path per call; an empty list makes no calls.
        for (String path : paths) {
            refresh(context, path);
        }
        AppMethodBeat.o(69497);
    }
}
