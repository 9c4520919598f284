/*
 * Sends a shareDismissListener callback with no data when the TPShareView reports onDismiss2, on
 * the tag of the command held by its ShareViewTask.
 */
package com.eltatro.base.component.web.core.plugin;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.component.web.entity.TPJsCallbackEntity;
import com.eltatro.base.view.share.TPShareView;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class ShareViewDismissListener implements TPShareView.Builder.OnShareDismissListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final ShareViewTask task;

    ShareViewDismissListener(ShareViewTask task) {
        this.task = task;
    }

    @Override
    public void onDismiss2() {
        AppMethodBeat.i(1969);
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,20925,new Class[0]).isSupported){
            AppMethodBeat.o(1969);
            return;
        }
        // The entity matches the dialog path's dismiss reply, so both sheets report dismissal
        // under one action name.
        TPJsCallbackEntity entity = new TPJsCallbackEntity().setAction("shareDismissListener");
        task.plugin.callBackToH5(this.task.command.getCallbackTagName(), new Gson().toJson(entity));
        AppMethodBeat.o(1969);
    }
}
