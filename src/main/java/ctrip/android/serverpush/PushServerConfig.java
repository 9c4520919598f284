/*
 * Holds immutable push settings built through Builder: context, client id, app id, environment and
 * an optional host. It derives the endpoints from the environment. getHost and getPort give the
 * socket server, and outside PRO they can be overridden by values saved in SharedPreferences.
 * getDomain and getWebsocketHost are fixed per environment, and getResource builds the client
 * identifier string. build rejects a missing context or client id.
 */
package ctrip.android.serverpush;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class PushServerConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These fields are package-private and final, so clients in this package read them directly,
     * for example config.clientId and config.context.
     */
    final String appId;
    final String clientId;
    final Context context;
    final PushEnv env;
    final boolean debuggable;
    final String host;

    /**
     * The if chains test only FAT and UAT and treat anything else as PRO. An env set to null
     * through setPushEnv therefore gets the production domains, but it still reads the saved port
     * in getPort, because that check is env != PRO.
     */
    public enum PushEnv {
        FAT,
        UAT,
        PRO;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /**
     * Falls back to "1.0" when the package lookup throws.
     */
    private String getAppVersion() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect2, false, 50801, new Class[0]);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        PackageManager packageManager = this.context.getPackageManager();
        try {
            String versionName = packageManager.getPackageInfo(this.context.getPackageName(), 0).versionName;
            return versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "1.0";
        }
    }

    private String getSavedIp() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect2, false, 50799, new Class[0]);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Mode 0 opens the preferences privately. An empty default means no saved override.
        SharedPreferences preferences = this.context.getSharedPreferences("trip_server_push", 0);
        return preferences.getString("server_push_ip", "");
    }

    private int getSavedPort() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect2, false, 50800, new Class[0]);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        SharedPreferences preferences = this.context.getSharedPreferences("trip_server_push", 0);
        // The default of 0 means no override, because getPort uses only a positive value.
        return preferences.getInt("server_push_port", 0);
    }

    public String getDomain() {
        PushEnv pushEnv = this.env;
        if (pushEnv == PushEnv.FAT) {
            return "push.fat.corp.example";
        }
        if (pushEnv == PushEnv.UAT) {
            return "push.uat.corp.example";
        }
        return "push.example";
    }

    public String getHost() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect2, false, 50797, new Class[0]);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // For FAT and UAT the order is saved IP, then the builder host, then the fixed environment
        // host. For example, UAT with no saved IP and a null host returns "push.uat.corp.example".
        PushEnv pushEnv = this.env;
        if (pushEnv == PushEnv.FAT) {
            String savedIp = getSavedIp();
            if (savedIp != null && savedIp.length() > 0) {
                return savedIp;
            }
            String str = this.host;
            if (str != null && str.length() > 0) {
                return this.host;
            }
            return "push.fat.corp.example";
        } else if (pushEnv == PushEnv.UAT) {
            String savedIp2 = getSavedIp();
            if (savedIp2 != null && savedIp2.length() > 0) {
                return savedIp2;
            }
            String str2 = this.host;
            if (str2 != null && str2.length() > 0) {
                return this.host;
            }
            return "push.uat.corp.example";
        } else {
            // PRO ignores the saved IP. Only the builder host can override the default.
            String str3 = this.host;
            if (str3 != null && str3.length() > 0) {
                return this.host;
            }
            // An appId of exactly "37" picks a different default host. Any other appId, null
            // included, gets "push.example".
            return "37".equals(this.appId) ? "push.global.example" : "push.example";
        }
    }

    public int getPort() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect2, false, 50798, new Class[0]);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // PRO always uses 8080. FAT and UAT use a saved port when it is above zero, so a saved 0
        // still gives 8080.
        if (this.env != PushEnv.PRO) {
            int savedPort = getSavedPort();
            if (savedPort > 0) {
                return savedPort;
            }
        }
        return 8080;
    }

    public String getResource() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect2, false, 50796, new Class[0]);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // With the builder's default appId and a version name V, the result is
        // "ANDROID-99999999-V_1.2.0".
        return "ANDROID-" + this.appId + "-" + getAppVersion() + "_1.2.0";
    }

    /**
     * Unlike getHost, this ignores both the saved IP and the builder host.
     */
    public String getWebsocketHost() {
        PushEnv pushEnv = this.env;
        if (pushEnv == PushEnv.FAT) {
            return "wspush.fat.corp.example";
        }
        if (pushEnv == PushEnv.UAT) {
            return "wspush.uat.corp.example";
        }
        return "wspush.example";
    }

    private PushServerConfig(Builder builder) {
        // An empty client id fails the same way as a null one, with NullPointerException. appId
        // and host may be null.
        if (builder.context == null) {
            throw new NullPointerException("context is null");
        } else if (builder.clientId == null || builder.clientId.isEmpty()) {
            throw new NullPointerException("clientid is null");
        } else {
            this.env = builder.env;
            this.debuggable = builder.debuggable;
            this.context = builder.context;
            this.clientId = builder.clientId;
            this.appId = builder.appId;
            this.host = builder.host;
        }
    }

    public static final class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String appId;
        private String clientId;
        private Context context;
        private boolean debuggable;
        private String host;
        private PushEnv env;

        /**
         * Private, so instances come only from builder(). The defaults are PRO, not debuggable,
         * and a fixed app id.
         */
        private Builder() {
            this.env = PushEnv.PRO;
            this.debuggable = false;
            this.appId = "99999999";
        }

        public Builder setClientId(String clientId) {
            this.clientId = clientId;
            return this;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setDebugable(boolean debugable) {
            this.debuggable = debugable;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setHost(String host) {
            this.host = host;
            return this;
        }

        /**
         * Validation happens in the PushServerConfig constructor, so a builder missing a context
         * or client id throws here.
         */
        public PushServerConfig build() {
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect2, false, 50803, new Class[0]);
            if (proxyResult.isSupported) {
                return (PushServerConfig) proxyResult.result;
            }
            return new PushServerConfig(this);
        }

        public Builder setPushEnv(PushEnv env2) {
            this.env = env2;
            return this;
        }
    }

    public static Builder builder() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect2, true, 50802, new Class[0]);
        if (proxyResult.isSupported) {
            return (Builder) proxyResult.result;
        }
        return new Builder();
    }
}
