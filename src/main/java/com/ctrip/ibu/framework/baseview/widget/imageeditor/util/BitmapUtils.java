package com.ctrip.ibu.framework.baseview.widget.imageeditor.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ctrip.ibu.utility.CTLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {
    private static final int DEFAULT_IMAGE_WIDTH = 1080;
    private static final int DEFAULT_IMAGE_HEIGHT = 1080;
    private static final int IMAGE_ROTATE_90 = 90;
    private static final int IMAGE_ROTATE_180 = 180;
    private static final int IMAGE_ROTATE_270 = 270;
    private static final int DEFAULT_IMAGE_QUALITY_LIMIT = 160;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Maps the EXIF orientation tag to a clockwise rotation in degrees. Only the three pure
     * rotations give 90, 180 or 270. Every other value gives 0, including mirrored orientations, a
     * missing tag, and a file that throws IOException.
     */
    public static int getImageDegreeInfo(String filePath) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{filePath}, null, changeQuickRedirect, true, 8074, new Class[]{String.class});
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int degree = 0;
        try {
            // 获取 exif 信息
            ExifInterface exifInterface = new ExifInterface(filePath);
            // 获取旋转角度
            degree = exifInterface.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (degree) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = IMAGE_ROTATE_90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = IMAGE_ROTATE_180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = IMAGE_ROTATE_270;
                    break;
                default:
                    degree = 0;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * Returns a new same-size ARGB_4444 bitmap made of 10x10 solid blocks, each filled with the
     * colour of its block's top-left source pixel. The source bitmap is not changed.
     */
    public static Bitmap getMosaic(Bitmap src) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{src}, null, changeQuickRedirect, true, 8076, new Class[]{Bitmap.class});
        if (result.isSupported) {
            return (Bitmap) result.result;
        }
        int blockSize = 10;
        int width = src.getWidth();
        int height = src.getHeight();
        Bitmap resultBit = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);

        Canvas canvas = new Canvas(resultBit);
        // Rounds up so partial blocks at the edges are still covered: a width of 25 gives 3
        // columns, the last one 5 pixels wide.
        int widthBlockCount = (int) Math.ceil(width * 1.0 / blockSize);
        int heightBlockCount = (int) Math.ceil(height * 1.0 / blockSize);
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        for (int i = 0; i < widthBlockCount; i++) {
            for (int j = 0; j < heightBlockCount; j++) {
                int startX = i * blockSize;
                int startY = j * blockSize;
                int endX = startX + blockSize;
                int endY = startY + blockSize;
                // Clamps the last column and row to the bitmap. startX and startY always stay
                // inside it, so getPixel never reads out of range.
                if (endX > width) {
                    endX = width;
                }
                if (endY > height) {
                    endY = height;
                }
                int color = src.getPixel(startX, startY);
                Rect rect = new Rect(startX, startY, endX, endY);
                paint.setColor(color);
                canvas.drawRect(rect, paint);
            }
        }
        canvas.save();
        return resultBit;
    }


    /**
     * Returns the largest power of two not above the floor of the smaller of the two ratios to
     * 1080. Returns -1 for an empty path or when no such power exists. Example: 4000x3000 gives
     * ratios 3.70 and 2.78, floor 2, result 2. Example: 3000x1000 gives ratios 2.78 and 0.93,
     * floor 0, result -1.
     */
    private static int getSampleSizeForDecode(Context mContext, String filePath) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mContext, filePath}, null, changeQuickRedirect, true, 8073, new Class[]{Context.class, String.class});
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (TextUtils.isEmpty(filePath)) {
            return -1;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decode: fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        float widthScale = options.outWidth / ((float) DEFAULT_IMAGE_WIDTH);
        float heightScale = options.outHeight / ((float) DEFAULT_IMAGE_HEIGHT);
        // -1 when no power-of-two sample size applies
        int scale = -1;
        if (widthScale > 2 || heightScale > 2) {
            int temp;
            // Using the smaller ratio keeps the shorter side at or above 1080 after sampling by
            // the returned value.
            if (widthScale > heightScale) {
                temp = (int) Math.floor(heightScale);
            } else {
                temp = (int) Math.floor(widthScale);
            }
            // Doubles while within temp: temp 5 yields 2, then 4, and stops before 8.
            for (int i = 2; i <= temp; i *= 2) {
                scale = i;
            }
        }
        return scale;
    }

    /**
     * bitmap rotate angle
     *
     * @param angle
     * @param bitmap
     * @return
     */
    public static Bitmap rotaingImage(int angle, Bitmap bitmap) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(angle), bitmap}, null, changeQuickRedirect, true, 8075, new Class[]{Integer.TYPE, Bitmap.class});
        if (result.isSupported) {
            return (Bitmap) result.result;
        }
        // Returns a new rotated bitmap and recycles the one passed in, so callers must not use the
        // input afterwards. For 90 and 270 the result's width and height are swapped.
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);

        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return resizedBitmap;
    }

    /**
     * 解码 Bitmap
     *
     * @param mContext
     * @param filePath
     * @return
     * @throws OutOfMemoryError
     */
    @Nullable
    public static Bitmap safeDecodeBitmap(Context mContext, String filePath)
            throws OutOfMemoryError {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mContext, filePath}, null, changeQuickRedirect, true, 8072, new Class[]{Context.class, String.class});
        if (result.isSupported) {
            return (Bitmap) result.result;
        }
        // Returns null for an empty path or a path that does not exist.
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }

        File file = new File(filePath);
        if (!file.exists()) {
            return null;
        }

        // Whole kilobytes; stays 0 for a directory, which then takes the small-file branch.
        long sizeKB = 0;
        if (file.isFile()) {
            sizeKB = file.length() / 1024;
        }

        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        options.inInputShareable = true;
        // RGB_565 uses 2 bytes per pixel and drops alpha.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        int scale = 1;
        scale = getSampleSizeForDecode(mContext, filePath);
        // Files of 160 KB or more get double the computed sample size, or 2 when none was
        // computed. Example: a 4000x3000 file of 500 KB gets inSampleSize 4 and decodes to about
        // 1000x750.
        if (scale != -1) {
            if (sizeKB >= DEFAULT_IMAGE_QUALITY_LIMIT) {
                //按照指定宽高对图片进行压缩
                options.inSampleSize = scale * 2;
            } else {
                //按照指定宽高对图片进行压缩
                options.inSampleSize = scale;
            }
            bitmap = BitmapFactory.decodeFile(filePath, options);
        } else {
            if (sizeKB >= DEFAULT_IMAGE_QUALITY_LIMIT) {
                options.inSampleSize = 2;
                bitmap = BitmapFactory.decodeFile(filePath, options);
            } else {
                bitmap = BitmapFactory.decodeFile(filePath, options);
            }
        }
        // Rotation is applied after decoding so the result is upright per EXIF. The decoded bitmap
        // is recycled and replaced by the rotated copy.
        int imageRotateDegree = getImageDegreeInfo(filePath);
        if (imageRotateDegree != 0 && bitmap != null) {
            bitmap = rotaingImage(imageRotateDegree, bitmap);
        }
        return bitmap;
    }


    public static boolean saveImage(Bitmap bitmap, String file) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bitmap, file}, null, changeQuickRedirect, true, 8077, new Class[]{Bitmap.class, String.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Writes PNG, so the quality value 50 does not change the output. Only the direct parent
        // directory is created. Returns false only when an IOException is thrown.
        try {
            File target = new File(file);
            File dir = target.getParentFile();
            if (!dir.exists()) {
                dir.mkdir();
            }

            if (!target.exists()) {
                target.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(target);
            bitmap.compress(Bitmap.CompressFormat.PNG, 50, fos);
            fos.flush();
            fos.close();
            return true;
        } catch (IOException e) {
            CTLog.e(e.getMessage(), e);
            return false;
        }
    }
}
