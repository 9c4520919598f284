/*
 * Holds one process-wide flag, true by default, which is read and written through instance methods
 * that each defer to an ASMUtils handler when one is present.
 */
package com.eltatro.eu.commom;

import com.miderel.patchdispatcher.ASMUtils;

public class TPDefaultRoute {
    /**
     * Static, so setting it through any instance changes it for all of them.
     */
    public static boolean isLaunchUK = true;

    public void setIsLaunchUK(boolean isLaunchUK) {
        if (ASMUtils.getInterface("437ca88cefb2abd99ab72237c26a66e4", 1) != null) {
            // The boolean is passed to the handler boxed as a Byte of 1 or 0.
            ASMUtils.getInterface("437ca88cefb2abd99ab72237c26a66e4", 1).accessFunc(1, new Object[]{new Byte(isLaunchUK ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        TPDefaultRoute.isLaunchUK = isLaunchUK;
    }

    public boolean isLaunchUK() {
        if (ASMUtils.getInterface("437ca88cefb2abd99ab72237c26a66e4", 2) != null) {
            return (Boolean) ASMUtils.getInterface("437ca88cefb2abd99ab72237c26a66e4", 2).accessFunc(2, new Object[0], this);
        }
        return isLaunchUK;
    }

}
