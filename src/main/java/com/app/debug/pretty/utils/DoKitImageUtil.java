package com.app.debug.pretty.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.matrix.trace.core.AppMethodBeat;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class DoKitImageUtil {

    private DoKitImageUtil() {
    }

    /**
     * bitmap到文件
     *
     * @param bitmap
     * @param quality 质量
     * @param file    文件
     * @return boolean
     */
    public static boolean bitmap2File(Bitmap bitmap, int quality, File file) {
        AppMethodBeat.i(17119);
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.PNG, quality, bos);
            bos.flush();
            bos.close();
            if (file.exists()) {
                AppMethodBeat.o(17119);
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException ignored) {
                }
            }
        }
        AppMethodBeat.o(17119);
        return false;
    }

    /**
     * 计算inSampleSize
     *
     * @param options
     * @param reqWidth
     * @param reqHeight
     * @return int
     */

    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        AppMethodBeat.i(17117);
        // Raw height and width of image
        int inSampleSize = 1;
        final int height = options.outHeight;
        final int width = options.outWidth;

        if (height > reqHeight || width > reqWidth) {

            // Calculate ratios of height and width to requested height and width
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);

            // Choose the smallest ratio as inSampleSize value.
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        AppMethodBeat.o(17117);
        return inSampleSize;
    }

    /**
     * 从文件路径压缩图片
     *
     * @param pathName
     * @param reqWidth
     * @param reqHeight
     * @return Bitmap
     */
    public static Bitmap decodeSampledBitmapFromFilePath(String pathName, int reqWidth, int reqHeight) {
        AppMethodBeat.i(17116);
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(pathName, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        bitmap = BitmapFactory.decodeFile(pathName, options);

        AppMethodBeat.o(17116);
        return bitmap;
    }

    /**
     * bitmap 获取点的像素颜色
     *
     * @param bitmap
     * @param x
     * @param y
     * @return int
     */
    public static int getPixel(Bitmap bitmap, int x, int y) {
        AppMethodBeat.i(17118);
        if (bitmap == null) {
            AppMethodBeat.o(17118);
            return -1;
        }

        if (x < 0 || x >= bitmap.getWidth()) {
            AppMethodBeat.o(17118);
            return -1;
        }

        if (y < 0 || y >= bitmap.getHeight()) {
            AppMethodBeat.o(17118);
            return -1;
        }
        int pixel = bitmap.getPixel(x, y);
        AppMethodBeat.o(17118);
        return pixel;
    }

}
