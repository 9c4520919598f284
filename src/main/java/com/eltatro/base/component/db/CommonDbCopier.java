/*
 * Copies a bundled ctrip_common.db from raw resources into the app's database folder, once per
 * inner app version. initialize asks shouldCopyCommonDb, which reads a per-version flag from the
 * CommonDB preferences. When copying is due, copyCommonDb replaces the file through copyFromRaw
 * and then clears the flag through markCopied. If copying throws an IOException the flag stays set
 * and the partial file is deleted, so the copy runs again on the next call.
 */
package com.eltatro.base.component.db;

import android.content.Context;
import android.content.SharedPreferences;

import app.common.ServerEnvConfig;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.FoundationContextHolder;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CommonDbCopier extends AbstractDbConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CommonDbCopier(ctrip.business.orm.DbManage.DBType dbType, String dbName) {
        super(dbType, dbName);
    }

    private void deleteLegacyCommonDb() {
        AppMethodBeat.i(750);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19443, new Class[0]).isSupported) {
            AppMethodBeat.o(750);
        } else {
            final File databasePath = FoundationContextHolder.getApplication().getDatabasePath("ctrip_common.db");
            if (databasePath != null && databasePath.exists()) {
                databasePath.delete();
            }
            AppMethodBeat.o(750);
        }
    }

    /**
     * Returns true only when both the copy and the flag write finish; markCopied runs after
     * copyFromRaw, so a copy that throws is never marked done.
     */
    private boolean copyCommonDb() {
        AppMethodBeat.i(749);
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19442, new Class[0]);
        if (proxy.isSupported) {
            final boolean booleanValue = (boolean) proxy.result;
            AppMethodBeat.o(749);
            return booleanValue;
        }

        boolean b;
        try {
            this.copyFromRaw();
            this.markCopied();
            b = true;
        } catch (IOException ex) {
            b = false;
            ex.printStackTrace();
            // Removes whatever part of the file was written, so a half-copied database is not left
            // in place.
            this.deleteLegacyCommonDb();
        }
        AppMethodBeat.o(749);
        return b;
    }

    private boolean shouldCopyCommonDb() {
        AppMethodBeat.i(752);
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19445, new Class[0]);
        if (proxy.isSupported) {
            final boolean booleanValue = (boolean) proxy.result;
            AppMethodBeat.o(752);
            return booleanValue;
        }


        // The key holds the inner version, so an app with version V reads CommonDBCopy_V; a key
        // never written defaults to true, which makes each new version copy once.
        boolean b = FoundationContextHolder.getApplication().getSharedPreferences("CommonDB", 0).getBoolean("CommonDBCopy_" + ServerEnvConfig.instance.getInnerVersion(), true);

        AppMethodBeat.o(752);
        return b;
    }

    private void markCopied() {
        AppMethodBeat.i(753);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19446, new Class[0]).isSupported) {
            AppMethodBeat.o(753);
            return;
        }

        final SharedPreferences sharedPreferences = FoundationContextHolder.getApplication().getSharedPreferences("CommonDB", 0);
        final String key = "CommonDBCopy_" + ServerEnvConfig.instance.getInnerVersion();
        final SharedPreferences.Editor edit = sharedPreferences.edit();
        // Writing false under the same versioned key makes later shouldCopyCommonDb calls for this
        // version return false; commit writes synchronously before the method returns.
        edit.putBoolean(key, false);
        edit.commit();

        AppMethodBeat.o(753);
    }

    private void copyFromRaw() throws IOException {
        AppMethodBeat.i(751);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19444, new Class[0]).isSupported) {
            AppMethodBeat.o(751);
            return;
        }

        // The old file is deleted first so the resource is written into a fresh file.
        final File databasePath = FoundationContextHolder.getApplication().getDatabasePath("ctrip_common.db");
        if (databasePath != null && databasePath.exists()) {
            databasePath.delete();
        }

        // The copy runs only when nothing is left at the path after the delete.
        if (!databasePath.exists()) {
            // Closes the DB_Common connection held by DbManage before the file under it is
            // replaced.
            ctrip.business.orm.DbManage.getInstance(FoundationContextHolder.getApplication(), ctrip.business.orm.DbManage.DBType.DB_Common).close();
            final InputStream rawStream = FoundationContextHolder.getApplication().getResources().openRawResource(R.raw.ctrip_common);
            final BufferedInputStream bufferedStream = new BufferedInputStream(rawStream);
            // The nested try blocks close the output stream and then the input stream even when a
            // read or write throws, and the IOException still reaches copyCommonDb.
            try {
                final FileOutputStream fileOutputStream = new FileOutputStream(databasePath);
                try {
                    // The resource is copied in chunks until the end of the stream.
                    byte[] array = new byte[8192];
                    int count;
                    while ((count = bufferedStream.read(array)) != -1) {
                        fileOutputStream.write(array, 0, count);
                    }
                } finally {
                    fileOutputStream.close();
                }
            } finally {
                bufferedStream.close();
            }
        }
        AppMethodBeat.o(751);
    }

    /**
     * Initialize boolean.
     *
     * @param context the context
     * @return the boolean
     */
    public boolean initialize(final Context context) {
        AppMethodBeat.i(747);
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 19440, new Class[]{Context.class});
        if (proxy.isSupported) {
            final boolean booleanValue = (boolean) proxy.result;
            AppMethodBeat.o(747);
            return booleanValue;
        } else if (this.shouldCopyCommonDb()) {
            boolean b = this.copyCommonDb();
            AppMethodBeat.o(747);
            return b;
        } else {
            AppMethodBeat.o(747);
            return true;
        }
    }
}
