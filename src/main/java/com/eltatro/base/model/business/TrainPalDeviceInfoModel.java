/*
 * Groups device and app details: tracking IDs, channel, client ID, country, app and device
 * language, device name, network, OS, screen and time zone. TrainPalHeaderModel nests it as
 * DeviceInfo. Every field is a String with a matching getter and setter, and none is checked or
 * formatted here, so any format comes from whatever fills it.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainPalDeviceInfoModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Every field here is a String that defaults to null, so a value that was never set reads as
     * null rather than as an empty string.
     */
    private String AdjustID;
    private String AndID;
    /**
     * AppLanguage here, DevLanguage below and the AppLanguage in TrainPalHeaderModel are separate
     * fields; setting one never changes the others.
     */
    private String AppLanguage;
    private String AppsFlyerID;
    private String Channel;
    private String ClientID;
    private String Country;
    private String DevDeviceName;
    private String DevLanguage;
    private String DevNetwork;
    /**
     * DevOS, DevScreen and DevTimezone are plain strings, so no unit, size format or time-zone
     * parsing is applied to them here.
     */
    private String DevOS;
    private String DevScreen;
    private String DevTimezone;
    /**
     * Vid is kept as given; nothing in this class ties it to ClientID or AndID.
     */
    private String Vid;

    public String getAdjustID() {
        return this.AdjustID;
    }

    public String getAndID() {
        return this.AndID;
    }

    public String getAppLanguage() {
        return this.AppLanguage;
    }

    public String getAppsFlyerID() {
        return this.AppsFlyerID;
    }

    public String getChannel() {
        return this.Channel;
    }

    public String getClientID() {
        return this.ClientID;
    }

    public String getCountry() {
        return this.Country;
    }

    public String getDevDeviceName() {
        return this.DevDeviceName;
    }

    public String getDevLanguage() {
        return this.DevLanguage;
    }

    public String getDevNetwork() {
        return this.DevNetwork;
    }

    public String getDevOS() {
        return this.DevOS;
    }

    public String getDevScreen() {
        return this.DevScreen;
    }

    public String getDevTimezone() {
        return this.DevTimezone;
    }

    public String getVid() {
        return this.Vid;
    }

    public void setAdjustID(String str) {
        this.AdjustID = str;
    }

    public void setAndID(String str) {
        this.AndID = str;
    }

    public void setAppLanguage(String str) {
        this.AppLanguage = str;
    }

    public void setAppsFlyerID(String str) {
        this.AppsFlyerID = str;
    }

    public void setChannel(String str) {
        this.Channel = str;
    }

    public void setClientID(String str) {
        this.ClientID = str;
    }

    public void setCountry(String str) {
        this.Country = str;
    }

    public void setDevDeviceName(String str) {
        this.DevDeviceName = str;
    }

    public void setDevLanguage(String str) {
        this.DevLanguage = str;
    }

    public void setDevNetwork(String str) {
        this.DevNetwork = str;
    }

    public void setDevOS(String str) {
        this.DevOS = str;
    }

    public void setDevScreen(String str) {
        this.DevScreen = str;
    }

    public void setDevTimezone(String str) {
        this.DevTimezone = str;
    }

    public void setVid(String str) {
        this.Vid = str;
    }
}
