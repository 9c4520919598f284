/*
 * Loads image files into bitmaps sized for the screen, and also offers a center-crop and a
 * page-opening helper. loadBitmap runs three steps in order. decodeSampledBitmap reads the file's
 * bounds and then decodes it with a sample size derived from the screen. applyExifRotation turns
 * the result by the angle ImageCompressUtil reports, and scaleToScreen enlarges a bitmap that is
 * smaller than the screen. All members are static and share no state.
 */
package com.ctrip.basecomponents.pic.edit.imagesedit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.DisplayMetrics;

import com.ctrip.basecomponents.pic.edit.ImageEditUtil;
import com.ctrip.basecomponents.utils.BaseCompRouter;

import ctrip.android.basebusiness.env.Env;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.DeviceUtil;
import com.ctrip.basecomponents.pic.compress.ImageCompressUtil;

public class ImageBitmapLoader {
    /**
     * Returns null when no application is available, because the screen size is read from its
     * display metrics.
     */
    private static Bitmap decodeSampledBitmap(String imagePath) {
        if (FoundationContextHolder.getApplication() == null) return null;
        int screenWidth = getScreenSize(FoundationContextHolder.getApplication().getResources().getDisplayMetrics())[0];
        int screenHeight = getScreenSize(FoundationContextHolder.getApplication().getResources().getDisplayMetrics())[1];
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        // Stays 1, meaning full resolution, when neither image dimension exceeds the screen.
        bitmapOptions.inSampleSize = 1;
        // 表明，我只是获取这个图片的长宽，而不是加载整个图片。
        bitmapOptions.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this pass allocates no pixels and only fills outWidth and
        // outHeight.
        BitmapFactory.decodeFile(imagePath, bitmapOptions);


        // 下面是看分辨率。适合为当前窗口的 sampleSize
        if (bitmapOptions.outWidth > screenWidth) {
            // 按照宽的比例来进行缩放，如果宽还行就不管
            int ratio = Math.round(bitmapOptions.outWidth * 1.0f / screenWidth);

            // For a 4000-pixel-wide image on a 1080-pixel screen, ratio is round(3.70) = 4, which
            // ImageEditUtil turns into the sample size.
            bitmapOptions.inSampleSize = ImageEditUtil.computeSampleSize(ratio);
        }

        // 这下面是看高度。看哪一个缩放比例 sampleSize 更大。
        if (bitmapOptions.outHeight > screenHeight) {
            // 按照高的比例来进行缩放，如果高还行就不管
            int ratio = Math.round(bitmapOptions.outHeight * 1.0f / screenHeight);
            // 按照缩放比例，哪一个更大。
            int compare = ImageEditUtil.computeSampleSize(ratio);
            // The height factor replaces the width factor only when it is larger; a 3000-pixel
            // height on a 1920 screen gives round(1.56) = 2 before conversion.
            bitmapOptions.inSampleSize = Math.max(bitmapOptions.inSampleSize, compare);

        }
        // Must be cleared before the second decode, otherwise it would again return no bitmap.
        bitmapOptions.inJustDecodeBounds = false;
        Bitmap result = BitmapFactory.decodeFile(imagePath, bitmapOptions);

        if (result == null) {
            return null;
        } else {
            return result;
        }
    }

    /**
     * Any exception is caught, so the result is the last bitmap a step produced, or null if
     * decoding yielded nothing.
     */
    public static Bitmap loadBitmap(String imagePath) {
        Bitmap result = null;
        try {
            result = decodeSampledBitmap(imagePath); // 修改了里面的inSampleSize来实现图片的缩放
            //先处理旋转
            result = applyExifRotation(result, imagePath);
            //处理图片缩放
            result = scaleToScreen(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static int[] getScreenSize(DisplayMetrics displayMetrics) {
        return DeviceUtil.getScreenSize(displayMetrics);
    }

    private static Bitmap applyExifRotation(Bitmap bitmap, String imagePath) {
        if (bitmap == null) return null;
        int orientation = ImageCompressUtil.getRotationDegree(imagePath);
        if (orientation != 0) {
            Matrix m = new Matrix();
            m.preRotate(orientation);
            Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
            // createBitmap can return the same instance, so the source is recycled only when a new
            // bitmap has replaced it.
            if (bitmap != result) {
                if (!bitmap.isRecycled())
                    bitmap.recycle();
                bitmap = result;
            }
        }
        return bitmap;
    }


    /**
     * Center-crops src to the largest region whose width divided by height equals ratio; it
     * returns null for a null source or when createBitmap throws.
     */
    public static Bitmap cropToRatio(Bitmap src, float ratio) {
        if (src == null) {
            return null;
        }
        float srcWidth = src.getWidth();
        float srcHeight = src.getHeight();

        float x = 0;
        float y = 0;
        float outWidth = srcWidth;
        float outHeight = srcHeight;
        // A 1000x800 source at ratio 1.5 needs a height of 666.7, so y = 66.7 and the top and
        // bottom are trimmed; a source already wider than the ratio loses width instead.
        if (ratio > 1) {
            float calHeight = srcWidth / ratio;
            if (srcHeight > calHeight) {
                y = (srcHeight - calHeight) / 2;
                outHeight = calHeight;
            } else {
                float calWidth = srcHeight * ratio;
                x = (srcWidth - calWidth) / 2;
                outWidth = calWidth;
            }
        } else if (ratio < 1) {
            // An 800x1000 source at ratio 0.5 needs a width of 500, so x = 150 and the sides are
            // trimmed.
            float calWidth = srcHeight * ratio;
            if (srcWidth > calWidth) {
                x = (srcWidth - calWidth) / 2;
                outWidth = calWidth;
            } else {
                float calHeigth = srcWidth / ratio;
                y = (srcHeight - calHeigth) / 2;
                outHeight = calHeigth;

            }
        } else {
            // A ratio of exactly 1 crops the longer side to a centered square.
            if (srcWidth > srcHeight) {
                x = (srcWidth - srcHeight) / 2;
                outWidth = srcHeight;
            } else {
                y = (srcHeight - srcWidth) / 2;
                outHeight = srcWidth;
            }
        }

        Bitmap outBitmap;
        try {
            // Offsets and sizes are truncated to int, and out-of-range bounds make createBitmap
            // throw, which the catch turns into null.
            outBitmap = Bitmap.createBitmap(src, (int) x, (int) y, (int) outWidth, (int) outHeight,
                    null, false);
        } catch (Exception e) {
            e.printStackTrace();
            outBitmap = null;
        }
        return outBitmap;
    }


    /**
     * Enlarges only when the bitmap is smaller than the screen in both dimensions, using the
     * smaller scale factor so the aspect ratio is kept.
     */
    public static Bitmap scaleToScreen(Bitmap bitmap) {
        int screenWidth = DeviceUtil.getScreenWidth();
        int screenHeight = DeviceUtil.getScreenHeight();
        int bitmapWidth = Math.round(bitmap.getWidth());
        int bitmapHeight = Math.round(bitmap.getHeight());
        if (screenWidth > bitmapWidth && screenHeight > bitmapHeight) {
            float scaleWidth = screenWidth * 1.0f / bitmapWidth;
            float scaleHeight = screenHeight * 1.0f / bitmapHeight;
            float scale = Math.min(scaleWidth, scaleHeight);

            // A 500x400 bitmap on a 1080x1920 screen gets factors 2.16 and 4.8, so 2.16 is used
            // and the result is 1080x864.
            Bitmap result = Bitmap.createScaledBitmap(bitmap, (int) (bitmapWidth * scale), (int) (bitmapHeight * scale), false);
            return result;
        }
        return bitmap;
    }

    //打开发布标签页
    public static void openPublishLabelPage(Context context) {
        // Env.isUAT() picks between the test and production page addresses, and the chosen one is
        // opened through BaseCompRouter.
        String url = Env.isUAT() ? "https://uat.moments-portal.example/moments/Publabel.html?useCTHybrid=1&isHideNavBar=YES" : "https://www.moments-portal.example/moments/Publabel.html?useCTHybrid=1&isHideNavBar=YES";
        BaseCompRouter.openUrl(context, url);
    }
}
