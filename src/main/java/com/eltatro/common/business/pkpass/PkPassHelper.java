/*
 * Renders a string as an Aztec barcode bitmap with ZXing's AztecWriter. The short overload
 * delegates to the full one with black modules on a white background. The full overload encodes
 * the content into a BitMatrix of the requested size, copies it row by row into an ARGB pixel
 * array using the two colours, and returns the bitmap. It returns null for null or empty content
 * or when an exception is caught.
 */
package com.eltatro.common.business.pkpass;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.aztec.AztecWriter;
import com.google.zxing.common.BitMatrix;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.application.PalApplication;

public class PkPassHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the static block below; the methods shown here never read it.
     */
    private static final Context context;

    static {
        // Runs on first use of the class; if getInstance() returns null here, class initialization
        // throws and the class cannot be used.
        context = PalApplication.getInstance().getApplicationContext();
    }

    public static Bitmap createAztecImage(String content, int width, int heigth) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{content, new Integer(width), new Integer(heigth)}, null, changeQuickRedirect, true, 13602, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Bitmap.class);
        if (proxyResult.isSupported) {
            return (Bitmap) proxyResult.result;
        }
        // The width and height go through unchanged, with Color.BLACK for set modules and
        // Color.WHITE for the background.
        return createAztecImage(content, width, heigth, Color.BLACK, Color.WHITE);
    }

    public static Bitmap createAztecImage(String content, int width, int height, int color, int bcolor) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{content, new Integer(width), new Integer(height), new Integer(color), new Integer(bcolor)}, null, changeQuickRedirect, true, 13603, new Class[]{String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Bitmap.class);
        if (proxyResult.isSupported) {
            return (Bitmap) proxyResult.result;
        } else {
            try {
                // Null or empty content skips encoding and falls through to the null return.
                if (content != null && !"".equals(content)) {
                    /* 生成 Aztec 码 AztecWriter */
                    AztecWriter aztecWriter = new AztecWriter();
                    BitMatrix encode = aztecWriter.encode(content, BarcodeFormat.AZTEC, width, height);
                    // The array holds one pixel per output position in row-major order, so its
                    // length must equal width times height.
                    int[] pixels = new int[width * height];
                    /* 判断条件判断出初始地址，由一维数组形成二维图片。这就是二维图片生成的秘密*/
                    for (int y = 0; y < height; y++) {
                        for (int x = 0; x < width; x++) {
                            if (encode.get(x, y)) {
                                // Example: with width 3, the module at x 1, y 2 lands at index 2 *
                                // 3 + 1 = 7.
                                pixels[y * width + x] = color;
                            } else {
                                pixels[y * width + x] = bcolor;
                            }
                        }
                    }
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    // A stride of width matches the row-major layout used when filling the array.
                    bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
                    return bitmap;
                }
            } catch (Exception e) {
                /* 捕获一切异常，出现异常为null*/
                e.printStackTrace();
            }
            // Reached for null or empty content and after any caught exception, so callers must
            // handle a null bitmap.
            return null;
        }
    }
}
