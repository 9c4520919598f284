package com.ctrip.ibu.framework.common.communiaction.config.javaapi;

import android.net.Uri;

import app.common.ServerEnvConfig;

@Deprecated
public class IBUJavaApiServerConfig {

    /**
     * %1$s takes the service code, e.g. "13470" gives "restapi/soa2/13470/json".
     */
    protected static final String JAVA_API_PRO_PATH = "restapi/soa2/%1$s/json";

    public static class IBUJavaApiHandler implements IJavaApiHandler {

        public static IBUJavaApiHandler newInstance() {
            return new IBUJavaApiHandler();
        }

        /**
         * Every service code gets the same key; the argument is not used.
         */
        @Override
        public String getApiKey(String serviceCode) {
            return "API_KEY_PLACEHOLDER";
        }

        @Override
        public String getSecretKey(String serviceCode) {
            return "SECRET_KEY_PLACEHOLDER";
        }

        @Override
        public Uri getUri(String serviceCode, String method) {
            // method is appended as already encoded, so it must be URL-safe. For example, HOTEL
            // and "getX" give the path ".../restapi/soa2/10160/json/getX".
            // The app's back end on loopback (ServerEnvConfig's local host), when one is set, answers in place of the fixed host.
            Uri local = Uri.parse(ServerEnvConfig.INSTANCE.getLocalHost());
            boolean isLocal = local.getEncodedAuthority() != null;
            return new Uri.Builder()
                    .scheme(isLocal ? local.getScheme() : "https")
                    .encodedAuthority(isLocal ? local.getEncodedAuthority() : "m.travel.example")
                    .path(String.format(JAVA_API_PRO_PATH, serviceCode))
                    .appendEncodedPath(method)
                    .build();
        }

    }

}
