/*
 * Central accessor for the app's saved settings. One instance, created when the class loads, opens
 * the main preference store "ctrip.store.main" on first use. Most getter and setter pairs read or
 * write one key there and return a fixed default when the key is unset. The server-push
 * environment is kept in its own store instead. Some getters check the debug flag, so release
 * builds ignore stored values for map type and location environment. Each method first offers the
 * call to the patch proxy, whose result replaces the body when supported.
 */
package com.ctrip.ibu.framework.common.storage;

import com.ctrip.ibu.framework.common.business.entity.EDistanceUnit;
import com.ctrip.ibu.framework.common.business.model.IBUMapType;
import com.ctrip.ibu.storage.persistent.preference.Sesistent;
import com.ctrip.ibu.storage.persistent.preference.SesistentFactory;
import com.ctrip.ibu.utility.ContextHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.annotations.Nullable;

public class BaseStoreManager {

    private static final String SP_NAME_MAIN = "ctrip.store.main";
    private static final String MODULE_SERVER_PUSH = "ctrip.store.server.push";
    private static final String MODULE_AB_TEST = "ctrip.store.ab.test";

    private static final String KEY_ALWAYS_GOOGLE_MAP = "key.always.google.map";
    private static final String KEY_PERFORMANCE_MODULE_FOR_DEBUG = "KEY_PERFORMANCE_MODULE_FOR_DEBUG";

    private static final String KEY_DISABLE_TCP = "key.disable.tcp";
    private static final String KEY_NOTIFICATION_ENABLE = "key.notification.enable";
    private static final String KEY_FCM_TOKEN = "key.fcm.token";
    private static final String KEY_SERVER_PUSH = "key.server.push";
    private static final String KEY_AB_TEST = "key.ab.test";
    private static final String KEY_LOCATION_ENV = "KEY_LOCATION_ENV";
    private static final String KeyLanguage = "Language";
    private static final String KeyCountry = "Country";
    private static final String KeyDistanceUnit = "DistanceUnit";
    private static final String KEY_CURRENCY = "Currency";
    private static final String KEY_CALENDAR_AUTO_OPEN = "calendar.auto.open";
    private static final String KEY_MAP_TYPE = "map.type";

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built when the class loads; the backing store is opened later, by getSettingStore.
     */
    private static final BaseStoreManager sInstance = new BaseStoreManager();
    private Sesistent mSettingStore;
    private String mockId;

    private BaseStoreManager() {
    }

    public static BaseStoreManager get() {
        return sInstance;
    }

    public Sesistent getSettingStore() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14143, new Class[0]);
        if (proxyResult.isSupported) {
            return (Sesistent) proxyResult.result;
        }
        // Opened on first access rather than in the constructor, so the application context is
        // read only when a setting is first needed. The third argument is passed to the factory
        // unchanged.
        if (mSettingStore == null) {
            mSettingStore = SesistentFactory.obtain(ContextHolder.sContext, SP_NAME_MAIN, true);
        }

        return mSettingStore;
    }

    public String getSceneId() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14138, new Class[0]);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Returns an empty string when no scene id was ever saved.
        return getSettingStore().getString("scene_id", "");
    }

    public void setSceneId(String sceneId) {
        if (PatchProxy.proxy(new Object[]{sceneId}, this, changeQuickRedirect, false, 14137, new Class[]{String.class}).isSupported) {
            return;
        }
        getSettingStore().putString("scene_id", sceneId);
    }

    public String getPushClientToken() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14140, new Class[0]);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return getSettingStore().getString("push_client_token", "");
    }

    public void setPushClientToken(String token) {
        if (PatchProxy.proxy(new Object[]{token}, this, changeQuickRedirect, false, 14139, new Class[]{String.class}).isSupported) {
            return;
        }
        getSettingStore().putString("push_client_token", token);
    }


    public boolean allowLocate() {
        return true;
    }

    public void setAllowLocate(boolean allow) {
    }


    public IBUMapType getMapType() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14135, new Class[0]);
        if (proxyResult.isSupported) {
            return (IBUMapType) proxyResult.result;
        }

        // Release builds always get GOOGLE, whatever setMapType stored.
        if (!ContextHolder.sDebug) return IBUMapType.GOOGLE;


        // A stored value is honoured only if it equals the toString of GOOGLE or GAODE. An empty
        // or unknown string falls through to GOOGLE.
        String mapType = getSettingStore().getString(KEY_MAP_TYPE, "");
        if (IBUMapType.GOOGLE.toString().equals(mapType)) {
            return IBUMapType.GOOGLE;
        }
        if (IBUMapType.GAODE.toString().equals(mapType)) {
            return IBUMapType.GAODE;
        }

        return IBUMapType.GOOGLE;
    }

    /**
     * Saves the raw string without checking it. getMapType reads it back only in debug builds.
     */
    public void setMapType(String type) {
        if (PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 14136, new Class[]{String.class}).isSupported) {
            return;
        }
        getSettingStore().putString(KEY_MAP_TYPE, type);
    }

    public EDistanceUnit getDistanceUnit() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14129, new Class[0]);
        if (proxyResult.isSupported) {
            return (EDistanceUnit) proxyResult.result;
        }
        // An unset value is read as 0 and then mapped through EDistanceUnit.getDistanceUnit.
        return EDistanceUnit
                .getDistanceUnit(getSettingStore().getInt(KeyDistanceUnit, 0));
    }

    public boolean setDistanceUnit(EDistanceUnit unit) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{unit}, this, changeQuickRedirect, false, 14130, new Class[]{EDistanceUnit.class});
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // The unit must not be null, since its value is read. The method returns true whenever the
        // write call returns.
        getSettingStore().putInt(KeyDistanceUnit, unit.getValue());
        return true;
    }

    @Nullable
    public String getServerPushEnv() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14147, new Class[0]);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Reads from a store separate from the main settings, and returns null rather than an
        // empty string when no environment was saved.
        return SesistentFactory.obtain(ContextHolder.sContext, MODULE_SERVER_PUSH)
                .getString(KEY_SERVER_PUSH, null);
    }

    public void setServerPushEnv(String server) {
        if (PatchProxy.proxy(new Object[]{server}, this, changeQuickRedirect, false, 14148, new Class[]{String.class}).isSupported) {
            return;
        }
        // Opens that separate store again on every call instead of caching it like the main store.
        SesistentFactory.obtain(ContextHolder.sContext, MODULE_SERVER_PUSH)
                .putString(KEY_SERVER_PUSH, server);
    }

    public boolean isTcpDisable() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14131, new Class[0]);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // With nothing stored, TCP counts as disabled in debug builds and enabled in release
        // builds.
        return getSettingStore().getBoolean(KEY_DISABLE_TCP, ContextHolder.sDebug);
    }

    public void setTcpDisable(boolean disable) {
        if (PatchProxy.proxy(new Object[]{new Byte(disable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 14132, new Class[]{boolean.class}).isSupported) {
            return;
        }
        getSettingStore().putBoolean(KEY_DISABLE_TCP, disable);
    }

    public boolean locationEnvPro() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14133, new Class[0]);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Release builds always report the production location environment. Only debug builds read
        // the stored toggle, which defaults to true.
        if (!ContextHolder.sDebug) return true;

        return getSettingStore().getBoolean(KEY_LOCATION_ENV, true);
    }

    public void setlocationEnvPro(boolean isPro) {
        if (PatchProxy.proxy(new Object[]{new Byte(isPro ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 14134, new Class[]{boolean.class}).isSupported) {
            return;
        }
        getSettingStore().putBoolean(KEY_LOCATION_ENV, isPro);
    }

    public boolean isNotificationEnabled() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14128, new Class[0]);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Notifications count as enabled until false is stored; this class has no setter for this
        // key.
        return getSettingStore().getBoolean(KEY_NOTIFICATION_ENABLE, true);
    }

    public String getFcmToken() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14146, new Class[0]);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Returns an empty string when no token was saved.
        return getSettingStore().getString(KEY_FCM_TOKEN, "");
    }

    public void setFcmToken(String token) {
        if (PatchProxy.proxy(new Object[]{token}, this, changeQuickRedirect, false, 14145, new Class[]{String.class}).isSupported) {
            return;
        }
        getSettingStore().putString(KEY_FCM_TOKEN, token);
    }

    public boolean getPerformanceModuleForDebug() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14142, new Class[0]);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        return getSettingStore().getBoolean(KEY_PERFORMANCE_MODULE_FOR_DEBUG, false);
    }

    public void setPerformanceModuleForDebug(boolean enable) {
        if (PatchProxy.proxy(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 14141, new Class[]{boolean.class}).isSupported) {
            return;
        }
        getSettingStore().putBoolean(KEY_PERFORMANCE_MODULE_FOR_DEBUG, enable);
    }

    public String getUnitPreference() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14144, new Class[0]);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Returns "METRIC" when nothing is saved under "unit_preference". This string key is
        // separate from the integer DistanceUnit setting.
        return getSettingStore().getString("unit_preference", "METRIC");
    }
}
