/*
 * Forms a request header: app language and versions, an auth value, a label, currency, device ID,
 * a nested TrainPalDeviceInfoModel, a signature, a time string, trip token and user ID, a
 * TPUnionModel and a trace ID. All values are stored exactly as given, and no signature, time or
 * version is computed here. The header is filled field by field through its setters.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainPalHeaderModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This AppLanguage is separate from the one inside DeviceInfo, so the two can hold different
     * values at the same time.
     */
    private String AppLanguage;
    private String AppVersion;
    private String Auth;
    private String Bnlabel;
    private String Currency;
    private String DeviceID;
    /**
     * Holds the device model by reference, so later changes to that object show through
     * getDeviceInfo; it is null until set.
     */
    private TrainPalDeviceInfoModel DeviceInfo;
    /**
     * AppVersion, NewAppVersion and NewAppVersionName are three independent strings; setting one
     * leaves the others as they were.
     */
    private String NewAppVersion;
    private String NewAppVersionName;
    private String Sign;
    /**
     * Time is a String, not a numeric timestamp, so no format or time zone is applied to it here.
     */
    private String Time;
    private String TripToken;
    private String TripUid;
    private TPUnionModel Union;
    /**
     * Unlike the other fields, traceId starts with a lowercase letter, so any mapping by field
     * name sees traceId rather than TraceId.
     */
    private String traceId;

    public String getAppLanguage() {
        return this.AppLanguage;
    }

    public String getAppVersion() {
        return this.AppVersion;
    }

    public String getAuth() {
        return this.Auth;
    }

    public String getBnlabel() {
        return this.Bnlabel;
    }

    public String getCurrency() {
        return this.Currency;
    }

    public String getDeviceID() {
        return this.DeviceID;
    }

    public TrainPalDeviceInfoModel getDeviceInfo() {
        return this.DeviceInfo;
    }

    public String getNewAppVersion() {
        return this.NewAppVersion;
    }

    public String getNewAppVersionName() {
        return this.NewAppVersionName;
    }

    public String getSign() {
        return this.Sign;
    }

    public String getTime() {
        return this.Time;
    }

    public String getTraceId() {
        return this.traceId;
    }

    public String getTripToken() {
        return this.TripToken;
    }

    public String getTripUid() {
        return this.TripUid;
    }

    public TPUnionModel getUnion() {
        return this.Union;
    }

    public void setAppLanguage(String str) {
        this.AppLanguage = str;
    }

    public void setAppVersion(String str) {
        this.AppVersion = str;
    }

    public void setAuth(String str) {
        this.Auth = str;
    }

    public void setBnlabel(String str) {
        this.Bnlabel = str;
    }

    public void setCurrency(String str) {
        this.Currency = str;
    }

    public void setDeviceID(String str) {
        this.DeviceID = str;
    }

    public void setDeviceInfo(TrainPalDeviceInfoModel trainPalDeviceInfoModel) {
        this.DeviceInfo = trainPalDeviceInfoModel;
    }

    public void setNewAppVersion(String str) {
        this.NewAppVersion = str;
    }

    public void setNewAppVersionName(String str) {
        this.NewAppVersionName = str;
    }

    public void setSign(String str) {
        this.Sign = str;
    }

    public void setTime(String str) {
        this.Time = str;
    }

    public void setTraceId(String str) {
        this.traceId = str;
    }

    public void setTripToken(String str) {
        this.TripToken = str;
    }

    public void setTripUid(String str) {
        this.TripUid = str;
    }

    public void setUnion(TPUnionModel tPUnionModel) {
        this.Union = tPUnionModel;
    }
}
