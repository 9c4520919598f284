/*
 * Carries one flag that marks an empty or failed train list as an event payload. The constructor
 * sets the flag directly. The getter and setter try an ASMUtils handler under indices 1 and 2
 * before they use the field.
 */
package com.eltatro.bus.model.eventbus;

import com.miderel.patchdispatcher.ASMUtils;

public class TPTrainListEmptyEvent {

    private boolean isEmptyOrError;

    public TPTrainListEmptyEvent(boolean emptyOrError) {
        this.isEmptyOrError = emptyOrError;
    }

    public boolean isEmptyOrError() {
        if (ASMUtils.getInterface("e58644252070f2f6783b6749c0ae5feb", 1) != null) {
            // The handler's result must be a Boolean; a null result throws NullPointerException on
            // unboxing.
            return ((Boolean) ASMUtils.getInterface("e58644252070f2f6783b6749c0ae5feb", 1).accessFunc(1, new Object[0], this)).booleanValue();
        }
        return isEmptyOrError;
    }

    public void setEmptyOrError(boolean emptyOrError) {
        if (ASMUtils.getInterface("e58644252070f2f6783b6749c0ae5feb", 2) != null) {
            // The flag is passed to the handler as a Byte, 1 for true and 0 for false, not as a
            // Boolean.
            ASMUtils.getInterface("e58644252070f2f6783b6749c0ae5feb", 2).accessFunc(2, new Object[]{new Byte(emptyOrError ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        isEmptyOrError = emptyOrError;
    }
}
