/*
 * Delivers the outcome on the UI thread: onDone receives the captured file path and the compressed
 * path or its fallback, when a callback exists.
 */
package com.ctrip.basecomponents.pic.album.camera;

public class ResultTask implements Runnable{
    final CompressTask compressTask;
    final String result;
    ResultTask(CompressTask compressTask, String result) {
        this.compressTask = compressTask;
        this.result = result;
    }
    @Override
    public void run() {
        if (compressTask.callback != null) compressTask.callback.onDone(compressTask.path, result);
    }
}
