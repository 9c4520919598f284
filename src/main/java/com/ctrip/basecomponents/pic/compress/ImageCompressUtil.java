package com.ctrip.basecomponents.pic.compress;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;

import ctrip.foundation.util.UBTLogUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Compresses picked, shot and uploaded pictures into JPEG files of a bounded size. Results are
 * written to the given destination path, whose folder is created when missing; each method returns
 * that path, or null when the source could not be read or the result could not be written.
 */
public class ImageCompressUtil {

    /** Byte limit used when a caller passes 0 or less: 200 KB, as the album and uploader use. */
    private static final int DEFAULT_MAX_SIZE = 200 * 1024;
    /** Longest side, in pixels, of a compressed picture. */
    private static final int MAX_SIDE = 1920;
    /** Longest side, in pixels, of a thumbnail. */
    private static final int THUMBNAIL_SIDE = 320;
    private static final int START_QUALITY = 90;
    private static final int MIN_QUALITY = 30;
    private static final int QUALITY_STEP = 10;

    /** EXIF tags carried over to the compressed file when the caller asks to keep EXIF data. */
    private static final String[] EXIF_TAGS = {
            ExifInterface.TAG_DATETIME, ExifInterface.TAG_MAKE, ExifInterface.TAG_MODEL,
            ExifInterface.TAG_FLASH, ExifInterface.TAG_FOCAL_LENGTH, ExifInterface.TAG_WHITE_BALANCE,
            ExifInterface.TAG_GPS_LATITUDE, ExifInterface.TAG_GPS_LATITUDE_REF,
            ExifInterface.TAG_GPS_LONGITUDE, ExifInterface.TAG_GPS_LONGITUDE_REF,
            ExifInterface.TAG_GPS_ALTITUDE, ExifInterface.TAG_GPS_ALTITUDE_REF,
            ExifInterface.TAG_GPS_TIMESTAMP, ExifInterface.TAG_GPS_DATESTAMP,
            ExifInterface.TAG_GPS_PROCESSING_METHOD
    };

    /** Same as compressImage with rotation by the EXIF orientation. */
    public static String compress(String srcPath, String destPath, int maxSize, boolean needExif) {
        return compressImage(srcPath, destPath, maxSize, needExif, true);
    }

    /** Same as compressImage with rotation by the EXIF orientation. */
    public static String compressImage(String srcPath, String destPath, int maxSize, boolean needExif) {
        return compressImage(srcPath, destPath, maxSize, needExif, true);
    }

    /**
     * Scales the picture down to at most MAX_SIDE pixels on its longest side, turns it upright when
     * needRotate is set, and lowers the JPEG quality step by step until the file fits maxSize bytes
     * (0 or less: 200 KB) or the lowest quality is reached. With needExif the source's EXIF data
     * (time, camera, location) is copied; the orientation is always written as normal, since the
     * pixels are upright or were left as they are.
     */
    public static String compressImage(String srcPath, String destPath, int maxSize, boolean needExif, boolean needRotate) {
        int limit = maxSize > 0 ? maxSize : DEFAULT_MAX_SIZE;
        Bitmap bitmap = decodeScaled(srcPath, MAX_SIDE);
        if (bitmap == null) {
            return null;
        }
        if (needRotate) {
            bitmap = rotate(bitmap, getRotationDegree(srcPath));
        }
        String result = writeJpeg(bitmap, destPath, limit);
        bitmap.recycle();
        if (result != null && needExif) {
            copyExif(srcPath, result, !needRotate);
        }
        return result;
    }

    /**
     * A small upright copy of the picture, at most THUMBNAIL_SIDE pixels on its longest side and at
     * most maxSizeKb kilobytes.
     */
    public static String createThumbnail(String srcPath, String destPath, int maxSizeKb) {
        Bitmap bitmap = decodeScaled(srcPath, THUMBNAIL_SIDE);
        if (bitmap == null) {
            return null;
        }
        bitmap = rotate(bitmap, getRotationDegree(srcPath));
        String result = writeJpeg(bitmap, destPath, maxSizeKb > 0 ? maxSizeKb * 1024 : DEFAULT_MAX_SIZE);
        bitmap.recycle();
        return result;
    }

    /** Clockwise degrees (0, 90, 180, 270) that the EXIF orientation of the file asks for. */
    public static int getRotationDegree(String path) {
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /** The bitmap turned upright by the EXIF orientation of the file it was read from. */
    public static Bitmap adjustBitmap(Bitmap bitmap, String orgPath) {
        if (bitmap == null) {
            return null;
        }
        return rotate(bitmap, getRotationDegree(orgPath));
    }

    /** Reports a failed compression, with the scene it happened in. */
    public static void logCompressFailure(Exception e, String srcPath, String destPath, String scene) {
        Map<String, Object> extra = new HashMap<>();
        extra.put("scene", scene);
        extra.put("srcPath", srcPath);
        extra.put("destPath", destPath);
        extra.put("error", e != null ? String.valueOf(e.getMessage()) : "");
        UBTLogUtil.logDevTrace("o_img_compress_fail", extra);
    }

    private static Bitmap decodeScaled(String path, int maxSide) {
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= maxSide) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap decoded = BitmapFactory.decodeFile(path, options);
        if (decoded == null) {
            return null;
        }
        int longest = Math.max(decoded.getWidth(), decoded.getHeight());
        if (longest <= maxSide) {
            return decoded;
        }
        float scale = (float) maxSide / longest;
        Bitmap scaled = Bitmap.createScaledBitmap(decoded, Math.max(1, Math.round(decoded.getWidth() * scale)),
                Math.max(1, Math.round(decoded.getHeight() * scale)), true);
        if (scaled != decoded) {
            decoded.recycle();
        }
        return scaled;
    }

    private static Bitmap rotate(Bitmap bitmap, int degree) {
        if (degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }

    private static String writeJpeg(Bitmap bitmap, String destPath, int maxBytes) {
        if (TextUtils.isEmpty(destPath)) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = START_QUALITY;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > maxBytes && quality - QUALITY_STEP >= MIN_QUALITY) {
            quality -= QUALITY_STEP;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        File dest = new File(destPath);
        File parent = dest.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return null;
        }
        try (FileOutputStream fos = new FileOutputStream(dest)) {
            out.writeTo(fos);
        } catch (IOException e) {
            logCompressFailure(e, null, destPath, "writeJpeg");
            return null;
        }
        return destPath;
    }

    private static void copyExif(String srcPath, String destPath, boolean keepOrientation) {
        try {
            ExifInterface src = new ExifInterface(srcPath);
            ExifInterface dest = new ExifInterface(destPath);
            for (String tag : EXIF_TAGS) {
                String value = src.getAttribute(tag);
                if (value != null) {
                    dest.setAttribute(tag, value);
                }
            }
            String orientation = keepOrientation ? src.getAttribute(ExifInterface.TAG_ORIENTATION) : null;
            dest.setAttribute(ExifInterface.TAG_ORIENTATION,
                    orientation != null ? orientation : String.valueOf(ExifInterface.ORIENTATION_NORMAL));
            dest.saveAttributes();
        } catch (IOException e) {
            logCompressFailure(e, srcPath, destPath, "copyExif");
        }
    }
}
