/*
 * Identifies a cached database helper by file name and version; DbOpenHelper keys its helper map
 * with it, so equals and hashCode decide whether a helper is reused.
 */
package com.eltatro.base.component.db;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class DbKey {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String name;
    public int version;

    public DbKey(final String name, final int version) {
        this.name = name;
        this.version = version;
    }

    @Override
    public boolean equals(final Object o) {
        AppMethodBeat.i(772);
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 19460, new Class[]{Object.class});
        boolean b;
        if (proxy.isSupported) {
            final boolean booleanValue = (boolean) proxy.result;
            AppMethodBeat.o(772);
            return booleanValue;
        } else if (o instanceof DbKey) {
            final DbKey dbKey = (DbKey) o;
            // Two keys match only when both name and version are equal; a null name in this key
            // throws NullPointerException.
            b = (this.name.equals(dbKey.name) && this.version == dbKey.version);
            AppMethodBeat.o(772);
            return b;
        } else {
            b = false;
        }

        AppMethodBeat.o(772);
        return b;
    }

    @Override
    public int hashCode() {
        AppMethodBeat.i(773);
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19461, new Class[0]);
        if (proxy.isSupported) {
            final int intValue = (int) proxy.result;
            AppMethodBeat.o(773);
            return intValue;
        }
        final int hashCode = this.name.hashCode();
        final int version = this.version;
        AppMethodBeat.o(773);
        // The hash is version times the name's hash, so equal keys hash alike; for version 3 it is
        // three times name.hashCode(), and version 0 gives 0 for every name.
        return version * hashCode;
    }
}
