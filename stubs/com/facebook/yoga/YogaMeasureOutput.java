// Stand-in for Yoga (the React Native layout engine, native, not served by any registry):  packs a measured width and height into a long.
package com.facebook.yoga;

public class YogaMeasureOutput {
    public static long make(float width, float height) {
        return ((long) Float.floatToRawIntBits(width)) << 32 | Float.floatToRawIntBits(height);
    }

    public static long make(int width, int height) {
        return make((float) width, (float) height);
    }
}
