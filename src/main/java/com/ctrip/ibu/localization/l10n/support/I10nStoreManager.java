/*
 * Resolves and stores three localization preferences for one process-wide instance: measurement
 * unit, temperature scale and 12/24-hour time format. Each getter asks the app proxy from the
 * Shark configuration when one is set, and otherwise reads the private SharedPreferences file. In
 * both cases the getter passes a default taken from the Shark string table for the fixed APPID.
 * Each setter writes to the same place its getter reads, so the proxy check has to give the same
 * answer for writes and reads. Every method first offers its call to the PatchProxy hook, whose
 * result replaces the body when it reports isSupported.
 */
package com.ctrip.ibu.localization.l10n.support;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ctrip.ibu.localization.Shark;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Locale;

public class I10nStoreManager {

    /**
     * Preferences file name, also passed as the first argument to every app proxy call.
     */
    private static final String SP_FILE_NAME = "ctrip.store.main";
    private static final String SP_UNIT_NAME = "unit_preference";    // 单位偏好单数
    private static final String SP_TEMPERATURE_NAME = "temperature_preference"; // 温度单数
    private static final String SP_TIMEFORMAT_NAME = "timeFormat_preference";

    /**
     * Keys looked up in the Shark string table to derive locale defaults; a lookup that returns
     * the key itself is treated as having no value.
     */
    private static final String UNIT_KEY = "key.l10n.unit.measurement";
    private static final String TEMPERATURE_KEY = "key.l10n.unit.temperature";
    private static final String TIMEFOTMAT_KEY = "key.l10n.time.format";    // 时间单数

    private static final String APPID = "6002";
    private static final String DEFAULT_UNIT = "METRIC";
    private static final String DEFAULT_TEMPERATURE = "CELSIUS";
    private static final String DEFAULT_TIMEFORMAT = "24"; // 时间单数，12小时制或24小时制
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Single shared instance, created on the first get and never replaced afterwards.
     */
    private static I10nStoreManager sInstance;
    private Context mContext;

    private I10nStoreManager(Context context) {
        mContext = context;
    }

    /**
     * Returns the singleton, built from the first context passed in; contexts given on later calls
     * are ignored, so that first context backs every later preferences read and write.
     */
    public static I10nStoreManager get(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null,
                changeQuickRedirect, true, 15825, new Class[]{Context.class});
        if (result.isSupported) {
            return (I10nStoreManager) result.result;
        }
        if (sInstance == null) {
            sInstance = new I10nStoreManager(context);
        }
        return sInstance;
    }

    private SharedPreferences getI10nSP() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15832,
                new Class[0]);
        if (result.isSupported) {
            return (SharedPreferences) result.result;
        }
        // Opens the preferences file by name on each call instead of holding the SharedPreferences
        // object in a field.
        return mContext.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE);
    }

    public void setUnitPreference(String unit) {
        if (PatchProxy.proxy(new Object[]{unit}, this, changeQuickRedirect, false, 15826,
                new Class[]{String.class}).isSupported) {
            return;
        }
        // When an app proxy is configured it takes the write and the local preferences file is
        // left untouched.
        if (Shark.getConfiguration().getAppProxy() != null) {
            Shark.getConfiguration().getAppProxy().setUnitPreference(SP_FILE_NAME,
                    SP_UNIT_NAME, unit);
            return;
        }
        // apply writes to disk asynchronously, but the in-memory value changes at once, so a
        // following getUnitPreference in this process already sees it.
        getI10nSP().edit().putString(SP_UNIT_NAME, unit).apply();
    }

    public void setTemperaturePreference(String temperature) {
        if (PatchProxy.proxy(new Object[]{temperature}, this, changeQuickRedirect, false,
                15830, new Class[]{String.class}).isSupported) {
            return;
        }
        if (Shark.getConfiguration().getAppProxy() != null) {
            Shark.getConfiguration().getAppProxy().setTemperaturePreference(SP_FILE_NAME,
                    SP_TEMPERATURE_NAME, temperature);
            return;
        }
        getI10nSP().edit().putString(SP_TEMPERATURE_NAME, temperature).apply();
    }

    public void setTimeFormatPreference(String timeFormat) {
        if (PatchProxy.proxy(new Object[]{timeFormat}, this, changeQuickRedirect, false,
                15828, new Class[]{String.class}).isSupported) {
            return;
        }
        if (Shark.getConfiguration().getAppProxy() != null) {
            // Time format goes through the generic setValue on the proxy rather than a dedicated
            // method, matching getValue in getTimeFormatPreference.
            Shark.getConfiguration().getAppProxy().setValue(SP_FILE_NAME,
                    SP_TIMEFORMAT_NAME, timeFormat);
            return;
        }
        getI10nSP().edit().putString(SP_TIMEFORMAT_NAME, timeFormat).apply();
    }

    public String getUnitPreference() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15827,
                new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (Shark.getConfiguration().getAppProxy() != null) {
            // The locale default is computed before the lookup on every call, even when a stored
            // value exists.
            return Shark.getConfiguration().getAppProxy().getUnitPreference(SP_FILE_NAME,
                    SP_UNIT_NAME, getUnitPreferenceForCurrentLocale());
        }
        // The locale default is used only when the key was never written; a stored empty string is
        // returned unchanged.
        String unit = getI10nSP().getString(SP_UNIT_NAME, getUnitPreferenceForCurrentLocale());
        return unit;
    }

    public String getTemperaturePreference() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15831,
                new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (Shark.getConfiguration().getAppProxy() != null) {
            return Shark.getConfiguration().getAppProxy().getTemperaturePreference(SP_FILE_NAME,
                    SP_TEMPERATURE_NAME, getTemperaturePreferenceForCurrentLocale());
        }
        String temperature = getI10nSP().getString(SP_TEMPERATURE_NAME, getTemperaturePreferenceForCurrentLocale());
        return temperature;
    }

    public String getTimeFormatPreference() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15829,
                new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (Shark.getConfiguration().getAppProxy() != null) {
            return Shark.getConfiguration().getAppProxy().getValue(SP_FILE_NAME,
                    SP_TIMEFORMAT_NAME, getTimeFormatPreferenceForCurrentLocale());
        }
        String timeFormat = getI10nSP().getString(SP_TIMEFORMAT_NAME, getTimeFormatPreferenceForCurrentLocale());
        return timeFormat;
    }

    private String getUnitPreferenceForCurrentLocale() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15833,
                new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The translated value is accepted only if it is non-empty, differs from the key and
        // equals METRIC or IMPERIAL in any case; e.g. "imperial" yields "IMPERIAL", while "feet"
        // or an absent entry yields "METRIC".
        String unit = Shark.getStringWithAppid(APPID, UNIT_KEY);
        if (!TextUtils.isEmpty(unit) && !TextUtils.equals(UNIT_KEY, unit) && (unit.equalsIgnoreCase("METRIC") ||
                unit.equalsIgnoreCase("IMPERIAL"))) {
            return unit.toUpperCase(Locale.ENGLISH);
        }
        return DEFAULT_UNIT;
    }

    private String getTemperaturePreferenceForCurrentLocale() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15834,
                new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        String temperature = Shark.getStringWithAppid(APPID, TEMPERATURE_KEY);
        if (!TextUtils.isEmpty(temperature) && !TextUtils.equals(TEMPERATURE_KEY, temperature)) {
            // The spelling "Fahreheit" is accepted in any case and mapped to "FAHRENHEIT";
            // "celsius" becomes "CELSIUS", and any other value falls through to the default.
            if (temperature.equalsIgnoreCase("Fahreheit")) {
                return "FAHRENHEIT";
            } else if (temperature.equalsIgnoreCase("CELSIUS") || temperature.equalsIgnoreCase("FAHRENHEIT")) {
                return temperature.toUpperCase(Locale.ENGLISH);
            }
        }
        return DEFAULT_TEMPERATURE;
    }

    private String getTimeFormatPreferenceForCurrentLocale() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15835,
                new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        String timeFormat = Shark.getStringWithAppid(APPID, TIMEFOTMAT_KEY);
        // Only the strings "12" and "24" pass, since ignoring case changes nothing for digits;
        // anything else, such as "12h", yields "24".
        if (!TextUtils.isEmpty(timeFormat) && !TextUtils.equals(TIMEFOTMAT_KEY, timeFormat) &&
                (timeFormat.equalsIgnoreCase("12") || timeFormat.equalsIgnoreCase("24"))) {
            return timeFormat;
        }
        return DEFAULT_TIMEFORMAT;
    }
}
