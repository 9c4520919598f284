/*
 * Applies a desaturating ColorMatrix filter, either to what an ImageView draws or to a new copy of
 * a Bitmap. Each method first asks ASMUtils for a handler under its own index; if one exists, the
 * method passes its arguments to it and skips the local code.
 */
package com.eltatro.train.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.widget.ImageView;

import com.miderel.patchdispatcher.ASMUtils;

public class ImageUtils {

    public static void setSaturation(ImageView iv, int saturation) {
        if (ASMUtils.getInterface("d36335b94fa9b786428846e555c57ca5", 1) != null) {
            ASMUtils.getInterface("d36335b94fa9b786428846e555c57ca5", 1)
                    .accessFunc(1, new Object[]{iv, saturation}, null);
            return;
        }

        // Because the parameter is an int, only whole levels reach the matrix: 0 gives gray, 1
        // leaves colors as they are, and 2 oversaturates.
        ColorMatrix matrix = new ColorMatrix();
        // 饱和度 0灰色 1正常
        matrix.setSaturation(saturation);
        iv.setColorFilter(new ColorMatrixColorFilter(matrix));

    }

    public static Bitmap toGrayBitmap(Bitmap bmSrc) {
        if (ASMUtils.getInterface("d36335b94fa9b786428846e555c57ca5", 2) != null) {
            return (Bitmap) ASMUtils.getInterface("d36335b94fa9b786428846e555c57ca5", 2)
                    .accessFunc(2, new Object[]{bmSrc}, null);
        }

        // The copy is always ARGB_8888 at the source's size, whatever config the source has.
        Bitmap bmpGrayscale = Bitmap.createBitmap(bmSrc.getWidth(), bmSrc.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmpGrayscale);
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        // Saturation 0.1 keeps a faint trace of color rather than pure gray.
        cm.setSaturation(0.1f);
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
        paint.setColorFilter(f);
        c.drawBitmap(bmSrc, 0, 0, paint);
        return bmpGrayscale;
    }

}
