/*
 * Keeps a client ID in static memory, backed by a shared-preferences string, and fetches one over
 * the network when none is usable. getClient lazily loads the stored value, and refreshClientId
 * decides whether to accept the cached ID, start tracking through UbtUtil, or start a single
 * network request. A successful request saves the ID with saveClientIDFromHTTP, triggers A/B test
 * model loading and tracking setup, reloads the cache and notifies the one registered listener.
 * All state is static and shared by every caller.
 */
package com.ctrip.ibu.framework.common.business.clientId;

import android.text.TextUtils;

import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil;
import com.ctrip.ibu.utility.ContextHolder;

import ctrip.android.service.abtest.CtripABTestingManager;
import ctrip.android.service.clientinfo.ClientIDManager;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.config.AppInfoConfig;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import common.util2.SharedPrefsUtil;

/**
 * 在ClientIDManager生成ClientID之上管理ClientID的获取与缓存
 * 从HTTP获取的ClientID通过saveClientIDFromHTTP()保存在本地，再通过getClient()读取
 */

@Deprecated
public class IBUClientIdManager {
    private static final String IBUClientIdFromHttp = "IBUClientIdFromHttp";
    private static String clientId = "";
    private static boolean clientIdValid;       // 已经使用合法ID
    private static boolean fetchedClientId;     // 已经拉取id，用来保证不多次拉取

    /**
     * Only a non-empty value is cached, so while storage stays empty each call reads storage again
     * and returns the fixed zero string.
     */
    public static String getClient() {
        if (TextUtils.isEmpty(clientId)) {
            clientId = getClientIdFromSP();
        }
        if (TextUtils.isEmpty(clientId)) {
            return "00000000000000000000";
        } else {
            return clientId;
        }
    }

    private static String getClientIdFromSP() {
        return SharedPrefsUtil.getCommonString(IBUClientIdFromHttp, "");
    }


    public static void refreshClientId() {
        if (clientIdValid)
            return;
        getClient();
        // The zero string is compared case-insensitively and counts as unusable, so it leads on to
        // the fetch branch.
        if (!TextUtils.isEmpty(clientId) && !StringUtil.equalsIgnoreCase("00000000000000000000", clientId)) {
            UbtUtil.initUbt(ContextHolder.sContext);
            clientIdValid = true;

            return;
        }
        if (fetchedClientId) {
            return;
        }
        // Set before the request, so a failed request still blocks every later fetch in this
        // process; onFailed only logs.
        fetchedClientId = true;
        ClientIDManager.sendCreateClientID(
                FoundationContextHolder.getApplication(),
                AppInfoConfig.getAppId(),
                new ClientIDManager.OnGetClientResult() {
                    @Override
                    public void onFailed() {
                        LogUtil.e("ClientId", "user HTTP failed");
                    }

                    @Override
                    public void onSuccess(String clientID) {
                        LogUtil.e("ClientId", "user HTTP success:" + clientID);
                        saveClientIDFromHTTP(clientID);
                        CtripABTestingManager.getInstance().sendGetABTestModels();
                        UbtUtil.initUbt(ContextHolder.sContext);
                        // Reloads the cache from storage when the cache is empty.
                        getClient();
                        if (clientIDUpdateListener != null) {
                            clientIDUpdateListener.onClientIDUpdate();
                        }
                    }
                },
                false);
    }


    public static void saveClientIDFromHTTP(String value) {
        SharedPrefsUtil.putCommonString(IBUClientIdFromHttp, value);
    }

    private static ClientIDUpdateListener clientIDUpdateListener;

    /**
     * Holds one listener; a new call replaces the previous one.
     */
    public static void setClientIDUpdateListener(ClientIDUpdateListener listener) {
        clientIDUpdateListener = listener;
    }

    public interface ClientIDUpdateListener {
        void onClientIDUpdate();
    }

}
