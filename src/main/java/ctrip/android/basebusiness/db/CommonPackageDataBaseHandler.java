/*
 * Installs and maintains a prebuilt package database, ctrip_package.db, bundled as a raw resource.
 * upgradeDatabase checks a key-value flag tied to the app's inner version code and package build
 * ID. While that flag is unset or true, it copies the resource over the database file and then
 * stores false, so the copy happens once per version and build. Otherwise it logs the file size
 * and registers a database exception handler that, on an SQLiteException for this file, clears the
 * flag and copies the resource again. Each step appends a short code to the static testSteps
 * trail, showing how far initialization got.
 */
package ctrip.android.basebusiness.db;

import android.content.Context;
import android.database.sqlite.SQLiteException;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import com.eltatro.base.db.DatabaseHandler;

import ctrip.business.orm.DbManage;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.config.AppInfoConfig;
import ctrip.foundation.storage.CTKVStorage;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public class CommonPackageDataBaseHandler extends DatabaseHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static breadcrumb of step codes, such as "-1-3-31-32:…-36". Nothing here clears it, so it
     * accumulates across calls in the process.
     */
    public static StringBuilder testSteps;
    public static final String KCommonPcakageDBName = "ctrip_package.db";
    public static final String GET_COMMON_DB_HANDLER = "common/package/db/getDatabaseHandler";

    static {
        AppMethodBeat.i(83760);
        testSteps = new StringBuilder();
        AppMethodBeat.o(83760);
    }

    public CommonPackageDataBaseHandler(DbManage.DBType dBType, String str) {
        super(dBType, str);
    }

    /**
     * Copies the resource and, only on success, records the flag so later starts skip the copy. On
     * IOException it deletes the partial file, leaves the flag untouched so the next
     * upgradeDatabase call tries again, and returns false.
     */
    private boolean initCommonPcakageDB() {
        AppMethodBeat.i(83752);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19318, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            boolean booleanValue = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(83752);
            return booleanValue;
        }
        boolean z;
        try {
            testSteps.append("-3");
            writeCommonPcakageDB();
            testSteps.append("-4");
            saveStatus();
            testSteps.append("-5");
            z = true;
        } catch (IOException e) {
            e.printStackTrace();
            testSteps.append("-6:" + e.getMessage());
            z = false;
            deleteCommonPcakageDB();
            testSteps.append("-7");
        }
        AppMethodBeat.o(83752);
        return z;
    }

    /**
     * The key encodes version and build: inner version 850 and build ID 12 give
     * "CommonPcakageDBCopy_850_12". A missing key defaults to true, so a fresh install or a new
     * build triggers a copy.
     */
    private boolean isNeedDBCopy() {
        AppMethodBeat.i(83755);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19321, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            boolean booleanValue = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(83755);
            return booleanValue;
        }
        boolean z = CTKVStorage.getInstance().getBoolean("CommonPcakageDB", "CommonPcakageDBCopy_" + AppInfoConfig.getAppInnerVersionCode() + "_" + ctrip.android.basebusiness.env.Package.getPackageBuildID(), true);
        AppMethodBeat.o(83755);
        return z;
    }

    /**
     * Removes only the current version's key, which makes isNeedDBCopy return true again.
     */
    private void deleteStatus() {
        AppMethodBeat.i(83757);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19323, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(83757);
            return;
        }
        CTKVStorage.getInstance().remove("CommonPcakageDB", "CommonPcakageDBCopy_" + AppInfoConfig.getAppInnerVersionCode() + "_" + ctrip.android.basebusiness.env.Package.getPackageBuildID());
        AppMethodBeat.o(83757);
    }

    /**
     * Clears every key in the CommonPcakageDB domain first, so flags from older versions or builds
     * do not pile up, then writes false for the current key.
     */
    private void saveStatus() {
        AppMethodBeat.i(83756);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19322, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(83756);
            return;
        }
        CTKVStorage.getInstance().removeAllKeysByDomain("CommonPcakageDB");
        CTKVStorage.getInstance().setBoolean("CommonPcakageDB", "CommonPcakageDBCopy_" + AppInfoConfig.getAppInnerVersionCode() + "_" + ctrip.android.basebusiness.env.Package.getPackageBuildID(), false);
        AppMethodBeat.o(83756);
    }

    /**
     * Resolves the same path as writeCommonPcakageDB: the application's database path on SDK 16
     * and above, and the inherited DB_PATH below that.
     */
    private void deleteCommonPcakageDB() {
        AppMethodBeat.i(83753);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19319, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(83753);
            return;
        }
        File file;
        if (DeviceUtil.getSDKVersionInt() >= 16) {
            file = FoundationContextHolder.getApplication().getDatabasePath("ctrip_package.db");
        } else {
            file = new File(DB_PATH + "/ctrip_package.db");
        }
        if (file != null && file.exists()) {
            file.delete();
        }
        AppMethodBeat.o(83753);
    }

    /**
     * Overwrites the database file with the bundled resource. The copy runs only if no file
     * remains at the path after the delete attempt; if the delete leaves the file in place, the
     * method returns without copying and without throwing.
     */
    private void writeCommonPcakageDB() throws IOException {
        AppMethodBeat.i(83754);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19320, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(83754);
            return;
        }
        File file;
        if (DeviceUtil.getSDKVersionInt() >= 16) {
            testSteps.append("-31");
            file = FoundationContextHolder.getApplication().getDatabasePath("ctrip_package.db");
            testSteps.append("-32:" + file);
        } else {
            file = new File(DB_PATH + "/ctrip_package.db");
        }
        if (file != null && file.exists()) {
            boolean delete = file.delete();
            testSteps.append("-33:" + delete);
        }
        if (file != null && !file.exists()) {
            testSteps.append("-34");
            // Closes the DbManage connection for the common package database before the file is
            // replaced, so an open connection is not left on the deleted file.
            DbManage.getInstance(FoundationContextHolder.getApplication(), DbManage.DBType.DB_Common_Package).close();
            testSteps.append("-35");
            // raw resource holding the bundled package database
            InputStream openRawResource = FoundationContextHolder.getApplication().getResources().openRawResource(2131689480);
            BufferedInputStream bufferedInputStream = new BufferedInputStream(openRawResource);
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                try {
                    // Copies in 8192-byte chunks, writing only the bytes read: a 20,000-byte
                    // resource is written as 8,192 + 8,192 + 3,616. The nested finally blocks
                    // close the output stream and then the input stream even if a read or write
                    // throws. Any IOException still reaches initCommonPcakageDB.
                    byte[] bArr = new byte[8192];
                    int len;
                    while ((len = bufferedInputStream.read(bArr)) != -1) {
                        fileOutputStream.write(bArr, 0, len);
                    }
                } finally {
                    fileOutputStream.close();
                }
            } finally {
                bufferedInputStream.close();
            }
            testSteps.append("-36");
        }
        AppMethodBeat.o(83754);
    }

    /**
     * Returns the copy's result when a copy is needed. Otherwise it registers the exception
     * handler and returns true.
     */
    @Override
    public boolean upgradeDatabase(Context context) {
        AppMethodBeat.i(83750);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 19316, new Class[]{Context.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            boolean booleanValue = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(83750);
            return booleanValue;
        }
        if (isNeedDBCopy()) {
            testSteps.append("-1");
            boolean initCommonPcakageDB = initCommonPcakageDB();
            AppMethodBeat.o(83750);
            return initCommonPcakageDB;
        }
        testSteps.append("-2");
        // Diagnostic only. It records "-f:" with whether the path is null when the file is
        // missing, or "-s:" with its size in bytes. Any exception here is printed and ignored.
        try {
            File databasePath = FoundationContextHolder.getContext().getDatabasePath("ctrip_package.db");
            if (databasePath == null || !databasePath.exists()) {
                testSteps.append("-f:" + (databasePath == null));
            } else {
                int available = (int) databasePath.length();
                testSteps.append("-s:" + available);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The handler is registered only on this path, where the flag shows the database was
        // already copied.
        DbManage.setDbExceptionHandler(new DbManage.DBExceptionHandler() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onException(Exception exc, String str) {
                AppMethodBeat.i(83749);
                if (PatchProxy.proxy(new Object[]{exc, str}, this, changeQuickRedirect, false, 19326, new Class[]{Exception.class, String.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(83749);
                    return;
                }
                try {
                    // Reacts only to an SQLiteException reported for ctrip_package.db, with the
                    // name matched case-insensitively; other databases and exception types are
                    // ignored. It clears the flag before recopying, so a failed copy makes the
                    // next upgradeDatabase call retry, while a successful copy sets the flag
                    // again. The event is then logged under "o_delete_common_db_flag".
                    if (StringUtil.equalsIgnoreCase(str, "ctrip_package.db") && exc != null && (exc instanceof SQLiteException)) {
                        CommonPackageDataBaseHandler.this.deleteStatus();
                        CommonPackageDataBaseHandler.this.initCommonPcakageDB();
                        HashMap hashMap = new HashMap();
                        hashMap.put("exception", exc.getMessage());
                        hashMap.put("name", "package");
                        UBTLogUtil.logDevTrace("o_delete_common_db_flag", hashMap);
                        exc.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AppMethodBeat.o(83749);
            }
        });
        AppMethodBeat.o(83750);
        return true;
    }

    /**
     * Adds nothing to the inherited cleanup beyond the patch hook.
     */
    @Override
    public boolean cleanDatabaseCache(Context context) {
        AppMethodBeat.i(83751);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 19317, new Class[]{Context.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            boolean booleanValue = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(83751);
            return booleanValue;
        }
        boolean cleanDatabaseCache = super.cleanDatabaseCache(context);
        AppMethodBeat.o(83751);
        return cleanDatabaseCache;
    }
}
