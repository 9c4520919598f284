/*
 * Installs the bundled common database once for each app inner version. upgradeDatabase asks
 * isNeedDBCopy whether a SharedPreferences flag, keyed by the inner version, is still unset. If it
 * is, initCommonDB runs writeCommonDB, which closes the DbManage handle for DB_Common, deletes the
 * old file and streams a raw resource into the database path; saveStatus then stores false under
 * that key so later calls skip the copy. If the copy throws IOException, the partial file is
 * removed and the flag stays unset, so the next call tries again. Each method except the
 * constructor first returns the PatchProxy result when it reports isSupported, and wraps its body
 * in AppMethodBeat i/o calls.
 */
package com.eltatro.base.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.environment.TPEnvConfig;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.business.orm.DbManage;
import ctrip.business.orm.DbManage.DBType;
import ctrip.foundation.FoundationContextHolder;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CommonDataBaseHandler extends DatabaseHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * File name under the app's database path that the copy, delete and write steps use; DBManager
     * passes the same literal to the constructor.
     */
    public static final String KCommonDBName = "ctrip_common.db";

    /**
     * The base constructor registers this name with DbManage for the given type before any copy
     * runs.
     */
    public CommonDataBaseHandler(DBType dbType, String dbFileName) {
        super(dbType, dbFileName);
    }

    /**
     * Removes the database file after a failed copy so a half-written file is not left in place; a
     * missing file is ignored.
     */
    private void deleteCommonDB() {
        AppMethodBeat.i(66598);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5724, new Class[0], void.class).isSupported) {
            AppMethodBeat.o(66598);
            return;
        }
        File databaseFile = FoundationContextHolder.getApplication().getDatabasePath(KCommonDBName);
        if (databaseFile != null && databaseFile.exists()) {
            databaseFile.delete();
        }
        AppMethodBeat.o(66598);
    }

    /**
     * Returns true only when both the copy and the flag write complete. saveStatus runs after
     * writeCommonDB, so an IOException from the copy skips it and the flag stays unset.
     */
    private boolean initCommonDB() {
        AppMethodBeat.i(66597);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5723, new Class[0], boolean.class);
        if (proxy.isSupported) {
            boolean supportedResult = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(66597);
            return supportedResult;
        }
        boolean z = false;
        try {
            writeCommonDB();
            saveStatus();
            z = true;
        } catch (IOException e) {
            e.printStackTrace();
            deleteCommonDB();
        }
        AppMethodBeat.o(66597);
        return z;
    }

    private boolean isNeedDBCopy() {
        AppMethodBeat.i(66600);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5726, new Class[0], boolean.class);
        if (proxy.isSupported) {
            boolean supportedResult = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(66600);
            return supportedResult;
        }
        // With no stored entry the default true means a copy is needed. Because the key carries
        // the inner version, each new inner version reads a fresh key and copies once.
        boolean z = FoundationContextHolder.getApplication().getSharedPreferences("CommonDB", 0).getBoolean("CommonDBCopy_" + TPEnvConfig.INSTANCE.getCtripInnerVersion(), true);
        AppMethodBeat.o(66600);
        return z;
    }

    private void saveStatus() {
        AppMethodBeat.i(66601);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5727, new Class[0], void.class).isSupported) {
            AppMethodBeat.o(66601);
            return;
        }
        SharedPreferences sharedPreferences = FoundationContextHolder.getApplication().getSharedPreferences("CommonDB", 0);
        String str = "CommonDBCopy_" + TPEnvConfig.INSTANCE.getCtripInnerVersion();
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // false marks the copy for this inner version as done; commit writes synchronously, so the
        // flag is stored before upgradeDatabase returns.
        edit.putBoolean(str, false);
        edit.commit();
        AppMethodBeat.o(66601);
    }

    private void writeCommonDB() throws IOException {
        AppMethodBeat.i(66599);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5725, new Class[0], void.class).isSupported) {
            AppMethodBeat.o(66599);
            return;
        }
        // Any existing file is removed first, so the copy always starts from the bundled contents
        // and local changes to the common database are discarded.
        File databaseFile = FoundationContextHolder.getApplication().getDatabasePath(KCommonDBName);
        if (databaseFile != null && databaseFile.exists()) {
            databaseFile.delete();
        }
        if (!databaseFile.exists()) {
            // Closes the DbManage connection for DB_Common before the file is replaced, so no open
            // handle still points at the deleted file.
            DbManage.getInstance(FoundationContextHolder.getApplication(), DBType.DB_Common).close();
            // raw resource holding the bundled common database
            InputStream openRawResource = FoundationContextHolder.getApplication().getResources().openRawResource(2131689479);
            BufferedInputStream bufferedInputStream = new BufferedInputStream(openRawResource);
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(databaseFile);
                try {
                    // Copies in 8 KB chunks; read returns -1 at end of stream. Only len bytes of
                    // each chunk are written: a final read of 1000 bytes writes 1000, not 8192.
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = bufferedInputStream.read(buffer)) != -1) {
                        fileOutputStream.write(buffer, 0, len);
                    }
                } finally {
                    fileOutputStream.close();
                }
            } finally {
                bufferedInputStream.close();
            }
        }
        AppMethodBeat.o(66599);
    }

    public boolean cleanDatabaseCache(Context context) {
        AppMethodBeat.i(66596);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5722, new Class[]{Context.class}, boolean.class);
        if (proxy.isSupported) {
            boolean supportedResult = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(66596);
            return supportedResult;
        }
        // Adds nothing beyond the hook check; the base class shown here returns true.
        boolean cleanDatabaseCache = super.cleanDatabaseCache(context);
        AppMethodBeat.o(66596);
        return cleanDatabaseCache;
    }

    public boolean upgradeDatabase(Context context) {
        AppMethodBeat.i(66595);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5721, new Class[]{Context.class}, boolean.class);
        if (proxy.isSupported) {
            boolean supportedResult = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(66595);
            return supportedResult;
        }
        // When the flag for the current inner version is already false, nothing is copied and the
        // result is true.
        if (!isNeedDBCopy()) {
            AppMethodBeat.o(66595);
            return true;
        }
        boolean initCommonDB = initCommonDB();
        AppMethodBeat.o(66595);
        return initCommonDB;
    }
}
