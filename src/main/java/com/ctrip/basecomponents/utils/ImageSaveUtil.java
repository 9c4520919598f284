/*
 * Saves an image, given as a local path or an http(s) URL, into the shared
 * Pictures/trip_save_image folder. saveImageWithPermission is the entry point: below Android Q it
 * first requests storage permission, and from Q on it goes straight to saveImageFromPath. That
 * method copies an existing local file directly; otherwise it downloads the URL into the image
 * loader's disk cache and copies the cached file. copyImageToGallery writes through a plain file
 * stream on legacy storage or a MediaStore insert otherwise, then logs one metric and posts a
 * success or failure toast to the UI thread.
 */
package com.ctrip.basecomponents.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.ctrip.ibu.utility.permissions.IBUPermissions;
import com.ctrip.ibu.utility.permissions.RequestPermissionsResult;
import com.eltatro.train.R;

import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.business.imageloader.ImageCacheController;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.FileUtil;
import ctrip.foundation.util.UBTLogUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import file.storage.StorageDirs;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

public class ImageSaveUtil {

    /**
     * Skips the permission step; the granted branch of saveImageWithPermission calls this.
     */
    static void saveImageSource(String imageUrl) {
        saveImageFromPath(imageUrl);
    }

    /**
     * Below Android Q the image is written by file path into public external storage, which needs
     * the storage permission; from Q on it goes through MediaStore with a relative path.
     */
    private static boolean isLegacyStorage() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;
    }

    /**
     * copies the image file into the public pictures directory (legacy storage) or the MediaStore
     */
    private static void copyImageToGallery(File downloadImageFile) {
        // success and fail collect the outcome of every step below, so that exactly one metric and
        // one toast are produced at the end, whichever branch ran.
        boolean success = false;
        String fail = null;
        FileOutputStream out = null;
        Uri saveUri = null;

        long dateTaken = System.currentTimeMillis();
        String fileName = "image_" + dateTaken;
        if (downloadImageFile != null && downloadImageFile.exists()) {
            if (isLegacyStorage()) {
                String sdRoot = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator
                        + "trip_save_image";
                File file = new File(sdRoot);
                if (!file.exists()) {
                    file.mkdirs();
                }
                // The extension comes from the decoded MIME type, so a PNG cached without an
                // extension is still stored as .png; unknown or undecodable types fall back to
                // .jpg.
                String fileUrl = sdRoot + File.separator + fileName + getImageExtension(downloadImageFile);
                File saveImageFile = new File(fileUrl);
                try {
                    out = new FileOutputStream(saveImageFile);
                } catch (Exception e) {
                    e.printStackTrace();
                    fail = e.toString();
                }
                // The Uri is built even when opening the stream failed; the copy step then sees
                // out == null and records "file copy fail".
                saveUri = Uri.fromFile(saveImageFile);
            } else {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "trip_save_image");
                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                // MediaStore date columns are in seconds, hence the millisecond clock divided by
                // 1000.
                values.put(MediaStore.Images.Media.DATE_ADDED, dateTaken / 1000);
                values.put(MediaStore.Images.Media.DATE_MODIFIED, dateTaken / 1000);
                // Null when the file cannot be decoded as an image.
                values.put(MediaStore.Images.Media.MIME_TYPE, getImageMimeType(downloadImageFile));
                try {
                    saveUri = FoundationContextHolder.context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    if (saveUri != null) {
                        out = (FileOutputStream) FoundationContextHolder.context.getContentResolver().openOutputStream(saveUri);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    fail = e.toString();
                }
            }

            FileInputStream fileIn = null;
            try {
                fileIn = new FileInputStream(downloadImageFile);
                // Only a true result from FileUtil.copyFile sends the media-scan broadcast and
                // marks the save successful.
                if (out != null && FileUtil.copyFile(fileIn, out)) {
                    FoundationContextHolder.context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", saveUri));
                    success = true;
                } else {
                    fail = "file copy fail";
                }
            } catch (Exception e) {
                e.printStackTrace();
                fail = e.toString();
            } finally {
                if (fileIn != null) {
                    try {
                        fileIn.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (out != null) {
                    try {
                        out.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            fail = "downloadImageFile not exists";
        }
        logSaveResult(success, fail);
        if (success) {
            showToast(BaseCompLanguage.getString(R.string.key_gallery_save_image_success));
        } else {
            showToast(BaseCompLanguage.getString(R.string.key_gallery_save_image_fail));
        }
    }

    /**
     * get mime type from file
     */
    private static String getImageMimeType(File downloadImageFile) {
        String mimeType = null;
        try {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds, BitmapFactory reads only the header and fills outMimeType
            // without allocating pixels; null comes back if decoding fails.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(downloadImageFile.getAbsolutePath(), options);
            mimeType = options.outMimeType;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mimeType;
    }

    /**
     * get image extension from mime type
     */
    private static String getImageExtension(File downloadImageFile) {
        String mimeType = getImageMimeType(downloadImageFile);
        // The literal is the receiver, so a null MIME type skips every branch and yields .jpg.
        if ("image/gif".equalsIgnoreCase(mimeType)) {
            return ".gif";
        }
        if ("image/png".equalsIgnoreCase(mimeType)) {
            return ".png";
        }
        if ("image/webp".equalsIgnoreCase(mimeType)) {
            return ".webp";
        }
        return ".jpg";
    }

    public static String getComponentDir() {
        // Always ends in a separator, so callers can append a file name directly.
        return StorageDirs.INSTANCE.getMediaDirectory() + File.separator + "component" + File.separator;
    }

    private static void saveImageFromPath(String imageUrl) {
        try {
            // Anything not starting with "http" in any case, which also covers https, is treated
            // as a local path. A string shorter than four characters makes substring throw; the
            // catch then lets it fall through to the image loader.
            String networkSchema = imageUrl.substring(0, 4);
            if (!networkSchema.equalsIgnoreCase("http")) {
                File imageFile = new File(imageUrl);
                if (imageFile.exists()) {
                    copyImageToGallery(imageFile);
                    return;
                } else {
                    // A missing local file is logged but not returned on, so the same string is
                    // still handed to the image loader below.
                    logSaveResult(false, "local file not exists,imageUrl=" + imageUrl);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // AVIF is disabled for this fetch; the cached file is copied as-is and its type detected
        // by getImageMimeType.
        DisplayImageOptions options = new DisplayImageOptions.Builder().setAvifEnable(false).build();
        CtripImageLoader.getInstance().fetchToDiskCache(imageUrl, options, new ImageCacheController.ImageDownloadListener() {
            @Override
            public void onSuccess(final File file) {
                copyImageToGallery(file);
            }

            @Override
            public void onFail(final Throwable e) {
                // The failure toast is shown here because copyImageToGallery, which shows it
                // otherwise, is never reached when the download fails.
                logSaveResult(false, "fetchToDiskCache onFail =" + (e != null ? e.toString() : ""));
                showToast(BaseCompLanguage.getString(R.string.key_gallery_save_image_fail));
            }
        });
    }

    private static void logSaveResult(boolean success, String fail) {
        Map<String, Object> traceMap = new HashMap<>();
        // The metric value is fixed at 0; the outcome travels as success 1 or 0 plus an optional
        // errorMessage.
        traceMap.put("success", success ? 1 : 0);
        if (fail != null) {
            traceMap.put("errorMessage", fail);
        }
        UBTLogUtil.logMetric("c_platform_gallery_image_save", 0.0f, traceMap);
    }

    /**
     * Writes EXIF GPS tags as whole degrees, minutes and seconds rationals with N/S and E/W
     * references; any failure is printed and ignored.
     */
    public static void writeExifLocation(String filePath, double latitude, double longitude) {
        try {
            ExifInterface exifInterface = new ExifInterface(filePath);

            //translate latitude
            String latStr = Location.convert(Math.abs(latitude), Location.FORMAT_SECONDS);
            // FORMAT_SECONDS gives degrees:minutes:seconds with fractional seconds, and the
            // fraction is dropped. The decimal mark may be a dot or, in some locales, a comma, so
            // a dot split that yields one piece is retried on comma. Example: 31.2304 gives
            // 31:13:49.44, written as 31/1,13/1,49/1.
            String[] split = latStr.split(":");
            String second = split[2];
            String[] secondSplit = second.split("\\.");
            if (secondSplit.length == 1) {
                secondSplit = second.split(",");
                second = secondSplit[0];
            } else {
                second = secondSplit[0];
            }
            String gpsLatitude = split[0] + "/1," + split[1] + "/1," + second + "/1";
            exifInterface.setAttribute(ExifInterface.TAG_GPS_LATITUDE, gpsLatitude);
            // The sign comes from the original value because the absolute value was converted;
            // exactly 0 is written as S, and as W for longitude.
            exifInterface.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, latitude > 0 ? "N" : "S");

            //translate longitude
            String lngStr = Location.convert(Math.abs(longitude), Location.FORMAT_SECONDS);
            split = lngStr.split(":");
            String second1 = split[2];
            String[] secondSplit1 = second1.split("\\.");
            if (secondSplit1.length == 1) {
                secondSplit1 = second1.split(",");
                second1 = secondSplit1[0];
            } else {
                second1 = secondSplit1[0];
            }
            String gpsLongitude = split[0] + "/1," + split[1] + "/1," + second1 + "/1";
            exifInterface.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, gpsLongitude);
            exifInterface.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, longitude > 0 ? "E" : "W");
            exifInterface.saveAttributes();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The Disposable returned by subscribe is not kept, hence the CheckResult suppression.
     */
    @SuppressLint("CheckResult")
    public static void saveImageWithPermission(Activity activity, String imageUrl) {
        // An empty URL or a null activity is only logged; no toast is shown.
        if (TextUtils.isEmpty(imageUrl) || activity == null) {
            logSaveResult(false, "imageUrl or activity isEmpty");
            return;
        }
        if (isLegacyStorage()) {
            final String permissionMessage = BaseCompPermissionsUtil.getStoragePermissionMessage();
            final String[] storagePermission = BaseCompPermissionsUtil.getStoragePermissions();
            IBUPermissions.newInstance(activity)
                    .request(null, permissionMessage, storagePermission)
                    .subscribe(new Consumer<RequestPermissionsResult>() {
                        @Override
                        public void accept(RequestPermissionsResult permission) throws Exception {
                            if (permission.isGranted()) {
                                saveImageSource(imageUrl);
                            } else {
                                logSaveResult(false, "refuse Permission");
                            }
                        }
                    });
        } else {
            saveImageFromPath(imageUrl);
        }
    }

    private static void showToast(final String text) {
        // Routed through ThreadUtils.runOnUiThread so it can be called from any thread, including
        // the download callbacks.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BaseCompToast.showToast(text);
            }
        });
    }
}
