// Stand-in for SenseTime's STMobile filter SDK (com.sensetime.stmobile, a native library that no
// registry serves). Without the native engine no style can be applied: process answers an error
// code, so callers take their "filter failed" path.
package com.sensetime.stmobile;

public class STMobileFilterNative {

    /** The SDK's code for a call the engine could not carry out. */
    public static final int ST_E_FAIL = -1;

    private String style;

    public int createInstance() {
        return 0;
    }

    public int setParam(int type, float value) {
        return 0;
    }

    public int setStyle(String style) {
        this.style = style;
        return 0;
    }

    /** Fills nothing into outBuffer and answers ST_E_FAIL: no engine is present. */
    public int process(byte[] inBuffer, int bytesPerPixel, int width, int height, byte[] outBuffer, int format) {
        return ST_E_FAIL;
    }

    public void destroyInstance() {
        style = null;
    }
}
