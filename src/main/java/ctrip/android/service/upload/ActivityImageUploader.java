/*
 * Captures an activity's window as a bitmap, compresses it and caches the bytes to a file, then
 * uploads that cached file on a background thread. When the crash-window config switch is on,
 * nothing is captured and the callback gets FAIL with null data at once.
 */
package ctrip.android.service.upload;

import android.app.Activity;
import android.graphics.Bitmap;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.foundation.util.threadUtils.ThreadUtils;

/**
 * Activity 截图上传
 *
 */
public class ActivityImageUploader {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Names the file tag, underscore, traceId, then .jpg; for example traceId abc with tag crash
     * gives crash_abc.jpg.
     */
    public static String buildImageName(String traceId, String tag) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{traceId, tag}, null, changeQuickRedirect, true, 51147, new Class[]{String.class, String.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        return UploadImageCapture.buildFileName(traceId, tag);
    }

    /**
     * Capture, compression and caching all run on the calling thread; only the upload moves to a
     * background thread.
     */
    public static void uploadImage(Activity activity, CTUploadFileImageModel uploadFileImageModel, CTUploadFileImageCallback callback) {
        if (PatchProxy.proxy(new Object[]{activity, uploadFileImageModel, callback}, null, changeQuickRedirect, true, 51148, new Class[]{Activity.class, CTUploadFileImageModel.class, CTUploadFileImageCallback.class}).isSupported) {
            return;
        }

        if (WindowImageConfigChecker.isCloseCrashWindowImage()) {
            if (callback != null) {
                callback.onResult(CTUploadFileImageCallback.ResultStatus.FAIL, null);
            }
            return;
        }
        // A null model gives an empty filename for capture and caching, and the null model is
        // still passed on to the upload.
        String filename = uploadFileImageModel != null ? uploadFileImageModel.filename : "";
        Bitmap bitmap = UploadImageUtil.captureWindowBitmap(activity, filename);
        byte[] bytes = UploadImageUtil.compressBitmap(bitmap);
        String path = UploadImageCache.cacheImage(bytes, filename);
        ThreadUtils.runOnBackgroundThread(new Runnable() {
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51149, new Class[0]).isSupported) {
                    return;
                }

                UploadImageCache.uploadImage(path, uploadFileImageModel, callback);
            }
        });
    }
}
