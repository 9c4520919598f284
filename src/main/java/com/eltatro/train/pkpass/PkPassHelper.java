/*
 * Turns a text payload into an Aztec barcode bitmap using ZXing. The three-argument overload fixes
 * the colours at black on white and calls the five-argument one, which encodes the text into a bit
 * matrix and paints one pixel per matrix cell. Either overload first checks ASMUtils for a
 * replacement under this class key, and only runs its own body when none is returned.
 */
package com.eltatro.train.pkpass;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.aztec.AztecWriter;
import com.google.zxing.common.BitMatrix;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.application.PalApplication;

public class PkPassHelper {

    /**
     * Set once when the class loads, so PalApplication.getInstance() must already return an
     * instance by then.
     */
    private static Context mContext = PalApplication.getInstance().getApplicationContext();

    public static Bitmap createAztecImage(String data, int width, int height) {
        if (ASMUtils.getInterface("833e1ff9ca2a973a6c94e097ac469411", 1) != null)
            return (Bitmap) ASMUtils.getInterface("833e1ff9ca2a973a6c94e097ac469411", 1).accessFunc(1, new Object[]{data, new Integer(width), new Integer(height)}, null);
        return createAztecImage(data, width, height, Color.BLACK, Color.WHITE);
    }

    public static Bitmap createAztecImage(String data, int width, int height, int foregroundColor, int backgroundColor) {
        if (ASMUtils.getInterface("833e1ff9ca2a973a6c94e097ac469411", 2) != null)
            return (Bitmap) ASMUtils.getInterface("833e1ff9ca2a973a6c94e097ac469411", 2).accessFunc(2, new Object[]{data, new Integer(width), new Integer(height), new Integer(foregroundColor), new Integer(backgroundColor)}, null);
        try {
            // Null or empty input returns null before any encoding is tried.
            if (data == null || "".equals(data)) {
                return null;
            }
            AztecWriter writer = new AztecWriter();
            BitMatrix bitMatrix = writer.encode(data, BarcodeFormat.AZTEC, width, height);
            // Pixels are stored row by row, so with width 200 the cell at x 3, y 2 goes to index 2
            // * 200 + 3 = 403.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * width + x] = foregroundColor;
                    } else {
                        pixels[y * width + x] = backgroundColor;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
