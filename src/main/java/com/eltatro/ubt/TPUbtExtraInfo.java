/*
 * Holds one shared instance with a single mutable source string, plus a set of source code
 * constants. Each public method first asks ASMUtils for a handler registered under this class's
 * key and that method's index. When a handler exists, the method passes its arguments to the
 * handler's accessFunc and skips its own body. Otherwise getInstance returns the eagerly built
 * instance, and the accessors read or write its field.
 */
package com.eltatro.ubt;

import com.miderel.patchdispatcher.ASMUtils;

/**
 * log日志实体类
 */
public class TPUbtExtraInfo {
    public static TPUbtExtraInfo getInstance() {
        // getInterface is called twice on the delegated path, once to test and once to invoke;
        // null is passed as the target because the method is static.
        if (ASMUtils.getInterface("f42d7bfdb943317039713e0614254daa", 1) != null) {
            return (TPUbtExtraInfo)
                    ASMUtils.getInterface("f42d7bfdb943317039713e0614254daa", 1)
                            .accessFunc(1, new Object[0], null);
        }

        return ourInstance;
    }

    /**
     * Built during class initialization, before getInstance can run, so the non-delegated path
     * never returns null.
     */
    private static final TPUbtExtraInfo ourInstance = new TPUbtExtraInfo();

    public String getSource() {
        if (ASMUtils.getInterface("f42d7bfdb943317039713e0614254daa", 2) != null) {
            return (String)
                    ASMUtils.getInterface("f42d7bfdb943317039713e0614254daa", 2)
                            .accessFunc(2, new Object[0], this);
        }

        return source;
    }

    /**
     * Nothing is checked: any string, including null or one outside the SOURCE_ constants, is
     * stored and later returned by getSource.
     */
    public void setSource(String source) {
        if (ASMUtils.getInterface("f42d7bfdb943317039713e0614254daa", 3) != null) {
            ASMUtils.getInterface("f42d7bfdb943317039713e0614254daa", 3)
                    .accessFunc(3, new Object[]{source}, this);
            return;
        }

        this.source = source;
    }

    private String source;


    /*************************
     * 广告页来源索引
     ******************************************/
    public static final String SOURCE_PAL_STORE_HOME = "palstore_home";//palstore_home
    public static final String SOURCE_HOME_SEARCH = "homesearch";
    public static final String SOURCE_GARVORIA_ACCOUNT = "garvoria_account";
    public static final String SOURCE_POPUP = "popup";
    public static final String SOURCE_SIGN_ACCOUNT = "sign_account";
    public static final String SOURCE_SIGN_ACCOUNT_INVITE = "sign_account_invite";
    public static final String SOURCE_SIGN_ACCOUNT_VOUCHER = "sign_account_voucher";
    public static final String SOURCE_APP_PUSH = "app_push";
    public static final String SOURCE_BANNER_ACCOUNT = "banner_account";
    public static final String SOURCE_BANNER_HOME = "banner_home";
    public static final String SOURCE_MESSAGE = "message";
    public static final String SOURCE_WINDOW_TRIP = "window_trip";
    public static final String SOURCE_WINDOW_PRODUCT = "window_product";
    public static final String SOURCE_WINDOW_GARVORIA = "window_garvoria";
    public static final String SOURCE_FLEXED_WINDOW_GARVORIA="fixedwindow_garvoria";
    public static final String SOURCE_WINDOW_PAL_STORE = "window_palstore";
    public static final String SOURCE_FLEXED_WINDOW_PAL_STORE = "fixedwindow_palstore";
    public static final String SOURCE_PRODUCT_HOME = "product_home";
    public static final String SOURCE_FLEXED_WINDOW_BANNER = "fixedwindow_banner";
    public static final String SOURCE_PAL_STORE_ACCOUNT ="palstore_account";

    /**
     * Private so that code outside the class reaches the object only through getInstance.
     */
    private TPUbtExtraInfo() {

    }
}
