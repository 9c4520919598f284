/*
 * Converts between an Android Bitmap and a flat row-major byte array with four bytes per pixel,
 * starting at the top-left pixel; bitmapToBytes writes blue, green, red, alpha per pixel, and
 * bytesToBitmap rebuilds an opaque ARGB_8888 bitmap from such an array.
 */
package com.ctrip.basecomponents.pic.edit.filter;

import android.graphics.Bitmap;
import android.graphics.Color;

public class BitmapConverter {
    public static byte[] bitmapToBytes(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        byte[] pixels = new byte[w * h * 4];
        int[] row = new int[w * h];
        bitmap.getPixels(row, 0, w, 0, 0, w, h);
        for (int i = 0; i < row.length; i++) {
            int pixel = row[i];
            int r = Color.red(pixel);
            int g = Color.green(pixel);
            int b = Color.blue(pixel);
            int a = Color.alpha(pixel);
            // Pixel 0x80FF0000 becomes bytes 0x00, 0x00, 0xFF, 0x80; the byte casts keep the low
            // eight bits, so 255 is stored as -1.
            pixels[4 * i] = (byte) b;
            pixels[4 * i + 1] = (byte) g;
            pixels[4 * i + 2] = (byte) r;
            pixels[4 * i + 3] = (byte) a;
        }
        return pixels;
    }

    public static Bitmap bytesToBitmap(byte[] pixels, int w, int h) {
        int[] colors = new int[w * h];
        for (int i = 0; i < h; i++) {
            for (int j = 0; j < w; j++) {
                int index = i * w + j;
                int alpha = 255;
                colors[index] = alpha;
                // The & 0xFF undoes byte sign extension; with bytes 10, 20, 30 the three shifts
                // after alpha 255 give 0xFF0A141E, and the fourth byte of each pixel is never
                // read.
                colors[index] = (colors[index] << 8) + (pixels[4 * index] & 0xFF);
                colors[index] = (colors[index] << 8) + (pixels[4 * index + 1] & 0xFF);
                colors[index] = (colors[index] << 8) + (pixels[4 * index + 2] & 0xFF);
            }
        }
        Bitmap bmp = Bitmap.createBitmap(colors, w, h, Bitmap.Config.ARGB_8888);
        return bmp;
    }
}
