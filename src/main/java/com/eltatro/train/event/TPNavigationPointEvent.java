/*
 * Carries a message string and a boolean flag, both set directly in the constructor. The accessors
 * use ASMUtils indices 1 to 4: getMessage, setMessage, getFlag, setFlag. A present handler takes
 * the call, and the field is not touched.
 */
package com.eltatro.train.event;

import com.miderel.patchdispatcher.ASMUtils;

public class TPNavigationPointEvent {
    private String message ;

    private boolean flag;

    public TPNavigationPointEvent(String message, boolean flag) {
        this.message = message;
        this.flag = flag;
    }

    public String getMessage() {
        if (ASMUtils.getInterface("248416e1f9e5939a31fbdb07cb87908b", 1) != null) {
            return (String) ASMUtils.getInterface("248416e1f9e5939a31fbdb07cb87908b", 1).accessFunc(1, new Object[0], this);
        }
        return message;
    }

    public void setMessage(String message) {
        if (ASMUtils.getInterface("248416e1f9e5939a31fbdb07cb87908b", 2) != null) {
            ASMUtils.getInterface("248416e1f9e5939a31fbdb07cb87908b", 2).accessFunc(2, new Object[]{message}, this);
            return;
        }
        this.message = message;
    }

    public boolean getFlag() {
        if (ASMUtils.getInterface("248416e1f9e5939a31fbdb07cb87908b", 3) != null) {
            return (boolean) ASMUtils.getInterface("248416e1f9e5939a31fbdb07cb87908b", 3).accessFunc(3, new Object[0], this);
        }
        return flag;
    }

    public void setFlag(boolean flag) {
        if (ASMUtils.getInterface("248416e1f9e5939a31fbdb07cb87908b", 4) != null) {
            // true is sent as Byte 1 and false as Byte 0, so a handler reading this index sees a
            // number rather than a Boolean.
            ASMUtils.getInterface("248416e1f9e5939a31fbdb07cb87908b", 4).accessFunc(4, new Object[]{new Byte(flag ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        this.flag = flag;
    }
}
