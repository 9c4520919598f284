/*
 * Exposes app, device and login details and a set of page-opening actions as methods, and the
 * class holds no state of its own. Each method asks ASMUtils.getInterface for a handler under this
 * class's key and a fixed slot number. When one is found, the method hands that handler an empty
 * argument array and this instance through accessFunc with the same number. Without a handler,
 * every String getter returns null and every go method returns doing nothing, so callers must
 * accept null for any value. Slots 1 to 19 are each used once, but not in declaration order.
 */
package com.eltatro.train.web;

import com.miderel.patchdispatcher.ASMUtils;

/**
 * 协议 jsInterface
 *
 */
public class JsNativeInterface {
    /**
     * Slot 1. The result is cast to String, so a handler returning another type raises
     * ClassCastException.
     */
    public String getAppVersion() {
        if (ASMUtils.getInterface("f0acbf8a993473c0304e06510f963daf", 1) != null) {
            return (String) ASMUtils.getInterface("f0acbf8a993473c0304e06510f963daf", 1).accessFunc(1, new Object[0], this);
        }
        return null;
    }

    /**
     * This uses slot 12, not 2, so its number falls between getDevTimezone's 11 and
     * getMobileSystemModel's 13 rather than following getAppVersion.
     */
    public String getAppVersionName() {
        if (ASMUtils.getInterface("f0acbf8a993473c0304e06510f963daf", 12) != null) {
            return (String) ASMUtils.getInterface("f0acbf8a993473c0304e06510f963daf", 12).accessFunc(12, new Object[0], this);
        }
        return null;
    }

    /**
     * Each call repeats the handler lookup and stores nothing, so no value is kept between calls.
     */
    public String getAuth() {
        if (ASMUtils.getInterface("f0acbf8a993473c0304e06510f963daf", 2) != null) {
            return (String) ASMUtils.getInterface("f0acbf8a993473c0304e06510f963daf", 2).accessFunc(2, new Object[0], this);
        }
        return null;
    }

    public String getDeviceID() {
        if (ASMUtils.getInterface("f0acbf8a993473c0304e06510f963daf", 3) != null) {
            return (String) ASMUtils.getInterface("f0acbf8a993473c0304e06510f963daf", 3).accessFunc(3, new Object[0], this);
        }
        return null;
    }

    public String getAndID() {
        if (ASMUtils.getInterface("f0acbf8a993473c0304e06510f963daf", 4) != null) {
            return (String) ASMUtils.getInterface("f0acbf8a993473c0304e06510f963daf", 4).accessFunc(4, new Object[0], this);
        }
        return null;
    }

    public String getClientID() {
        if (ASMUtils.getInterface("f0acbf8a993473c0304e06510f963daf", 5) != null) {
            return (String) ASMUtils.getInterface("f0acbf8a993473c0304e06510f963daf", 5).accessFunc(5, new Object[0], this);
        }
        return null;
    }

    public String getDevDeviceName() {
        if (ASMUtils.getInterface("f0acbf8a993473c0304e06510f963daf", 6) != null) {
            return (String) ASMUtils.getInterface("f0acbf8a993473c0304e06510f963daf", 6).accessFunc(6, new Object[0], this);
        }
        return null;
    }

    public String getDevLanguage() {
        if (ASMUtils.getInterface("f0acbf8a993473c0304e06510f963daf", 7) != null) {
            return (String) ASMUtils.getInterface("f0acbf8a993473c0304e06510f963daf", 7).accessFunc(7, new Object[0], this);
        }
        return null;
    }

    public String getDevNetwork() {
        if (ASMUtils.getInterface("f0acbf8a993473c0304e06510f963daf", 8) != null) {
            return (String) ASMUtils.getInterface("f0acbf8a993473c0304e06510f963daf", 8).accessFunc(8, new Object[0], this);
        }
        return null;
    }

    public String getDevOS() {
        if (ASMUtils.getInterface("f0acbf8a993473c0304e06510f963daf", 9) != null) {
            return (String) ASMUtils.getInterface("f0acbf8a993473c0304e06510f963daf", 9).accessFunc(9, new Object[0], this);
        }
        return null;
    }

    public String getDevScreen() {
        if (ASMUtils.getInterface("f0acbf8a993473c0304e06510f963daf", 10) != null) {
            return (String) ASMUtils.getInterface("f0acbf8a993473c0304e06510f963daf", 10).accessFunc(10, new Object[0], this);
        }
        return null;
    }

    public String getDevTimezone() {
        if (ASMUtils.getInterface("f0acbf8a993473c0304e06510f963daf", 11) != null) {
            return (String) ASMUtils.getInterface("f0acbf8a993473c0304e06510f963daf", 11).accessFunc(11, new Object[0], this);
        }
        return null;
    }

    /**
     * Slot 13 follows getAppVersionName's 12, and the getters from getAuth through getDevTimezone
     * take 2 to 11 in declaration order.
     */
    public String getMobileSystemModel() {
        if (ASMUtils.getInterface("f0acbf8a993473c0304e06510f963daf", 13) != null) {
            return (String) ASMUtils.getInterface("f0acbf8a993473c0304e06510f963daf", 13).accessFunc(13, new Object[0], this);
        }
        return null;
    }

    public String getLoginEmail() {
        if (ASMUtils.getInterface("f0acbf8a993473c0304e06510f963daf", 14) != null) {
            return (String) ASMUtils.getInterface("f0acbf8a993473c0304e06510f963daf", 14).accessFunc(14, new Object[0], this);
        }
        return null;
    }

    /**
     * Void actions use slots 15 to 19. Whatever accessFunc returns is discarded, and since nothing
     * follows the if block, the return only ends the method early.
     */
    public void goLoginPage() {
        if (ASMUtils.getInterface("f0acbf8a993473c0304e06510f963daf", 15) != null) {
            ASMUtils.getInterface("f0acbf8a993473c0304e06510f963daf", 15).accessFunc(15, new Object[0], this);
            return;
        }
    }

    public void goRegisterPage() {
        if (ASMUtils.getInterface("f0acbf8a993473c0304e06510f963daf", 16) != null) {
            ASMUtils.getInterface("f0acbf8a993473c0304e06510f963daf", 16).accessFunc(16, new Object[0], this);
            return;
        }
    }

    /**
     * Only this is passed, and this class has no fields, so the handler gets no arguments from the
     * call describing where to go.
     */
    public void goSearchListPage() {
        if (ASMUtils.getInterface("f0acbf8a993473c0304e06510f963daf", 17) != null) {
            ASMUtils.getInterface("f0acbf8a993473c0304e06510f963daf", 17).accessFunc(17, new Object[0], this);
            return;
        }
    }

    public void goSplitTicketPage() {
        if (ASMUtils.getInterface("f0acbf8a993473c0304e06510f963daf", 18) != null) {
            ASMUtils.getInterface("f0acbf8a993473c0304e06510f963daf", 18).accessFunc(18, new Object[0], this);
            return;
        }
    }

    /**
     * Slot 19 is the highest in use and 1 to 19 are all taken, so any added method needs a number
     * outside that range to avoid sharing a slot.
     */
    public void goCouponPage() {
        if (ASMUtils.getInterface("f0acbf8a993473c0304e06510f963daf", 19) != null) {
            ASMUtils.getInterface("f0acbf8a993473c0304e06510f963daf", 19).accessFunc(19, new Object[0], this);
            return;
        }
    }
}
