/*
 * Static helpers the older screens call directly: format checks on card numbers, emails and
 * passwords; two-decimal price rounding and comparison; device language, zone and screen data; and
 * moving session cookies into a string or into the web views' cookie store. The only shared state
 * is the last tap time, which isFastDoubleClick reads and rewrites under the class lock.
 * getDeviceInfo and clearImageCache reach the running application through
 * PalApplication.getInstance(), and checkHostName and saveCookie2Native read the API base URLs
 * from PalConfig.
 */
package com.eltatro.train.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.webkit.CookieManager;

import com.bumptech.glide.Glide;
import com.eltatro.train.application.PalApplication;
import com.eltatro.train.common.PalConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URI;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Pattern;

/**
 * Small shared helpers of the older screens: input checks, price rounding, language, device data,
 * cookies and a few view effects.
 */
public class PubFun {
    /** Two taps closer than this count as one. */
    private static final long FAST_CLICK_MILLS = 500;
    /**
     * Starts at 0, so the first tap after launch is never judged fast.
     */
    private static long lastClickTime;

    public static boolean emptyOrNull(String str) {
        return StringUtil.emptyOrNull(str);
    }

    /** Rounds half up to two decimals, so sums of prices compare as they are shown. */
    public static double doubleWei(double d) {
        // Going through Double.toString rounds the decimal text that is shown, not the binary
        // value: 2.675 is stored just below 2.675, yet becomes "2.675" and rounds half up to 2.68,
        // where new BigDecimal(2.675) would give 2.67.
        return new BigDecimal(Double.toString(d)).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** Whether two prices are the same once rounded to two decimals. */
    public static boolean compareDouble(double d1, double d2) {
        // Comparing after rounding hides float noise: 0.1 + 0.2 is 0.30000000000000004, which
        // rounds to 0.3 and so equals 0.3.
        return Double.compare(doubleWei(d1), doubleWei(d2)) == 0;
    }

    public static synchronized boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < FAST_CLICK_MILLS;
        // The time is stored on every call, not only on accepted taps, so taps at 0, 300 and 600
        // ms return false, true and true, because each is measured from the tap just before it.
        lastClickTime = now;
        return fast;
    }

    public static void sleep(long mills) {
        try {
            Thread.sleep(mills);
        } catch (InterruptedException e) {
            // Sets the interrupt flag again so code further up the thread can still see the
            // interruption.
            Thread.currentThread().interrupt();
        }
    }

    /** Shakes a field sideways to point at a wrong entry. */
    public static void startShakeAnimation(Context context, View view) {
        if (view == null) {
            return;
        }
        // The sine-shaped CycleInterpolator runs four cycles in 500 ms, so the 10-pixel offset
        // swings the view to both sides of its place and back to rest.
        TranslateAnimation animation = new TranslateAnimation(0, 10, 0, 0);
        animation.setInterpolator(new CycleInterpolator(4));
        animation.setDuration(500);
        view.startAnimation(animation);
    }

    public static boolean checBankCard(String cardNumber, String regex) {
        // Spaces are removed first, so "4111 1111" is tested as "41111111". Pattern.matches needs
        // regex to cover the whole number, not just part of it.
        return !StringUtil.emptyOrNull(cardNumber) && Pattern.matches(regex, cardNumber.replace(" ", ""));
    }

    public static boolean checkEmail(String email) {
        return !StringUtil.emptyOrNull(email)
                && Pattern.matches("^[A-Za-z0-9._%+\\-]+@[A-Za-z0-9.\\-]+\\.[A-Za-z]{2,}$", email.trim());
    }

    /** Passwords have 8 to 20 characters with at least one letter and one digit. */
    public static boolean checkPwd(String password) {
        // The two lookaheads require a letter and a digit anywhere. The text is not trimmed, so
        // spaces count toward the 8 to 20 characters.
        return !StringUtil.emptyOrNull(password)
                && Pattern.matches("^(?=.*[A-Za-z])(?=.*\\d).{8,20}$", password);
    }

    /**
     * The device clock's current time; no server is asked.
     */
    public static Date getServerTime() {
        return new Date();
    }

    public static String getStackTrace(Throwable e) {
        if (e == null) {
            return "";
        }
        StringWriter writer = new StringWriter();
        // printStackTrace writes the whole chain, causes included, into the string.
        e.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    public static String readAssetsTxt(Context context, String fileName) {
        return CommonUtils.readAssetsTxt(context, fileName);
    }

    public static String getSystemLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getSystemCountry() {
        return Locale.getDefault().getCountry();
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
        // A device set to French gives "?lang=fr".
        return "?lang=" + getSystemLanguage();
    }

    /** "GMT+01:00" for the device zone. */
    public static String getCurrentTimeZone() {
        TimeZone zone = TimeZone.getDefault();
        // The offset is taken at the current instant, so daylight saving is included: London in
        // summer gives 60 minutes and "GMT+01:00", India 330 and "GMT+05:30".
        int minutes = zone.getOffset(System.currentTimeMillis()) / 60000;
        char sign = minutes < 0 ? '-' : '+';
        // The sign is taken before the absolute value, so -210 minutes gives "GMT-03:30" rather
        // than a negative hour field.
        minutes = Math.abs(minutes);
        return String.format(Locale.ENGLISH, "GMT%c%02d:%02d", sign, minutes / 60, minutes % 60);
    }

    /** Screen data of the device: "xdpi", "ydpi" (pixels), "density" and "densityDpi". */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static HashMap getDeviceInfo() {
        HashMap map = new HashMap();
        // Uses the application's resources, so no activity is needed; the values describe the
        // display at the time of the call.
        DisplayMetrics dm = PalApplication.getInstance().getResources().getDisplayMetrics();
        map.put("xdpi", String.valueOf(dm.widthPixels));
        map.put("ydpi", String.valueOf(dm.heightPixels));
        map.put("density", String.valueOf(dm.density));
        map.put("densityDpi", String.valueOf(dm.densityDpi));
        return map;
    }

    /** Google sign-in is offered. */
    public static boolean isOpenGoogleLogin() {
        return true;
    }

    /** Only the app's own API hosts pass the TLS host name check. */
    public static boolean checkHostName(String hostname) {
        if (StringUtil.emptyOrNull(hostname)) {
            return false;
        }
        // Case is ignored and only the host part of each configured base URL counts, so both the
        // https and the http API hosts are accepted.
        return hostname.equalsIgnoreCase(URI.create(PalConfig.getBaseUrl()).getHost())
                || hostname.equalsIgnoreCase(URI.create(PalConfig.getBaseUrlHttp()).getHost());
    }

    public static void showSettingDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage("Please allow the permission in Settings.")
                .setPositiveButton("Settings", (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // The "package:<name>" data makes the settings screen open this app's own
                    // page.
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    /** Writes bitmap as a JPEG named name under the app's files/images folder. */
    public static File saveBitmap(String name, Bitmap bitmap, Context context, int quality) {
        // The app's private files folder; images/ is created on first use.
        File dir = new File(context.getFilesDir(), "images");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // A file already there under the same name is overwritten.
        File file = new File(dir, name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
                // Throwing sends a failed compression to the catch, which deletes the partial file
                // and returns null, as for any write error.
                throw new IOException("JPEG compression failed");
            }
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
            file.delete();
            return null;
        }
        return file;
    }

    public static void clearImageCache() {
        try {
            // Only Glide's memory cache is cleared; any exception is printed and swallowed.
            Glide.get(PalApplication.getInstance()).clearMemory();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** "[a, b]" (as String.valueOf writes a list) or a JSON array into a list; "null" gives an empty one. */
    public static ArrayList<String> stringToArrayList(String str) {
        ArrayList<String> list = new ArrayList<>();
        if (StringUtil.emptyOrNull(str) || "null".equals(str)) {
            return list;
        }
        try {
            // Text the JSON parser accepts is read item by item with optString, so numbers and
            // nulls become their text.
            JSONArray array = new JSONArray(str);
            for (int i = 0; i < array.length(); i++) {
                list.add(array.optString(i));
            }
            return list;
        } catch (Exception ignored) {
        }
        // For text the parser rejects, one outer pair of brackets is removed, and the rest is
        // split on commas. Items are trimmed, blank ones are dropped, and quotes inside items are
        // kept.
        String body = str.trim();
        if (body.startsWith("[") && body.endsWith("]")) {
            body = body.substring(1, body.length() - 1);
        }
        for (String item : body.split(",")) {
            if (item.trim().length() > 0) {
                list.add(item.trim());
            }
        }
        return list;
    }

    /** Cookies as "name=value;name2=value2", the form TrainOkHttpClient.setCookieStoreEx reads. */
    public static String dealCookie2Str(HashMap<String, String> cookie) {
        StringBuilder sb = new StringBuilder();
        if (cookie != null) {
            // HashMap gives no fixed order, so the pairs may come out in any order; a null or
            // empty map gives "".
            for (Map.Entry<String, String> entry : cookie.entrySet()) {
                if (sb.length() > 0) {
                    sb.append(';');
                }
                sb.append(entry.getKey()).append('=').append(entry.getValue());
            }
        }
        return sb.toString();
    }

    /** Hands the cookies to the web views too, for the app's API host. */
    public static void saveCookie2Native(Context context, HashMap<String, String> cookie) {
        if (cookie == null) {
            return;
        }
        // The CookieManager is shared by every WebView of the app, so cookies set here reach all
        // of them.
        CookieManager manager = CookieManager.getInstance();
        manager.setAcceptCookie(true);
        for (Map.Entry<String, String> entry : cookie.entrySet()) {
            // Each pair is set on its own for the base URL, since setCookie takes one cookie per
            // call.
            manager.setCookie(PalConfig.getBaseUrl(), entry.getKey() + "=" + entry.getValue());
        }
        // flush writes the cookies to storage so they outlive the process.
        manager.flush();
    }

    public static Map<String, Object> jsonToMap(JSONObject json) {
        Map<String, Object> map = new HashMap<>();
        if (json == null) {
            return map;
        }
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // opt keeps values as the parser made them: nested JSONObject and JSONArray values
            // stay as they are and are not turned into maps or lists.
            map.put(key, json.opt(key));
        }
        return map;
    }
}
