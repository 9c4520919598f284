package ctrip.android.imlib.sdk.config;

import ctrip.android.imbridge.CTIMHelperHolder;
import ctrip.android.imlib.sdk.utils.BaseContextUtil;

/**
 * Fixed settings of the IM SDK: the app's id and platform on the IM server and the server
 * addresses of each environment. The IM server can't be had here, so every environment points at
 * the host of the app's SOA gateway (its local-host setting), as the AI answers' event stream does.
 */
public class IMSDKConfig {
    public static boolean isMainApp() {
        return true;
    }

    public static String getChatAppID() {
        String appId = CTIMHelperHolder.getValetConfigHelper().getSDKOptions().getAppId();
        return appId == null ? "" : appId;
    }

    public static String getChatAppPlatform() {
        return "android";
    }

    public static String getChatAppVersion() {
        return CTIMHelperHolder.getAppInfoHelper().getVersionName(BaseContextUtil.getApplicationContext());
    }

    public static String currentXmppVersion() {
        return "1";
    }

    public static String getEnvHostPrdForOpenim() {
        return sseGateway().getHost();
    }

    public static String getEnvHostFatForOpenim() {
        return sseGateway().getHost();
    }

    public static String getEnvHostUatForOpenim() {
        return sseGateway().getHost();
    }

    public static String getEnvJsonHostPrdForOpenim() {
        return sseGateway().getHost();
    }

    public static String getEnvJsonHostFatForOpenim() {
        return sseGateway().getHost();
    }

    public static String getEnvJsonHostUatForOpenim() {
        return sseGateway().getHost();
    }

    public static String getEnvDomainPrdForOpenim() {
        return sseGateway().getHost();
    }

    public static String getEnvDomainFatForOpenim() {
        return sseGateway().getHost();
    }

    public static String getEnvDomainUatForOpenim() {
        return sseGateway().getHost();
    }

    public static int getEnvTcpPortPrd() {
        return 5222;
    }

    public static int getEnvJsonTcpPort() {
        return 5223;
    }

    /** The AI answers' event stream is served by the app's SOA gateway (its local-host setting), as IMUrlConfig's services are. */
    public static android.net.Uri sseGateway() {
        return android.net.Uri.parse(ctrip.android.http.SOAHTTPUtil.generateUrl("", true, false));
    }

    public static String getSseDomainPRD() {
        return sseGateway().getEncodedAuthority();
    }

    public static String getSseDomainFAT() {
        return sseGateway().getEncodedAuthority();
    }

    public static String getSseDomainUAT() {
        return sseGateway().getEncodedAuthority();
    }
}
