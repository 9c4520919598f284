/*
 * Holds a version string, an int count and a close-clicked flag. There is no constructor, so a new
 * instance starts as null, 0 and false. Each accessor checks ASMUtils.getInterface with this
 * class's key and its own index, 1 to 6. It hands the call to accessFunc when an object comes
 * back, and otherwise reads or writes the field.
 */
package com.eltatro.train.model.others;

import com.miderel.patchdispatcher.ASMUtils;

public class TPCommentDialogStorageModel {

    private String versionCode;

    private int count;

    private boolean isClickClose;

    public String getVersionCode() {
        if (ASMUtils.getInterface("36f0f7aea78d0722c4f0c35fbacfd416", 1) != null) {
            return (String) ASMUtils.getInterface("36f0f7aea78d0722c4f0c35fbacfd416", 1).accessFunc(1, new Object[0],
                    this);
        }

        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        if (ASMUtils.getInterface("36f0f7aea78d0722c4f0c35fbacfd416", 2) != null) {
            ASMUtils.getInterface("36f0f7aea78d0722c4f0c35fbacfd416", 2).accessFunc(2, new Object[] { versionCode },
                    this);

            return;
        }

        // this. is needed because the parameter has the same name as the field and would otherwise
        // assign to itself.
        this.versionCode = versionCode;
    }

    public int getCount() {
        if (ASMUtils.getInterface("36f0f7aea78d0722c4f0c35fbacfd416", 3) != null) {
            return (int) ASMUtils.getInterface("36f0f7aea78d0722c4f0c35fbacfd416", 3).accessFunc(3, new Object[0],
                    this);
        }

        return count;
    }

    public void setCount(int count) {
        if (ASMUtils.getInterface("36f0f7aea78d0722c4f0c35fbacfd416", 4) != null) {
            ASMUtils.getInterface("36f0f7aea78d0722c4f0c35fbacfd416", 4).accessFunc(4, new Object[] { count }, this);

            return;
        }

        this.count = count;
    }

    /**
     * The field and this method share the name isClickClose, which Java allows because fields and
     * methods are in separate namespaces; the matching setter is named setClickClose.
     */
    public boolean isClickClose() {
        if (ASMUtils.getInterface("36f0f7aea78d0722c4f0c35fbacfd416", 5) != null) {
            // The (boolean) cast unboxes the handler's result, so it must be a Boolean; null would
            // throw NullPointerException.
            return (boolean) ASMUtils.getInterface("36f0f7aea78d0722c4f0c35fbacfd416", 5).accessFunc(5, new Object[0],
                    this);
        }

        return isClickClose;
    }

    public void setClickClose(boolean clickClose) {
        if (ASMUtils.getInterface("36f0f7aea78d0722c4f0c35fbacfd416", 6) != null) {
            // the patch dispatcher receives booleans as a Byte (1 or 0)
            ASMUtils.getInterface("36f0f7aea78d0722c4f0c35fbacfd416", 6).accessFunc(6,
                    new Object[] { new Byte(clickClose ? (byte) 1 : (byte) 0) }, this);

            return;
        }

        isClickClose = clickClose;
    }
}
