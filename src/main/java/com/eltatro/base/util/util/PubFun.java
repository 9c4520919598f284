package com.eltatro.base.util.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import com.eltatro.base.application.PalApplication;
import com.eltatro.base.constant.common.PalConfig;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URI;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

/**
 * Shared helpers of the newer screens: the input checks, price rounding, language and device data
 * of the older com.eltatro.train.utils.PubFun (which rests on the older application class), plus
 * the account checks and clipboard call those screens added.
 */
public class PubFun {

    public static boolean emptyOrNull(String str) {
        return TextUtils.isEmpty(str);
    }

    /** Rounds half up to two decimals, so sums of prices compare as they are shown. */
    public static double doubleWei(double d) {
        return new BigDecimal(Double.toString(d)).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** Whether two prices are the same once rounded to two decimals. */
    public static boolean compareDouble(double d1, double d2) {
        return Double.compare(doubleWei(d1), doubleWei(d2)) == 0;
    }

    /** Shakes a field sideways to point at a wrong entry. */
    public static void startShakeAnimation(Context context, View view) {
        if (view == null) {
            return;
        }
        TranslateAnimation animation = new TranslateAnimation(0, 10, 0, 0);
        animation.setInterpolator(new CycleInterpolator(4));
        animation.setDuration(500);
        view.startAnimation(animation);
    }

    public static boolean checBankCard(String cardNumber, String regex) {
        return !emptyOrNull(cardNumber) && Pattern.matches(regex, cardNumber.replace(" ", ""));
    }

    public static boolean checkEmail(String email) {
        return !emptyOrNull(email)
                && Pattern.matches("^[A-Za-z0-9._%+\\-]+@[A-Za-z0-9.\\-]+\\.[A-Za-z]{2,}$", email.trim());
    }

    /** Passwords have 8 to 20 characters with at least one letter and one digit. */
    public static boolean checkPwd(String password) {
        return !emptyOrNull(password)
                && Pattern.matches("^(?=.*[A-Za-z])(?=.*\\d).{8,20}$", password);
    }

    public static Date getServerTime() {
        return new Date();
    }

    public static String getStackTrace(Throwable e) {
        if (e == null) {
            return "";
        }
        StringWriter writer = new StringWriter();
        e.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    public static String getSystemLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static boolean isItalianLanguage() {
        return "it".equalsIgnoreCase(getSystemLanguage());
    }

    public static boolean isFrLanguage() {
        return "fr".equalsIgnoreCase(getSystemLanguage());
    }

    public static boolean isDeLanguage() {
        return "de".equalsIgnoreCase(getSystemLanguage());
    }

    public static boolean isEsLanguage() {
        return "es".equalsIgnoreCase(getSystemLanguage());
    }

    /** The query that opens a hosted page in the device language, "?lang=en". */
    public static String getWebUrlLanguage() {
        return "?lang=" + getSystemLanguage();
    }

    /** "GMT+01:00" for the device zone. */
    public static String getCurrentTimeZone() {
        TimeZone zone = TimeZone.getDefault();
        int minutes = zone.getOffset(System.currentTimeMillis()) / 60000;
        char sign = minutes < 0 ? '-' : '+';
        minutes = Math.abs(minutes);
        return String.format(Locale.ENGLISH, "GMT%c%02d:%02d", sign, minutes / 60, minutes % 60);
    }

    /** Screen data of the device: "xdpi", "ydpi" (pixels), "density" and "densityDpi". */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static HashMap getDeviceInfo() {
        HashMap map = new HashMap();
        DisplayMetrics dm = PalApplication.getInstance().getResources().getDisplayMetrics();
        map.put("xdpi", String.valueOf(dm.widthPixels));
        map.put("ydpi", String.valueOf(dm.heightPixels));
        map.put("density", String.valueOf(dm.density));
        map.put("densityDpi", String.valueOf(dm.densityDpi));
        return map;
    }

    /** Only the app's own API host passes the TLS host name check. */
    public static boolean checkHostName(String hostname) {
        if (emptyOrNull(hostname)) {
            return false;
        }
        return hostname.equalsIgnoreCase(URI.create(PalConfig.getBaseUrl()).getHost());
    }

    public static void showSettingDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage("Please allow the permission in Settings.")
                .setPositiveButton("Settings", (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    /**
     * Whether the password equals the account email (ignoring case and surrounding spaces).
     */
    public static boolean isPasswordSameEmail(String password, String email) {
        return !emptyOrNull(password) && !emptyOrNull(email) && password.trim().equalsIgnoreCase(email.trim());
    }

    public static boolean isPasswordIllegal(String password) {
        return !checkPwd(password);
    }

    public static boolean isLoginEmailIllegal(String email) {
        return !checkEmail(email);
    }

    public static void copyTextToClipboard(Context context, String text) {
        if (context == null) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
        }
    }
}
