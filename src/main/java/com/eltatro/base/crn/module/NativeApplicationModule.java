/*
 * Serves app and device information to React Native under the module name Application.
 * getConstantsV2 builds a map of build and environment values and uses getEnv to turn the Env
 * flags into a short name. getApplicationInfoSync reads locale, currency, attribution and privacy
 * settings from several stores on every call, and getApplicationInfo passes that same map to a JS
 * callback. Each method first asks PatchProxy and returns its result instead when it reports
 * isSupported.
 */
package com.eltatro.base.crn.module;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.common.ServerEnvConfig;

import com.ctrip.ubt.mobile.UBTMobileAgent;
import com.facebook.fbreact.specs.NativeApplicationSpec;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.attribution.helper.UnionModelStore;
import com.eltatro.base.model.business.TPUnionModel;
import com.eltatro.base.util.LanguageUtil;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.basebusiness.env.Env;
import ctrip.android.reactnative.CRNConfig;
import ctrip.android.service.clientinfo.ClientID;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.config.AppInfoConfig;
import ctrip.foundation.FoundationFacade;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.LogUtil;

import currency.CurrencyStore;

import app.locale.HelpUrls;
import app.locale.UserProfileStore;

import java.util.TimeZone;

import app.util2.CommonUtil2;
import app.util2.DeviceInfoUtil2;
import app.util2.RequestHeaderHelper;

public class NativeApplicationModule extends NativeApplicationSpec {

    public static final String NAME = "Application";
    public static ChangeQuickRedirect changeQuickRedirect;

    public NativeApplicationModule(ReactApplicationContext reactApplicationContext) {
        super(reactApplicationContext);
    }

    @Override
    @NonNull
    public String getName() {
        return NAME;
    }

    @Override
    public boolean canOverrideExistingModule() {
        // Returning true lets this module replace another native module already registered under
        // the name Application, instead of failing registration.
        return true;
    }

    @Override
    public WritableMap getConstantsV2() {
        AppMethodBeat.i(2670);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21618, new Class[0]);
        if (proxyResult.isSupported) {
            WritableMap writableMap = (WritableMap) proxyResult.result;
            AppMethodBeat.o(2670);
            return writableMap;
        }
        // All puts share one try block. If any getter throws, the error is logged and the map is
        // returned holding only the keys put before the failure, so JS must cope with missing
        // keys.
        WritableMap constants = new WritableNativeMap();
        Context ctx = FoundationContextHolder.getContext();
        try {
            //AppId
            constants.putString("appId", "5086");
            //ClientID
            constants.putString("clientID", ClientID.getClientID());
            //版本号
            constants.putString("version", AppInfoConfig.getAppVersionName());
            //内部版本号
            constants.putInt("versionCode", DeviceInfoUtil2.getConfigVersionCode(ctx));
            constants.putString("appVersion", DeviceInfoUtil2.getPrefixedDeviceCode(ctx));
            constants.putString("systemCode", AppInfoConfig.getSystemCode());
            //平台 'android'
            constants.putString("platform", "android");

            // Unless PatchProxy supplies the value, env is one of prd, fat, uat or battle.
            constants.putString("env", getEnv());
            constants.putString("subEnv", CRNConfig.getContextConfig().getSubEnv());
            constants.putString("tpEnv", ServerEnvConfig.instance.getEnvName());

            constants.putString("envRegion", ServerEnvConfig.instance.getBaoleiRegion());
            constants.putString("bundleId", AppInfoConfig.getPackageName());

            constants.putString("deviceModel", Build.MODEL);

            constants.putString("internalVersion", AppInfoConfig.getAppInnerVersionCode());

            constants.putString("deviceId", RequestHeaderHelper.getDeviceId(ctx));

            constants.putString("channel", HelpUrls.appChannel);

            // 设备Mac地址
            constants.putString("mac", DeviceUtil.getMacAddress());

            // A real boolean, unlike the string values above.
            constants.putBoolean("isTestPackage", ServerEnvConfig.isDebug());
        } catch (Exception exception) {
            LogUtil.e("error when getConstantsV2", exception);
        }
        AppMethodBeat.o(2670);
        return constants;
    }

    /**
     * Checks FAT, then UAT, then Baolei, so the first true flag wins. env is assigned only after a
     * check returns true, so a check that throws leaves the value already chosen, which is prd in
     * every reachable case. The method is static, so PatchProxy gets a null target and true for
     * its static flag.
     */
    private static String getEnv() {
        AppMethodBeat.i(2673);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 21621, new Class[0]);
        if (result.isSupported) {
            String result1 = (String) result.result;
            AppMethodBeat.o(2673);
            return result1;
        }
        String env = "prd";
        try {
            if (Env.isFAT()) env = "fat";
            else if (Env.isUAT()) env = "uat";
            else if (Env.isBaolei()) env = "battle";
        } catch (Exception e) {
            LogUtil.e("error when convertJsonToMap", e);
        }
        AppMethodBeat.o(2673);
        return env;
    }

    @Override
    public void getApplicationInfo(Callback callback) {
        AppMethodBeat.i(2671);
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 21619, new Class[]{Callback.class}).isSupported) {
            AppMethodBeat.o(2671);
            return;
        }
        // The callback gets the map from getApplicationInfoSync as its only argument, so the sync
        // and callback paths report the same fields.
        callback.invoke(getApplicationInfoSync());
        AppMethodBeat.o(2671);
    }

    @Override
    public WritableMap getApplicationInfoSync() {
        AppMethodBeat.i(2672);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21620, new Class[0]);
        if (proxy.isSupported) {
            WritableMap map = (WritableMap) proxy.result;
            AppMethodBeat.o(2672);
            return map;
        }
        // Unlike getConstantsV2, nothing here catches exceptions, so a failing getter reaches the
        // caller. Every value is read again on each call.
        WritableMap appInfoStore = new WritableNativeMap();
        appInfoStore.putString("currency", CurrencyStore.INSTANCE.getCurrency());
        appInfoStore.putString("locale", LanguageUtil.getCurrentLocaleCode());
        appInfoStore.putString("devLocale", CommonUtil2.getLanguage());
        appInfoStore.putString("country", DeviceInfoUtil2.getCountryCode(FoundationContextHolder.getContext()));
        appInfoStore.putString("timezone", TimeZone.getDefault().getID());
        appInfoStore.putString("devTimezone", CommonUtil2.getTimeZoneOffset());
        // Unit and temperature types are fixed strings, not read from any setting.
        appInfoStore.putString("unitType", "metric");
        appInfoStore.putString("temperatureType", "celsius");
        // All attribution fields below come from this one union model, read once per call.
        TPUnionModel unionModel = UnionModelStore.readUnionModel();
        appInfoStore.putString("aid", unionModel.getAllianceId());
        appInfoStore.putString("sid", unionModel.getSID());
        appInfoStore.putString("ouId", unionModel.getOUID());
        appInfoStore.putString("ppcId", unionModel.getPpcId());
        appInfoStore.putString("pageId", unionModel.getPageId());
        appInfoStore.putString("source", unionModel.getSource());
        appInfoStore.putString("utmSource", unionModel.getUtmSource());
        appInfoStore.putString("vid", UBTMobileAgent.getInstance().getVid());
        String userAgent = DeviceUtil.getUserAgent();
        // userAgent is left out rather than set empty, so JS should check that the key exists.
        if (!TextUtils.isEmpty(userAgent)) {
            appInfoStore.putString("userAgent", userAgent);
        }
        // These flags reach JS as the strings "1" or "0", while isAutoTestConfig below is a real
        // boolean.
        appInfoStore.putString("agingAccessibleMode", FoundationFacade.getConfig().isAgingAccessibleMode() ? "1" : "0");
        appInfoStore.putString("privacyRestrictedMode", FoundationFacade.getConfig().isPrivacyRestrictedMode() ? "1" : "0");
        appInfoStore.putBoolean("isAutoTestConfig", CRNConfig.getContextConfig().isAutoTestConfig());
        appInfoStore.putString("x-ctx-personal-recommend", FoundationFacade.getConfig().isPersonalRecommendEnabled() ? "1" : "0");
        appInfoStore.putString("auth", AppInfoConfig.getUserAuth());
        appInfoStore.putString("udl", AppInfoConfig.getUDL());
        appInfoStore.putString("tpAuth", UserProfileStore.getCurrentAccountId());

        AppMethodBeat.o(2672);
        return appInfoStore;
    }
}
