package ctrip.android.imlib.sdk.config;

import ctrip.android.imlib.sdk.constant.EnvType;

/**
 * How the app sets up the IM SDK: its app id on the IM server and the server environment.
 */
public class IMSDKOptions {
    /** Scheme the chat's own links (push taps, agent hand-off) open the app with. */
    public static final String ROOT_SCHEME = "exampleapp://";

    public EnvType envType = EnvType.PRD;
    private String appId;

    public IMSDKOptions() {
    }

    public IMSDKOptions(String appId, EnvType envType) {
        this.appId = appId;
        this.envType = envType;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
