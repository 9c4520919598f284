/*
 * Turns an Android Bitmap into the greyscale byte plane that ZXing decoders read. The constructor
 * does all the work once: it copies the pixels out as packed ARGB ints, reduces each to one
 * luminance byte in row-major order, and keeps that array. getMatrix and getRow only read from it,
 * so later changes to the bitmap are not seen.
 */
package com.eltatro.base.view.scan;

import android.graphics.Bitmap;

import com.google.zxing.LuminanceSource;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class BitmapLuminanceSource extends LuminanceSource {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final byte[] luminances;

    public BitmapLuminanceSource(Bitmap bitmap) {
        super(bitmap.getWidth(), bitmap.getHeight());
        AppMethodBeat.i(7747);

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        // Stride equals width, so pixel (x, y) lands at index y * width + x, the same layout the
        // luminance array uses.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        luminances = new byte[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                int pixel = pixels[offset + x];
                int r = (pixel >> 16) & 0xff;
                int g = (pixel >> 8) & 0xff;
                int b = pixel & 0xff;
                if (r == g && g == b) {
                    luminances[offset + x] = (byte) r; // grey pixel
                } else {
                    // Green counts twice: r=200, g=100, b=40 gives (200+200+40)>>2 = 110. Alpha is
                    // ignored, and values over 127 read as negative Java bytes but keep their 8
                    // bits.
                    luminances[offset + x] = (byte) ((r + g + g + b) >> 2);
                }
            }
        }
        AppMethodBeat.o(7747);
    }

    @Override
    public byte[] getMatrix() {
        // Returns the stored array itself, not a copy.
        return luminances;
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        AppMethodBeat.i(7748);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(y), row}, this, changeQuickRedirect, false, 26947, new Class[]{Integer.TYPE, byte[].class});
        if (result.isSupported) {
            byte[] patched = (byte[]) result.result;
            AppMethodBeat.o(7748);
            return patched;
        }
        if (y < 0 || y >= getHeight()) {
            IllegalArgumentException e = new IllegalArgumentException("Requested row is outside the image: " + y);
            AppMethodBeat.o(7748);
            throw e;
        }
        int width = getWidth();
        // A caller's buffer is reused when it is long enough; otherwise a new one of exactly width
        // bytes is returned.
        if (row == null || row.length < width) {
            row = new byte[width];
        }
        // With width 640 and y=2 this copies luminances[1280..1919].
        System.arraycopy(luminances, y * width, row, 0, width);
        AppMethodBeat.o(7748);
        return row;
    }

}
