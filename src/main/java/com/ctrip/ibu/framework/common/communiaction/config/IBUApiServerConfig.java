/*
 * Groups the endpoint definitions for each service area as nested classes that implement the empty
 * IApiServerConfig marker. No nested class is instantiated in this code; IBUServerManager uses
 * each one's Class object as a cache key and reads its protected static Uri, which it can reach
 * because both sit in the same package. Every Uri is built once, when its class initializes, from
 * the https scheme, a host and a service path.
 */
package com.ctrip.ibu.framework.common.communiaction.config;

import android.net.Uri;

@Deprecated
public class IBUApiServerConfig {
    /**
     * Carries no methods; it only bounds the key type of IBUServerManager's map to these config
     * classes.
     */
    public interface IApiServerConfig {
    }

    public static class IBUCommonApiServerConfig implements IApiServerConfig {
        protected IBUCommonApiServerConfig() {
        }

        protected static final String COMMON_PRO_PATH = "restapi/soa2/11296/json";
        /**
         * For example, this resolves to scheme https, authority PRO_HOST and path
         * restapi/soa2/11296/json, which IBUServerManager hands to the common server.
         */
        protected static final Uri COMMON_PRO_URI = new Uri.Builder()
                .scheme(BasicConfig.HTTPS)
                .authority(BasicConfig.PRO_HOST)
                .path(COMMON_PRO_PATH).build();
    }


    public static class IBUFlightApiServerConfig implements IApiServerConfig {
        protected IBUFlightApiServerConfig() {
        }

        protected static final String FLIGHT_PRO_PATH = "restapi/soa2/11582/json";
        protected static final Uri FLIGHT_PRO_URI = new Uri.Builder()
                .scheme(BasicConfig.HTTPS)
                .authority(BasicConfig.PRO_HOST)
                .path(FLIGHT_PRO_PATH).build();
    }

    public static class IBUHotelApiServerConfig implements IApiServerConfig {
        protected IBUHotelApiServerConfig() {
        }

        protected static final String HOTEL_PRO_PATH = "restapi/soa2/10160/json";
        protected static final Uri HOTEL_PRO_URI = new Uri.Builder()
                .scheme(BasicConfig.HTTPS)
                .authority(BasicConfig.PRO_HOST)
                .path(HOTEL_PRO_PATH).build();
    }

    public static class IBUOldApiServerConfig implements IApiServerConfig {
        protected IBUOldApiServerConfig() {
        }

        /**
         * Shares its path with HOTEL_PRO_PATH, so getOldApiServer and getHotelApiServer start from
         * equal Uris yet receive separately cached IBUApiServer objects.
         */
        protected static final String OLD_PRO_PATH = "restapi/soa2/10160/json";
        protected static final Uri OLD_PRO_URI = new Uri.Builder()
                .scheme(BasicConfig.HTTPS)
                .authority(BasicConfig.PRO_HOST)
                .path(OLD_PRO_PATH).build();
    }

    public static class IBUTrainApiServerConfig implements IApiServerConfig {
        protected IBUTrainApiServerConfig() {
        }

        protected static final String TRAIN_PRO_PATH = "restapi/soa2/11433/json";
        protected static final Uri TRAIN_PRO_URI = new Uri.Builder()
                .scheme(BasicConfig.HTTPS)
                .authority(BasicConfig.PRO_HOST)
                .path(TRAIN_PRO_PATH).build();
    }

    public static class IBUMobileTeamApiServerConfig implements IApiServerConfig {
        protected IBUMobileTeamApiServerConfig() {
        }

        protected static final String MOBILE_TEAM_PRO_PATH = "restapi/soa2/12110/json";
        protected static final Uri MOBILE_TEAM_PRO_URI = new Uri.Builder()
                .scheme(BasicConfig.HTTPS)
                .authority(BasicConfig.PRO_HOST)
                .path(MOBILE_TEAM_PRO_PATH).build();
    }

    public static class IBUMarketApiServerConfig implements IApiServerConfig {
        protected IBUMarketApiServerConfig() {
        }

        /**
         * Unlike the other configs, the host comes from PRD rather than BasicConfig.PRO_HOST. PRD
         * and MARKET_BASE_PATH are not final, but MARKET_PRO_URI reads them only once when the
         * class initializes, so later assignments leave the Uri unchanged.
         */
        protected static String PRD = "m.service.example";
        protected static String MARKET_BASE_PATH = "sales/service";
        protected static final Uri MARKET_PRO_URI = new Uri.Builder()
                .scheme(BasicConfig.HTTPS)
                .authority(PRD)
                .path(MARKET_BASE_PATH).build();
    }

    public static class IBUUMSApiServerConfig implements IApiServerConfig {
        protected IBUUMSApiServerConfig() {
        }

        protected static final String UMS_PRO_PATH = "restapi/soa2/13665/json";
        protected static final Uri UMS_PRO_URI = new Uri.Builder()
                .scheme(BasicConfig.HTTPS)
                .authority(BasicConfig.PRO_HOST)
                .path(UMS_PRO_PATH).build();
    }
}
