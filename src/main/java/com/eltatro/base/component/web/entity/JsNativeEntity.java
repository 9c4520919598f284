/*
 * Serializable holder of app version, device, auth and login values: sixteen String fields and one
 * int, each with a plain getter and setter and no validation. Unset strings read as null and
 * StatusBarHeight as 0.
 */
package com.eltatro.base.component.web.entity;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape;
 * adding, removing or renaming a member makes earlier serialized instances unreadable.
 */
public class JsNativeEntity implements Serializable{
    /**
     * Static, so serialization never writes it; it serves only as the patch hook.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Field names keep their leading capitals and the accessors match them exactly (getAndID,
     * getDevOS); renaming a field alone changes its serialized name.
     */
    private String AndID;
    private String AppVersion;
    private String AppVersionName;
    private String Auth;
    private String ClientID;
    /**
     * Held as a single String, so any structured content must be encoded by the caller before
     * setData.
     */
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
     * Primitive int, so it reads 0 rather than null when never set; callers cannot tell unset from
     * a real zero height.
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

    public void setAndID(String AndID) {
        this.AndID = AndID;
    }

    public void setAppVersion(String AppVersion) {
        this.AppVersion = AppVersion;
    }

    public void setAppVersionName(String AppVersionName) {
        this.AppVersionName = AppVersionName;
    }

    public void setAuth(String Auth) {
        this.Auth = Auth;
    }

    public void setClientID(String ClientID) {
        this.ClientID = ClientID;
    }

    public void setData(String Data) {
        this.Data = Data;
    }

    public void setDevDeviceName(String DevDeviceName) {
        this.DevDeviceName = DevDeviceName;
    }

    public void setDevLanguage(String DevLanguage) {
        this.DevLanguage = DevLanguage;
    }

    public void setDevNetwork(String DevNetwork) {
        this.DevNetwork = DevNetwork;
    }

    public void setDevOS(String DevOS) {
        this.DevOS = DevOS;
    }

    public void setDevScreen(String DevScreen) {
        this.DevScreen = DevScreen;
    }

    public void setDevTimezone(String DevTimezone) {
        this.DevTimezone = DevTimezone;
    }

    public void setDeviceID(String DeviceID) {
        this.DeviceID = DeviceID;
    }

    public void setLoginEmail(String LoginEmail) {
        this.LoginEmail = LoginEmail;
    }

    public void setMobileSystemModel(String MobileSystemModel) {
        this.MobileSystemModel = MobileSystemModel;
    }

    public void setSource(String Source) {
        this.Source = Source;
    }

    public void setStatusBarHeight(int StatusBarHeight) {
        this.StatusBarHeight = StatusBarHeight;
    }
}
