/*
 * Process-wide singleton that lazily creates and caches one IBUApiServer per endpoint config
 * class. Each public getter passes its config's class and static Uri to getApiServer, which
 * returns the cached server or creates one with BasicConfig's default keys. Because the cached
 * object is shared, setter changes made by one caller are seen by all later callers.
 */
package com.ctrip.ibu.framework.common.communiaction.config;

import android.net.Uri;

import com.ctrip.ibu.framework.common.communiaction.config.IBUApiServerConfig.IApiServerConfig;
import com.ctrip.ibu.framework.common.communiaction.config.IBUApiServerConfig.IBUCommonApiServerConfig;
import com.ctrip.ibu.framework.common.communiaction.config.IBUApiServerConfig.IBUFlightApiServerConfig;
import com.ctrip.ibu.framework.common.communiaction.config.IBUApiServerConfig.IBUHotelApiServerConfig;
import com.ctrip.ibu.framework.common.communiaction.config.IBUApiServerConfig.IBUMarketApiServerConfig;
import com.ctrip.ibu.framework.common.communiaction.config.IBUApiServerConfig.IBUMobileTeamApiServerConfig;
import com.ctrip.ibu.framework.common.communiaction.config.IBUApiServerConfig.IBUOldApiServerConfig;
import com.ctrip.ibu.framework.common.communiaction.config.IBUApiServerConfig.IBUTrainApiServerConfig;

import java.util.concurrent.ConcurrentHashMap;

@Deprecated
public class IBUServerManager {

    /**
     * Keyed by config class; entries are only added, never removed or replaced, so each server
     * lives as long as the singleton.
     */
    private ConcurrentHashMap<Class<? extends IApiServerConfig>, IBUApiServer> mServerMap;

    private IBUServerManager() {
        mServerMap = new ConcurrentHashMap<>();
    }

    /**
     * The uri argument matters only on the first call for a class; afterwards the cached server
     * keeps whatever Uri it holds.
     */
    private IBUApiServer getApiServer(Class<? extends IApiServerConfig> cls, Uri uri) {
        IBUApiServer apiServer = mServerMap.get(cls);
        // Two threads can both miss here and build a server; putIfAbsent stores only the first,
        // and the loser discards its own and returns the stored one, so every caller for a class
        // gets the same instance.
        if (apiServer == null) {
            apiServer = IBUApiServer.newInstance(uri);
            IBUApiServer existing = mServerMap.putIfAbsent(cls, apiServer);
            if (existing != null) {
                apiServer = existing;
            }
        }
        return apiServer;
    }

    public static IBUServerManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The JVM initializes Holder on the first getInstance call, so the manager is built lazily and
     * exactly once without locking.
     */
    public static class Holder {
        private static final IBUServerManager INSTANCE = new IBUServerManager();

        private Holder() {
        }
    }


    public IBUApiServer getFlightApiServer() {
        return getApiServer(IBUFlightApiServerConfig.class,
                IBUFlightApiServerConfig.FLIGHT_PRO_URI);
    }

    public IBUApiServer getTrainApiServer() {
        return getApiServer(IBUTrainApiServerConfig.class,
                IBUTrainApiServerConfig.TRAIN_PRO_URI);
    }

    /**
     * 通用的server
     */
    public IBUApiServer getCommonApiServer() {
        return getApiServer(IBUCommonApiServerConfig.class,
                IBUCommonApiServerConfig.COMMON_PRO_URI);
    }

    public IBUApiServer getHotelApiServer() {
        return getApiServer(IBUHotelApiServerConfig.class,
                IBUHotelApiServerConfig.HOTEL_PRO_URI);
    }

    public IBUApiServer getMobileTeamApiServer() {
        return getApiServer(IBUMobileTeamApiServerConfig.class,
                IBUMobileTeamApiServerConfig.MOBILE_TEAM_PRO_URI);
    }

    public IBUApiServer getOldApiServer() {
        return getApiServer(IBUOldApiServerConfig.class,
                IBUOldApiServerConfig.OLD_PRO_URI);
    }

    public IBUApiServer getMarketApiServer() {
        return getApiServer(IBUMarketApiServerConfig.class,
                IBUMarketApiServerConfig.MARKET_PRO_URI);
    }

}
