/*
 * A station entry with an ID, a name, a station code and a group flag, which can be copied with
 * clone. clone first lets the Robust hot-patch proxy supply the result and otherwise falls back to
 * Object.clone. AppMethodBeat calls from Matrix bracket the method on both return paths so its
 * timing is traced.
 */
package com.eltatro.base.model.others;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.io.Serializable;

public class TrainUkStationModel implements Serializable, Cloneable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String id;
    private boolean isgroup;
    private String name;
    private String stationcode;

    /**
     * Shallow copy: the String fields are shared and the boolean is copied by value.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        AppMethodBeat.i(4589);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23817, new Class[0]);
        // When the patch reports it handled the call, its result is returned as is and the normal
        // copy is skipped; AppMethodBeat.o must still run on this path to close the trace.
        if (proxy.isSupported) {
            Object obj = proxy.result;
            AppMethodBeat.o(4589);
            return obj;
        }
        // Works because the class implements Cloneable, without which this throws
        // CloneNotSupportedException. Since String is immutable, a setter call on one copy leaves
        // the other unchanged.
        Object clone = super.clone();
        AppMethodBeat.o(4589);
        return clone;
    }

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getStationcode() {
        return this.stationcode;
    }

    /**
     * By JavaBeans rules this getter maps to a property named group while setIsgroup maps to
     * isgroup, so introspection does not pair them as one property.
     */
    public boolean isgroup() {
        return this.isgroup;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsgroup(boolean isgroup) {
        this.isgroup = isgroup;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStationcode(String stationcode) {
        this.stationcode = stationcode;
    }
}
