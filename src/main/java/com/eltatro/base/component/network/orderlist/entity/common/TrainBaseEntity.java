/*
 * Serializable, cloneable base for order-list entities. myClone makes a deep copy by writing the
 * whole object graph to an in-memory byte stream and reading it back. Every field a subclass adds
 * must itself be serializable, or the copy fails.
 */
package com.eltatro.base.component.network.orderlist.entity.common;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class TrainBaseEntity implements Serializable, Cloneable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TrainBaseEntity() {
        super();
    }

    /**
     * Deep copy through Java serialization; returns null if the copy fails.
     */
    public TrainBaseEntity myClone() {
        AppMethodBeat.i(1523);
        // If a hot patch is registered for this method, its result is returned and the body below
        // is skipped.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20444, new Class[0]);
        if (proxyResult.isSupported) {
            TrainBaseEntity patched = (TrainBaseEntity) proxyResult.result;
            AppMethodBeat.o(1523);
            return patched;
        }
        TrainBaseEntity object = null;
        try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            // The whole reachable graph goes into one stream, so references shared inside the
            // object are still shared in the copy.
            ObjectOutputStream oo = new ObjectOutputStream(bo);
            oo.writeObject(this);
            ByteArrayInputStream bi = new ByteArrayInputStream(bo.toByteArray());
            ObjectInputStream oi = new ObjectInputStream(bi);
            // The cast also works for subclasses, because deserialization recreates the object's
            // runtime class.
            object = (TrainBaseEntity) oi.readObject();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // AppMethodBeat.o is paired with the earlier i call on every exit path, which keeps the
        // trace timing balanced.
        AppMethodBeat.o(1523);
        return object;
    }
}
