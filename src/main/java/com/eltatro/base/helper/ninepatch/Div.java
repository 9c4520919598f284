package com.eltatro.base.helper.ninepatch;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Represent a div. Div is a pair of number which tells Android which part to scale and which part not.
 */
public final class Div implements Externalizable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int start;
    public int stop;

    /**
     * Empty constructor with no arguments is required by Externalizable.
     */
    public Div() {
    }

    public Div(int start, int stop) {
        this.start = start;
        this.stop = stop;
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        AppMethodBeat.i(3624);
        if (PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 22768,
                new Class[]{ObjectInput.class}).isSupported) {
            AppMethodBeat.o(3624);
            return;
        }
        // Fields must be read in the same order they are written: start, then stop.
        start = in.readInt();
        stop = in.readInt();
        AppMethodBeat.o(3624);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        AppMethodBeat.i(3625);
        if (PatchProxy.proxy(new Object[]{out}, this, changeQuickRedirect, false, 22769,
                new Class[]{ObjectOutput.class}).isSupported) {
            AppMethodBeat.o(3625);
            return;
        }
        // Each int is written in full, so pixel positions past 127 survive.
        out.writeInt(start);
        out.writeInt(stop);
        AppMethodBeat.o(3625);
    }
}
