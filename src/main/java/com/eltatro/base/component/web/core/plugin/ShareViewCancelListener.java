/*
 * Reports cancellation of the TPShareView sheet to the page with action shareCancelClickListener,
 * the same action name the dialog path uses, on the tag held by its ShareViewTask.
 */
package com.eltatro.base.component.web.core.plugin;

import android.content.DialogInterface;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.component.web.entity.TPJsCallbackEntity;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class ShareViewCancelListener implements DialogInterface.OnCancelListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final ShareViewTask task;

    ShareViewCancelListener(ShareViewTask task) {
        this.task = task;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        AppMethodBeat.i(1970);
        if(PatchProxy.proxy(new Object[]{dialog},this,changeQuickRedirect,false,20926,new Class[]{DialogInterface.class}).isSupported){
            AppMethodBeat.o(1970);
            return;
        }

        // Only the action is set; the reply carries no data.
        TPJsCallbackEntity entity = new TPJsCallbackEntity().setAction("shareCancelClickListener");
        task.plugin.callBackToH5(this.task.command.getCallbackTagName(), new Gson().toJson(entity));
        AppMethodBeat.o(1970);
    }
}
