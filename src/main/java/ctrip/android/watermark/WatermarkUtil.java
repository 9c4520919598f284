/*
 * Loads a native library when the class initializes, ignoring any load failure, and exposes its
 * native generateWatermark entry point over image pixels.
 */
package ctrip.android.watermark;

import com.meituan.robust.ChangeQuickRedirect;

public class WatermarkUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        try {
            System.loadLibrary("detect_white_screen-lib");
        } catch (Throwable  e) {}
    }
    public static native int [] generateWatermark(int width, int height, int[] pixels, byte[] sampleAes);
}
