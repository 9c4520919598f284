/*
 * Stores one Respond string for a trace record. Reads use index 1 and writes use index 2, and a
 * handler found through ASMUtils.getInterface takes over the access whenever one is present.
 */
package com.eltatro.ubt.uk.model.business;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.ubt.uk.model.base.BaseTraceModel;

public class OrderDetailChangeTraceModel extends BaseTraceModel {
    private String Respond;

    public String getRespond() {
        if (ASMUtils.getInterface("421a841b9ccdfa9ed57b4aaa6ccd19b3", 1) != null)
            return (String) ASMUtils.getInterface("421a841b9ccdfa9ed57b4aaa6ccd19b3", 1).accessFunc(1, new Object[0], this);
        return Respond;
    }

    public void setRespond(String respond) {
        // When a handler is present it alone decides what happens to the value, and the field is
        // left untouched.
        if (ASMUtils.getInterface("421a841b9ccdfa9ed57b4aaa6ccd19b3", 2) != null) {
            ASMUtils.getInterface("421a841b9ccdfa9ed57b4aaa6ccd19b3", 2).accessFunc(2, new Object[]{respond}, this);
            return;
        }
        Respond = respond;
    }
}
