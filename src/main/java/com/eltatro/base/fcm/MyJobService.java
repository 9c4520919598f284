/*
 * WorkManager worker that the messaging service queues for data messages; doWork reports success
 * at once without reading any input, unless a Robust patch supplies a different Result.
 */
package com.eltatro.base.fcm;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class MyJobService extends Worker {

    private static final String TAG = "MyJobService";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * WorkManager's default factory creates workers through this (Context, WorkerParameters)
     * constructor, so the signature has to stay as it is.
     */
    public MyJobService(@NonNull Context context, @NonNull WorkerParameters workerParameters) {
        super(context,workerParameters);
    }

    @NonNull
    @Override
    public Result doWork() {
        AppMethodBeat.i(67193);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,6275,new Class[0],Result.class);
        if(proxyResult.isSupported){ Result patched = (Result) proxyResult.result; AppMethodBeat.o(67193); return patched;}

        // Returning success marks the work as finished, so WorkManager does not retry it.
        Result result = Result.success();
        AppMethodBeat.o(67193);
        return result;
    }
}
