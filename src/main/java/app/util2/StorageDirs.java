/*
 * Picks the base directory for external files. It returns the shared external storage root while
 * the app runs with legacy storage access, and otherwise the app-specific external files directory
 * of the context from FoundationContextHolder.
 */
package app.util2;

import android.os.Build;
import android.os.Environment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.FoundationContextHolder;

import java.io.File;

/**
 * 存储目录
 */
public class StorageDirs {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static File getStorageDir(){
        AppMethodBeat.i(6245);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 25512, new Class[0]);
        if (result.isSupported) {
            File dir = (File) result.result;
            AppMethodBeat.o(6245);
            return dir;
        } else if (isLegacyStorage()) {
            File externalStorageDirectory = Environment.getExternalStorageDirectory();
            AppMethodBeat.o(6245);
            return externalStorageDirectory;
        } else {
            // getExternalFilesDir can return null when shared storage is not available, so callers
            // must handle a null result.
            File externalFilesDir = FoundationContextHolder.getContext().getExternalFilesDir(null);
            AppMethodBeat.o(6245);
            return externalFilesDir;
        }
    }

    public static boolean isLegacyStorage() {
        AppMethodBeat.i(6244);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 25511, new Class[0]);
        if (result.isSupported) {
            boolean value = (Boolean) result.result;
            AppMethodBeat.o(6244);
            return value;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            AppMethodBeat.o(6244);
            return true;
        } else {
            // From Android 10 on, the platform reports whether this app was granted legacy
            // external storage access.
            boolean legacy = Environment.isExternalStorageLegacy();
            AppMethodBeat.o(6244);
            return legacy;
        }
    }

}
