/*
 * Installs the common database bundled in the app's raw resources into the application's database
 * directory, at most once per BaseLibsInit.INNER_VERSION. upgradeDatabase asks isNeedDBCopy
 * whether the copy is still pending. If so, initCommonDB closes the open DB_Common connection and
 * overwrites the file via writeCommonDB, then clears the pending flag via saveStatus. A failed
 * copy deletes the partial file and leaves the flag set, so the next upgrade tries again. Each
 * method except the constructor first hands the call to an ASMUtils handler when one is registered
 * for its index.
 */
package com.eltatro.common.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.common.base.BaseLibsInit;
import com.eltatro.train.R;

import ctrip.business.orm.DbManage;
import ctrip.foundation.FoundationContextHolder;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CommonDataBaseHandler extends DatabaseHandler {
    /**
     * The same name is resolved with getDatabasePath here and passed by DBManager when it builds
     * this handler.
     */
    public static final String KCommonDBName = "ctrip_common.db";

    public CommonDataBaseHandler(DbManage.DBType dbType, String dbFileName) {
        super(dbType, dbFileName);
    }

    @Override
    public boolean upgradeDatabase(Context context) {
        // A non-null handler for index 1 takes over and its Boolean is returned; the copy check
        // below runs only when no handler is registered.
        if (ASMUtils.getInterface("cedeec3b62c64c71a3bdf08a22f67df6", 1) != null) {
            return ((Boolean) ASMUtils.getInterface("cedeec3b62c64c71a3bdf08a22f67df6", 1).accessFunc(1, new Object[]{context}, this)).booleanValue();
        } else if (isNeedDBCopy()) {
            return initCommonDB();
        } else {
            // No pending copy counts as success, so an already installed database reports true.
            return true;
        }
    }

    @Override
    public boolean cleanDatabaseCache(Context context) {
        if (ASMUtils.getInterface("cedeec3b62c64c71a3bdf08a22f67df6", 2) != null) {
            return ((Boolean) ASMUtils.getInterface("cedeec3b62c64c71a3bdf08a22f67df6", 2).accessFunc(2, new Object[]{context}, this)).booleanValue();
        }
        return super.cleanDatabaseCache(context);
    }

    private boolean initCommonDB() {
        if (ASMUtils.getInterface("cedeec3b62c64c71a3bdf08a22f67df6", 3) != null) {
            return ((Boolean) ASMUtils.getInterface("cedeec3b62c64c71a3bdf08a22f67df6", 3).accessFunc(3, new Object[0], this)).booleanValue();
        }
        // saveStatus runs only after writeCommonDB finishes, so the flag is never cleared for a
        // partial file; on IOException the flag stays true and false is returned.
        try {
            writeCommonDB();
            saveStatus();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            deleteCommonDB();
            return false;
        }
    }

    private void deleteCommonDB() {
        if (ASMUtils.getInterface("cedeec3b62c64c71a3bdf08a22f67df6", 4) != null) {
            ASMUtils.getInterface("cedeec3b62c64c71a3bdf08a22f67df6", 4).accessFunc(4, new Object[0], this);
            return;
        }
        // This resolves the same path writeCommonDB writes to, so a half-written copy is the file
        // removed.
        File dbFile = FoundationContextHolder.getApplication().getDatabasePath(KCommonDBName);
        if (dbFile != null && dbFile.exists()) {
            dbFile.delete();
        }
    }

    // Replaces the common database with the copy bundled in the raw resources
    private void writeCommonDB() throws IOException {
        if (ASMUtils.getInterface("cedeec3b62c64c71a3bdf08a22f67df6", 5) != null) {
            ASMUtils.getInterface("cedeec3b62c64c71a3bdf08a22f67df6", 5).accessFunc(5, new Object[0], this);
            return;
        }
        File dbFile = FoundationContextHolder.getApplication().getDatabasePath(KCommonDBName);
        if (!(dbFile == null || !dbFile.exists() || dbFile == null)) {
            dbFile.delete();
        }
        // The copy runs only if the file is absent after the deletion above; if it still exists,
        // the method returns without copying or throwing.
        if (!dbFile.exists()) {
            // The open DB_Common connection is closed before the file under it is replaced.
            DbManage.getInstance(FoundationContextHolder.getApplication(), DbManage.DBType.DB_Common).close();
            InputStream is = FoundationContextHolder.getApplication().getResources().openRawResource(R.raw.ctrip_common);
            BufferedInputStream bis = new BufferedInputStream(is);
            try {
                FileOutputStream fos = new FileOutputStream(dbFile);
                try {
                    // Only len bytes are written per pass because the last read may fill the
                    // buffer partly; a 20,000-byte resource is written as 8192, 8192 and 3616
                    // bytes.
                    byte[] buff = new byte[8192];
                    int len;
                    while ((len = bis.read(buff)) != -1) {
                        fos.write(buff, 0, len);
                    }
                } finally {
                    fos.close();
                }
            } finally {
                bis.close();
            }
        }
    }

    // The copy flag is kept per inner version, so each new version copies the database once
    private boolean isNeedDBCopy() {
        if (ASMUtils.getInterface("cedeec3b62c64c71a3bdf08a22f67df6", 6) != null) {
            return ((Boolean) ASMUtils.getInterface("cedeec3b62c64c71a3bdf08a22f67df6", 6).accessFunc(6, new Object[0], this)).booleanValue();
        }
        // With no stored key the default true applies, so each INNER_VERSION not yet recorded
        // triggers one copy.
        return FoundationContextHolder.getApplication().getSharedPreferences("CommonDB", 0).getBoolean("CommonDBCopy_" + BaseLibsInit.INNER_VERSION, true);
    }

    private void saveStatus() {
        if (ASMUtils.getInterface("cedeec3b62c64c71a3bdf08a22f67df6", 7) != null) {
            ASMUtils.getInterface("cedeec3b62c64c71a3bdf08a22f67df6", 7).accessFunc(7, new Object[0], this);
            return;
        }
        String key = "CommonDBCopy_" + BaseLibsInit.INNER_VERSION;
        SharedPreferences sPref = FoundationContextHolder.getApplication().getSharedPreferences("CommonDB", 0);
        SharedPreferences.Editor editor = sPref.edit();
        editor.putBoolean(key, false);
        // commit writes synchronously, so the flag is stored before initCommonDB returns true.
        editor.commit();
    }
}
