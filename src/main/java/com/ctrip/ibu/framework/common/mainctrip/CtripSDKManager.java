/*
 * Singleton that supplies the identity and session values CtripSDKConfig puts into request
 * headers, mostly by delegating to CtripSDKConfig, AccountManager or fixed constants. init stores
 * the application context, may force the production environment and configures EncodeUtil; only
 * its first successful call does that work. setEnvironment saves a network environment and resets
 * connections. updateLocale keeps the locale cookie in step with the current IBU locale through a
 * listener.
 */
package com.ctrip.ibu.framework.common.mainctrip;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.Nullable;

import com.ctrip.ibu.framework.common.helpers.AccountManager;
import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.ctrip.ibu.localization.site.ILocaleService;
import com.ctrip.ibu.localization.site.model.IBULocale;
import com.ctrip.ibu.utility.CTLog;
import com.ctrip.ibu.utility.ContextHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.basebusiness.env.Env;
import ctrip.business.comm.CookieManager;
import ctrip.business.comm.Executors;
import ctrip.business.sotp.CtripBusiness;
import ctrip.foundation.util.EncodeUtil;

/**
 * 封装ctrip-sdk
 */
public class CtripSDKManager {
    /**
     * Log tag used by every debug line this class writes.
     */
    private static final String CNBIZ_CONFIG = "ibu.cn.biz.config";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * volatile so that the true written at the end of init is visible to init calls on other
     * threads.
     */
    private volatile boolean mHasInit = false;
    private static boolean hasFetchClientId;
    /**
     * Set by init to the application context rather than the caller's context, so the long-lived
     * singleton does not hold an activity.
     */
    @SuppressLint("StaticFieldLeak")
    private Context mContext;
    private static final String kBusinessServerIPListKey = "comm_businessServerIPKey";
    private static final String kBusinessServerIPListValue = "comm_businessServerIPValue";

    /**
     * Hooks that take the manager and the current address and return a test or special-environment
     * host or port.
     */
    public interface EnvironmentInterceptor {
        String getTestIP(CtripSDKManager sdkManager, String oldIp);

        int getTestPort(CtripSDKManager sdkManager, String oldIp);

        String getSpecialIP(CtripSDKManager sdkManager, String oldIp);

        int getSpecialPort(CtripSDKManager sdkManager, String oldIp);
    }

    /**
     * Set through setEnvironmentInterceptor; it may be null.
     */
    private EnvironmentInterceptor mInterceptor;

    public static CtripSDKManager getInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 13840, new Class[0]);
        if (proxyResult.isSupported) {
            return (CtripSDKManager) proxyResult.result;
        }
        // InstanceHolder is initialised on first use, which creates the single instance at that
        // point and only once.
        return CtripSDKManager.InstanceHolder.sInstance;
    }

    public static  class InstanceHolder {
        @SuppressLint("StaticFieldLeak")
        private static final CtripSDKManager sInstance = new CtripSDKManager();
        public static ChangeQuickRedirect changeQuickRedirect;

        private InstanceHolder() {

        }
    }

    /**
     * Private, so getInstance is the only way for outside code to obtain the manager.
     */
    private CtripSDKManager() {

    }

    /**
     * Fixed "37", which equals CtripSDKConfig.SYSTEMCODE only while that static keeps its initial
     * value.
     */
    public String getAppId() {
        return "37";
    }

    /**
     * Delegates to CtripSDKConfig.getClientID, which may return a mock id in DEBUG builds, and
     * logs the value on each call.
     */
    public String getClientID() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13846, new Class[0]);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String cid = CtripSDKConfig.getClientID();
        CTLog.d(CNBIZ_CONFIG, "fetch clientId:" + cid);
        return cid;
    }

    /**
     * The locally generated id, logged and sent as ctok in the request header.
     */
    public String getClientIDCreateByClient() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13847, new Class[0]);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String ctok = CtripSDKConfig.creatClientIDFromClient();
        CTLog.d(CNBIZ_CONFIG, "local create clientId:" + ctok);
        return ctok;
    }

    public String getDUID() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13850, new Class[0]);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return AccountManager.get().getDUID();
    }

    /**
     * Two-digit code derived from the current locale, for example "03" for ja_JP.
     */
    public String getLanguage() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13848, new Class[0]);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return CtripSDKConfig.getLanguageIndexStr();
    }

    /**
     * Read from AccountManager on each call with no caching here, and sent as auth in the header.
     */
    public String getLoginTikcet() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13845, new Class[0]);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return AccountManager.get().getUserTicket();
    }

    public String getSourceID() {
        return CtripSDKConfig.SOURCEID;
    }

    public String getSystemCode() {
        return CtripSDKConfig.SYSTEMCODE;
    }

    public String getUDL() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13849, new Class[0]);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return AccountManager.get().getUDL();
    }

    public String getVersion() {
        return CtripSDKConfig.APPVERSION;
    }

    /**
     * context must be non-null because its application context is read; after the first completed
     * call, later calls return immediately.
     */
    public void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 13842, new Class[]{Context.class}).isSupported) {
            return;
        }
        if (mHasInit) {
            return;
        }
        // The application context is stored, while EncodeUtil below still receives the context
        // exactly as passed.
        final Context appContext = context.getApplicationContext();
        mContext = appContext;
        // 非调试、非自动化测试时固定使用正式环境
        if (!ContextHolder.sDebug && !ContextHolder.isIBUAutoTest) {
            Env.saveNetworkEnv(Env.eNetworkEnvType.PRD);
        }

        // Receives the caller's context, not appContext.
        EncodeUtil.setInfo(true, context);
        CTLog.d(CNBIZ_CONFIG, "init cn-biz config");
        // Set last, so a call that throws before this point leaves the manager uninitialised and a
        // later init runs again.
        mHasInit = true;
    }

    /**
     * 判断对应的businessCode是不是在走支付服务
     *
     * @param businessCode
     * @return
     */
    public boolean isPaymentService(String businessCode) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{businessCode}, this, changeQuickRedirect, false, 13841, new Class[]{String.class});
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // True only when CtripBusiness maps the code to the payment business type; every other
        // type gives false.
        return CtripBusiness.getBusinessTypeOfBusinessCode(businessCode) == CtripBusiness.BusinessTypeEnum.BusinessType_Payment;
    }

    /**
     * 切换网络环境
     *
     * @param envType
     */
    public void setEnvironment(Env.eNetworkEnvType envType) {
        if (PatchProxy.proxy(new Object[]{envType}, this, changeQuickRedirect, false, 13844, new Class[]{Env.eNetworkEnvType.class}).isSupported) {
            return;
        }
        // Saved before the reset, so the reset happens only after the new environment has been
        // recorded.
        Env.saveNetworkEnv(envType);
        // 切换环境后重新握手
        Executors.resetConnections();
        CTLog.d(CNBIZ_CONFIG, "set network environment as:" + envType.getName());
    }

    /**
     * Replaces any earlier interceptor; null removes it.
     */
    public void setEnvironmentInterceptor(@Nullable EnvironmentInterceptor interceptor) {
        mInterceptor = interceptor;
    }

    /**
     * 设置语言国际化的cookie
     */
    public void updateLocale() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13843, new Class[0]).isSupported) {
            return;
        }
        // Registers a new listener on every call; each registered listener rewrites the locale
        // cookie whenever the locale changes.
        IBULocaleManager.getInstance().registerLocaleChangeListener(new ILocaleService.LocaleChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onLocaleChange(IBULocale locale) {
                if (PatchProxy.proxy(new Object[]{locale}, this, changeQuickRedirect, false, 13851, new Class[]{IBULocale.class}).isSupported) {
                    return;
                }
                // The cookie value is the hyphenated locale form returned by getLocaleHyphen.
                CookieManager.getInstance().setCookie("locale", locale.getLocaleHyphen());
            }
        });
        // Sets the cookie for the current locale right away, so it is present before any change is
        // reported.
        CookieManager.getInstance().setCookie("locale", IBULocaleManager.getInstance().getCurrentLocale().getLocaleHyphen());
    }
}
