/*
 * Builds and shows the share dialog for H5CompatPlugin.trainpalShare, mapping the command's
 * arguments onto JsShareResponseEntity with Gson. The task hands itself to four listener objects,
 * which read its plugin and command fields to send channel, selection, cancel and dismiss events
 * back on the same callback tag. Without arguments no dialog is shown and the page gets the "-1"
 * error reply.
 */
package com.eltatro.base.component.web.core.plugin;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.component.web.entity.JsShareResponseEntity;
import com.eltatro.base.view.dialog.ShareDialogBuilder;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.view.h5v2.plugin.H5URLCommand;

import org.json.JSONObject;

public class ShareDialogTask implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;

    final H5CompatPlugin plugin;
    final H5URLCommand command;

    ShareDialogTask(H5CompatPlugin plugin, H5URLCommand command) {
        this.plugin = plugin;
        this.command = command;
    }

    @Override
    public void run() {
        AppMethodBeat.i(1968);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20919, new Class[0]).isSupported) {
            AppMethodBeat.o(1968);
            return;
        }

        JSONObject object = command.getArgumentsDict();
        if(object!=null){
            Gson gson = new Gson();
            JsShareResponseEntity entity = gson.fromJson(object.toString(),JsShareResponseEntity.class);

            // build() comes first in the chain; the four listener setters are called on its
            // result, and show() comes last, so the listeners are in place before the dialog
            // appears.
            new ShareDialogBuilder(plugin.h5Activity)
                    .setShareData(entity)
                    .build()
                    .setShareCompleteListener(new ShareDialogChannelListener(this))
                    .setShareSelectedListener(new ShareDialogSuccessListener(this))
                    .setOnCancelListener(new ShareDialogCancelListener(this))
                    .setDismissListener(new ShareDialogDismissListener(this))
                    .show();
        }else {
            plugin.callBackToH5(command.getCallbackTagName(), "-1", "参数不正确");
        }
        AppMethodBeat.o(1968);
    }
}
