/*
 * A WorkManager worker whose doWork returns whatever an ASMUtils handler at index 1 yields. With
 * no handler, it logs one debug line and reports success at once.
 */
package com.eltatro.train.fcm;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.miderel.patchdispatcher.ASMUtils;

public class MyJobService extends Worker {
    private static final String TAG = "MyJobService";

    public MyJobService(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        if (ASMUtils.getInterface("c55c289cb98692f9665843796faddf9c", 1) != null) {
            // The handler's result is cast to Result; without a handler this worker never reports
            // failure or asks for a retry.
            return (Result) ASMUtils.getInterface("c55c289cb98692f9665843796faddf9c", 1).accessFunc(1, new Object[0], this);
        }
        Log.d(TAG, "Performing long running task in scheduled job");
        return Result.success();
    }
}
