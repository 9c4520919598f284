/*
 * Extends the click holder with a click value that can be set either as raw text or as a one-pair
 * JSON object string.
 */
package com.eltatro.base.ubt.uk.model.base;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import org.json.JSONObject;

public class TPBaseValueTraceModel extends TPBaseTraceModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String ClickValue;

    public String getClickValue() {
        return ClickValue;
    }

    public void setClickValue(String clickValue) {
        ClickValue = clickValue;
    }

    /**
     * Wraps one pair into JSON text, e.g. k "id" and v "7" give {"id":"7"}. A Robust patch can
     * replace the body, and any exception leaves the previous ClickValue in place.
     */
    public void setJsonClickValue(String k, String v) {
        AppMethodBeat.i(69469);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{k, v}, this, changeQuickRedirect, false, 8367, new Class[]{String.class, String.class}, Void.TYPE);
        if (proxy.isSupported) {
            AppMethodBeat.o(69469);
            return;
        }
        try {
            JSONObject jsonClick = new JSONObject();
            jsonClick.put(k, v);
            ClickValue = jsonClick.toString();
        } catch (Exception e) {
        }
        AppMethodBeat.o(69469);
    }
}
