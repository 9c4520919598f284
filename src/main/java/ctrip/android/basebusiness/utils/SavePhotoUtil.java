/*
 * Saves an image, given either as Base64 text or as a URL, into the device's public Pictures album
 * and reports the outcome through a callback. savePhoto first asks for storage permission, which
 * only happens below Android 10. dispatchSavePhoto then moves to a background thread and prefers
 * Base64 over the URL. The chosen source is written to a temporary file, and its MIME type is
 * sniffed from the image header. The file is then copied into the album by a direct file write or
 * by a MediaStore insert. Every outcome goes through notifySavePhotoResult, which posts the
 * callback to the main thread and logs a trace, and the temporary file is deleted afterwards.
 */
package ctrip.android.basebusiness.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import androidx.core.content.PermissionChecker;

import ctrip.android.basebusiness.permission.CTPermissionHelper;
import ctrip.android.http.CtripHTTPClientV2;
import ctrip.android.service.mobileconfig.CtripMobileConfigManager;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.FileUtil;
import ctrip.foundation.util.UBTLogUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import file.storage.StorageDirs;

/**
 * 保存图片到相册
 */
public class SavePhotoUtil {

    /**
     * 相册权限回调
     */
    public interface RequestPermissionCallback {
        /**
         * success is true when WRITE_EXTERNAL_STORAGE is actually held after the request, and is
         * always true on Android 10 and later, where no runtime request is made.
         */
        void onRequestPermissionCallback(boolean success);
    }

    public interface SavePhotoCallback {
        /**
         * Invoked on the main thread through notifySavePhotoResult, exactly once for each save
         * attempt that reaches a result.
         */
        void onSavePhotoCallback(SavePhotoCallbackInfo info);
    }

    /**
     * errorCode carries the user-facing message with its numeric code prefix, such as
     * "(-203)保存到相册失败"; on the success paths it stays null.
     */
    public static class SavePhotoCallbackInfo {
        public boolean success;
        public String errorCode;

        public SavePhotoCallbackInfo(boolean success, String errorCode) {
            this.success = success;
            this.errorCode = errorCode;
        }
    }

    /**
     * At least one of photoBase64String and photoUrl must be non-empty, and Base64 wins when both
     * are set; imageName is optional, defaults to "image", and anything from its first dot onward
     * is dropped.
     */
    public static class SavePhotoParams {
        public String photoBase64String;
        public String photoUrl;
        public String imageName;
    }

    /**
     * 保存图片 需要弹窗权限
     */
    public static void savePhoto(final Activity activity, final SavePhotoParams photoParams, final SavePhotoCallback photoCallback) {
        //申请相册权限
        requestStoragePermission(activity, new RequestPermissionCallback() {
            @Override
            public void onRequestPermissionCallback(boolean success) {
                if (success) {
                    // Only called after permission is settled, so the album write below never runs
                    // without WRITE_EXTERNAL_STORAGE on pre-Q devices.
                    dispatchSavePhoto(photoParams, photoCallback);
                } else {
                    // A denial reports "(-301)" without starting any background work; photoParams
                    // may be null here, so the logged URL falls back to "".
                    notifySavePhotoResult(false, "(-301)相册未授权",
                            "用户未开启存储权限", "notYetGet", photoParams != null ? photoParams.photoUrl : "", photoCallback);
                }
            }
        });
    }

    /**
     * Decodes the whole string in memory and writes the bytes to a fresh temp file, which is
     * returned even if the bytes are not an image. The caller checks this with getImageMimeType.
     * Malformed Base64 makes decode throw, and that exception propagates to saveBase64Photo.
     */
    private static File writeBase64ToFile(String base64Str) throws IOException {
        File tempFile = new File(createTempFilePath());
        FileOutputStream fos = null;
        BufferedOutputStream bos = null;

        try {
            byte[] data = Base64.decode(base64Str, Base64.NO_WRAP);
            fos = new FileOutputStream(tempFile);
            bos = new BufferedOutputStream(fos);
            bos.write(data);
        } finally {
            // 保证IO流的关闭
            if (bos != null) {
                try {
                    bos.close();
                } catch (Exception ignored) {
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception ignored) {
                }
            }
        }
        return tempFile;
    }

    /**
     * 根据 url 下载文件到本地临时文件
     */
    private static File downloadToTempFile(String url) throws Exception {
        // The request below is a blocking OkHttp execute, so this method must run off the main
        // thread, which dispatchSavePhoto guarantees.
        File targetFile = new File(createTempFilePath());

        InputStream in = null;
        BufferedInputStream bis = null;
        FileOutputStream out = null;

        try {
            Request request = new Request.Builder()
                    .url(url)
                    .build();
            Call call = CtripHTTPClientV2.getInstance().getOkHttpClient().newCall(request);
            Response res = call.execute();
            int responseCode = res.code();
            String responseMessage = res.message();

            // Only exactly 200 counts as success; a 204 or a 304, for example, goes to the else
            // branch and is turned into an exception carrying the code and message.
            if (responseCode == 200) {
                in = res.body().byteStream();
                bis = new BufferedInputStream(in);
                out = new FileOutputStream(targetFile);

                // Streams the body in 1024-byte chunks until read returns -1, so large images are
                // never held fully in memory.
                byte[] buf = new byte[1024];
                int bytesRead = -1;
                while ((bytesRead = bis.read(buf)) != -1) {
                    out.write(buf, 0, bytesRead);
                }
            } else {
                res.close();
                throw new Exception("下载失败，url=" + url + ",responseCode=" + responseCode + ",responseMessage=" + responseMessage);
            }
        } catch (Exception e) {
            // On a non-200 code, a network error or a write error, the partially written file is
            // removed before rethrowing, so callers only ever receive a complete download.
            targetFile.delete();
            throw e;
        } finally {
            // 保证IO流的关闭
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
            if (bis != null) {
                try {
                    bis.close();
                } catch (Exception ignored) {
                }
            }
        }

        return targetFile;
    }

    /**
     * Returns null when the file is null or missing, or when BitmapFactory cannot recognise the
     * content; callers treat a null or empty result as "not an image".
     */
    private static String getImageMimeType(File targetFile) {
        String mime = null;
        if (targetFile != null && targetFile.exists()) {
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Bounds-only decoding parses just the header and allocates no pixel memory, yet
                // still fills outMimeType, for example with "image/png".
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(targetFile.getAbsolutePath(), options);
                mime = options.outMimeType;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mime;
    }

    /**
     * Any other value, including null and "image/jpeg", maps to ".jpg"; the extension is only used
     * on the pre-Android-10 path, since MediaStore receives the MIME type directly.
     */
    private static String getImageExtension(String mime) {
        if ("image/gif".equalsIgnoreCase(mime)) {
            return ".gif";
        } else if ("image/png".equalsIgnoreCase(mime)) {
            return ".png";
        } else if ("image/webp".equalsIgnoreCase(mime)) {
            return ".webp";
        } else {
            return ".jpg";
        }
    }


    /**
     * Each call yields a new unique path of the form <media dir>/savePhotoTemp/<uuid>_tmp without
     * creating the file itself; only the directory is created on demand.
     */
    private static String createTempFilePath() {
        String tempFileRecordPath = StorageDirs.INSTANCE.getMediaDirectory() + File.separator + "savePhotoTemp" + File.separator;
        File directoryFile = new File(tempFileRecordPath);
        //检查是否有savePhotoTemp目录，如没有，则生成一个
        if (!directoryFile.exists()) {
            directoryFile.mkdirs();
        }
        return tempFileRecordPath + UUID.randomUUID() + "_tmp";
    }


    private static boolean isBelowAndroidQ() {
        return android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q;
    }


    /**
     * 动态申请相册权限
     */
    private static void requestStoragePermission(final Activity activity, final RequestPermissionCallback callback) {

        // Below Android 10 the public Pictures directory is written directly, which needs the
        // runtime permission; from Android 10 on, MediaStore is used instead.
        if (isBelowAndroidQ()) {
            if (activity == null) {
                // With no activity to host the prompt, the request is treated as denied
                // immediately.
                callback.onRequestPermissionCallback(false);
            } else {
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // 在主线程申请权限
                        String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                        String[] permissions = new String[]{permission};
                        CTPermissionHelper.requestPermissions(activity, permissions, new CTPermissionHelper.CTPermissionCallback() {
                            @Override
                            public void onPermissionCallback(String[] permissions, CTPermissionHelper.PermissionResult[] results) {
                                // Re-checks the real permission state instead of reading the
                                // results array, so the answer reflects what is granted after the
                                // dialog closes.
                                if (PermissionChecker.checkSelfPermission(activity, permission) == PermissionChecker.PERMISSION_GRANTED) {
                                    callback.onRequestPermissionCallback(true);
                                } else {
                                    callback.onRequestPermissionCallback(false);
                                }
                            }

                            @Override
                            public void onPermissionsError(String reason, String[] permissions, CTPermissionHelper.PermissionResult[] results) {
                                callback.onRequestPermissionCallback(false);
                            }
                        });
                    }
                });
            }

        } else {   //Android10及以上，不需要动态获取存储权限
            // Here the callback runs synchronously on the caller's thread.
            callback.onRequestPermissionCallback(true);
        }
    }

    /**
     * Throws on any failure, and callers map every exception from here to "(-203)"; mimeType is
     * non-empty because both callers check it before calling.
     */
    private static void saveFileToAlbum(File targetFile, String photoName, String mimeType) throws Exception {
        //图片名称
        String imageName = photoName;
        try {
            // For example, "photo.final.png" becomes "photo"; a null photoName throws inside the
            // try and falls back to "image".
            if (photoName.contains(".")) {
                imageName = photoName.split("\\.")[0];
            }
        } catch (Exception ignored) {
            imageName = "image";
        }

        String timeStr = String.valueOf(System.currentTimeMillis());
        // The millisecond suffix, as in "photo_<millis>", keeps repeated saves under the same name
        // from colliding.
        String destImageName = imageName + "_" + timeStr;

        if (targetFile == null || !targetFile.exists()) {
            throw new Exception("file not exists");
        }

        OutputStream out = null;
        InputStream in = null;
        Uri imgFileUri = null;
        //Android版本小于10，使用原先方式保存
        if (isBelowAndroidQ()) {
            //创建相片的保存路径
            String imgDirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator;
            File fileDir = new File(imgDirPath);
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }
            // The extension comes from the sniffed MIME type, so a PNG delivered under a ".jpg"
            // name is still saved as ".png".
            String filePath = imgDirPath + File.separator + destImageName + getImageExtension(mimeType);
            //构建目标文件对象
            File file = new File(filePath);
            //创建输出流
            out = new FileOutputStream(file);
            //将图片文件路径转换为URI
            imgFileUri = Uri.fromFile(file);
        } else {    //Android版本10及以上，使用MediaStore方式保存
            //图片插入时间
            long updateTime = System.currentTimeMillis() / 1000;
            //媒体属性
            ContentValues values = new ContentValues();
            // RELATIVE_PATH places the new item under Pictures/ in shared storage without needing
            // any runtime storage permission.
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator);
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, destImageName);
            values.put(MediaStore.MediaColumns.DATE_ADDED, updateTime);
            values.put(MediaStore.MediaColumns.DATE_MODIFIED, updateTime);
            values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
            //获取保存到相册的图片地址
            imgFileUri = FoundationContextHolder.context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (imgFileUri == null) {
                // A null insert result means MediaStore refused the row, and there is nothing to
                // write to.
                throw new Exception("imgFileUri is null");
            }
            try {
                out = (FileOutputStream) FoundationContextHolder.context.getContentResolver().openOutputStream(imgFileUri);
            } catch (Exception e) {
                // If the stream cannot be opened, the row just inserted is removed so that no
                // empty album entry is left behind.
                FoundationContextHolder.context.getContentResolver().delete(imgFileUri, null, null);
                throw e;
            }
        }

        boolean copyFileResult = false;
        try {
            in = new FileInputStream(targetFile);
            // The return value of copyFile decides success; a null output stream also counts as
            // failure and leads to the exception below.
            copyFileResult = out != null && FileUtil.copyFile(in, out);
            if (copyFileResult) {
                // The media scan broadcast makes the gallery pick up the new file.
                FoundationContextHolder.context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, imgFileUri));
            } else {
                throw new Exception("copyFile fail");
            }
        } finally {
            // 保证IO流的关闭
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
            // On Android 10 and later, a failed copy also deletes the MediaStore row; on the older
            // path the target file is left in place.
            if (!copyFileResult && !isBelowAndroidQ()) {
                try {
                    FoundationContextHolder.context.getContentResolver().delete(imgFileUri, null, null);
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Runs the runnable inline when already on the main thread, so callers on that thread see it
     * execute synchronously.
     */
    private static void runOnMainThread(final Runnable runnable) {
        if (ThreadUtils.isMainThread()) {
            runnable.run();
        } else {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    runnable.run();
                }
            });
        }
    }

    private static void dispatchSavePhoto(final SavePhotoParams photoParams, final SavePhotoCallback photoCallback) {
        // All decoding, downloading and file copying happen on this background thread; only the
        // callback is posted back to the main thread.
        ThreadUtils.runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                String imageName = null;
                String photoUrl = null;
                String photoBase64String = null;
                if (photoParams != null) {
                    imageName = photoParams.imageName;
                    photoUrl = photoParams.photoUrl;
                    photoBase64String = photoParams.photoBase64String;
                }

                //效验参数是否正确
                if (TextUtils.isEmpty(photoBase64String) && TextUtils.isEmpty(photoUrl)) {
                    notifySavePhotoResult(false, "(-200)参数错误",
                            "参数错误,photoBase64String及photoUrl为空", "notYetGet", photoUrl, photoCallback);
                    return;
                }

                if (TextUtils.isEmpty(imageName)) {
                    imageName = "image";
                }

                //优先使用base64数据保存
                if (!TextUtils.isEmpty(photoBase64String)) {
                    saveBase64Photo(photoBase64String, imageName, photoCallback);
                } else {
                    saveUrlPhoto(photoUrl, imageName, photoCallback);
                }
            }
        });
    }


    /**
     * The callback is posted to the main thread, while logging runs on the calling thread and may
     * finish before the callback fires. resourceType is "base64" or "photoUrl" once a source has
     * been chosen, and "notYetGet" for failures that happen before that.
     */
    private static void notifySavePhotoResult(final boolean success, final String callbackMsg, final String errorMsg,
                                              final String resourceType, final String photoUrl, final SavePhotoCallback photoCallback) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (photoCallback != null) {
                    photoCallback.onSavePhotoCallback(new SavePhotoCallbackInfo(success, callbackMsg));
                }
            }
        });
        logSavePhotoResult(success,callbackMsg,errorMsg,resourceType,photoUrl);
    }

    /**
     * A decode or write error leaves imgFile null and a non-image leaves mimeType null, and both
     * report "(-200)". An album failure reports "(-203)", and on success callbackMsg stays null.
     */
    private static void saveBase64Photo(String photoBase64String, String imageName, SavePhotoCallback photoCallback) {
        File imgFile = null;
        String errorMsg = null;
        String callbackMsg = null;
        try {
            imgFile = writeBase64ToFile(photoBase64String);
        } catch (Exception e) {
            errorMsg = "base64ToFile fail," + e.toString();
            callbackMsg = null;
        }
        String mimeType = getImageMimeType(imgFile);
        boolean success = false;
        if (imgFile == null || !imgFile.exists() || TextUtils.isEmpty(mimeType)) {
            callbackMsg = "(-200)参数错误, base64字符串转换成图片失败";
            errorMsg = "图片格式不正确";
        } else {
            try {
                saveFileToAlbum(imgFile, imageName, mimeType);
                success = true;
            } catch (Exception e) {
                errorMsg = "saveFileToAlbum fail," + e.toString();
                callbackMsg = "(-203)保存到相册失败";
            }
        }

        notifySavePhotoResult(success, callbackMsg, errorMsg,
                "base64", null, photoCallback);
        // The temp file is removed after the result has been reported, whether or not the save
        // succeeded.
        if (imgFile != null && imgFile.exists()) {
            imgFile.delete();
        }
    }

    /**
     * A failed download reports "(-202)", and errorMsg keeps the exception text from
     * downloadToTempFile. A downloaded file that is not an image reports "(-201)", and an album
     * failure reports "(-203)".
     */
    private static void saveUrlPhoto(String photoUrl, String imageName, SavePhotoCallback photoCallback) {
        File imgFile = null;
        String errorMsg = null;
        String callbackMsg = null;
        try {
            imgFile = downloadToTempFile(photoUrl);
        } catch (Exception e) {
            errorMsg = "downloadFileV2 fail," + e.toString();
            callbackMsg = null;
        }
        String mimeType = getImageMimeType(imgFile);
        boolean success = false;
        if (imgFile == null || !imgFile.exists()) {
            callbackMsg = "(-202)下载图片失败";
        } else {
            if (TextUtils.isEmpty(mimeType)) {
                callbackMsg = "(-201)下载成功，图片格式不正确";
                errorMsg = "图片格式不正确";
            } else {
                try {
                    saveFileToAlbum(imgFile, imageName, mimeType);
                    success = true;
                } catch (Exception e) {
                    errorMsg = "saveFileToAlbum fail," + e.toString();
                    callbackMsg = "(-203)保存到相册失败";
                }
            }
        }

        notifySavePhotoResult(success, callbackMsg, errorMsg,
                "photoUrl", photoUrl, photoCallback);
        if (imgFile != null && imgFile.exists()) {
            imgFile.delete();
        }
    }

    /**
     * Save photo log
     */
    private static void logSavePhotoResult(boolean success, String callbackMsg, String errorMsg,
                                           String resourceType, String photoUrl) {
        // HashMap accepts null values, which occur for example as callbackMsg on success or
        // photoUrl for Base64 saves.
        Map<String, String> thisLogTagList = new HashMap<>();
        thisLogTagList.put("success", success ? "1" : "0");
        thisLogTagList.put("callbackMsg", callbackMsg);
        thisLogTagList.put("errorMsg", errorMsg);
        thisLogTagList.put("resourceType", resourceType);
        thisLogTagList.put("photoUrl", photoUrl);
        UBTLogUtil.logDevTrace("o_savephoto_result", thisLogTagList);
    }

    // 读取配置开关
    public static boolean useNewSavePhotoApi() {
        // Reads the boolean "useNewSavePhotoApi" from the JSON content of the "SavePhotoConfig"
        // category. A missing config, a missing key or a parse error all fall through to true,
        // whereas {"useNewSavePhotoApi":false} returns false.
        try {
            CtripMobileConfigManager.CtripMobileConfigModel configModel = CtripMobileConfigManager.getMobileConfigModelByCategory("SavePhotoConfig");
            if (configModel != null && configModel.configContent != null) {
                JSONObject configJsonObject = JSON.parseObject(configModel.configContent);
                if (configJsonObject != null && configJsonObject.containsKey("useNewSavePhotoApi")) {
                    return configJsonObject.getBooleanValue("useNewSavePhotoApi");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 默认使用新版api
        return true;
    }

}
