/*
 * Pairs a message string with a canShowPalStore flag, both set by the constructor without any
 * handler check. Each of the four accessors, indices 1 to 4 in order, gives way to an ASMUtils
 * handler when one exists and otherwise reads or writes its field.
 */
package com.eltatro.train.event;

import com.miderel.patchdispatcher.ASMUtils;

public class TPIndexPalstoreToggleEvent {
    private String message ;

    private boolean canShowPalStore;

    public TPIndexPalstoreToggleEvent(String message, boolean canShowPalStore) {
        this.message = message;
        this.canShowPalStore = canShowPalStore;
    }

    public String getMessage() {
        if (ASMUtils.getInterface("14423f69711881b512bc29b65175040e", 1) != null) {
            return (String) ASMUtils.getInterface("14423f69711881b512bc29b65175040e", 1).accessFunc(1, new Object[0], this);
        }
        return message;
    }

    public void setMessage(String message) {
        if (ASMUtils.getInterface("14423f69711881b512bc29b65175040e", 2) != null) {
            ASMUtils.getInterface("14423f69711881b512bc29b65175040e", 2).accessFunc(2, new Object[]{message}, this);
            return;
        }
        this.message = message;
    }

    public boolean getCanShowPalStore() {
        if (ASMUtils.getInterface("14423f69711881b512bc29b65175040e", 3) != null) {
            // The handler's result is cast to boolean, so it must return a Boolean, while the
            // setter below sends the flag as Byte 1 or 0.
            return (boolean) ASMUtils.getInterface("14423f69711881b512bc29b65175040e", 3).accessFunc(3, new Object[0], this);
        }
        return canShowPalStore;
    }

    public void setCanShowPalStore(boolean canShowPalStore) {
        if (ASMUtils.getInterface("14423f69711881b512bc29b65175040e", 4) != null) {
            ASMUtils.getInterface("14423f69711881b512bc29b65175040e", 4).accessFunc(4, new Object[]{new Byte(canShowPalStore ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        this.canShowPalStore = canShowPalStore;
    }
}
