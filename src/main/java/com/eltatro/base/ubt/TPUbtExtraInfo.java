/*
 * Process-wide holder for tracking context: where a user came from and the departure and arrival
 * station codes. These are kept in one shared instance, so any caller can set them and any other
 * can read them back. The single instance is created eagerly in the static initializer, and
 * getInstance returns it without locking. The SOURCE_ constants are the string values offered for
 * source, but setSource does not check its argument against them.
 */
package com.eltatro.base.ubt;

import com.meituan.robust.ChangeQuickRedirect;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class TPUbtExtraInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final TPUbtExtraInfo ourInstance;

    static {
        AppMethodBeat.i(69333);
        ourInstance = new TPUbtExtraInfo();
        AppMethodBeat.o(69333);
    }

    /**
     * All three start as null and keep the last value written; nothing in this class resets them,
     * so an old value stays until a setter overwrites it.
     */
    private String source;
    private String arrivalStationCode;
    private String departStationCode;

    //需求埋点key
    public static final String SOURCE_APP_PUSH = "app_push";
    public static final String SOURCE_POPUP = "popup";
    public static final String SOURCE_HOME_COACH = "Home_coach";
    public static final String SOURCE_MESSAGE = "message";
    public static final String SOURCE_BANNER_HOME = "banner_home";
    public static final String SOURCE_BANNER_ACCOUNT = "banner_account";
    public static final String SOURCE_GARVORIA_ACCOUNT = "garvoria_account";
    public static final String SOURCE_PICTURE_BANNER = "picture_banner";
    public static final String SOURCE_PRODUCT_HOME = "product_home";
    public static final String SOURCE_PAL_STORE_ACCOUNT = "palstore_account";
    public static final String SOURCE_PAL_STORE_HOME = "palstore_home";
    public static final String SOURCE_SELECT_PASSENGER_GARVORIA = "selectpassenger_garvoria";

    /**
     * Window-entry sources; the FLEXED constants hold values beginning with "fixedwindow_", and
     * the string value, not the constant name, is what setSource stores.
     */
    public static final String SOURCE_WINDOW_PRODUCT = "window_product";
    public static final String SOURCE_WINDOW_PAL_STORE = "window_palstore";
    public static final String SOURCE_WINDOW_GARVORIA = "window_garvoria";
    public static final String SOURCE_WINDOW_TRIP = "window_trip";
    public static final String SOURCE_SIGN_ACCOUNT = "sign_account";
    public static final String SOURCE_SIGN_ACCOUNT_VOUCHER = "sign_account_voucher";
    public static final String SOURCE_SIGN_ACCOUNT_INVITE = "sign_account_invite";
    public static final String SOURCE_FLEXED_WINDOW_BANNER = "fixedwindow_banner";
    public static final String SOURCE_FLEXED_WINDOW_PAL_STORE = "fixedwindow_palstore";
    public static final String SOURCE_FLEXED_WINDOW_GARVORIA = "fixedwindow_garvoria";

    public static TPUbtExtraInfo getInstance() {
        return ourInstance;
    }

    /**
     * Private, so the eagerly created static instance is the only one.
     */
    private TPUbtExtraInfo() {
    }

    public String getArrivalStationCode() {
        return arrivalStationCode;
    }

    public String getDepartStationCode() {
        return departStationCode;
    }

    public String getSource() {
        return source;
    }

    public void setArrivalStationCode(String arrivalStationCode) {
        this.arrivalStationCode = arrivalStationCode;
    }

    public void setDepartStationCode(String departStationCode) {
        this.departStationCode = departStationCode;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
