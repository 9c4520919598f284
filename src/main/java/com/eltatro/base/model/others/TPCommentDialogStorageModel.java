/*
 * Serializable record of a version string, an int count and a click-close flag. A new instance
 * reads count 0, flag false and versionCode null. Each setter replaces one value with no check, so
 * a negative count is stored as given.
 */
package com.eltatro.base.model.others;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class TPCommentDialogStorageModel implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String versionCode;
    private int count;
    private boolean isClickClose;

    public int getCount() {
        return count;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public boolean isClickClose() {
        return isClickClose;
    }

    public void setClickClose(boolean clickClose) {
        isClickClose = clickClose;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }
}
