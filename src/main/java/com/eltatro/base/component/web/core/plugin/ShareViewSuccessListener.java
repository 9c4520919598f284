/*
 * Forwards the two strings from a TPShareView share-success event to the page under action
 * shareSuccessClickListener.
 */
package com.eltatro.base.component.web.core.plugin;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.component.web.entity.TPJsCallbackEntity;
import com.eltatro.base.component.web.entity.TPJsCallbackShareEntity;
import com.eltatro.base.view.share.TPShareView;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class ShareViewSuccessListener implements TPShareView.Builder.OnShareSuccessListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final ShareViewTask task;

    ShareViewSuccessListener(ShareViewTask task) {
        this.task = task;
    }

    @Override
    public void onShareSuccess(String str, String str1) {
        AppMethodBeat.i(1971);
        if(PatchProxy.proxy(new Object[]{str,str1},this,changeQuickRedirect,false,20927,new Class[]{String.class, String.class}).isSupported){
            AppMethodBeat.o(1971);
            return;
        }

        // The pair is wrapped in TPJsCallbackShareEntity in the order received and serialized
        // twice, first as data and then inside the entity, the same format the channel listener
        // uses.
        TPJsCallbackEntity entity = new TPJsCallbackEntity().setAction("shareSuccessClickListener").setData(new Gson().toJson(new TPJsCallbackShareEntity(str,str1)));
        task.plugin.callBackToH5(this.task.command.getCallbackTagName(), new Gson().toJson(entity));
        AppMethodBeat.o(1971);
    }
}
