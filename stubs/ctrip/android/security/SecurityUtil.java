// Stand-in for the native request-signing library (ctrip.android.security, a native .so that no
// registry serves): no device token or signature can be made here, so tokens and signatures are empty.
package ctrip.android.security;

import android.content.Context;

public class SecurityUtil {
    private static final SecurityUtil INSTANCE = new SecurityUtil();

    public static SecurityUtil getInstance() {
        return INSTANCE;
    }

    public void initContext(Context context, int appId) {
    }

    public String bnGetToken() {
        return "";
    }

    public String bnGetToken2() {
        return "";
    }

    public String bnSimpleSign(byte[] content, String type) {
        return "";
    }

    public int getAppBootTime() {
        return 0;
    }
}
