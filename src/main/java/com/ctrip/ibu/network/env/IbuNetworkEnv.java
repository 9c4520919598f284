/*
 * Holds one network environment as a main environment name plus an optional sub environment, and
 * predefines instances for the common targets. Gson maps both fields under the keys "mainEnv" and
 * "subEnv", so an instance can be stored and read back as JSON. IbuNetworkEnvManager stores one of
 * these and hands it back, using PRD when it has none. The fields are public and also have
 * setters, so any holder of an instance can change it, the shared presets included.
 */
package com.ctrip.ibu.network.env;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

/**
 * 网络环境
 * <p>
 * 数据结构
 * {mainEnv(主环境): main_env , subEnv（子环境）:sub_env}
 */
public class IbuNetworkEnv implements Serializable {

    /**
     * Sub environment name that the BAOLEI preset pairs with the PRD main environment.
     */
    public static final String SUV_ENV_BAOLEI = "BAOLEI";   // 上生产的SUV环境

    /**
     * Robust hot-patch hook that PatchProxy consults before toString runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Presets built with one argument leave subEnv null, so PRD prints as mainEnv='prd',
     * subEnv='null'.
     */
    public static final IbuNetworkEnv PRD = new IbuNetworkEnv(IbuNetworkMainEnv.PRD);
    public static final IbuNetworkEnv UAT = new IbuNetworkEnv(IbuNetworkMainEnv.UAT);
    /**
     * FWS presets differ only in their sub environment; for example, FAT90 is {fws, fat90} and
     * SANDBOX is {fws, fat66666}.
     */
    public static final IbuNetworkEnv FAT90 = new IbuNetworkEnv(IbuNetworkMainEnv.FWS, "fat90");
    public static final IbuNetworkEnv FAT55 = new IbuNetworkEnv(IbuNetworkMainEnv.FWS, "fat55");
    public static final IbuNetworkEnv MOCK = new IbuNetworkEnv(IbuNetworkMainEnv.MOCK);
    public static final IbuNetworkEnv BAOLEI = new IbuNetworkEnv(IbuNetworkMainEnv.PRD, SUV_ENV_BAOLEI);
    public static final IbuNetworkEnv SANDBOX = new IbuNetworkEnv(IbuNetworkMainEnv.FWS, "fat66666");

    @Expose
    @SerializedName("mainEnv")
    public String mainEnv;

    @Nullable
    @Expose
    @SerializedName("subEnv")
    public String subEnv;

    public IbuNetworkEnv(String mainEnv) {
        this.mainEnv = mainEnv;
    }

    public IbuNetworkEnv(String mainEnv, String subEnv) {
        this.mainEnv = mainEnv;
        this.subEnv = subEnv;
    }

    public String getMainEnv() {
        return mainEnv;
    }

    public String getSubEnv() {
        return subEnv;
    }

    public void setMainEnv(String mainEnv) {
        this.mainEnv = mainEnv;
    }

    public void setSubEnv(String subEnv) {
        this.subEnv = subEnv;
    }

    @Override
    public String toString() {
        // If an installed patch supports this method, its result replaces the string built below.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17120, new Class[0]);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return "IbuNetworkEnv{" +
                "mainEnv='" + mainEnv + '\'' +
                ", subEnv='" + subEnv + '\'' +
                '}';
    }
}
