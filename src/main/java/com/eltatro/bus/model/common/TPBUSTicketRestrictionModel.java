/*
 * Holds a key/value pair of strings. Each getter and setter first looks up an ASMUtils handler by
 * this class's key and its own index (1 to 4) and lets that handler's accessFunc answer. The
 * fields are read or written only when no handler is returned.
 */
package com.eltatro.bus.model.common;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TPBUSTicketRestrictionModel extends TrainPalBaseModel {
    private String key;
    private String value;

    public String getKey() {
        if (ASMUtils.getInterface("850781b86a40db953e97815ffe5a7dd9", 1) != null) {
            return (String) ASMUtils.getInterface("850781b86a40db953e97815ffe5a7dd9", 1).accessFunc(1, new Object[0], this);
        }
        return key;
    }

    public void setKey(String key) {
        if (ASMUtils.getInterface("850781b86a40db953e97815ffe5a7dd9", 2) != null) {
            // Once the handler has run, the key field is not written, so key and value stay paired
            // only as far as the handler keeps them so.
            ASMUtils.getInterface("850781b86a40db953e97815ffe5a7dd9", 2).accessFunc(2, new Object[]{key}, this);
            return;
        }
        this.key = key;
    }

    public String getValue() {
        if (ASMUtils.getInterface("850781b86a40db953e97815ffe5a7dd9", 3) != null) {
            return (String) ASMUtils.getInterface("850781b86a40db953e97815ffe5a7dd9", 3).accessFunc(3, new Object[0], this);
        }
        return value;
    }

    public void setValue(String value) {
        if (ASMUtils.getInterface("850781b86a40db953e97815ffe5a7dd9", 4) != null) {
            ASMUtils.getInterface("850781b86a40db953e97815ffe5a7dd9", 4).accessFunc(4, new Object[]{value}, this);
            return;
        }
        this.value = value;
    }
}
