/*
 * Collects client device and app settings as Strings behind getter and setter pairs: Android ID,
 * OS, device name, screen, language, timezone, network type, client ID, channel, country and app
 * language. Each accessor first asks ASMUtils.getInterface for a handler under this class's key
 * string and its own index. If one is found, accessFunc receives the index, the argument array and
 * this, and its result takes the place of the field access. The eleven fields use indices 1 to 22
 * in declaration order, field n taking 2n-1 for its getter and 2n for its setter.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

/**
 * <p>设备信息 model</p>
 */
public class TrainPalDeviceInfoModel extends TrainPalBaseModel {
    // Android 编号
    private String AndID;
    // 操作系统类型
    private String DevOS;
    // 设备名称
    private String DevDeviceName;
    // 屏幕分辨率
    private String DevScreen;
    // 设备语言
    private String DevLanguage;
    // 设备时区
    private String DevTimezone;
    // 网络连接类型
    private String DevNetwork;
    // 客户端ID
    private String ClientID;
    // 渠道号
    private String Channel;
    // 国家
    private String Country;
    // app 语言
    private String AppLanguage;

    /**
     * AndID is the first field, so it uses index 1; every field here is a String, so on the plain
     * path an unset field reads as null.
     */
    public String getAndID() {
        if (ASMUtils.getInterface("28806db69a2215fbd15d2807461f0013", 1) != null) {
            return (String) ASMUtils.getInterface("28806db69a2215fbd15d2807461f0013", 1)
                    .accessFunc(1, new Object[0], this);
        }
        return AndID;
    }

    /**
     * String arguments go into the Object array as they are, with no boxing, unlike the int,
     * double and boolean setters in the other models.
     */
    public void setAndID(String andID) {
        if (ASMUtils.getInterface("28806db69a2215fbd15d2807461f0013", 2) != null) {
            // With a handler registered, the value goes only to the handler and AndID is not
            // written here.
            ASMUtils.getInterface("28806db69a2215fbd15d2807461f0013", 2).accessFunc(2, new Object[]{andID}, this);
            return;
        }
        AndID = andID;
    }

    /**
     * DevOS is field 2, so its getter uses index 3 and its setter index 4.
     */
    public String getDevOS() {
        if (ASMUtils.getInterface("28806db69a2215fbd15d2807461f0013", 3) != null) {
            return (String) ASMUtils.getInterface("28806db69a2215fbd15d2807461f0013", 3)
                    .accessFunc(3, new Object[0], this);
        }
        return DevOS;
    }

    public void setDevOS(String devOS) {
        if (ASMUtils.getInterface("28806db69a2215fbd15d2807461f0013", 4) != null) {
            ASMUtils.getInterface("28806db69a2215fbd15d2807461f0013", 4).accessFunc(4, new Object[]{devOS}, this);
            return;
        }
        DevOS = devOS;
    }

    public String getDevDeviceName() {
        if (ASMUtils.getInterface("28806db69a2215fbd15d2807461f0013", 5) != null) {
            return (String) ASMUtils.getInterface("28806db69a2215fbd15d2807461f0013", 5)
                    .accessFunc(5, new Object[0], this);
        }
        return DevDeviceName;
    }

    public void setDevDeviceName(String devDeviceName) {
        if (ASMUtils.getInterface("28806db69a2215fbd15d2807461f0013", 6) != null) {
            ASMUtils.getInterface("28806db69a2215fbd15d2807461f0013", 6).accessFunc(6, new Object[]{devDeviceName}, this);
            return;
        }
        DevDeviceName = devDeviceName;
    }

    /**
     * DevScreen is kept as one String; this class does not split or check it.
     */
    public String getDevScreen() {
        if (ASMUtils.getInterface("28806db69a2215fbd15d2807461f0013", 7) != null) {
            return (String) ASMUtils.getInterface("28806db69a2215fbd15d2807461f0013", 7)
                    .accessFunc(7, new Object[0], this);
        }
        return DevScreen;
    }

    public void setDevScreen(String devScreen) {
        if (ASMUtils.getInterface("28806db69a2215fbd15d2807461f0013", 8) != null) {
            ASMUtils.getInterface("28806db69a2215fbd15d2807461f0013", 8).accessFunc(8, new Object[]{devScreen}, this);
            return;
        }
        DevScreen = devScreen;
    }

    public String getDevLanguage() {
        if (ASMUtils.getInterface("28806db69a2215fbd15d2807461f0013", 9) != null) {
            return (String) ASMUtils.getInterface("28806db69a2215fbd15d2807461f0013", 9)
                    .accessFunc(9, new Object[0], this);
        }
        return DevLanguage;
    }

    public void setDevLanguage(String devLanguage) {
        if (ASMUtils.getInterface("28806db69a2215fbd15d2807461f0013", 10) != null) {
            ASMUtils.getInterface("28806db69a2215fbd15d2807461f0013", 10).accessFunc(10, new Object[]{devLanguage}, this);
            return;
        }
        DevLanguage = devLanguage;
    }

    public String getDevTimezone() {
        if (ASMUtils.getInterface("28806db69a2215fbd15d2807461f0013", 11) != null) {
            // Returned exactly as stored, with no conversion into a time zone object.
            return (String) ASMUtils.getInterface("28806db69a2215fbd15d2807461f0013", 11)
                    .accessFunc(11, new Object[0], this);
        }
        return DevTimezone;
    }

    public void setDevTimezone(String devTimezone) {
        if (ASMUtils.getInterface("28806db69a2215fbd15d2807461f0013", 12) != null) {
            ASMUtils.getInterface("28806db69a2215fbd15d2807461f0013", 12).accessFunc(12, new Object[]{devTimezone}, this);
            return;
        }
        DevTimezone = devTimezone;
    }

    public String getDevNetwork() {
        if (ASMUtils.getInterface("28806db69a2215fbd15d2807461f0013", 13) != null) {
            return (String) ASMUtils.getInterface("28806db69a2215fbd15d2807461f0013", 13)
                    .accessFunc(13, new Object[0], this);
        }
        return DevNetwork;
    }

    public void setDevNetwork(String devNetwork) {
        if (ASMUtils.getInterface("28806db69a2215fbd15d2807461f0013", 14) != null) {
            ASMUtils.getInterface("28806db69a2215fbd15d2807461f0013", 14).accessFunc(14, new Object[]{devNetwork}, this);
            return;
        }
        DevNetwork = devNetwork;
    }

    /**
     * ClientID is field 8, so its getter uses index 15 and its setter index 16.
     */
    public String getClientID() {
        if (ASMUtils.getInterface("28806db69a2215fbd15d2807461f0013", 15) != null) {
            return (String) ASMUtils.getInterface("28806db69a2215fbd15d2807461f0013", 15)
                    .accessFunc(15, new Object[0], this);
        }
        return ClientID;
    }

    public void setClientID(String clientID) {
        if (ASMUtils.getInterface("28806db69a2215fbd15d2807461f0013", 16) != null) {
            ASMUtils.getInterface("28806db69a2215fbd15d2807461f0013", 16).accessFunc(16, new Object[]{clientID}, this);
            return;
        }
        ClientID = clientID;
    }

    public String getChannel() {
        if (ASMUtils.getInterface("28806db69a2215fbd15d2807461f0013", 17) != null) {
            return (String) ASMUtils.getInterface("28806db69a2215fbd15d2807461f0013", 17)
                    .accessFunc(17, new Object[0], this);
        }
        return Channel;
    }

    public void setChannel(String channel) {
        if (ASMUtils.getInterface("28806db69a2215fbd15d2807461f0013", 18) != null) {
            ASMUtils.getInterface("28806db69a2215fbd15d2807461f0013", 18).accessFunc(18, new Object[]{channel}, this);
            return;
        }
        Channel = channel;
    }

    /**
     * Country is field 10, so its getter and setter use indices 19 and 20.
     */
    public String getCountry() {
        if (ASMUtils.getInterface("28806db69a2215fbd15d2807461f0013", 19) != null) {
            return (String) ASMUtils.getInterface("28806db69a2215fbd15d2807461f0013", 19)
                    .accessFunc(19, new Object[0], this);
        }
        return Country;
    }

    public void setCountry(String country) {
        if (ASMUtils.getInterface("28806db69a2215fbd15d2807461f0013", 20) != null) {
            ASMUtils.getInterface("28806db69a2215fbd15d2807461f0013", 20).accessFunc(20, new Object[]{country}, this);
            return;
        }
        Country = country;
    }

    /**
     * AppLanguage is stored apart from DevLanguage, and this class keeps no link between the two
     * values.
     */
    public String getAppLanguage() {
        if (ASMUtils.getInterface("28806db69a2215fbd15d2807461f0013", 21) != null) {
            return (String) ASMUtils.getInterface("28806db69a2215fbd15d2807461f0013", 21)
                    .accessFunc(21, new Object[0], this);
        }
        return AppLanguage;
    }

    public void setAppLanguage(String appLanguage) {
        if (ASMUtils.getInterface("28806db69a2215fbd15d2807461f0013", 22) != null) {
            // Index 22 is the highest in this class; a field added after AppLanguage would take 23
            // and 24.
            ASMUtils.getInterface("28806db69a2215fbd15d2807461f0013", 22).accessFunc(22, new Object[]{appLanguage}, this);
            return;
        }
        AppLanguage = appLanguage;
    }
}
