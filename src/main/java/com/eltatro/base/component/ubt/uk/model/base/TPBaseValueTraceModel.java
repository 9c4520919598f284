/*
 * Adds ClickValue to the click trace record, set either as raw text or built as a one-pair JSON
 * object string.
 */
package com.eltatro.base.component.ubt.uk.model.base;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

import org.json.JSONObject;

public class TPBaseValueTraceModel extends TPBaseTraceModel
{
    /**
     * Static hook passed to PatchProxy below; it hides the field of the same name in
     * TPBaseTraceModel.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String ClickValue;

    public String getClickValue()
    {
        return ClickValue;
    }

    public void setClickValue(String clickValue)
    {
        ClickValue = clickValue;
    }

    public void setJsonClickValue(String key,String value){
        AppMethodBeat.i(1812);
        // When the patch proxy reports the call as handled, return at once, closing the trace
        // marker opened above so entry and exit stay paired.
        if (PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 20733, new Class[]{String.class, String.class}).isSupported) {
            AppMethodBeat.o(1812);
            return;
        }

        try{
            // A fresh object each call, so ClickValue holds only this pair, e.g. key "seat" and
            // value "A1" give {"seat":"A1"}; if put throws, ClickValue keeps its earlier value.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(key,value);
            ClickValue = jsonObject.toString();
        }catch (Exception ignored){


        }
        AppMethodBeat.o(1812);
    }
}
