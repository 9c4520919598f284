/*
 * Context wrapper that places database files in the app's external files folder instead of its
 * internal database folder. getDatabasePath builds the path under getExternalFilesDir and creates
 * missing parent folders and an empty file as needed. It returns null when external storage is not
 * mounted or the file cannot be created. Both openOrCreateDatabase overrides open that path
 * directly with SQLiteDatabase, so the mode, the cursor factory and the error handler arguments
 * are not passed on.
 */
package com.eltatro.base.db;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.io.File;
import java.io.IOException;

public class DatabaseContext extends ContextWrapper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public DatabaseContext(Context context) {
        super(context);
    }

    @Override // android.content.Context, android.content.ContextWrapper
    public File getDatabasePath(String str) {
        AppMethodBeat.i(66626);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 5747, new Class[]{String.class}, File.class);
        if (proxy.isSupported) {
            File supportedResult = (File) proxy.result;
            AppMethodBeat.o(66626);
            return supportedResult;
        }
        // "mounted" is the value of Environment.MEDIA_MOUNTED; any other state, read-only
        // included, returns null.
        if ("mounted".equals(Environment.getExternalStorageState())) {
            // The path is the name inside the app's external files folder, so "a.db" gives
            // "<external files dir>/a.db".
            String str2 = getExternalFilesDir(null) + File.separator + str;
            boolean z = true;
            // Creates missing parent folders before the file itself; the result of mkdirs is not
            // checked here.
            File file = new File(str2).getParentFile();
            if (!file.exists()) {
                file.mkdirs();
            }
            File file2 = new File(str2);
            // An existing file keeps z true and is returned as it is. A new file is created empty,
            // and if creation returns false or throws, null is returned.
            if (!file2.exists()) {
                try {
                    z = file2.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                    z = false;
                }
            }
            if (z) {
                AppMethodBeat.o(66626);
                return file2;
            }
            AppMethodBeat.o(66626);
            return null;
        }
        AppMethodBeat.o(66626);
        return null;
    }

    @Override // android.content.Context, android.content.ContextWrapper
    public SQLiteDatabase openOrCreateDatabase(String str, int i, SQLiteDatabase.CursorFactory cursorFactory) {
        AppMethodBeat.i(66627);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, new Integer(i), cursorFactory}, this, changeQuickRedirect, false, 5748, new Class[]{String.class, Integer.TYPE, SQLiteDatabase.CursorFactory.class}, SQLiteDatabase.class);
        if (proxy.isSupported) {
            SQLiteDatabase supportedResult = (SQLiteDatabase) proxy.result;
            AppMethodBeat.o(66627);
            return supportedResult;
        }
        // The mode and the passed cursor factory are ignored. A null path from getDatabasePath
        // makes this call throw instead of falling back to internal storage.
        SQLiteDatabase openOrCreateDatabase = SQLiteDatabase.openOrCreateDatabase(getDatabasePath(str), (SQLiteDatabase.CursorFactory) null);
        AppMethodBeat.o(66627);
        return openOrCreateDatabase;
    }

    @Override // android.content.Context, android.content.ContextWrapper
    public SQLiteDatabase openOrCreateDatabase(String str, int i, SQLiteDatabase.CursorFactory cursorFactory, DatabaseErrorHandler databaseErrorHandler) {
        AppMethodBeat.i(66628);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, new Integer(i), cursorFactory, databaseErrorHandler}, this, changeQuickRedirect, false, 5749, new Class[]{String.class, Integer.TYPE, SQLiteDatabase.CursorFactory.class, DatabaseErrorHandler.class}, SQLiteDatabase.class);
        if (proxy.isSupported) {
            SQLiteDatabase supportedResult = (SQLiteDatabase) proxy.result;
            AppMethodBeat.o(66628);
            return supportedResult;
        }
        // Works like the three-argument overload; the error handler is dropped, so corruption
        // handling uses the platform default.
        SQLiteDatabase openOrCreateDatabase = SQLiteDatabase.openOrCreateDatabase(getDatabasePath(str), (SQLiteDatabase.CursorFactory) null);
        AppMethodBeat.o(66628);
        return openOrCreateDatabase;
    }
}
