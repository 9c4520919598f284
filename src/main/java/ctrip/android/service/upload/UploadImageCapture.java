/*
 * Takes a screenshot of the current window, or uses a bitmap already in the model, reports it
 * through onCaptureResult, then compresses and uploads it as image/jpeg on a background thread.
 * captureImage is the entry point: it checks the TTI config switch and moves capture onto the UI
 * thread when called from another thread. The upload result goes through RetryUploadCallback,
 * which forwards it to the caller's callback and, on FAIL, writes the compressed bytes to the
 * image cache under the same filename.
 */
package ctrip.android.service.upload;

import android.app.Activity;
import android.graphics.Bitmap;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.foundation.util.threadUtils.ThreadUtils;

import org.json.JSONObject;

import java.util.UUID;

public class UploadImageCapture {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Uses a random UUID as the name, so suffix tti gives tti_ followed by the UUID and .jpg.
     */
    public static String createUniqueName(String suffix) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{suffix}, null, changeQuickRedirect, true, 51156, new Class[]{String.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        String filename = UUID.randomUUID().toString();
        return buildFileName(filename, suffix);
    }

    static String buildFileName(String filename, String suffix) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{filename, suffix}, null, changeQuickRedirect, true, 51155, new Class[]{String.class, String.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        // Joins suffix, underscore, filename and .jpg; a null part appears as the text null
        // through string concatenation.
        return suffix + "_" + filename + ".jpg";
    }

    /**
     *
     * @param activity 当前页面正在展示的Activity对象
     * @param image 要上传的文件数据
     * @param callback 上传结果回调
     */
    public static void captureAndUpload(Activity activity, CTUploadFileImageModel image, CTUploadFileImageCallback callback) {
        if (PatchProxy.proxy(new Object[]{activity, image, callback}, null, changeQuickRedirect, true, 51158, new Class[]{Activity.class, CTUploadFileImageModel.class, CTUploadFileImageCallback.class}).isSupported) {
            return;
        }

        String filename = image != null ? image.filename : "";
        // A bitmap supplied in the model skips the window capture.
        Bitmap bitmap = image != null ? image.bitmap : null;
        if (bitmap == null) {
            bitmap = UploadImageUtil.captureWindowBitmap(activity, filename);
        }
        if (callback != null) {
            // Runs on the calling thread, which is the UI thread when reached through
            // captureImage, before compression and upload begin.
            callback.onCaptureResult(bitmap);
        }
        // Compression is done inside the task, away from the calling thread.
        ThreadUtils.runOnBackgroundThread(new CaptureUploadTask(bitmap, image, callback, filename));
    }

    /**
     *
     * @param activity 当前页面正在展示的Activity对象
     * @param image 要上传的文件数据
     * @param callback 上传回调及截屏回调
     */

    public static void captureImage(Activity activity, CTUploadFileImageModel image, CTUploadFileImageCallback callback) {
        if (PatchProxy.proxy(new Object[]{activity, image, callback}, null, changeQuickRedirect, true, 51157, new Class[]{Activity.class, CTUploadFileImageModel.class, CTUploadFileImageCallback.class}).isSupported) {
            return;
        }

        // When the switch is on, the callback gets FAIL and then a null capture, and neither
        // capture nor upload takes place.
        if (WindowImageConfigChecker.isCloseTTIWindowImage()) {
            if (callback != null) {
                callback.onResult(CTUploadFileImageCallback.ResultStatus.FAIL, null);
                callback.onCaptureResult(null);
            }
            return;
        }

        // Capture must run on the main thread; from any other thread it is posted there and this
        // method returns before capture happens.
        if (ThreadUtils.isMainThread()) {
            captureAndUpload(activity, image, callback);
        } else {
            ThreadUtils.runOnUiThread(new Runnable() {
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51160, new Class[0]).isSupported) {
                        return;
                    }

                    captureAndUpload(activity, image, callback);
                }
            });
        }
    }

    /**
     * Carries everything needed after capture, so compression, upload and the cache write can run
     * later on background threads.
     */
    static class CaptureUploadTask implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;

        final Bitmap bitmap;
        final CTUploadFileImageModel model;
        final CTUploadFileImageCallback callback;
        final String filename;

        CaptureUploadTask(Bitmap bitmap, CTUploadFileImageModel model, CTUploadFileImageCallback callback, String filename) {
            this.bitmap = bitmap;
            this.model = model;
            this.callback = callback;
            this.filename = filename;
        }

        public void run() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51161, new Class[0]).isSupported) {
                return;
            }

            byte[] imageData = UploadImageUtil.compressBitmap(bitmap);
            // The caller's callback is wrapped, not passed directly, so a failed upload also leads
            // to the compressed bytes being cached.
            ImageUploader.getInstance().uploadImage(imageData, "image/jpeg", model, new RetryUploadCallback(this, imageData));
        }
    }

    static class RetryUploadCallback implements CTUploadFileImageCallback {
        public static ChangeQuickRedirect changeQuickRedirect;

        final CaptureUploadTask task;
        final byte[] bytes;

        RetryUploadCallback(CaptureUploadTask task, byte[] bytes) {
            this.task = task;
            this.bytes = bytes;
        }

        public void onResult(CTUploadFileImageCallback.ResultStatus result, JSONObject jsonObject) {
            if (PatchProxy.proxy(new Object[]{result, jsonObject}, this, changeQuickRedirect, false, 51162, new Class[]{CTUploadFileImageCallback.ResultStatus.class, JSONObject.class}).isSupported) {
                return;
            }

            if (task.callback != null) {
                task.callback.onResult(result, jsonObject);
            }
            if (result == CTUploadFileImageCallback.ResultStatus.FAIL) {
                // The cache write is posted only after the caller has already been told of the
                // failure.
                ThreadUtils.runOnBackgroundThread(new RetryUploadRunnable(this));
            }
        }

    }

    static class RetryUploadRunnable implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;

        final RetryUploadCallback retryCallback;

        RetryUploadRunnable(RetryUploadCallback callback) {
            retryCallback = callback;
        }

        public void run() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51163, new Class[0]).isSupported) {
                return;
            }

            // Uses the filename from the capture step, which is empty when the model was null.
            UploadImageCache.cacheImage(retryCallback.bytes, retryCallback.task.filename);
        }
    }
}
