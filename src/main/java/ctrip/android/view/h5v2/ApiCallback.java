package ctrip.android.view.h5v2;

/**
 * What a hybrid page leaves for the page it goes back to: Util.backToLast's callbackString.
 */
public class ApiCallback {
    public static String callbackString;
}
