/*
 * Keeps one string for a trace record on BaseTraceModel. Its getter (index 1) and setter (index 2)
 * go to a handler from ASMUtils.getInterface when one is bound, and to the field otherwise.
 */
package com.eltatro.ubt.uk.model.business;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.ubt.uk.model.base.BaseTraceModel;

public class SelectTabTraceModel extends BaseTraceModel {
    private String ReturnType;

    public String getReturnType() {
        if (ASMUtils.getInterface("0d53647359b34a391279ad52130b2c08", 1) != null) {
            return (String) ASMUtils.getInterface("0d53647359b34a391279ad52130b2c08", 1).accessFunc(1, new Object[0], this);
        }
        return ReturnType;
    }

    public void setReturnType(String returnType) {
        if (ASMUtils.getInterface("0d53647359b34a391279ad52130b2c08", 2) != null) {
            ASMUtils.getInterface("0d53647359b34a391279ad52130b2c08", 2).accessFunc(2, new Object[]{returnType}, this);
            // Returning early leaves the field with its old value when a handler is present.
            return;
        }
        ReturnType = returnType;
    }
}
