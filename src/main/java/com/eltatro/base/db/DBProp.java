/*
 * Value key that identifies a database by file name and version; DBHelper uses it as the key of
 * its helper map, so equals and hashCode decide when a helper is shared.
 */
package com.eltatro.base.db;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class DBProp {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both fields are public and mutable. Changing one after the prop has been used as a map key
     * would change its hash and hide its entry.
     */
    public String dbFileName;
    public int dbVersion;

    public DBProp(String str, int i) {
        this.dbFileName = str;
        this.dbVersion = i;
    }

    public boolean equals(Object obj) {
        AppMethodBeat.i(66620);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 5741, new Class[]{Object.class}, boolean.class);
        if (proxy.isSupported) {
            boolean supportedResult = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(66620);
            return supportedResult;
        }
        if (obj instanceof DBProp) {
            DBProp dBProp = (DBProp) obj;
            // Both fields must match for equality. dbFileName must be non-null, or equals throws
            // NullPointerException.
            boolean z = this.dbFileName.equals(dBProp.dbFileName) && this.dbVersion == dBProp.dbVersion;
            AppMethodBeat.o(66620);
            return z;
        }
        AppMethodBeat.o(66620);
        return false;
    }

    public int hashCode() {
        AppMethodBeat.i(66621);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5742, new Class[0], int.class);
        if (proxy.isSupported) {
            int supportedResult = ((Integer) proxy.result).intValue();
            AppMethodBeat.o(66621);
            return supportedResult;
        }
        // Multiplies the name's hash by the version, so equal props always hash alike. With
        // version 0 every name hashes to 0; version 2 doubles the name's hash, wrapping on int
        // overflow.
        int hashCode = this.dbFileName.hashCode() * this.dbVersion;
        AppMethodBeat.o(66621);
        return hashCode;
    }
}
