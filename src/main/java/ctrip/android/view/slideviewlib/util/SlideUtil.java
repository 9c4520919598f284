/*
 * Holds the static state and helpers behind a slide verification flow: it shows the verification
 * dialog, encrypts and signs request data, and reports the outcome to one registered listener. A
 * caller registers a CheckLoginListener and calls onEnter to stamp the start time. The flow later
 * ends through onSuccess, onFail or onCancel, and each of these sends a metric with the elapsed
 * milliseconds from getMilliSecond and then clears the listener. getRequestModel lazily creates
 * the shared request model, and getMd5Sign reads its appid, site and version. All state lives in
 * static fields, so every caller in the process shares it.
 */
package ctrip.android.view.slideviewlib.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.ctrip.ubt.mobile.UBTMobileAgent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.view.slideviewlib.KeyConstants;
import ctrip.android.view.slideviewlib.manager.CheckLoginManager;
import ctrip.android.view.slideviewlib.widget.LoginVerifySlideDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SlideUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by onEnter and read by getMilliSecond. It stays null until onEnter first runs.
     */
    private static Date enterTime;
    /**
     * Created lazily by getRequestModel and read directly by getMd5Sign.
     */
    private static CheckLoginManager.CheckLoginRequestModel mRequestModel;
    /**
     * Receives the outcome of the current flow. It is cleared after the first of onSuccess, onFail
     * or onCancel, so later outcomes are dropped until a new listener is set.
     */
    private static CheckLoginListener checkLoginListener;
    /**
     * This class only stores the flag and returns it through the two methods below.
     */
    private static boolean isTest;

    public static void setIsTestEnv(boolean enable) {
        isTest = enable;
    }

    public static boolean getIsTestEnv() {
        return isTest;
    }

    public static void showSliderDialog(Activity activity) {
        AppMethodBeat.i(93203);
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 28178, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(93203);
            return;
        }
        LoginVerifySlideDialog loginVerifySlideDialog = new LoginVerifySlideDialog();
        // Shows the dialog through the activity's framework fragment manager under the tag
        // "SlideDialog". Each call builds a fresh dialog instance.
        loginVerifySlideDialog.show(activity.getFragmentManager(), "SlideDialog");
        AppMethodBeat.o(93203);
    }

    public static int dip2px(Context context, float f) {
        AppMethodBeat.i(93204);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, new Float((float) f)}, null, changeQuickRedirect, true, 28179, new Class[]{Context.class, Float.TYPE}, Integer.TYPE);
        if (proxyResult.isSupported) {
            int result = ((Integer) proxyResult.result).intValue();
            AppMethodBeat.o(93204);
            return result;
        }
        // Scales by screen density and adds 0.5 before the int cast to round to the nearest pixel.
        // Density 1.5 and f 3 give 4.5 + 0.5 = 5.0, so 5. Density 2 and f 10.2 give 20.4 + 0.5 =
        // 20.9, so 20.
        int px = (int) ((context.getResources().getDisplayMetrics().density * f) + 0.5f);
        AppMethodBeat.o(93204);
        return px;
    }

    public static String encrypt(String str) {
        AppMethodBeat.i(93201);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 28176, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            String result = (String) proxyResult.result;
            AppMethodBeat.o(93201);
            return result;
        }
        // A new AESEncrypt is built on each call from the KeyConstants values, so encrypt and
        // decrypt must keep identical constructor arguments for decrypt to reverse encrypt's
        // output.
        String encrypted = new AESEncrypt(128, 1000, KeyConstants.AES_SALT, KeyConstants.AES_IV, KeyConstants.AES_KEY).encrypt(str);
        AppMethodBeat.o(93201);
        return encrypted;
    }

    public static String decrypt(String str) {
        AppMethodBeat.i(93202);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 28177, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            String result = (String) proxyResult.result;
            AppMethodBeat.o(93202);
            return result;
        }
        // Mirrors encrypt's construction exactly; changing an argument on only one side breaks
        // round trips.
        String decrypted = new AESEncrypt(128, 1000, KeyConstants.AES_SALT, KeyConstants.AES_IV, KeyConstants.AES_KEY).decrypt(str);
        AppMethodBeat.o(93202);
        return decrypted;
    }

    public static String getCoordinatesJsonStr(ArrayList<Point> points) {
        AppMethodBeat.i(93205);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{points}, null, changeQuickRedirect, true, 28180, new Class[]{ArrayList.class}, String.class);
        if (proxyResult.isSupported) {
            String result = (String) proxyResult.result;
            AppMethodBeat.o(93205);
            return result;
        }
        // Builds a JSON array of {x, y} objects in list order: points (3,4) then (5,6) give
        // [{"x":3,"y":4},{"x":5,"y":6}]. A null or empty list gives "[]".
        JSONArray jsonArray = new JSONArray();
        try {
            if (points != null) {
                Iterator<Point> iterator = points.iterator();
                while (iterator.hasNext()) {
                    Point point = iterator.next();
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("x", point.x);
                    jsonObject.put("y", point.y);
                    jsonArray.put(jsonObject);
                }
            }
        } catch (JSONException e) {
            // A failed put is only logged, and the points added before it are still returned.
            e.printStackTrace();
        }
        String json = jsonArray.toString();
        AppMethodBeat.o(93205);
        return json;
    }

    public static String getMd5Sign(String verifyMsg, String dimensions, String extendParam, String captchaType, String token) {
        AppMethodBeat.i(93206);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{verifyMsg, dimensions, extendParam, captchaType, token}, null, changeQuickRedirect, true, 28181, new Class[]{String.class, String.class, String.class, String.class, String.class}, String.class);
        if (proxyResult.isSupported) {
            String result = (String) proxyResult.result;
            AppMethodBeat.o(93206);
            return result;
        }
        // Insertion order is kept for the signed string
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // Reads mRequestModel directly, so getRequestModel, the only place shown that creates it,
        // has to have run first.
        linkedHashMap.put("appid", mRequestModel.appid);
        linkedHashMap.put("business_site", mRequestModel.business_site);
        linkedHashMap.put("version", mRequestModel.version);
        // verify_msg, token and captcha_type are left out entirely when null or empty. dimensions
        // and extend_param are always inserted, even as null. token goes in before captcha_type
        // even though it is the last parameter.
        if (!StringUtil.emptyOrNull(verifyMsg)) {
            linkedHashMap.put("verify_msg", verifyMsg);
        }
        linkedHashMap.put("dimensions", dimensions);
        linkedHashMap.put("extend_param", extendParam);
        if (!StringUtil.emptyOrNull(token)) {
            linkedHashMap.put("token", token);
        }
        if (!StringUtil.emptyOrNull(captchaType)) {
            linkedHashMap.put("captcha_type", captchaType);
        }
        String md5 = "";
        try {
            // Returns the MD5 of the string MD5Util builds from the map. Any exception leaves the
            // empty string as the result.
            md5 = MD5Util.getMD5(MD5Util.appendString(linkedHashMap));
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(93206);
        return md5;
    }

    public static CheckLoginManager.CheckLoginRequestModel getRequestModel() {
        AppMethodBeat.i(93207);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 28182, new Class[0], CheckLoginManager.CheckLoginRequestModel.class);
        if (proxyResult.isSupported) {
            CheckLoginManager.CheckLoginRequestModel result = (CheckLoginManager.CheckLoginRequestModel) proxyResult.result;
            AppMethodBeat.o(93207);
            return result;
        }
        // Created once and then reused, so values callers set on it persist into later signatures.
        if (mRequestModel == null) {
            mRequestModel = new CheckLoginManager.CheckLoginRequestModel();
        }
        AppMethodBeat.o(93207);
        return mRequestModel;
    }

    public static void onEnter() {
        AppMethodBeat.i(93208);
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 28183, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(93208);
            return;
        }
        // Restarts the timer; calling it again overwrites the earlier start time.
        enterTime = new Date();
        AppMethodBeat.o(93208);
    }

    public static long getMilliSecond() {
        AppMethodBeat.i(93209);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 28184, new Class[0], Long.TYPE);
        if (proxyResult.isSupported) {
            long result = ((Long) proxyResult.result).longValue();
            AppMethodBeat.o(93209);
            return result;
        }
        Date date = new Date();
        long elapsed = 0;
        try {
            // If onEnter has never run, enterTime is null and the exception is swallowed, so the
            // result is 0. Otherwise, onEnter at time t and a call 1500 ms later give 1500.
            elapsed = date.getTime() - enterTime.getTime();
        } catch (Exception unused) {
        }
        AppMethodBeat.o(93209);
        return elapsed;
    }

    public static void onSuccess(String token, String rid) {
        AppMethodBeat.i(93210);
        if (PatchProxy.proxy(new Object[]{token, rid}, null, changeQuickRedirect, true, 28185, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(93210);
            return;
        }
        if (checkLoginListener != null) {
            HashMap hashMap = new HashMap();
            hashMap.put("rid", rid);
            hashMap.put("token", token);
            // The metric value is the elapsed time since onEnter, tagged with rid and token.
            UBTMobileAgent.getInstance().sendMetric("o_bbz_captcha_success", Long.valueOf(getMilliSecond()), hashMap);
            checkLoginListener.onSuccess(token, rid);
        }
        // Cleared even when already null, so each registered listener hears at most one of
        // success, failure and cancel.
        checkLoginListener = null;
        AppMethodBeat.o(93210);
    }

    public static void onFail(int code, String message) {
        AppMethodBeat.i(93211);
        if (PatchProxy.proxy(new Object[]{new Integer(code), message}, null, changeQuickRedirect, true, 28186, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(93211);
            return;
        }
        if (checkLoginListener != null) {
            HashMap hashMap = new HashMap();
            // A null or empty message is reported to the metric as "unknown"; the listener itself
            // only receives the code.
            if (TextUtils.isEmpty(message)) {
                message = "unknown";
            }
            hashMap.put("message", message);
            hashMap.put("code", Integer.valueOf(code));
            UBTMobileAgent.getInstance().sendMetric("o_bbz_captcha_fail", Long.valueOf(getMilliSecond()), hashMap);
            checkLoginListener.onFail(code);
        }
        checkLoginListener = null;
        AppMethodBeat.o(93211);
    }

    public static void onCancel() {
        AppMethodBeat.i(93212);
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 28187, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(93212);
            return;
        }
        if (checkLoginListener != null) {
            // Unlike success and failure, the cancel metric carries no extra tags.
            UBTMobileAgent.getInstance().sendMetric("o_bbz_captcha_cancel", Long.valueOf(getMilliSecond()), null);
            checkLoginListener.onCancel();
        }
        checkLoginListener = null;
        AppMethodBeat.o(93212);
    }

    public static void setCheckLoginListener(CheckLoginListener listener) {
        checkLoginListener = listener;
    }

    private static CheckLoginListener getCheckLoginListener() {
        return checkLoginListener;
    }

    public static void showLoadingDialog() {
        AppMethodBeat.i(93213);
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 28188, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(93213);
            return;
        }
        // The loading calls only forward to the listener and never clear it, so they can repeat
        // during a flow. With no listener they do nothing.
        if (checkLoginListener != null) {
            checkLoginListener.showLoadingDialog();
        }
        AppMethodBeat.o(93213);
    }

    public static void dismissLoadingDialog() {
        AppMethodBeat.i(93214);
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 28189, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(93214);
            return;
        }
        if (checkLoginListener != null) {
            checkLoginListener.dismissLoadingDialog();
        }
        AppMethodBeat.o(93214);
    }

    public static void showErrorMsg(Context context, String message) {
        AppMethodBeat.i(93215);
        if (PatchProxy.proxy(new Object[]{context, message}, null, changeQuickRedirect, true, 28190, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(93215);
            return;
        }
        // Centers the short toast on screen rather than leaving the default position.
        Toast makeText = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        makeText.setGravity(Gravity.CENTER, 0, 0);
        makeText.show();
        AppMethodBeat.o(93215);
    }

    /**
     * Implemented by the caller and registered with setCheckLoginListener. onSuccess, onFail and
     * onCancel are called from the matching static methods above, and the loading methods from
     * showLoadingDialog and dismissLoadingDialog.
     */
    public interface CheckLoginListener {
        void dismissLoadingDialog();

        void onCancel();

        void onFail(int code);

        void onSuccess(String token, String rid);

        void showLoadingDialog();
    }
}
