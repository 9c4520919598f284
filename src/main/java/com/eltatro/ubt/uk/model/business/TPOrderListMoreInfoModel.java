/*
 * Carries one Tag string for a trace record. Its getter and setter use indices 1 and 2 under this
 * class's ASMUtils key, deferring to a registered handler and only otherwise reading or assigning
 * the field, which stays null until set.
 */
package com.eltatro.ubt.uk.model.business;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.ubt.uk.model.base.BaseTraceModel;

public class TPOrderListMoreInfoModel extends BaseTraceModel {
    private String Tag;

    public String getTag() {
        if (ASMUtils.getInterface("08e67f5aeef5a6bf58efe790ba2f714b", 1) != null) {
            return (String) ASMUtils.getInterface("08e67f5aeef5a6bf58efe790ba2f714b", 1).accessFunc(1, new Object[0], this);
        }
        return Tag;
    }

    public void setTag(String tag) {
        if (ASMUtils.getInterface("08e67f5aeef5a6bf58efe790ba2f714b", 2) != null) {
            ASMUtils.getInterface("08e67f5aeef5a6bf58efe790ba2f714b", 2).accessFunc(2, new Object[]{tag}, this);
            return;
        }
        Tag = tag;
    }
}
