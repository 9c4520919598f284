/*
 * Background job run after a capture: compresses the photo to a fresh path, records the original
 * and hands it to MediaFileWriter for saving under the pictures folder, then posts ResultTask to
 * the UI thread with the compressed path, or the original when compression fails or yields
 * nothing.
 */
package com.ctrip.basecomponents.pic.album.camera;

import android.text.TextUtils;

import com.ctrip.basecomponents.utils.MediaFileWriter;

import ctrip.foundation.util.threadUtils.ThreadUtils;

import com.ctrip.basecomponents.pic.compress.ImageCompressUtil;

public class CompressTask implements Runnable {
    final SystemCameraHoldActivity activity;
    final String path;
    final CameraCallbackRegistry.CameraCallback callback;
    CompressTask(SystemCameraHoldActivity activity, String path, CameraCallbackRegistry.CameraCallback callback) {
        this.activity = activity;
        this.path = path;
        this.callback = callback;
    }
    @Override
    public void run() {
        String outPath;
        String compressPath = CameraPaths.newImagePath();
        try {
            // An exception leaves outPath null, so the fallback below picks the original.
            outPath = ImageCompressUtil.compress(path, compressPath, 0, false);
        } catch (Exception e) {
            outPath = null;
            e.printStackTrace();
        }

        // fallback：压缩失败时使用原图路径
        String resultPath = TextUtils.isEmpty(outPath) ? path : outPath;
        MediaFileWriter.writeCachedLocation(path);
        // The gallery save uses the original file, not the compressed one.
        MediaFileWriter.saveFileInBackground(path, CameraPaths.getPicturesDir(), CameraPaths.createFileName());

        ThreadUtils.runOnUiThread(new ResultTask(this,resultPath));
    }
}
