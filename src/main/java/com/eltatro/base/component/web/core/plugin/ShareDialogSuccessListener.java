/*
 * Relays the dialog's selection event to the page under action shareSuccessClickListener, wrapping
 * the selected string the same way the channel listener does.
 */
package com.eltatro.base.component.web.core.plugin;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.component.web.entity.TPJsCallbackEntity;
import com.eltatro.base.component.web.entity.TPJsCallbackShareEntity;
import com.eltatro.base.view.dialog.ShareDialogBuilder;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class ShareDialogSuccessListener implements ShareDialogBuilder.ShareSelectedListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final ShareDialogTask task;

    ShareDialogSuccessListener(ShareDialogTask task) {
        this.task = task;
    }

    @Override
    public void onSelected(String str) {
        AppMethodBeat.i(1966);
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 20922, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(1966);
            return;
        }

        // Like ShareDialogChannelListener, one string is wrapped in TPJsCallbackShareEntity and
        // serialized as the entity's data; only the action name differs between the two replies.
        TPJsCallbackEntity entity = new TPJsCallbackEntity().setAction("shareSuccessClickListener").setData(new Gson().toJson(new TPJsCallbackShareEntity(str)));
        task.plugin.callBackToH5(this.task.command.getCallbackTagName(), new Gson().toJson(entity));
        AppMethodBeat.o(1966);
    }
}
