/*
 * Plain holder of string fields about the app, device, network, login and screen, plus an integer
 * status-bar height. Each field has a getter and setter and nothing is validated. Field names keep
 * their leading capital, so a serializer that maps fields by their own names emits keys such as
 * DevOS and AppVersion.
 */
package com.eltatro.base.web.entity;

public class JsNativeEntity {
    /**
     * Every String field starts as null until its setter runs, and getters return null, not an
     * empty string, in that case.
     */
    private String AndID;
    private String AppVersion;
    private String AppVersionName;
    private String Auth;
    private String ClientID;
    private String Data;
    private String DevDeviceName;
    private String DevLanguage;
    private String DevNetwork;
    private String DevOS;
    private String DevScreen;
    private String DevTimezone;
    private String DeviceID;
    private String LoginEmail;
    private String MobileSystemModel;
    private String Source;
    /**
     * The only int field, so it reads 0 rather than null when never set; it is not checked against
     * any range.
     */
    private int StatusBarHeight;

    public String getAndID() {
        return AndID;
    }

    public String getAppVersion() {
        return AppVersion;
    }

    public String getAppVersionName() {
        return AppVersionName;
    }

    public String getAuth() {
        return Auth;
    }

    public String getClientID() {
        return ClientID;
    }

    public String getData() {
        return Data;
    }

    public String getDevDeviceName() {
        return DevDeviceName;
    }

    public String getDevLanguage() {
        return DevLanguage;
    }

    public String getDevNetwork() {
        return DevNetwork;
    }

    public String getDevOS() {
        return DevOS;
    }

    public String getDevScreen() {
        return DevScreen;
    }

    public String getDevTimezone() {
        return DevTimezone;
    }

    public String getDeviceID() {
        return DeviceID;
    }

    public String getLoginEmail() {
        return LoginEmail;
    }

    public String getMobileSystemModel() {
        return MobileSystemModel;
    }

    public String getSource() {
        return Source;
    }

    public int getStatusBarHeight() {
        return StatusBarHeight;
    }

    /**
     * Setters assign directly with no trimming, null checks or copying; a later call simply
     * overwrites the value.
     */
    public void setAndID(String andID) {
        AndID = andID;
    }

    public void setAppVersion(String appVersion) {
        AppVersion = appVersion;
    }

    public void setAppVersionName(String appVersionName) {
        AppVersionName = appVersionName;
    }

    public void setAuth(String auth) {
        Auth = auth;
    }

    public void setClientID(String clientID) {
        ClientID = clientID;
    }

    public void setData(String data) {
        Data = data;
    }

    public void setDevDeviceName(String devDeviceName) {
        DevDeviceName = devDeviceName;
    }

    public void setDevLanguage(String devLanguage) {
        DevLanguage = devLanguage;
    }

    public void setDevNetwork(String devNetwork) {
        DevNetwork = devNetwork;
    }

    public void setDevOS(String devOS) {
        DevOS = devOS;
    }

    public void setDevScreen(String devScreen) {
        DevScreen = devScreen;
    }

    public void setDevTimezone(String devTimezone) {
        DevTimezone = devTimezone;
    }

    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }

    public void setLoginEmail(String loginEmail) {
        LoginEmail = loginEmail;
    }

    public void setMobileSystemModel(String mobileSystemModel) {
        MobileSystemModel = mobileSystemModel;
    }

    public void setSource(String source) {
        Source = source;
    }

    public void setStatusBarHeight(int statusBarHeight) {
        StatusBarHeight = statusBarHeight;
    }
}
