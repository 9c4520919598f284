/*
 * Holds the app-wide theme mode as a DarkThemeMode string, persists it under the key "mode" in a
 * preference store named "darkmode", and applies it as AppCompatDelegate's default night mode.
 * getInstance must run before getMode or setMode, since it creates the store they read and write.
 * setMode updates the delegate, saves the mode and then notifies the event center, with a resolved
 * "dark"/"light" value, and the registered listeners, with the raw mode string. The listener list
 * is static and shared by every caller. Every method except the constructor first asks PatchProxy
 * through changeQuickRedirect and returns the proxied result when it reports support.
 */
package com.ctrip.ibu.framework.common.darkmode;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDelegate;

import com.ctrip.ibu.storage.persistent.preference.Sesistent;
import com.ctrip.ibu.storage.persistent.preference.SesistentFactory;
import com.ctrip.ibu.utility.ContextHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.basebusiness.eventbus.CtripEventCenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class IBUThemeManager {
    /**
     * The annotation's constants are the only mode values the mapping methods recognise; any other
     * string resolves to light and leaves the delegate unchanged.
     */
    public @interface DarkThemeMode {
        String MODE_NONE = "IBUThemeModeNone";
        String MODE_FOLLOW_SYSTEM = "IBUThemeModeSystem";
        String MODE_DARK = "IBUThemeModeDark";
    }
    public static final String TAG_MODE = "mode";
    public static final String TAG = "darkmode";
    public static final String CRN_DARK_TYPE = "dark";
    public static final String CRN_LIGHT_TYPE = "light";
    public static final String DARK_TYPE = "IBUThemeDark";
    public static final String LIGHT_TYPE = "IBUThemeLight";
    /**
     * Stays null until getInstance first runs.
     */
    private static Sesistent obtain;
    private static List<IBUThemeChangeListener> listenerList = new ArrayList<>();
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile IBUThemeManager ibuThemeManager;
    public static ChangeQuickRedirect changeQuickRedirect;
    @DarkThemeMode
    private String mode;

    private IBUThemeManager() {
    }

    private int getIBUModeIntInAppCompatDelegate(@DarkThemeMode String mode) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{mode}, this, changeQuickRedirect, false, 13394, new Class[]{String.class});
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        switch (mode) {
            case DarkThemeMode.MODE_FOLLOW_SYSTEM:
                return AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
            case DarkThemeMode.MODE_NONE:
                return AppCompatDelegate.MODE_NIGHT_NO;
            case DarkThemeMode.MODE_DARK:
                return AppCompatDelegate.MODE_NIGHT_YES;
            default:
                // Unrecognised modes map to MODE_NIGHT_UNSPECIFIED.
                return AppCompatDelegate.MODE_NIGHT_UNSPECIFIED;
        }
    }

    public static IBUThemeManager getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 13390, new Class[0]);
        if (proxy.isSupported) {
            return (IBUThemeManager) proxy.result;
        }
        if (ibuThemeManager == null) {
            synchronized (IBUThemeManager.class) {
                if (ibuThemeManager == null) {
                    // The store is assigned before the volatile write of the instance, so any
                    // thread that sees a non-null instance also sees the store.
                    obtain = SesistentFactory.obtain(ContextHolder.sContext, TAG);
                    ibuThemeManager = new IBUThemeManager();
                }
            }
        }
        return ibuThemeManager;
    }

    private void notifyCRNChanged() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13399, new Class[0]).isSupported) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("theme", getCRNCurrentTheme());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Broadcasts "IBUThemeChanged" with a payload such as {"theme":"dark"}.
        CtripEventCenter.getInstance().sendMessage("IBUThemeChanged", jsonObject);
    }

    private static void notifyListenersThemeChanged(String str) {
        if (PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 13400, new Class[]{String.class}).isSupported) {
            return;
        }
        // Iterates over a copy so a listener can register or unregister during its callback
        // without a ConcurrentModificationException.
        Iterator<IBUThemeChangeListener> it = new ArrayList<>(listenerList).iterator();
        while (it.hasNext()) {
            it.next().onThemeChange(str);
        }
    }

    private void notifyThemeChanged() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13396, new Class[0]).isSupported) {
            return;
        }
        // The event center is told first, then listeners; listeners get the mode string itself,
        // not the resolved theme.
        notifyCRNChanged();
        notifyListenersThemeChanged(this.mode);
    }

    public String getCRNCurrentTheme() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13392, new Class[0]);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        String str = this.mode;
        // Reads the field directly, not getMode, so before the mode is loaded the result is
        // "light". Example: with MODE_FOLLOW_SYSTEM on an Android 10 device in night mode it
        // returns "dark"; on an older device it returns "light".
        return DarkThemeMode.MODE_NONE.equals(str) ? CRN_LIGHT_TYPE : DarkThemeMode.MODE_FOLLOW_SYSTEM.equals(str) ? IBUDarkThemeUtil.isSystemDarkMode() ? CRN_DARK_TYPE : CRN_LIGHT_TYPE : DarkThemeMode.MODE_DARK.equals(str) ? CRN_DARK_TYPE : CRN_LIGHT_TYPE;
    }

    public String getCurrentTheme() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13391, new Class[0]);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        String str = this.mode;
        // Same resolution as getCRNCurrentTheme, but yields IBUThemeDark or IBUThemeLight.
        return DarkThemeMode.MODE_NONE.equals(str) ? LIGHT_TYPE : DarkThemeMode.MODE_FOLLOW_SYSTEM.equals(str) ? IBUDarkThemeUtil.isSystemDarkMode() ? DARK_TYPE : LIGHT_TYPE : DarkThemeMode.MODE_DARK.equals(str) ? DARK_TYPE : LIGHT_TYPE;
    }

    public String getMode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13395, new Class[0]);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (TextUtils.isEmpty(this.mode)) {
            // Lazy load; falls back to MODE_NONE (light) when nothing was saved.
            this.mode = obtain.getString("mode", DarkThemeMode.MODE_NONE);
        }
        return this.mode;
    }

    public void registerListener(IBUThemeChangeListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 13397, new Class[]{IBUThemeChangeListener.class}).isSupported) {
            return;
        }
        // contains uses equals, so adding the same listener twice keeps one entry.
        if (!listenerList.contains(listener)) {
            listenerList.add(listener);
        }
    }

    public void setMode(@DarkThemeMode String mode) {
        if (PatchProxy.proxy(new Object[]{mode}, this, changeQuickRedirect, false, 13393, new Class[]{String.class}).isSupported) {
            return;
        }
        // Returns early only when both the saved mode and the delegate already match. Example:
        // saved MODE_DARK while the delegate is at MODE_NIGHT_FOLLOW_SYSTEM goes on and reapplies
        // MODE_NIGHT_YES.
        if (Objects.equals(getMode(), mode) && AppCompatDelegate.getDefaultNightMode() == getIBUModeIntInAppCompatDelegate(mode)) {
            return;
        }
        this.mode = mode;
        // An unrecognised mode leaves the delegate alone but is still stored, saved and broadcast.
        if (DarkThemeMode.MODE_NONE.equals(mode)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        } else if (DarkThemeMode.MODE_FOLLOW_SYSTEM.equals(mode)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        } else if (DarkThemeMode.MODE_DARK.equals(mode)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }
        // Saved before notifying, so a listener that calls getMode sees the new value.
        obtain.putString("mode", this.mode);
        notifyThemeChanged();
    }

    public void unregisterListener(IBUThemeChangeListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 13398, new Class[]{IBUThemeChangeListener.class}).isSupported) {
            return;
        }
        listenerList.remove(listener);
    }
}
