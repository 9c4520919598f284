/*
 * A BaseTraceModel subclass carrying one tab string. Its getter uses patch index 1 and its setter
 * index 2 under this class key. With no patch entry present, they read or write the field
 * directly.
 */
package com.eltatro.ubt.uk.model.business;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.ubt.uk.model.base.BaseTraceModel;

public class AppAdTraceModel extends BaseTraceModel {

    private String tab;

    public String getTab() {
        if (ASMUtils.getInterface("2797d6194ce5ae76076edcc8ea972132", 1) != null) {
            return (String) ASMUtils.getInterface("2797d6194ce5ae76076edcc8ea972132", 1).accessFunc(1, new Object[]{}, this);
        } 
return tab;
    }

    public void setTab(String tab) {
        if (ASMUtils.getInterface("2797d6194ce5ae76076edcc8ea972132", 2) != null) {
            ASMUtils.getInterface("2797d6194ce5ae76076edcc8ea972132", 2).accessFunc(2, new Object[]{tab}, this);
            return;
        } 
this.tab = tab;
    }
}
