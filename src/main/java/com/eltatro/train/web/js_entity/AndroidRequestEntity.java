/*
 * Holds an action string and a data string as a plain bean. Each accessor first asks
 * ASMUtils.getInterface for a handler under this class's fixed key and the method's own index, 1
 * to 4. If that handler is not null, the call goes to its accessFunc and returns; only otherwise
 * is the field read or written.
 */
package com.eltatro.train.web.js_entity;

import com.miderel.patchdispatcher.ASMUtils;

public class AndroidRequestEntity {
    private String action;
    private String data;

    /**
     * Both fields are null until set, so with no handler this returns null for a fresh instance.
     */
    public String getAction() {
        if (ASMUtils.getInterface("039df9c672de4b8f58defd9ab80940f4", 1) != null)
            return (String) ASMUtils.getInterface("039df9c672de4b8f58defd9ab80940f4", 1).accessFunc(1, new Object[0], this);
        return action;
    }

    public void setAction(String action) {
        if (ASMUtils.getInterface("039df9c672de4b8f58defd9ab80940f4", 2) != null) {
            ASMUtils.getInterface("039df9c672de4b8f58defd9ab80940f4", 2).accessFunc(2, new Object[]{action}, this);
            return;
        }
        this.action = action;
    }

    public String getData() {
        if (ASMUtils.getInterface("039df9c672de4b8f58defd9ab80940f4", 3) != null)
            return (String) ASMUtils.getInterface("039df9c672de4b8f58defd9ab80940f4", 3).accessFunc(3, new Object[0], this);
        return data;
    }

    public void setData(String data) {
        if (ASMUtils.getInterface("039df9c672de4b8f58defd9ab80940f4", 4) != null) {
            ASMUtils.getInterface("039df9c672de4b8f58defd9ab80940f4", 4).accessFunc(4, new Object[]{data}, this);
            return;
        }
        this.data = data;
    }
}
