/*
 * Carries app, device, client and login values as one bean of sixteen fields: fifteen strings and
 * one int. Every getter and setter first asks ASMUtils.getInterface for a handler under the
 * class's single fixed key and the method's own index. If a handler is found, the call goes to its
 * accessFunc and returns; otherwise the field itself is read or written. Indices run 1 to 32 in
 * method order, odd for getters and even for setters, so each field's pair is n and n+1.
 */
package com.eltatro.train.web.js_entity;

import com.miderel.patchdispatcher.ASMUtils;

public class JsNativeEntity {
    /**
     * Field names start with a capital letter and differ only in case from the setter parameters,
     * so the setters can assign without this.
     */
    private String AppVersion;
    private String AppVersionName;
    private String Auth;
    private String DeviceID;
    private String AndID;


    private String ClientID;
    private String DevDeviceName;
    private String DevLanguage;
    private String DevNetwork;
    private String DevOS;
    private String DevScreen;
    private String DevTimezone;
    private String MobileSystemModel;

    /**
     * Unlike the other fields this one is a primitive, so it reads 0 rather than null before any
     * set, and its accessors box and unbox the value across accessFunc.
     */
    private int StatusBarHeight;

    private String LoginEmail;
    private String Source;

    /**
     * Index 1 under this key. When a handler exists, its result is cast to String, so a handler
     * that returns another type throws ClassCastException here.
     */
    public String getAppVersion() {
        if (ASMUtils.getInterface("c6208a9580fe8a1189462e0802064eaf", 1) != null)
            return (String) ASMUtils.getInterface("c6208a9580fe8a1189462e0802064eaf", 1).accessFunc(1, new Object[0], this);
        return AppVersion;
    }

    /**
     * Index 2. When a handler is present, the new value goes only to accessFunc inside a
     * one-element array, and the field keeps its old value.
     */
    public void setAppVersion(String appVersion) {
        if (ASMUtils.getInterface("c6208a9580fe8a1189462e0802064eaf", 2) != null) {
            ASMUtils.getInterface("c6208a9580fe8a1189462e0802064eaf", 2).accessFunc(2, new Object[]{appVersion}, this);
            return;
        }
        AppVersion = appVersion;
    }

    /**
     * Indices 3 and 4 belong to AppVersionName, which is stored apart from AppVersion, so setting
     * one never changes the other.
     */
    public String getAppVersionName() {
        if (ASMUtils.getInterface("c6208a9580fe8a1189462e0802064eaf", 3) != null)
            return (String) ASMUtils.getInterface("c6208a9580fe8a1189462e0802064eaf", 3).accessFunc(3, new Object[0], this);
        return AppVersionName;
    }

    public void setAppVersionName(String appVersionName) {
        if (ASMUtils.getInterface("c6208a9580fe8a1189462e0802064eaf", 4) != null) {
            ASMUtils.getInterface("c6208a9580fe8a1189462e0802064eaf", 4).accessFunc(4, new Object[]{appVersionName}, this);
            return;
        }
        AppVersionName = appVersionName;
    }

    /**
     * Auth uses the same pattern at indices 5 and 6. Nothing here checks or trims the value, and a
     * null is stored as given.
     */
    public String getAuth() {
        if (ASMUtils.getInterface("c6208a9580fe8a1189462e0802064eaf", 5) != null)
            return (String) ASMUtils.getInterface("c6208a9580fe8a1189462e0802064eaf", 5).accessFunc(5, new Object[0], this);
        return Auth;
    }

    public void setAuth(String auth) {
        if (ASMUtils.getInterface("c6208a9580fe8a1189462e0802064eaf", 6) != null) {
            ASMUtils.getInterface("c6208a9580fe8a1189462e0802064eaf", 6).accessFunc(6, new Object[]{auth}, this);
            return;
        }
        Auth = auth;
    }

    public String getDeviceID() {
        if (ASMUtils.getInterface("c6208a9580fe8a1189462e0802064eaf", 7) != null)
            return (String) ASMUtils.getInterface("c6208a9580fe8a1189462e0802064eaf", 7).accessFunc(7, new Object[0], this);
        return DeviceID;
    }

    /**
     * Index 8. DeviceID and AndID are separate fields with separate handlers, at 7/8 and 9/10.
     */
    public void setDeviceID(String deviceID) {
        if (ASMUtils.getInterface("c6208a9580fe8a1189462e0802064eaf", 8) != null) {
            ASMUtils.getInterface("c6208a9580fe8a1189462e0802064eaf", 8).accessFunc(8, new Object[]{deviceID}, this);
            return;
        }
        DeviceID = deviceID;
    }

    public String getAndID() {
        if (ASMUtils.getInterface("c6208a9580fe8a1189462e0802064eaf", 9) != null)
            return (String) ASMUtils.getInterface("c6208a9580fe8a1189462e0802064eaf", 9).accessFunc(9, new Object[0], this);
        return AndID;
    }

    public void setAndID(String andID) {
        if (ASMUtils.getInterface("c6208a9580fe8a1189462e0802064eaf", 10) != null) {
            ASMUtils.getInterface("c6208a9580fe8a1189462e0802064eaf", 10).accessFunc(10, new Object[]{andID}, this);
            return;
        }
        AndID = andID;
    }

    /**
     * ClientID takes indices 11 and 12. The getter returns whatever was last stored, or null if it
     * was never set.
     */
    public String getClientID() {
        if (ASMUtils.getInterface("c6208a9580fe8a1189462e0802064eaf", 11) != null)
            return (String) ASMUtils.getInterface("c6208a9580fe8a1189462e0802064eaf", 11).accessFunc(11, new Object[0], this);
        return ClientID;
    }

    public void setClientID(String clientID) {
        if (ASMUtils.getInterface("c6208a9580fe8a1189462e0802064eaf", 12) != null) {
            ASMUtils.getInterface("c6208a9580fe8a1189462e0802064eaf", 12).accessFunc(12, new Object[]{clientID}, this);
            return;
        }
        ClientID = clientID;
    }

    /**
     * The Dev group spans indices 13 to 24, two per field, in the order device name, language,
     * network, OS, screen, timezone.
     */
    public String getDevDeviceName() {
        if (ASMUtils.getInterface("c6208a9580fe8a1189462e0802064eaf", 13) != null)
            return (String) ASMUtils.getInterface("c6208a9580fe8a1189462e0802064eaf", 13).accessFunc(13, new Object[0], this);
        return DevDeviceName;
    }

    public void setDevDeviceName(String devDeviceName) {
        if (ASMUtils.getInterface("c6208a9580fe8a1189462e0802064eaf", 14) != null) {
            ASMUtils.getInterface("c6208a9580fe8a1189462e0802064eaf", 14).accessFunc(14, new Object[]{devDeviceName}, this);
            return;
        }
        DevDeviceName = devDeviceName;
    }

    public String getDevLanguage() {
        if (ASMUtils.getInterface("c6208a9580fe8a1189462e0802064eaf", 15) != null)
            return (String) ASMUtils.getInterface("c6208a9580fe8a1189462e0802064eaf", 15).accessFunc(15, new Object[0], this);
        return DevLanguage;
    }

    public void setDevLanguage(String devLanguage) {
        if (ASMUtils.getInterface("c6208a9580fe8a1189462e0802064eaf", 16) != null) {
            ASMUtils.getInterface("c6208a9580fe8a1189462e0802064eaf", 16).accessFunc(16, new Object[]{devLanguage}, this);
            return;
        }
        DevLanguage = devLanguage;
    }

    /**
     * Index 17. The stored string is returned as is, with no parsing into a network type.
     */
    public String getDevNetwork() {
        if (ASMUtils.getInterface("c6208a9580fe8a1189462e0802064eaf", 17) != null)
            return (String) ASMUtils.getInterface("c6208a9580fe8a1189462e0802064eaf", 17).accessFunc(17, new Object[0], this);
        return DevNetwork;
    }

    public void setDevNetwork(String devNetwork) {
        if (ASMUtils.getInterface("c6208a9580fe8a1189462e0802064eaf", 18) != null) {
            ASMUtils.getInterface("c6208a9580fe8a1189462e0802064eaf", 18).accessFunc(18, new Object[]{devNetwork}, this);
            return;
        }
        DevNetwork = devNetwork;
    }

    public String getDevOS() {
        if (ASMUtils.getInterface("c6208a9580fe8a1189462e0802064eaf", 19) != null)
            return (String) ASMUtils.getInterface("c6208a9580fe8a1189462e0802064eaf", 19).accessFunc(19, new Object[0], this);
        return DevOS;
    }

    public void setDevOS(String devOS) {
        if (ASMUtils.getInterface("c6208a9580fe8a1189462e0802064eaf", 20) != null) {
            ASMUtils.getInterface("c6208a9580fe8a1189462e0802064eaf", 20).accessFunc(20, new Object[]{devOS}, this);
            return;
        }
        DevOS = devOS;
    }

    public String getDevScreen() {
        if (ASMUtils.getInterface("c6208a9580fe8a1189462e0802064eaf", 21) != null)
            return (String) ASMUtils.getInterface("c6208a9580fe8a1189462e0802064eaf", 21).accessFunc(21, new Object[0], this);
        return DevScreen;
    }

    public void setDevScreen(String devScreen) {
        if (ASMUtils.getInterface("c6208a9580fe8a1189462e0802064eaf", 22) != null) {
            ASMUtils.getInterface("c6208a9580fe8a1189462e0802064eaf", 22).accessFunc(22, new Object[]{devScreen}, this);
            return;
        }
        DevScreen = devScreen;
    }

    /**
     * Index 23. The timezone is kept as a plain string and is not converted to a time zone object.
     */
    public String getDevTimezone() {
        if (ASMUtils.getInterface("c6208a9580fe8a1189462e0802064eaf", 23) != null)
            return (String) ASMUtils.getInterface("c6208a9580fe8a1189462e0802064eaf", 23).accessFunc(23, new Object[0], this);
        return DevTimezone;
    }

    public void setDevTimezone(String devTimezone) {
        if (ASMUtils.getInterface("c6208a9580fe8a1189462e0802064eaf", 24) != null) {
            ASMUtils.getInterface("c6208a9580fe8a1189462e0802064eaf", 24).accessFunc(24, new Object[]{devTimezone}, this);
            return;
        }
        DevTimezone = devTimezone;
    }

    /**
     * MobileSystemModel takes indices 25 and 26, the last pair before LoginEmail.
     */
    public String getMobileSystemModel() {
        if (ASMUtils.getInterface("c6208a9580fe8a1189462e0802064eaf", 25) != null)
            return (String) ASMUtils.getInterface("c6208a9580fe8a1189462e0802064eaf", 25).accessFunc(25, new Object[0], this);
        return MobileSystemModel;
    }

    public void setMobileSystemModel(String mobileSystemModel) {
        if (ASMUtils.getInterface("c6208a9580fe8a1189462e0802064eaf", 26) != null) {
            ASMUtils.getInterface("c6208a9580fe8a1189462e0802064eaf", 26).accessFunc(26, new Object[]{mobileSystemModel}, this);
            return;
        }
        MobileSystemModel = mobileSystemModel;
    }

    /**
     * LoginEmail takes 27 and 28 even though its field is declared after StatusBarHeight, so the
     * indices follow method order, not field order. Changing an index would route the call to the
     * handler registered for another accessor.
     */
    public String getLoginEmail() {
        if (ASMUtils.getInterface("c6208a9580fe8a1189462e0802064eaf", 27) != null)
            return (String) ASMUtils.getInterface("c6208a9580fe8a1189462e0802064eaf", 27).accessFunc(27, new Object[0], this);
        return LoginEmail;
    }

    public void setLoginEmail(String loginEmail) {
        if (ASMUtils.getInterface("c6208a9580fe8a1189462e0802064eaf", 28) != null) {
            ASMUtils.getInterface("c6208a9580fe8a1189462e0802064eaf", 28).accessFunc(28, new Object[]{loginEmail}, this);
            return;
        }
        LoginEmail = loginEmail;
    }

    /**
     * Index 29. The handler result is cast to Integer and unboxed, so a null result throws
     * NullPointerException and a non-Integer result throws ClassCastException. For example, a
     * handler returning 48 yields 48, and with no handler an unset field yields 0.
     */
    public int getStatusBarHeight() {
        if (ASMUtils.getInterface("c6208a9580fe8a1189462e0802064eaf", 29) != null)
            return (Integer) ASMUtils.getInterface("c6208a9580fe8a1189462e0802064eaf", 29).accessFunc(29, new Object[0], this);
        return StatusBarHeight;
    }

    /**
     * Index 30. The int is boxed into an Integer before it goes into the argument array, because
     * accessFunc takes Object values.
     */
    public void setStatusBarHeight(int statusBarHeight) {
        if (ASMUtils.getInterface("c6208a9580fe8a1189462e0802064eaf", 30) != null) {
            ASMUtils.getInterface("c6208a9580fe8a1189462e0802064eaf", 30).accessFunc(30, new Object[]{new Integer(statusBarHeight)}, this);
            return;
        }
        StatusBarHeight = statusBarHeight;
    }

    /**
     * Source closes the numbering at 31 and 32, the highest indices under this key.
     */
    public String getSource() {
        if (ASMUtils.getInterface("c6208a9580fe8a1189462e0802064eaf", 31) != null)
            return (String) ASMUtils.getInterface("c6208a9580fe8a1189462e0802064eaf", 31).accessFunc(31, new Object[0], this);
        return Source;
    }

    /**
     * With no handler, this assignment is the only effect, and no other field changes.
     */
    public void setSource(String source) {
        if (ASMUtils.getInterface("c6208a9580fe8a1189462e0802064eaf", 32) != null) {
            ASMUtils.getInterface("c6208a9580fe8a1189462e0802064eaf", 32).accessFunc(32, new Object[]{source}, this);
            return;
        }
        Source = source;
    }
}
