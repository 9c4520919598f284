/*
 * Reports each change of the share view's check control to the page as a shareCheckListener
 * callback, whose data is a small JSON object holding the new state.
 */
package com.eltatro.base.component.web.core.plugin;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.component.web.entity.TPJsCallbackEntity;
import com.eltatro.base.view.share.TPShareView;
import com.tencent.matrix.trace.core.AppMethodBeat;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareViewCheckListener implements TPShareView.Builder.OnCheckClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final ShareViewTask task;

    ShareViewCheckListener(ShareViewTask task) {
        this.task = task;
    }

    @Override
    public void onCheckChanged(boolean isChecked) {
        AppMethodBeat.i(1973);
        // The boolean is passed to the patch proxy boxed as a Byte of 1 or 0, while the type array
        // names boolean.class.
        if(PatchProxy.proxy(new Object[]{new Byte(isChecked ? (byte) 1 : (byte) 0)},this,changeQuickRedirect,false,20929,new Class[]{boolean.class}).isSupported){
            AppMethodBeat.o(1973);
            return;
        }

        JSONObject data = new JSONObject();
        // put with a literal key and a boolean throws only for a null key, so the catch just meets
        // the checked exception; for true the data holds listenerName shareCheckListener and
        // isChecked true.
        try {
            data.put("listenerName","shareCheckListener");
            data.put("isChecked",isChecked);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TPJsCallbackEntity entity = new TPJsCallbackEntity().setAction("shareCheckListener").setData(data.toString());
        task.plugin.callBackToH5(this.task.command.getCallbackTagName(), new Gson().toJson(entity));
        AppMethodBeat.o(1973);
    }
}
