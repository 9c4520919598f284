/*
 * Gives JavaScript a React Native module that describes the app build and the user's regional
 * settings. getConstantsV2 gathers build, path, client and environment values, and uses getEnv to
 * name the network environment. getApplicationInfoSync reads the current currency, locale, unit
 * and temperature preferences, alliance ids, time zone and user agents. getApplicationInfo passes
 * that same map to a callback. Each call builds a new map from current values, so nothing is kept
 * between calls.
 */
package com.ctrip.ibu.crnplugin.modules;

import androidx.annotation.NonNull;

import com.ctrip.ibu.framework.common.accessibility.AutoTestConfigManager;
import com.ctrip.ibu.framework.common.market.AllianceManager;
import com.ctrip.ibu.localization.l10n.support.I10nStoreManager;
import com.ctrip.ibu.localization.site.IBUCurrencyManager;
import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.ctrip.ibu.utility.ContextHolder;
import com.facebook.fbreact.specs.NativeApplicationSpec;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.module.annotations.ReactModule;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.basebusiness.env.Env;
import ctrip.android.pkg.util.PackageUtil;
import ctrip.android.reactnative.CRNConfig;
import ctrip.android.service.clientinfo.ClientID;
import ctrip.foundation.config.AppInfoConfig;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.LogUtil;

import app.accessibility2.FontScaleManager;

import java.util.TimeZone;

@ReactModule(name = NativeCRNApplicationModule.NAME)
public class NativeCRNApplicationModule extends NativeApplicationSpec{

    public static final String NAME = "Application";
    public static ChangeQuickRedirect changeQuickRedirect;

    public NativeCRNApplicationModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    @NonNull
    public String getName() {
        return NAME;
    }

    @Override
    public WritableMap getConstantsV2(){
        // A supported PatchProxy result replaces the body; the same guard opens each method in
        // this file.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1031, new Class[0]);
        if (proxyResult.isSupported)
            return (WritableMap) proxyResult.result;
        WritableMap map = new WritableNativeMap();
        map.putString("version", AppInfoConfig.getAppVersionName());
        map.putString("internalVersion", AppInfoConfig.getAppInnerVersionCode());
        map.putString("appId", AppInfoConfig.getAppId());
        map.putString("systemCode", AppInfoConfig.getSystemCode());
        // Both path entries are absolute file paths resolved at the time of the call.
        map.putString("sandboxPath", CRNConfig.getContextConfig().getApplication().getFilesDir().getAbsolutePath());
        map.putString("webappPath", PackageUtil.getNewWebappWorkDir().getAbsolutePath());
        map.putString("clientID", ClientID.getClientID());
        map.putString("env", getEnv());
        map.putString("subEnv", CRNConfig.getContextConfig().getSubEnv());
        map.putString("sourceID", AllianceManager.getSourceId());
        // True for any original environment type other than PRD.
        map.putBoolean("isTestPackage", Env.getOriginalEnvType() != Env.eNetworkEnvType.PRD);
        map.putBoolean("isAutoTestPackage", AutoTestConfigManager.isAutoTestConfig());
        map.putBoolean("isEnableEAAFontScale", FontScaleManager.INSTANCE.isFontScalingEnabled());
        return map;
    }

    /**
     * Maps the environment to a short lowercase name by checking FAT, then UAT, then Baolei. Any
     * other environment, or an exception from those checks, gives prd, so JS always receives one
     * of four values.
     */
    private static String getEnv() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1034, new Class[0]);
        if (proxyResult.isSupported)
            return (String) proxyResult.result;


        String env;
        try {
            if (Env.isFAT()) {
                env = "fat";
            } else if (Env.isUAT()) {
                env = "uat";
            } else if (Env.isBaolei()) {
                env = "battle";
            } else {
                env = "prd";
            }
        } catch (Exception e) {
            LogUtil.e("error when convertJsonToMap", e);
            env = "prd";
        }
        return env;
    }

    @Override
    public void getApplicationInfo(Callback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 1032,
                new Class[]{Callback.class}).isSupported) {
            return;
        }
        // The callback receives the same map as the sync variant and is invoked on the calling
        // thread.
        WritableMap resultMap = getApplicationInfoSync();
        callback.invoke(resultMap);
    }

    @Override
    public WritableMap getApplicationInfoSync() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1033, new Class[0]);
        if (proxyResult.isSupported)
            return (WritableMap) proxyResult.result;
        WritableMap resultMap = new WritableNativeMap();
        // equals is called on the literals, so a null preference is handled and falls through to
        // the default.
        String oldUnitType = I10nStoreManager.get(ContextHolder.sContext).getUnitPreference();
        // METRIC becomes metric, IMPERIAL becomes imperial, and any other value, null included,
        // becomes metric.
        String currentUnit = "METRIC".equals(oldUnitType) ? "metric" : "IMPERIAL".equals(oldUnitType) ? "imperial" : "metric";
        String oldTemperatureType = I10nStoreManager.get(ContextHolder.sContext).getTemperaturePreference();
        // CELSIUS maps to celsius and FAHRENHEIT to the string written below; any other value,
        // null included, becomes celsius.
        String currentTemperatureType = "CELSIUS".equals(oldTemperatureType) ? "celsius" :
                "FAHRENHEIT".equals(oldTemperatureType) ? "fahreheit" : "celsius";
        resultMap.putString("currency", IBUCurrencyManager.getInstance().getCurrentCurrency().getName());
        resultMap.putString("locale", IBULocaleManager.getInstance().getCurrentLocale().getLocale());
        resultMap.putString("localeHyphen", IBULocaleManager.getInstance().getCurrentLocale().getLocaleHyphen());
        resultMap.putString("unitType", currentUnit);
        resultMap.putString("temperatureType", currentTemperatureType);
        resultMap.putString("aid", AllianceManager.getAid());
        resultMap.putString("sid", AllianceManager.getSid());
        resultMap.putString("ouid", AllianceManager.getOuid());
        // The device's default time zone id, for example Europe/Paris.
        resultMap.putString("timezone", TimeZone.getDefault().getID());
        resultMap.putString("userAgent", DeviceUtil.getUserAgent());
        resultMap.putString("systemUserAgent", DeviceUtil.getSystemUserAgent());
        return resultMap;
    }


}
