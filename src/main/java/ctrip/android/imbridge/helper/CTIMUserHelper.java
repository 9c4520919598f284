package ctrip.android.imbridge.helper;

import android.content.Context;

import androidx.core.util.Pair;

import ctrip.android.imlib.sdk.callback.IMResultCallBack;
import ctrip.android.imlib.sdk.login.IMLoginInfo;

/**
 * The signed-in user as the chat kit sees it. The app's UserHelper answers from its account; this
 * base answers "nobody signed in".
 */
public class CTIMUserHelper {
    public IMLoginInfo getLoginInfo() {
        return null;
    }

    public boolean isLogin() {
        return false;
    }

    public boolean isUserLogOut() {
        return !isLogin();
    }

    /**
     * Opens sign-in; the callback gets a Bundle whose "code" is 2000 or 2002 once the user has
     * signed in.
     */
    public void jumpToLogin(Context context, String orderId, IMResultCallBack<Object> callBack) {
        if (callBack != null) {
            callBack.onResult(IMResultCallBack.ErrorCode.FAILED, null, null);
        }
    }

    public void logoutAPP(Context context, String reason) {
    }

    /** Whether a pre-sale chat without an order should offer the "no order" button. */
    public boolean needAsTurnPs() {
        return false;
    }

    /** Looks up the user's orders for the chat's order picker; the result is the order list JSON. */
    public void searchOrders(Context context, String searchKey, String searchType, String searchExtra, IMResultCallBack callBack) {
        if (callBack != null) {
            callBack.onResult(IMResultCallBack.ErrorCode.FAILED, null, null);
        }
    }

    /** Lets the user pick a phone country code: (calling code, country code). */
    public void selectPhoneCode(Context context, String countryCode, IMResultCallBack<Pair<Integer, String>> callBack) {
        if (callBack != null) {
            callBack.onResult(IMResultCallBack.ErrorCode.FAILED, null, null);
        }
    }

    /** Whether the user is in the top membership tier, which gives the chat its own colours. */
    public boolean getTripUserScene() {
        return false;
    }

    public int getTripUserLevel() {
        return 0;
    }
}
