/*
 * Gathers static helpers for the train app: cookie joining and saving, UTC offset formatting, a
 * clock that can be offset from device time, language and locale checks, input checks, host
 * matching, clipboard, screen metrics and a permission dialog. Most methods are independent;
 * saveCookies builds on joinCookies, getTimeZoneOffset on formatUtcOffset, and isItalianLocale and
 * getLanguageQuery on getLanguage. Shared mutable state is limited to lastCallMillis, which is
 * used by isRecentlyCalled, and the base time fields guarded by lock. As in the rest of the
 * package, each method first defers to PatchProxy.proxy and returns its result when isSupported is
 * set.
 */
package app.util2;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.view.anim.material.basedialog.DialogHelper;
import com.eltatro.base.view.anim.material.basedialog.TPDialogButtonListener;
import com.eltatro.train.R;

import ctrip.foundation.FoundationContextHolder;

import app.localization.StringResources;
import app.region.TrainBusinessConfig;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtil2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Station lists span several countries (GB and the EU) unless the app runs the GB-only train
     * business.
     */
    public static boolean isMultiCountryEnabled() {
        // A GB-only train business returns false here; any other configuration returns true.
        return !TrainBusinessConfig.isGbTrain();
    }

    /**
     * 对比调用时间，如果两次调用时间在millis时间内，则不允许再次调用某接口
     */
    private static long lastCallMillis = 0;
    /**
     * Example with millis=1000: the first call sees a huge margin from lastCallMillis=0, so it
     * returns false and records now. A call 300 ms later has margin 300, so it returns true and
     * keeps the old stamp, which means the window counts from the last call that was allowed. A
     * margin of 0 (same millisecond) or a negative one (clock moved back) also returns false and
     * resets the stamp.
     */
    public static boolean isRecentlyCalled(long millis){
        // patch.start
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(millis)}, null,
                changeQuickRedirect, true, 25308, new Class[]{long.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // patch.end
        long now = System.currentTimeMillis();
        long recentCallMargin = now - lastCallMillis;

        if(recentCallMargin > 0 && recentCallMargin < millis){
            return true;
        } else {
            lastCallMillis = now;
            return false;
        }
    }

    /**
     *  Concatenate cookie string
     * @param bean
     * @return
     */
    public static String joinCookies(HashMap<String, String> bean) {
        // patch.start
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bean}, null,
                changeQuickRedirect, true, 25303, new Class[]{HashMap.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        // patch.end
        String str = "";
        // Entries follow HashMap iteration order, which is unspecified. {a=1, b=2} can yield
        // "a=1;b=2" or "b=2;a=1", an empty map yields "", and a null map throws
        // NullPointerException.
        Object[] arr = bean.entrySet().toArray();
        for (int i = 0; i < arr.length; i++) {
            Map.Entry et = (Map.Entry) arr[i];
            if (i == 0) {
                str = et.getKey() + "=" + et.getValue();
            } else {
                str += ";" + et.getKey() + "=" + et.getValue();
            }
        }
        return str;
    }

    public static boolean isEmpty(String value) {
        // patch.start
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, null,
                changeQuickRedirect, true, 25253, new Class[]{String.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // patch.end
        return value == null || value.length() == 0;
    }

    public static void createImageDir() {
        // patch.start
        if (PatchProxy.proxy(new Object[0], null,
                changeQuickRedirect, true, 25323, new Class[0])
                .isSupported) {
            return;
        }
        // patch.end
        try {
            // The directory sits under the app's internal files dir. After making sure it exists,
            // its path goes to FileUtils2.deleteDir, and any exception on the way is swallowed.
            File tmpCache = new File(FoundationContextHolder.context.getFilesDir(), "images");
            if (!tmpCache.exists()) {
                tmpCache.mkdirs();
            }
            FileUtils2.deleteDir(tmpCache.getPath());
        } catch (Exception e) {
        }
    }

    public static HashMap<String,Object> getScreenInfo(){
        // patch.start
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], null,
                changeQuickRedirect, true, 25254, new Class[0]);
        if (patchResult.isSupported) {
            return (HashMap) patchResult.result;
        }
        // patch.end
        HashMap<String,Object> result = new HashMap<>();
        DisplayMetrics displayMetrics =FoundationContextHolder.getContext().getResources().getDisplayMetrics();
        // Values are boxed: the pixel sizes and densityDpi as Integer, and density, xdpi and ydpi
        // as Float.
        result.put("width",displayMetrics.widthPixels);
        result.put("height",displayMetrics.heightPixels);
        result.put("density",displayMetrics.density);
        result.put("densityDpi",displayMetrics.densityDpi);
        result.put("xdpi",displayMetrics.xdpi);
        result.put("ydpi",displayMetrics.ydpi);
        return result;
    }

    public static void copyToClipboard(Context context, String str) {
        // patch.start
        if (PatchProxy.proxy(new Object[]{context, str}, null,
                changeQuickRedirect, true, 25325,
                new Class[]{Context.class, String.class}).isSupported) {
            return;
        }
        // patch.end
        ClipboardManager clipboard
                = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label is a fixed user-facing description of the clip; only str is copied as plain
        // text.
        ClipData clip = ClipData.newPlainText("Label", str);
        clipboard.setPrimaryClip(clip);
    }

    public static String getTimeZoneOffset() {
        // patch.start
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null,
                changeQuickRedirect, true, 25314, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        // patch.end
        int rawOffset = TimeZone.getDefault().getRawOffset();
        return formatUtcOffset(true, true, rawOffset);
    }

    public static String formatUtcOffset(boolean gmt, boolean colon, int utcOffset) {
        // patch.start
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(gmt ? (byte)1 : (byte)0), new Byte(colon? (byte)1 : (byte)0), new Integer(utcOffset)}, null,
                changeQuickRedirect, true, 25315, new Class[]{boolean.class, boolean.class, int.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        // patch.end
        int count = utcOffset / (60 * 1000);
        char sign = '+';
        if (count < 0) {
            count = -count;
            sign = '-';
        }
        StringBuilder sb = new StringBuilder(9);

        if (gmt) {
            sb.append("GMT");
        }

        sb.append(sign);
        appendPadded(sb, 2, count / 60);
        if (colon) {
            sb.append(':');
        }
        appendPadded(sb, 2, count % 60);
        return sb.toString();
    }

    /**
     * Left-pads the decimal value with zeros to at least min digits, so 5 with min 2 becomes "05".
     * Longer values such as 123 are appended unchanged.
     */
    private static void appendPadded(StringBuilder sb, int min, int value) {
        // patch.start
        if (PatchProxy.proxy(new Object[]{sb, new Integer(min), new Integer(value)}, null,
                changeQuickRedirect, true, 25316, new Class[]{StringBuilder.class, int.class, int.class})
                .isSupported) {
            return;
        }
        // patch.end
        String string = Integer.toString(value);
        for (int i = 0; i < min - string.length(); i++) {
            sb.append('0');
        }
        sb.append(string);
    }

    public static void saveCookies(Context con, HashMap<String, String> cookieBean) {
        // patch.start
        if (PatchProxy.proxy(new Object[]{con, cookieBean}, null,
                changeQuickRedirect, true, 25302, new Class[]{Context.class, HashMap.class})
                .isSupported) {
            return;
        }
        // patch.end
        long currentTime = new Date().getTime();
        // The stored JSON holds the save time in epoch milliseconds and the joined cookie string.
        // It goes under the key "voyage_cookies", and a JSONException is only printed, so the save
        // still runs.
        JSONObject jobj = new JSONObject();
        String cookies = joinCookies(cookieBean);
        try {
            jobj.put("timeStamp", currentTime);
            jobj.put("voyageCookies", cookies);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SharedPrefs.putString(con, "voyage_cookies", jobj.toString());
    }

    /**
     * 转换服务器时间，已机器时间为基准
     */
    private static final Object lock = new Object();
    /**
     * Value of SystemClock.elapsedRealtime taken when baseDate was set. getServerTime uses the
     * pair only when baseDate is non-null and this value is positive, and reads them under lock.
     */
    private static long elapsedBaseMillis = 0;
    private static Date baseDate = null;
    private static Bitmap bitmap = null;

    /**
     * Projects the stored base date forward by the monotonic time elapsed since it was captured,
     * so changes to the device wall clock do not move the result. Example: baseDate 12:00:00
     * captured at elapsed 50000 ms, read at elapsed 65000 ms, gives 12:00:15. Without a base it
     * falls back to the device's current time.
     */
    public static Date getServerTime() {
        // patch.start
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null,
                changeQuickRedirect, true, 25262, new Class[0]);
        if (result.isSupported) {
            return (Date) result.result;
        }
        // patch.end
        Date dateResult = null;
        synchronized (lock) {
            if (baseDate != null && elapsedBaseMillis > 0) {
                long elapsedOffsetMillis = SystemClock.elapsedRealtime() - elapsedBaseMillis;
                long dateMillis = baseDate.getTime() + elapsedOffsetMillis;
                dateResult = new Date(dateMillis);
            }
        }
        if (dateResult == null) {
            dateResult = new Date();
        }
        return dateResult;
    }

    public static String getLanguage() {
        // patch.start
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null,
                changeQuickRedirect, true, 25263, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        // patch.end
        Configuration config = FoundationContextHolder.getContext().getResources().getConfiguration();
        // Only the language code is returned (such as "it" or "en"); the country part of the
        // locale is dropped.
        String language = config.locale.getLanguage();
        return language;
    }


    public static boolean isItalianLocale() {
        // patch.start
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null,
                changeQuickRedirect, true, 25264, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // patch.end
        try {
            // Any exception while reading the configuration, such as a null context, makes the
            // method report false.
            return getLanguage().equalsIgnoreCase(Locale.ITALIAN.getLanguage());
        } catch (Exception e) {
            return false;
        }
    }

    public static String getLanguageQuery() {
        // patch.start
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null,
                changeQuickRedirect, true, 25268, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        // patch.end
        String language = CommonUtil2.getLanguage();
        // Only an Italian language code selects "?lang=it"; empty, null and every other language
        // map to English.
        if (StringUtil2.isEmptyString(language)) {
            return "?lang=en";
        } else if (language.equalsIgnoreCase("it")) {
            return "?lang=it";
        } else {
            return "?lang=en";
        }
    }

    /**
     * Returns true when the address does not match the e-mail pattern.
     */
    public static boolean isValidEmail(String target) {
        // patch.start
        PatchProxyResult result = PatchProxy.proxy(new Object[]{target}, null,
                changeQuickRedirect, true, 25282, new Class[]{String.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // patch.end
        String EMAIL_REGEXP = "^[\\w!#$%&'*+/=?^_`{|}~-]+(?:\\.[\\w!#$%&'*+/=?^_`{|}~-]+)*@(?:[\\w](?:[\\w-]*[\\w])?\\.)+[\\w](?:[\\w-]*[\\w])?";
        // matches requires the whole string to fit the pattern, and a null target throws
        // NullPointerException. The pattern is compiled again on every call.
        return !Pattern.compile(EMAIL_REGEXP).matcher(target).matches();
    }

    public static boolean isTooShort(String str) {
        // patch.start
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, null,
                changeQuickRedirect, true, 25281, new Class[]{String.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // patch.end
        return str == null || str.length() < 6;
    }

    public static String getStackTraceString(Throwable t) {
        // patch.start
        PatchProxyResult result = PatchProxy.proxy(new Object[]{t}, null,
                changeQuickRedirect, true, 25321, new Class[]{Throwable.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        // patch.end
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        try {
            t.printStackTrace(pw);
            return sw.toString();
        } finally {
            pw.close();
        }
    }

    public static boolean isGmsVersionSupported() {
        // patch.start
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null,
                changeQuickRedirect, true, 25320, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // patch.end
        try {
            // The version code is looked up but not used. Any exception from either lookup, or
            // from parsing below, makes the method return false.
            DeviceInfoUtil2.getVersionCode(FoundationContextHolder.context, "com.google.android.gms");
            String gmsVersionName = DeviceInfoUtil2.getVersionName(FoundationContextHolder.context, "com.google.android.gms");

            // The version name needs at least three dot-separated parts. "15.1.2" gives main 15
            // and feature 1, so true. "15.0.9" and "14.9.0" give false, "16.0.1" gives true, and
            // "16.0" gives false because it has only two parts.
            String codes[] = gmsVersionName.split("\\.");
            if (codes.length <= 2) {
                return false;
            }

            int main = Integer.valueOf(codes[0]);
            int feature = Integer.valueOf(codes[1]);
            if (main > 15) {
                return true;
            } else if (main == 15) {
                return feature > 0;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * getString turns non-string values such as numbers into their text form. If an exception
     * occurs, entries read so far are kept, and a null json returns an empty map.
     */
    public static HashMap<String, String> jsonToMap(JSONObject json){
        // patch.start
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, null,
                changeQuickRedirect, true, 25286, new Class[]{JSONObject.class});
        if (result.isSupported) {
            return (HashMap) result.result;
        }
        // patch.end

        HashMap<String, String> map = new HashMap<>();
        try {
            Iterator<String> iterator = json.keys();
            String key = null;
            Object value = null;
            while (iterator.hasNext()) {
                key = (String) iterator.next();
                value = json.getString(key);
                map.put(key, (String) value);
            }
        }catch (Exception e){

        }
       return map;
    }

    public static boolean isKnownHost(String host) {
        // patch.start
        PatchProxyResult result = PatchProxy.proxy(new Object[]{host}, null,
                changeQuickRedirect, true, 25324, new Class[]{String.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // patch.end
        try {
            // These are substring checks, not suffix matches, so a host merely containing one of
            // these fragments is accepted. The last case needs both fragments at once, and a null
            // host ends in the catch and returns false.
            if (host.contains("api.railservice.example")
                    || host.contains(".corpone.example")
                    || host.contains("apiproxy.qahost.example")
                    || host.contains("myrailapp.example")
                    || host.contains(".travelone.example")
                    || host.contains(".traveltwo.example")
                    || host.contains(".cdnhost.example")
                    || host.contains("railapp.example")
                    || host.contains("amazonaws.com")
                    || host.contains(".c-traveltwo.example")
                    || (host.contains("other") && host.contains("travelonetest.example"))) {
                return true;
            }
        } catch (Exception ex) {

        }
        return false;
    }

    public static void showPermissionDialog(Activity activity){
        // patch.start
        if (PatchProxy.proxy(new Object[]{activity}, null,
                changeQuickRedirect, true, 25322, new Class[]{Activity.class})
                .isSupported) {
            return;
        }
        // patch.end
        final String packageUri = "package:" + activity.getPackageName();
        DialogHelper.showIconDialog(activity,
                "TYPE_TEXT_BOTTOM_VERTICAL",
                StringResources.getString(R.string.key_train_tips),
                StringResources.getString(R.string.key_train_permission_tips),
                StringResources.getString(R.string.key_train_setting_full_caps),
                StringResources.getString(R.string.key_train_book_cancel_full_caps),
                new TPDialogButtonListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    // Unlike the static helpers, this instance method passes the listener itself
                    // and false to PatchProxy.proxy.
                    @Override
                    public void onClick() {
                        // patch.start
                        if (PatchProxy.proxy(new Object[0], this,
                                changeQuickRedirect, false, 25328, new Class[0])
                                .isSupported) {
                            return;
                        }
                        // patch.end
                        Intent intent = new Intent(Settings.
                                ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse(packageUri));
                        activity.startActivity(intent);
                    }
                }, new TPDialogButtonListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    // The cancel button's handler performs no action.
                    @Override
                    public void onClick() {

                    }
                });
    }
}
