package ctrip.android.imlib.sdk.config;

/**
 * Addresses of the IM server's HTTP services: sending a message over HTTP and revoking one, and
 * the location services the share-location pages use (nearby places, a static map picture), on the
 * app's SOA gateway.
 */
public class IMUrlConfig {

    private static String base() {
        return ctrip.android.http.SOAHTTPUtil.generateUrl("", false, false);
    }

    public static String getSendHttpMessageUrl() {
        return base() + "13500/sendMessage.json";
    }

    public static String getRevokeMessageURL() {
        return base() + "13500/revokeMessage.json";
    }

    public static String getNearbyPOIUrl() {
        return base() + "13500/searchNearbyPoi.json";
    }

    public static String getStaticMapUrl() {
        return base() + "13500/getStaticMap.json";
    }
}
