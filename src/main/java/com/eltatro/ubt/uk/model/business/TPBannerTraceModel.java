/*
 * Holds one event-name string under its own key: the getter uses index 1 and the setter index 2,
 * each handing off to a registered handler when one exists and otherwise touching the eventname
 * field directly.
 */
package com.eltatro.ubt.uk.model.business;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.ubt.uk.model.base.BaseTraceModel;

public class TPBannerTraceModel extends BaseTraceModel {
    private String eventname;

    public String getEventname() {
        if (ASMUtils.getInterface("841d4614ad3292c8ff29e92cf0354951", 1) != null) {
            return (String) ASMUtils.getInterface("841d4614ad3292c8ff29e92cf0354951", 1).accessFunc(1, new Object[0], this);
        }
        return eventname;
    }

    public void setEventname(String eventname) {
        if (ASMUtils.getInterface("841d4614ad3292c8ff29e92cf0354951", 2) != null) {
            ASMUtils.getInterface("841d4614ad3292c8ff29e92cf0354951", 2).accessFunc(2, new Object[]{eventname}, this);
            return;
        }
        this.eventname = eventname;
    }
}
