/*
 * Takes a screenshot of the current Activity, hands the bitmap to the caller, then uploads it as a
 * JPEG. uploadCurrentWindowImage first checks a config switch, then makes sure the capture runs on
 * the UI thread. doGetCurrentImageAndUpload captures and reports the bitmap at once, and then
 * moves compression and upload to a background thread through ImageUploader. When the upload
 * reports FAIL, the compressed bytes are saved locally under the model's filename. Callers get
 * both callback events: onCaptureResult first, then onResult.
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

/**
 * @Class Name CTCurrentWindowImageManager
 * @Description 当前页面内容上传管理类
 **/
public class CTCurrentWindowImageManager {

    /**
     * When a Robust patch is loaded for this class, each method passes this to PatchProxy.proxy;
     * if the result says isSupported, the patched result is used and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Joins the prefix, an underscore, the random part and .jpg, so prefix shot and random abc
     * give shot_abc.jpg; a null prefix is appended by StringBuilder as the text null.
     */
    static String buildFileName(String random, String filePrefix) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{random, filePrefix}, null, changeQuickRedirect, true, 26585, new Class[]{String.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(filePrefix);
        sb.append("_");
        sb.append(random);
        sb.append(".jpg");
        return sb.toString();
    }

    /**
     * A fresh random UUID is the random part, so repeated captures with the same prefix get
     * distinct names.
     */
    public static String createFileNameWithTag(String filePrefix) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{filePrefix}, null, changeQuickRedirect, true, 26586, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return buildFileName(UUID.randomUUID().toString(), filePrefix);
    }

    /**
     * Callers reach this only on the UI thread. The capture and the onCaptureResult call happen
     * right away on that thread, while compression, upload and any local save run later on
     * background threads.
     */
    private static void doGetCurrentImageAndUpload(final Activity activity, final CTUploadFileImageModel model, final CTUploadFileImageCallback callback) {
        if (PatchProxy.proxy(new Object[]{activity, model, callback}, null, changeQuickRedirect, true, 26588, new Class[]{Activity.class, CTUploadFileImageModel.class, CTUploadFileImageCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        // Without a model the capture still runs and is logged with an empty file name, and that
        // same empty name is later passed to the local save on failure.
        final String filename = model != null ? model.filename : "";
        final Bitmap bitmap = CTCurrentWindowImageUtil.captureWindowBitmap(activity, filename);
        if (callback != null) {
            callback.onCaptureResult(bitmap);
        }

        ThreadUtils.runOnBackgroundThread(new Runnable() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26591, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // compressBitmap returns null for a null bitmap or an early compression error, and
                // that value goes to uploadImage as is.
                final byte[] bytes = CTCurrentWindowImageUtil.compressBitmap(bitmap);
                ImageUploader.getInstance().uploadImage(bytes, "image/jpeg", model, new CTUploadFileImageCallback() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onResult(ResultStatus status, JSONObject jsonObject) {
                        if (PatchProxy.proxy(new Object[]{status, jsonObject}, this, changeQuickRedirect, false, 26592, new Class[]{ResultStatus.class, JSONObject.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // The caller sees the upload result before the local fallback write has
                        // started.
                        if (callback != null) {
                            callback.onResult(status, jsonObject);
                        }
                        // Only FAIL keeps a copy; the bytes are written on another background
                        // task, so this callback does not wait on file I/O.
                        if (status == ResultStatus.FAIL) {
                            ThreadUtils.runOnBackgroundThread(new Runnable() {

                                public static ChangeQuickRedirect changeQuickRedirect;

                                public void run() {
                                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26593, new Class[0], Void.TYPE).isSupported) {
                                        return;
                                    }

                                    // 保存图片到本地
                                    CTCurrentWindowLocalFileManager.saveImageFile(bytes, filename);
                                }
                            });
                        }
                    }

                    @Override
                    public void onCaptureResult(Bitmap img) {
                        // Uses the interface's default behaviour, since the capture was already
                        // reported to the caller before the upload began.
                        CTUploadFileImageCallback.super.onCaptureResult(img);
                    }
                });
            }
        });
    }

    /**
     * 采集上传当前 activity 的图片
     */
    public static void uploadCurrentWindowImage(Activity activity, CTUploadFileImageModel model, CTUploadFileImageCallback callback) {
        if (PatchProxy.proxy(new Object[]{activity, model, callback}, null, changeQuickRedirect, true, 26587, new Class[]{Activity.class, CTUploadFileImageModel.class, CTUploadFileImageCallback.class}, Void.TYPE).isSupported) {
            return;
        }

        // With capture switched off by config, the caller gets FAIL with a null JSON object and
        // then a null bitmap; nothing is captured, uploaded or saved.
        if (CTCurrentWindowImageMCDConfig.isCaptureDisabled()) {
            if (callback != null) {
                callback.onResult(CTUploadFileImageCallback.ResultStatus.FAIL, null);
                callback.onCaptureResult(null);
            }
            return;
        }

        // The capture reads the window's decor view, so the work runs on the UI thread: directly
        // when already there, posted otherwise.
        if (ThreadUtils.isMainThread()) {
            doGetCurrentImageAndUpload(activity, model, callback);
        } else {
            ThreadUtils.runOnUiThread(new Runnable() {

                public static ChangeQuickRedirect changeQuickRedirect;

                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26590, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    doGetCurrentImageAndUpload(activity, model, callback);
                }
            });
        }
    }
}
