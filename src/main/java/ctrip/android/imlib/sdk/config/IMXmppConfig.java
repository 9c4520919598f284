/*
 * Supplies the connection settings for the chat client's XMPP and JSON links. Host, port and
 * domain come from the navigation models held by IMNaviManager, and fall back to IMSDKConfig
 * environment defaults when a field is empty or zero. Timeouts and feature switches are parsed
 * from the JSON content of IMCoreConfigManager's XMPP config on each call, and use a built-in
 * default whenever that config is absent, unparsable or lacks the key. Most methods first offer
 * the call to PatchProxy and return its result if a replacement is supported. Three static fields
 * hold process-wide state: a TLS override, a cached xmppToJson switch, and a timestamp that
 * throttles connection checks.
 */
package ctrip.android.imlib.sdk.config;

import android.content.Intent;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.imbridge.CTIMHelperHolder;
import ctrip.android.imbridge.model.mobileconfig.ConfigModel;
import ctrip.android.imlib.sdk.IMSDK;
import ctrip.android.imlib.sdk.communication.xmpp.IMNaviConfigModel;
import ctrip.android.imlib.sdk.communication.xmpp.IMNaviManager;
import ctrip.android.imlib.sdk.db.util.IMLogger;
import ctrip.android.imlib.sdk.manager.IMConnectManager;
import ctrip.android.imlib.sdk.manager.IMCoreConfigManager;
import ctrip.android.imlib.sdk.utils.Base64Util;
import ctrip.android.imlib.sdk.utils.BaseContextUtil;

import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.json.JSONObject;

public class IMXmppConfig {
    /**
     * Passed to every PatchProxy.proxy call below. When the proxy reports isSupported, the method
     * returns the proxied result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /** The XMPP resource this client signs in with (platform-appid-version_xmppversion); set by xmppResource(). */
    public static String CLIENT_RESOURCE;
    private static IMLogger logger;
    /**
     * Tri-state override for TLS. Null means the config decides. The only assignment shown is
     * FALSE in disableTLSConnection, so once set it stays false for the rest of the process.
     */
    private static Boolean enableTLS;
    /**
     * Time in milliseconds of the last check allowed by couldCheckingConnectOnConfig. It starts at
     * 0, so the first call normally passes the throttle.
     */
    private static long lastCheckingTime;
    /**
     * Lazily cached result of xmppToJson(). Null until the first call, then fixed for the process,
     * so later config changes are not seen.
     */
    private static Boolean xmppToJson;

    static {
        logger = IMLogger.getLogger(ctrip.android.imlib.sdk.config.IMXmppConfig.class);
    }

    public static String getXmppHost() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 41828, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The XMPP navigation model is read on every call with no caching. A null or empty host
        // falls through to the environment default.
        IMNaviConfigModel naviConfigModel = IMNaviManager.instance().getNaviConfigModel();
        logger.e("xmpp host is : " + naviConfigModel.host);
        if (!TextUtils.isEmpty(naviConfigModel.host)) {
            String str = naviConfigModel.host;
            return str;
        }
        String str2 = IMSDKConfig.getEnvHostPrdForOpenim();
        return str2;
    }

    public static int getXmppPort() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 41827, new Class[0]);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // A port of 0 is treated as "not provided", so the environment TCP port is used instead.
        IMNaviConfigModel naviConfigModel = IMNaviManager.instance().getNaviConfigModel();
        logger.e("xmpp port is : " + naviConfigModel.port);
        int i = naviConfigModel.port;
        if (i != 0) {
            return i;
        }
        return IMSDKConfig.getEnvTcpPortPrd();
    }

    public static String getJsonHost() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 41831, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Reads the separate JSON navigation model, so the JSON link can point at a different
        // server than the XMPP link.
        IMNaviConfigModel jsonNaviConfigModel = IMNaviManager.instance().getJsonNaviConfigModel();
        logger.e("Json host is : " + jsonNaviConfigModel.host);
        if (!TextUtils.isEmpty(jsonNaviConfigModel.host)) {
            String str = jsonNaviConfigModel.host;
            return str;
        }
        String envJsonHostPrdForOpenim = IMSDKConfig.getEnvJsonHostPrdForOpenim();
        return envJsonHostPrdForOpenim;
    }

    public static int getJsonPort() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 41830, new Class[0]);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        IMNaviConfigModel jsonNaviConfigModel = IMNaviManager.instance().getJsonNaviConfigModel();
        logger.e("Json port is : " + jsonNaviConfigModel.port);
        int i = jsonNaviConfigModel.port;
        if (i != 0) {
            return i;
        }
        i = IMSDKConfig.getEnvJsonTcpPort();
        return i;
    }

    public static String getJsonDomain() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 41832, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        // When the domain is empty this uses the same environment default as getXmppDomain, so
        // both links share that fallback domain.
        IMNaviConfigModel jsonNaviConfigModel = IMNaviManager.instance().getJsonNaviConfigModel();
        logger.e("Json domain is : " + jsonNaviConfigModel.domain);
        if (!TextUtils.isEmpty(jsonNaviConfigModel.domain)) {
            String str = jsonNaviConfigModel.domain;
            return str;
        }
        String envDomainPrdForOpenim = IMSDKConfig.getEnvDomainPrdForOpenim();
        return envDomainPrdForOpenim;
    }

    public static String getXmppDomain() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 41829, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        IMNaviConfigModel naviConfigModel = IMNaviManager.instance().getNaviConfigModel();
        logger.e("xmpp domain is : " + naviConfigModel.domain);
        if (!TextUtils.isEmpty(naviConfigModel.domain)) {
            String str = naviConfigModel.domain;
            return str;
        }
        String envDomainPrdForOpenim = IMSDKConfig.getEnvDomainPrdForOpenim();
        return envDomainPrdForOpenim;
    }

    public static int getTCPConnectTimeout() {
        // Default of 8000 ms holds if the config is missing or its JSON fails to parse. If the
        // config exists but lacks connect_timeout, the fallback 8 seconds also gives 8000. The
        // config value is in seconds, so connect_timeout 5 gives 5000 ms.
        int i = 8000;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 41833, new Class[0]);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        try {
            ConfigModel iMXmppConfig = IMCoreConfigManager.instance().getIMXmppConfig();
            if (iMXmppConfig != null) {
                i = new JSONObject(iMXmppConfig.configContent).optInt("connect_timeout", 8) * 1000;
            }
        } catch (Exception e) {
        }
        return i;
    }

    public static boolean forceConnectInsteadOfReconnect() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 41837, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        try {
            ConfigModel iMXmppConfig = IMCoreConfigManager.instance().getIMXmppConfig();
            if (iMXmppConfig != null) {
                // Forcing a full connect is the default: this returns false only when
                // xmpp_forceConnect is present and not 1. A missing config or a parse error also
                // yields true.
                boolean z = new JSONObject(iMXmppConfig.configContent).optInt("xmpp_forceConnect", 1) == 1;
                return z;
            }
        } catch (Exception e) {
        }
        return true;
    }

    public static boolean useXmppLogin() {
        boolean z = false;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 41836, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        try {
            ConfigModel iMXmppConfig = IMCoreConfigManager.instance().getIMXmppConfig();
            if (iMXmppConfig != null) {
                // Opt-in switch: only xmpp_login exactly 1 enables it, and any other value, a
                // missing key or a parse error gives false.
                int optInt = new JSONObject(iMXmppConfig.configContent).optInt("xmpp_login", 0);
                if (optInt == 1) {
                    z = true;
                }
                return z;
            }
        } catch (Exception e) {
        }
        return false;
    }

    public static int getSendMsgTimeout() {
        // The config stores seconds and the method returns milliseconds, so sendMsg_timeout 15
        // becomes 15000 and the default becomes 10000.
        int i = 10;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 41834, new Class[0]);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        try {
            ConfigModel iMXmppConfig = IMCoreConfigManager.instance().getIMXmppConfig();
            if (iMXmppConfig != null) {
                i = new JSONObject(iMXmppConfig.configContent).optInt("sendMsg_timeout", 10);
            }
        } catch (Exception e) {
        }
        return i * 1000;
    }

    public static String xmppResource() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 41835, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Builds platform-appid-version and then appends _ plus the current XMPP version. Each
        // call also overwrites CLIENT_RESOURCE as a side effect, so that field is only filled once
        // this has run.
        String str = IMSDKConfig.getChatAppPlatform() + "-" + IMSDKConfig.getChatAppID() + "-" + IMSDKConfig.getChatAppVersion();
        return IMXmppConfig.CLIENT_RESOURCE = str + "_" + IMSDKConfig.currentXmppVersion();
    }

    public static boolean couldConnectRepeatedly() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 41841, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        try {
            ConfigModel iMXmppConfig = IMCoreConfigManager.instance().getIMXmppConfig();
            if (iMXmppConfig != null) {
                // Unlike the integer 0/1 switches nearby, this key is read with optBoolean and
                // defaults to false.
                boolean optBoolean = new JSONObject(iMXmppConfig.configContent).optBoolean("connectRepeatedly", false);
                return optBoolean;
            }
        } catch (Exception e) {
        }
        return false;
    }

    public static boolean addConnectDelay() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 41843, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        try {
            ConfigModel iMXmppConfig = IMCoreConfigManager.instance().getIMXmppConfig();
            if (iMXmppConfig != null) {
                // Only connectDelayTask exactly 1 turns the delay on.
                int optInt = new JSONObject(iMXmppConfig.configContent).optInt("connectDelayTask", 0);
                if (optInt == 1) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Fixed value in milliseconds. It is not read from config and not routed through PatchProxy.
     */
    public static int getPingTimeoutMills() {
        return 10000;
    }

    /**
     * Fixed interval in seconds, with no config lookup and no patch hook.
     */
    public static int getPingIntervalSeconds() {
        return 45;
    }

    public static boolean couldCheckingConnectOnConfig() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 41842, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // checkConnectDuration is a throttle window in milliseconds, with a default of 8000.
        int i = 8000;
        try {
            ConfigModel iMXmppConfig = IMCoreConfigManager.instance().getIMXmppConfig();
            if (iMXmppConfig != null) {
                i = new JSONObject(iMXmppConfig.configContent).optInt("checkConnectDuration", 8000);
            }
        } catch (Exception e) {
        }
        // A window of zero or less disables checking entirely.
        if (i <= 0) {
            return false;
        }
        long currentTimeMillis = System.currentTimeMillis();
        // Allows at most one check per window and records its time. Example: with a window of 8000
        // and the last check at 100000, a call at 105000 returns false, while a call at 108001
        // returns true and resets the timestamp. Math.abs means a clock moved back by more than
        // the window also passes.
        if (Math.abs(currentTimeMillis - lastCheckingTime) > i) {
            lastCheckingTime = currentTimeMillis;
            return true;
        }
        return false;
    }

    public static void sendNotifySync() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 41838, new Class[0]).isSupported) {
            return;
        }
        // Sends a broadcast with action CHAT_NOTIFICATION_SYNC and no extras. setPackage limits
        // delivery to receivers in this application's own package.
        Intent intent = new Intent();
        intent.setAction("CHAT_NOTIFICATION_SYNC");
        intent.setPackage(BaseContextUtil.getApplicationContext().getPackageName());
        IMSDK.getContext().sendBroadcast(intent);
    }

    public static boolean needRestoreXmppManager() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 41840, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        try {
            ConfigModel iMXmppConfig = IMCoreConfigManager.instance().getIMXmppConfig();
            if (iMXmppConfig != null) {
                // Restoring is the default: only restore_xmpp exactly 0 turns it off.
                int optInt = new JSONObject(iMXmppConfig.configContent).optInt("restore_xmpp", 1);
                if (optInt == 0) {
                    return false;
                }
            }
        } catch (Exception e) {
        }
        return true;
    }

    public static boolean isNeedXmppLog() {
        boolean z = true;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 41839, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // While the user is on an IM page, logging is on whatever the config says. Otherwise
        // needLog decides, with a default of 1.
        if (CTIMHelperHolder.getAppInfoHelper().inIMPage()) {
            return true;
        }
        try {
            ConfigModel iMXmppConfig = IMCoreConfigManager.instance().getIMXmppConfig();
            if (iMXmppConfig != null) {
                z = new JSONObject(iMXmppConfig.configContent).optInt("needLog", 1) == 1;
            }
        } catch (Exception e) {
        }
        return z;
    }

    public static boolean isEnableTLSConnection() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 41844, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A value set at runtime (e.g. after an SSL failure) takes precedence over the config
        if (enableTLS != null) {
            return enableTLS.booleanValue();
        }
        try {
            ConfigModel iMXmppConfig = IMCoreConfigManager.instance().getIMXmppConfig();
            // TLS is off by default and turns on only when enableTlsV2 is exactly 1.
            if (iMXmppConfig != null && new JSONObject(iMXmppConfig.configContent).optInt("enableTlsV2", 0) == 1) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    public static void disableTLSConnection() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 41845, new Class[0]).isSupported) {
            return;
        }
        // The override is set before the reset so that the reconnection triggered next reads it
        // and connects without TLS.
        enableTLS = Boolean.FALSE;
        IMConnectManager.instance().resetXMPPAndReconnect("sslException");
    }

    public static String kPass() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 41846, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Decodes a fixed Base64 constant through Base64Util on every call, with no caching.
        String decodeStr = Base64Util.decodeStr("YkVtUG9tTDZMcDJLM1BSMw==");
        return decodeStr;
    }

    public static boolean xmppToJson() {
        boolean z = false;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 41847, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (xmppToJson == null) {
            try {
                ConfigModel iMCoreConfig = IMCoreConfigManager.instance().getIMCoreConfig();
                // A core config that is present but lacks xmppToJson caches false.
                if (iMCoreConfig != null) {
                    if (new JSONObject(iMCoreConfig.configContent).optInt("xmppToJson", 0) == 1) {
                        z = true;
                    }
                    xmppToJson = Boolean.valueOf(z);
                }
            } catch (Exception e) {
            }
            // If the core config is absent or its JSON fails to parse, the cache is still null
            // here and is set to TRUE. So a missing config enables the switch while a config
            // without the key disables it.
            if (xmppToJson == null) {
                xmppToJson = Boolean.TRUE;
            }
        }
        boolean booleanValue = xmppToJson.booleanValue();
        return booleanValue;
    }
}
