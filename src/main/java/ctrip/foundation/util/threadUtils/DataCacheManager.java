/*
 * Deletes an app's stored data one area at a time: cache, external cache, databases, shared
 * preferences and files. Each area goes through one shared helper that empties a single directory
 * level. cleanApplicationData runs all five in that order. cleanDatabaseByName instead removes one
 * named database through Context.deleteDatabase. Every method first offers the call to the Robust
 * patch proxy and skips its own work if the proxy handles it, and each exit path pairs
 * AppMethodBeat.i with AppMethodBeat.o.
 */
package ctrip.foundation.util.threadUtils;

import android.content.Context;
import android.os.Environment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.io.File;

public class DataCacheManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void cleanApplicationData(Context context) {
        AppMethodBeat.i(102286);
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 39177, new Class[]{Context.class}, void.class).isSupported) {
            AppMethodBeat.o(102286);
            return;
        }
        // The steps do not depend on each other, and the helper ignores a missing directory, so an
        // absent area is skipped without stopping the ones after it.
        cleanInternalCache(context);
        cleanExternalCache(context);
        cleanDatabases(context);
        cleanSharedPreference(context);
        cleanFiles(context);
        AppMethodBeat.o(102286);
    }

    public static void cleanInternalCache(Context context) {
        AppMethodBeat.i(102280);
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 39171, new Class[]{Context.class}, void.class).isSupported) {
            AppMethodBeat.o(102280);
            return;
        }
        deleteFilesByDirectory(context.getCacheDir());
        AppMethodBeat.o(102280);
    }

    public static void cleanDatabases(Context context) {
        AppMethodBeat.i(102281);
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 39172, new Class[]{Context.class}, void.class).isSupported) {
            AppMethodBeat.o(102281);
            return;
        }
        // The path is built from the package name rather than taken from Context, so package
        // com.example maps to /data/data/com.example/databases.
        deleteFilesByDirectory(new File("/data/data/" + context.getPackageName() + "/databases"));
        AppMethodBeat.o(102281);
    }

    public static void cleanDatabaseByName(Context context, String dbName) {
        AppMethodBeat.i(102283);
        if (PatchProxy.proxy(new Object[]{context, dbName}, null, changeQuickRedirect, true, 39174, new Class[]{Context.class, String.class}, void.class).isSupported) {
            AppMethodBeat.o(102283);
            return;
        }
        // deleteDatabase also removes the database's journal files and returns false when nothing
        // was deleted; that result is ignored here.
        context.deleteDatabase(dbName);
        AppMethodBeat.o(102283);
    }

    public static void cleanSharedPreference(Context context) {
        AppMethodBeat.i(102282);
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 39173, new Class[]{Context.class}, void.class).isSupported) {
            AppMethodBeat.o(102282);
            return;
        }
        // Uses the same /data/data path scheme as cleanDatabases, pointing at the shared_prefs
        // folder.
        deleteFilesByDirectory(new File("/data/data/" + context.getPackageName() + "/shared_prefs"));
        AppMethodBeat.o(102282);
    }

    public static void cleanFiles(Context context) {
        AppMethodBeat.i(102284);
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 39175, new Class[]{Context.class}, void.class).isSupported) {
            AppMethodBeat.o(102284);
            return;
        }
        deleteFilesByDirectory(context.getFilesDir());
        AppMethodBeat.o(102284);
    }

    public static void cleanExternalCache(Context context) {
        AppMethodBeat.i(102285);
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 39176, new Class[]{Context.class}, void.class).isSupported) {
            AppMethodBeat.o(102285);
            return;
        }
        // The external cache is touched only when storage reports MEDIA_MOUNTED;
        // getExternalCacheDir may still return null, which the helper accepts.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteFilesByDirectory(context.getExternalCacheDir());
        }
        AppMethodBeat.o(102285);
    }

    // Deletes only the direct children; non-empty subdirectories are left in place.
    private static void deleteFilesByDirectory(File directory) {
        AppMethodBeat.i(102287);
        if (PatchProxy.proxy(new Object[]{directory}, null, changeQuickRedirect, true, 39178, new Class[]{File.class}, void.class).isSupported) {
            AppMethodBeat.o(102287);
        } else if (directory != null && directory.exists() && directory.isDirectory() && directory.listFiles() != null && directory.listFiles().length > 0) {
            for (File item : directory.listFiles()) {
                // The boolean result of each delete is discarded, so a file that cannot be removed
                // is skipped without notice.
                item.delete();
            }
            AppMethodBeat.o(102287);
        } else {
            AppMethodBeat.o(102287);
        }
    }
}
