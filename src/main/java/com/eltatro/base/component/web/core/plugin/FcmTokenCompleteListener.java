/*
 * Turns the completion of an FCM token Task into a single reply to the H5 page. It reaches the
 * plugin and the callback tag through the FcmTokenTask that registered it. On success the page
 * gets {"fcmToken": token}; on failure it gets the "-1" error code with a failure message.
 */
package com.eltatro.base.component.web.core.plugin;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

public class FcmTokenCompleteListener implements OnCompleteListener<String> {

    public static ChangeQuickRedirect changeQuickRedirect;

    final FcmTokenTask tokenTask;

    FcmTokenCompleteListener(FcmTokenTask tokenTask) {
        this.tokenTask = tokenTask;
    }

    @Override
    public void onComplete(@NonNull Task<String> task) {
        AppMethodBeat.i(1985);
        if(PatchProxy.proxy(new Object[]{task},this,changeQuickRedirect,false,20941,new Class[]{Task.class}).isSupported){
            AppMethodBeat.o(1985);
            return;
        }
        // getResult is read only after isSuccessful, because a failed Task throws from getResult.
        if (task.isSuccessful()) {
            Map<String, Object> result = new HashMap<>();
            result.put("fcmToken", task.getResult());
            tokenTask.plugin.callBackToH5(tokenTask.command.getCallbackTagName(), result);
        } else {
            tokenTask.plugin.callBackToH5(tokenTask.command.getCallbackTagName(), "-1", "获取失败");
        }
        AppMethodBeat.o(1985);
    }
}
