/*
 * Carries the device description that HeaderUtils.setHeaderModel attaches to each request header:
 * an ID made from the MAC text plus the serial or IMEI, the OS name, model and brand, screen dpi
 * values, language, timezone, network type, client ID and channel. The fields are plain strings
 * set one by one through setters; none is validated or given a default, so any field not set stays
 * null. Each of the 18 accessors first asks ASMUtils.getInterface for a handler under this class's
 * key at its own index, with getters on odd numbers and setters on even ones.
 */
package com.eltatro.train_v2.net.entity_base.request;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train_v2.net.entity_base.common.TrainBaseEntity;

public class TrainDeviceInfoEntity extends TrainBaseEntity {
    /**
     * 安卓设备标识（MAC 地址加序列号或 IMEI）
     */
    private String AndID;

    /**
     * OS
     */
    private String DevOS;

    /**
     * 设备类型
     */
    private String DevDeviceName;

    /**
     * 设备分辨率
     */
    private String DevScreen;

    /**
     * 设备语言
     */
    private String DevLanguage;

    /**
     * 设备时区
     */
    private String DevTimezone;

    /**
     * 网络类型
     */
    private String DevNetwork;

    /**
     * 客户端ID
     */
    private String ClientID;
    /**
     * Filled from PalConfig.CHANNEL_NAME by setHeaderModel, and left null if that read throws.
     */
    private String Channel;

    /**
     * Two device values are joined with no separator, so the parts cannot be split back out of
     * this string.
     */
    public String getAndID() {
        if (ASMUtils.getInterface("6508045ad8cda54bd2b5d9847d935e03", 1) != null) {
            return (String) ASMUtils.getInterface("6508045ad8cda54bd2b5d9847d935e03", 1).accessFunc(1, new Object[]{}, this);
        }
        return AndID;
    }

    public void setAndID(String andID) {
        // When a handler takes the write, the return skips the assignment; every setter here
        // follows the same pattern.
        if (ASMUtils.getInterface("6508045ad8cda54bd2b5d9847d935e03", 2) != null) {
            ASMUtils.getInterface("6508045ad8cda54bd2b5d9847d935e03", 2).accessFunc(2, new Object[]{andID}, this);
            return;
        }
        AndID = andID;
    }

    /**
     * setHeaderModel sets this to the literal "android".
     */
    public String getDevOS() {
        if (ASMUtils.getInterface("6508045ad8cda54bd2b5d9847d935e03", 3) != null) {
            return (String) ASMUtils.getInterface("6508045ad8cda54bd2b5d9847d935e03", 3).accessFunc(3, new Object[]{}, this);
        }
        return DevOS;
    }

    public void setDevOS(String devOS) {
        if (ASMUtils.getInterface("6508045ad8cda54bd2b5d9847d935e03", 4) != null) {
            ASMUtils.getInterface("6508045ad8cda54bd2b5d9847d935e03", 4).accessFunc(4, new Object[]{devOS}, this);
            return;
        }
        DevOS = devOS;
    }

    /**
     * Set as Build.MODEL and Build.BRAND joined by a slash, model first.
     */
    public String getDevDeviceName() {
        if (ASMUtils.getInterface("6508045ad8cda54bd2b5d9847d935e03", 5) != null) {
            return (String) ASMUtils.getInterface("6508045ad8cda54bd2b5d9847d935e03", 5).accessFunc(5, new Object[]{}, this);
        }
        return DevDeviceName;
    }

    public void setDevDeviceName(String devDeviceName) {
        if (ASMUtils.getInterface("6508045ad8cda54bd2b5d9847d935e03", 6) != null) {
            ASMUtils.getInterface("6508045ad8cda54bd2b5d9847d935e03", 6).accessFunc(6, new Object[]{devDeviceName}, this);
            return;
        }
        DevDeviceName = devDeviceName;
    }

    /**
     * Despite the field's name, setHeaderModel fills it with the "xdpi" and "ydpi" entries from
     * PubFun.getDeviceInfo joined by "x", not with pixel dimensions.
     */
    public String getDevScreen() {
        if (ASMUtils.getInterface("6508045ad8cda54bd2b5d9847d935e03", 7) != null) {
            return (String) ASMUtils.getInterface("6508045ad8cda54bd2b5d9847d935e03", 7).accessFunc(7, new Object[]{}, this);
        }
        return DevScreen;
    }

    public void setDevScreen(String devScreen) {
        if (ASMUtils.getInterface("6508045ad8cda54bd2b5d9847d935e03", 8) != null) {
            ASMUtils.getInterface("6508045ad8cda54bd2b5d9847d935e03", 8).accessFunc(8, new Object[]{devScreen}, this);
            return;
        }
        DevScreen = devScreen;
    }

    /**
     * Filled from PubFun.getSystemLanguage by setHeaderModel.
     */
    public String getDevLanguage() {
        if (ASMUtils.getInterface("6508045ad8cda54bd2b5d9847d935e03", 9) != null) {
            return (String) ASMUtils.getInterface("6508045ad8cda54bd2b5d9847d935e03", 9).accessFunc(9, new Object[]{}, this);
        }
        return DevLanguage;
    }

    public void setDevLanguage(String devLanguage) {
        if (ASMUtils.getInterface("6508045ad8cda54bd2b5d9847d935e03", 10) != null) {
            ASMUtils.getInterface("6508045ad8cda54bd2b5d9847d935e03", 10).accessFunc(10, new Object[]{devLanguage}, this);
            return;
        }
        DevLanguage = devLanguage;
    }

    /**
     * Filled from PubFun.getCurrentTimeZone by setHeaderModel.
     */
    public String getDevTimezone() {
        if (ASMUtils.getInterface("6508045ad8cda54bd2b5d9847d935e03", 11) != null) {
            return (String) ASMUtils.getInterface("6508045ad8cda54bd2b5d9847d935e03", 11).accessFunc(11, new Object[]{}, this);
        }
        return DevTimezone;
    }

    public void setDevTimezone(String devTimezone) {
        if (ASMUtils.getInterface("6508045ad8cda54bd2b5d9847d935e03", 12) != null) {
            ASMUtils.getInterface("6508045ad8cda54bd2b5d9847d935e03", 12).accessFunc(12, new Object[]{devTimezone}, this);
            return;
        }
        DevTimezone = devTimezone;
    }

    /**
     * Filled from AppUtil.GetNetworkType, which reads the application context, by setHeaderModel.
     */
    public String getDevNetwork() {
        if (ASMUtils.getInterface("6508045ad8cda54bd2b5d9847d935e03", 13) != null) {
            return (String) ASMUtils.getInterface("6508045ad8cda54bd2b5d9847d935e03", 13).accessFunc(13, new Object[]{}, this);
        }
        return DevNetwork;
    }

    public void setDevNetwork(String devNetwork) {
        if (ASMUtils.getInterface("6508045ad8cda54bd2b5d9847d935e03", 14) != null) {
            ASMUtils.getInterface("6508045ad8cda54bd2b5d9847d935e03", 14).accessFunc(14, new Object[]{devNetwork}, this);
            return;
        }
        DevNetwork = devNetwork;
    }

    /**
     * Comes from ClientID.getClientID() and is kept apart from the header's DeviceID, which
     * getCIClicnetId supplies.
     */
    public String getClientID() {
        if (ASMUtils.getInterface("6508045ad8cda54bd2b5d9847d935e03", 15) != null) {
            return (String) ASMUtils.getInterface("6508045ad8cda54bd2b5d9847d935e03", 15).accessFunc(15, new Object[]{}, this);
        }
        return ClientID;
    }

    public void setClientID(String clientID) {
        if (ASMUtils.getInterface("6508045ad8cda54bd2b5d9847d935e03", 16) != null) {
            ASMUtils.getInterface("6508045ad8cda54bd2b5d9847d935e03", 16).accessFunc(16, new Object[]{clientID}, this);
            return;
        }
        ClientID = clientID;
    }

    public String getChannel() {
        if (ASMUtils.getInterface("6508045ad8cda54bd2b5d9847d935e03", 17) != null) {
            return (String) ASMUtils.getInterface("6508045ad8cda54bd2b5d9847d935e03", 17).accessFunc(17, new Object[]{}, this);
        }
        return Channel;
    }

    public void setChannel(String channel) {
        if (ASMUtils.getInterface("6508045ad8cda54bd2b5d9847d935e03", 18) != null) {
            ASMUtils.getInterface("6508045ad8cda54bd2b5d9847d935e03", 18).accessFunc(18, new Object[]{channel}, this);
            return;
        }
        Channel = channel;
    }
}
