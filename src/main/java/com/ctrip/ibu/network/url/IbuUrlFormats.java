package com.ctrip.ibu.network.url;

import android.text.TextUtils;

import com.ctrip.ibu.network.env.IbuNetworkEnv;
import com.ctrip.ibu.network.env.IbuNetworkMainEnv;

import app.common.ServerEnvConfig;

/**
 * The SOA gateway address of each network environment, as a format taking the service code and
 * the method. When the app's back end is set to a local host (ServerEnvConfig), every environment
 * goes there.
 */
public class IbuUrlFormats {

    private static final String PATH_FORMAT = "/restapi/soa2/%s/json/%s";

    public static final String PRD = "https://m.overseas.example" + PATH_FORMAT;
    public static final String UAT = "https://gateway.m.uat.example" + PATH_FORMAT;
    public static final String FWS = "https://gateway.m.fws.example" + PATH_FORMAT;
    public static final String MOCK = "https://mock.m.fws.example" + PATH_FORMAT;

    public static String getFormatByEnv(IbuNetworkEnv env) {
        String localHost = ServerEnvConfig.INSTANCE.getLocalHost();
        if (!TextUtils.isEmpty(localHost)) {
            return trimEndSlash(localHost) + PATH_FORMAT;
        }
        String mainEnv = env == null ? null : env.getMainEnv();
        if (IbuNetworkMainEnv.UAT.equalsIgnoreCase(mainEnv)) {
            return UAT;
        } else if (IbuNetworkMainEnv.FWS.equalsIgnoreCase(mainEnv)) {
            return FWS;
        } else if (IbuNetworkMainEnv.MOCK.equalsIgnoreCase(mainEnv)) {
            return MOCK;
        }
        return PRD;
    }

    private static String trimEndSlash(String host) {
        while (host.endsWith("/")) {
            host = host.substring(0, host.length() - 1);
        }
        return host;
    }
}
