/*
 * Saves an image into the device's public Pictures collection, taking it from either a Base64
 * string or an http(s) URL, and reports the outcome through a callback on the UI thread. savePhoto
 * first obtains storage permission, which is requested only below Android Q. It then works on a
 * background thread: it writes the source bytes into a temp file in the app cache, copies that
 * file into the gallery, and deletes the temp file once the copy has been attempted. Every outcome
 * goes through doCallback, which also logs failures with the internal exception text. useNewApi
 * separately reads a remote config flag.
 */
package com.ctrip.ibu.framework.common.util;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;

import androidx.core.content.PermissionChecker;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import ctrip.android.basebusiness.permission.CTPermissionHelper;
import ctrip.android.http.CtripHTTPClientV2;
import ctrip.android.service.mobileconfig.CtripMobileConfigManager;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.ProguardKeep;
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
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 功能:图片转换为文件，然后把文件复制到相册
 */

public class SavePhotoPluginUtil {
    /**
     * Only the part before the first dot survives in copyFileToAlbum, so this default ends up as
     * "image" behind a timestamp prefix.
     */
    private static final String DEFAULT_IMAGE_NAME = "image.jpg";
    /**
     * Each message starts with its numeric code in parentheses and reaches the caller unchanged as
     * SavePhotoCallbackInfo.errorCode. Both -200 variants share a code and differ only in text.
     */
    private static final String CALLBACK_ERROR_CODE_200 = "(-200)参数错误, base64字符串转换成图片失败";
    private static final String CALLBACK_ERROR_CODE_201 = "(-201)下载成功，图片格式不正确";
    private static final String CALLBACK_ERROR_CODE_202 = "(-202)下载图片失败";
    private static final String CALLBACK_ERROR_CODE_203 = "(-203)保存到相册失败";
    private static final String CALLBACK_ERROR_CODE_301 = "(-301)相册未授权";
    private static final String CALLBACK_ERROR_CODE_200_1 = "(-200)参数错误";

    /**
     * Always invoked on the UI thread, because doCallback posts it there.
     */
    public interface SavePhotoCallback {
        void onSavePhotoCallback(SavePhotoCallbackInfo callbackInfo);
    }

    /**
     * Receives true when the permission is granted, and also immediately on Android Q and above,
     * where no request is made.
     */
    public interface RequestPermissionCallback {
        void onRequestPermissionCallback(boolean success);
    }

    /**
     * photoBase64String takes precedence over photoUrl when both are set. At least one must be
     * non-empty, or the save fails with the -200 parameter error.
     */
    @ProguardKeep
    public static class SavePhotoParams {
        public String photoBase64String;
        public String photoUrl;
        /**
         * Only the text before the first dot is kept. The saved name gets a millisecond timestamp
         * prefix, and before Q its extension comes from the decoded image type, not from this
         * value.
         */
        public String imageName;
    }

    /**
     * After a copy attempt, errorCode holds the -203 text even when isSuccess is true, because
     * doCallback receives the same code either way, so isSuccess must be checked first.
     */
    @ProguardKeep
    public static class SavePhotoCallbackInfo {
        public boolean isSuccess;
        public String errorCode;

        public SavePhotoCallbackInfo(boolean isSuccess, String errorCode) {
            this.isSuccess = isSuccess;
            this.errorCode = errorCode;
        }
    }

    /**
     * Entry point. A permission denial ends with -301 and nothing is read or downloaded; otherwise
     * the work continues off the UI thread.
     */
    public static void savePhoto(final Activity activity, final SavePhotoParams saveParams, final SavePhotoCallback callback) {

        requestPermissions(activity, new RequestPermissionCallback() {
            @Override
            public void onRequestPermissionCallback(boolean success) {
                if (success) {
                    savePhotoBackgroundThread(saveParams, callback);
                } else {
                    doCallback(false, CALLBACK_ERROR_CODE_301, "拒绝开启存储权限", callback);
                }
            }
        });
    }

    /**
     * Below Q the request is posted to the UI thread. From Q on, the callback fires synchronously
     * on the caller's thread, since saving through MediaStore needs no storage permission.
     */
    private static void requestPermissions(final Activity activity, final RequestPermissionCallback permissionCallback) {
        if (!beforeAndroidQ()) {
            //android10以上不需要权限申请
            permissionCallback.onRequestPermissionCallback(true);
            return;
        }
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final String[] permissionsRequest = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                CTPermissionHelper.requestPermissions(activity, permissionsRequest, new CTPermissionHelper.CTPermissionCallback() {
                    @Override
                    public void onPermissionCallback(String[] permission, CTPermissionHelper.PermissionResult[] results) {
                        // The granted state is read again from the system instead of from the
                        // results array, so the answer reflects the permission actually held after
                        // the dialog.
                        int perm = PermissionChecker.checkSelfPermission(activity, permissionsRequest[0]);
                        boolean permissionGranted = perm == PermissionChecker.PERMISSION_GRANTED;
                        permissionCallback.onRequestPermissionCallback(permissionGranted);
                    }

                    @Override
                    public void onPermissionsError(String description, String[] permission, CTPermissionHelper.PermissionResult[] results) {
                        // Any helper error counts as a denial, so savePhoto reports -301.
                        permissionCallback.onRequestPermissionCallback(false);
                    }
                });
            }
        });
    }

    /**
     * Parameters are validated here rather than in savePhoto, so a null params object still
     * produces a failure callback once permission is settled.
     */
    private static void savePhotoBackgroundThread(final SavePhotoParams saveParams, final SavePhotoCallback callback) {
        ThreadUtils.runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {

                if (saveParams == null || (TextUtils.isEmpty(saveParams.photoBase64String) && TextUtils.isEmpty(saveParams.photoUrl))) {
                    doCallback(false, CALLBACK_ERROR_CODE_200_1, "参数错误,photoBase64String且photoUrl为空", callback);
                    return;
                }

                // Example: an imageName of null or "" becomes "image.jpg", while "trip.png" is
                // passed through as given.
                String imageName;
                if (TextUtils.isEmpty(saveParams.imageName)) {
                    imageName = DEFAULT_IMAGE_NAME;
                } else {
                    imageName = saveParams.imageName;
                }

                // Example: with both fields set, the Base64 data is saved and the URL is ignored.
                if (!TextUtils.isEmpty(saveParams.photoBase64String)) {
                    saveWithBase64String(saveParams.photoBase64String, imageName, callback);
                } else {
                    saveWithPhotoUrl(saveParams.photoUrl, imageName, callback);
                }
            }
        });
    }

    /**
     * A download exception is captured as text, not rethrown, so the caller always gets a
     * callback. A null or missing file ends with -202 before any copy.
     */
    private static void saveWithPhotoUrl(String photoUrl, String imageName, SavePhotoCallback callback) {
        File downloadFile = null;
        String dataAppendix = null;
        try {
            downloadFile = downloadFileV2(photoUrl);
        } catch (Exception e) {
            dataAppendix = "downloadFileV2 fail," + e.toString();
        }
        if (downloadFile == null || !downloadFile.exists()) {
            doCallback(false, CALLBACK_ERROR_CODE_202, dataAppendix, callback);
            return;
        }

        boolean saveResult = false;
        try {
            saveResult = copyFileToAlbum(downloadFile, imageName);
        } catch (Exception e) {
            dataAppendix = "copyFileToAlbum fail," + e.toString();
        }

        // copyFileToAlbum either returns true or throws, so saveResult is true only for a
        // completed copy. The temp file is deleted after the callback is posted, which is fine
        // because the callback never touches it.
        doCallback(saveResult, CALLBACK_ERROR_CODE_203, dataAppendix, callback);
        if (downloadFile != null) {
            downloadFile.delete();
        }
    }

    /**
     * Mirrors saveWithPhotoUrl, but a decode or write failure reports -200 instead of -202.
     */
    private static void saveWithBase64String(String base64String, String imageName, SavePhotoCallback callback) {
        File base64WriteFile = null;
        String dataAppendix = null;
        try {
            base64WriteFile = base64ToFile(base64String);
        } catch (Exception e) {
            dataAppendix = "base64ToFile fail," + e.toString();
        }
        if (base64WriteFile == null || !base64WriteFile.exists()) {
            doCallback(false, CALLBACK_ERROR_CODE_200, dataAppendix, callback);
            return;
        }
        boolean saveResult = false;
        try {
            saveResult = copyFileToAlbum(base64WriteFile, imageName);
        } catch (Exception e) {
            dataAppendix = "copyFileToAlbum fail," + e.toString();
        }
        doCallback(saveResult, CALLBACK_ERROR_CODE_203, dataAppendix, callback);
        if (base64WriteFile != null) {
            base64WriteFile.delete();
        }
    }

    /**
     * The user callback runs later on the UI thread, while the failure trace is logged right away
     * on the calling thread. A null callback is tolerated, and failures are still logged.
     */
    private static void doCallback(final boolean isSuccess, final String savePhotoCallbackInfoMsg, final String innerErrorMsg, final SavePhotoCallback callback) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    SavePhotoCallbackInfo info = new SavePhotoCallbackInfo(isSuccess, savePhotoCallbackInfoMsg);
                    callback.onSavePhotoCallback(info);
                }
            }
        });
        if (!isSuccess) {
            Map<String, String> data = new HashMap<>();
            data.put("callbackMsg", savePhotoCallbackInfoMsg);
            data.put("innerErrorMsg", innerErrorMsg);
            UBTLogUtil.logDevTrace("o_savephoto_error", data);
        }
    }

    /**
     * Base64.decode with NO_WRAP throws IllegalArgumentException on malformed input, which
     * saveWithBase64String catches. The bytes are written without checking that they form an
     * image. Errors on close are swallowed, but write errors propagate.
     */
    private static File base64ToFile(String photoBase64String) throws IOException {
        BufferedOutputStream bos = null;
        FileOutputStream fos = null;
        File file = null;
        byte[] byt = Base64.decode(photoBase64String, Base64.NO_WRAP);
        file = new File(getTemFilePath());
        try {
            fos = new FileOutputStream(file);
            bos = new BufferedOutputStream(fos);
            bos.write(byt);
        } finally {
            try {
                if (bos != null) {
                    bos.close();
                }
            } catch (Exception e) {
            }
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (Exception e) {
            }
        }
        return file;
    }

    /**
     * Streams a URL into a fresh temp file using a synchronous OkHttp call, so it must run off the
     * UI thread.
     */
    private static File downloadFileV2(String url) throws Exception {
        String tmpLowerUrl = url.toLowerCase();

        InputStream is;
        FileOutputStream fileOutputStream;
        BufferedInputStream inputStream;
        Response response;
        File file = new File(getTemFilePath());

        fileOutputStream = null;
        inputStream = null;

        if (tmpLowerUrl.startsWith("http://") || tmpLowerUrl.startsWith("https://")) {
            try {
                final Request request = new Request.Builder().url(url).build();
                response = CtripHTTPClientV2.getInstance().getOkHttpClient().newCall(request).execute();
                int responseCode = response.code();
                String responseMessage = response.message();

                // Only status 200 counts as success. Any other code, redirects that are not
                // followed included, closes the response and throws with its code and message.
                if (responseCode == 200) {
                    long totalLength = response.body().contentLength();

                    is = response.body().byteStream();
                    inputStream = new BufferedInputStream(is);
                    fileOutputStream = new FileOutputStream(file);

                    // Copies the body in 1 KB chunks until read returns -1.
                    byte buf[] = new byte[1024];
                    int size = 0;
                    while ((size = inputStream.read(buf)) != -1) {
                        fileOutputStream.write(buf, 0, size);
                    }
                } else {
                    response.close();
                    throw new Exception("url=" + url + ",responseCode=" + responseCode + ",responseMessage=" + responseMessage);
                }
            } finally {
                try {
                    if (fileOutputStream != null) {
                        fileOutputStream.close();
                    }
                } catch (Exception e) {
                }
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (Exception e) {
                }
            }
        } else {
            throw new Exception("url not startsWith http,url=" + url);
        }
        return file;
    }

    /**
     * Returns true or throws; it never returns false, so callers treat any exception as the
     * failure signal.
     */
    private static boolean copyFileToAlbum(File photoFile, String photoName) throws Exception {

        try {
            // Example: "photo.v2.png" splits to "photo". ".png" splits to an empty first part,
            // giving "". For "...", split yields an empty array, and the resulting index exception
            // is caught here, also giving "".
            if (photoName.contains(".")) {
                photoName = photoName.split("\\.")[0];
            }
        } catch (Exception e) {
            photoName = "";
        }
        // Example: "photo" becomes "<millis>_photo". The timestamp keeps repeated saves of the
        // same name apart.
        String name = System.currentTimeMillis() + "_" + photoName;

        if (photoFile == null || !photoFile.exists()) {
            throw new Exception("file not exists");
        }
        FileInputStream copyFileInputStream = null;
        FileOutputStream copyFileOutputStream = null;

        Uri imgFileUri;
        // Below Q the image is written as a plain file under the public Pictures directory, with
        // an extension chosen from the decoded MIME type.
        if (beforeAndroidQ()) {
            String photoDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                    + File.separator;
            File imgFileDir = new File(photoDir);
            if (!imgFileDir.exists()) {
                imgFileDir.mkdirs();
            }
            String imgFileName = photoDir + File.separator + name + getImageNameSuffix(photoFile);
            File imgFile = new File(imgFileName);
            copyFileOutputStream = new FileOutputStream(imgFile);
            imgFileUri = Uri.fromFile(imgFile);
        } else {
            ContentValues values = new ContentValues();
            // MediaStore date columns are in seconds, hence the division of the millisecond clock.
            long dateSeconds = System.currentTimeMillis() / 1000;
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator);
            // This display name has no extension; the MIME type is supplied separately, and it can
            // be null when the file is not a decodable image.
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            values.put(MediaStore.Images.Media.DATE_ADDED, dateSeconds);
            values.put(MediaStore.Images.Media.DATE_MODIFIED, dateSeconds);
            values.put(MediaStore.Images.Media.MIME_TYPE, getImageMimeType(photoFile));
            imgFileUri = FoundationContextHolder.context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // A null URI means the provider refused the insert. Throwing here routes it to the
            // -203 callback.
            if (imgFileUri == null) {
                throw new Exception("imgFileUri is null");
            }
            copyFileOutputStream = (FileOutputStream) FoundationContextHolder.context.getContentResolver().openOutputStream(imgFileUri);
        }

        try {
            copyFileInputStream = new FileInputStream(photoFile);
            // A missing output stream and a copy reported as failed both become the same "copy
            // fail" exception.
            boolean isSuccess = copyFileOutputStream != null && FileUtil.copyFile(copyFileInputStream, copyFileOutputStream);
            if (!isSuccess) {
                throw new Exception("copy fail");
            }
            // The scan broadcast asks the media scanner to index the new item so gallery apps can
            // see it.
            FoundationContextHolder.context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, imgFileUri));
        } finally {
            // Both streams are closed even when the copy throws, and errors on close are ignored
            // so the original exception wins.
            try {
                if (copyFileInputStream != null) {
                    copyFileInputStream.close();
                }
            } catch (Exception e) {
            }
            try {
                if (copyFileOutputStream != null) {
                    copyFileOutputStream.close();
                }
            } catch (Exception e) {
            }
        }
        return true;
    }

    /**
     * inJustDecodeBounds reads only the header, so the image is never fully decoded. outMimeType
     * stays null for data BitmapFactory cannot recognise, and any exception also yields null.
     */
    private static String getImageMimeType(File photoFile) {
        String mimeType = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;//只解析图片边沿，获取宽高
            BitmapFactory.decodeFile(photoFile.getAbsolutePath(), options);
            mimeType = options.outMimeType;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mimeType;
    }

    /**
     * Example: "image/PNG" matches case-insensitively and gives ".png". A null or unknown type
     * falls back to ".jpg".
     */
    private static String getImageNameSuffix(File photoFile) {
        String suffix;
        String imageMimeType = getImageMimeType(photoFile);
        if ("image/gif".equalsIgnoreCase(imageMimeType)) {
            suffix = ".gif";
        } else if ("image/png".equalsIgnoreCase(imageMimeType)) {
            suffix = ".png";
        } else if ("image/webp".equalsIgnoreCase(imageMimeType)) {
            suffix = ".webp";
        } else {
            suffix = ".jpg";
        }
        return suffix;
    }

    /**
     * The random UUID keeps concurrent saves from sharing a temp file. The "_tmp.jpg" ending is
     * fixed whatever the content, because the real type is read from the bytes later.
     */
    private static String getTemFilePath() {
        return FoundationContextHolder.getContext().getCacheDir() + File.separator
                + UUID.randomUUID() + "_tmp.jpg";
    }

    /**
     * Q is API level 29. Below it, saving uses the storage permission and a direct file path; from
     * it on, MediaStore is used.
     */
    private static boolean beforeAndroidQ() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;
    }

    /**
     * Returns the "useNewApi" boolean from the "SavePhotoConfig" config category when that key is
     * present. A missing config, a missing key, null content or a parse error all give true.
     */
    public static boolean useNewApi() {
        try {
            CtripMobileConfigManager.CtripMobileConfigModel mobileConfigModel = CtripMobileConfigManager.getMobileConfigModelByCategory("SavePhotoConfig");
            if (mobileConfigModel != null && mobileConfigModel.configContent != null) {
                JSONObject configJsonObject = JSON.parseObject(mobileConfigModel.configContent);
                if (configJsonObject != null && configJsonObject.containsKey("useNewApi")) {
                    return configJsonObject.getBooleanValue("useNewApi");
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }
}
