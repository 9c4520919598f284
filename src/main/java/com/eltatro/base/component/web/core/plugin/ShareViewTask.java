/*
 * Builds and shows the TPShareView sheet for H5CompatPlugin.trainpalShareV2, mapping the command's
 * arguments onto JsNewShareResponseEntity with Gson. It passes itself to five listener objects,
 * which read its plugin and command to report check changes, channel clicks, share success,
 * cancellation and dismissal on one callback tag. When the arguments are missing no view is built
 * and the page receives the "-1" error reply.
 */
package com.eltatro.base.component.web.core.plugin;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.component.web.entity.JsNewShareResponseEntity;
import com.eltatro.base.view.share.TPShareView;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.view.h5v2.plugin.H5URLCommand;

import org.json.JSONObject;

public class ShareViewTask implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;

    final H5CompatPlugin plugin;
    final H5URLCommand command;

    ShareViewTask(H5CompatPlugin plugin, H5URLCommand command) {
        this.plugin = plugin;
        this.command = command;
    }

    @Override
    public void run() {
        AppMethodBeat.i(1974);
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,20924,new Class[0]).isSupported){
            AppMethodBeat.o(1974);
            return;
        }

        JSONObject object = command.getArgumentsDict();
        if(object!=null){
            Gson gson = new Gson();
            JsNewShareResponseEntity entity = gson.fromJson(object.toString(),JsNewShareResponseEntity.class);


            // All five listeners and the cancelable flag are set on the Builder before create(),
            // so the created view already holds them when show() runs.
            new TPShareView.Builder(plugin.h5Activity)
                    .setShareEntity(entity)
                    .setCancelable(false)
                    .setOnCheckClickListener(new ShareViewCheckListener(this))
                    .setOnChannelClickListener(new ShareViewChannelListener(this))
                    .setOnShareSuccessListener(new ShareViewSuccessListener(this))
                    .setOnCancelListener(new ShareViewCancelListener(this))
                    .setOnShareDismissListener(new ShareViewDismissListener(this))
                    .create()
                    .show();
        }else {
            plugin.callBackToH5(command.getCallbackTagName(), "-1", "参数不正确");
        }
        AppMethodBeat.o(1974);
    }
}
