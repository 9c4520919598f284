/*
 * Tells the H5 page the share dialog was dismissed by sending a callback entity with action
 * shareDismissListener on the command's tag.
 */
package com.eltatro.base.component.web.core.plugin;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.component.web.entity.TPJsCallbackEntity;
import com.eltatro.base.view.dialog.ShareDialogBuilder;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class ShareDialogDismissListener implements ShareDialogBuilder.ShareDismissListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final ShareDialogTask task;

    ShareDialogDismissListener(ShareDialogTask task) {
        this.task = task;
    }

    @Override
    public void onDismissed() {
        AppMethodBeat.i(1964);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20920, new Class[0]).isSupported) {
            AppMethodBeat.o(1964);
            return;
        }

        // No data is attached; the action name alone identifies this event among the replies on
        // the shared tag.
        TPJsCallbackEntity entity = new TPJsCallbackEntity().setAction("shareDismissListener");
        task.plugin.callBackToH5(this.task.command.getCallbackTagName(), new Gson().toJson(entity));
        AppMethodBeat.o(1964);
    }
}
