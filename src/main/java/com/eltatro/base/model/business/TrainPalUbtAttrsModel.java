/*
 * Holds thirty-one text attributes, each with one plain getter and one plain setter and no other
 * logic. No method reads or changes any field but its own, so values can be set in any order. A
 * field that is never set reads back as null. Every value is held as a String, including flags,
 * screen sizes and times, so callers format before setting and parse after getting.
 */
package com.eltatro.base.model.business;

public class TrainPalUbtAttrsModel extends TrainPalBaseModel {

    /**
     * Field declarations carry no initialisers, so each attribute is null from construction until
     * its setter runs.
     */
    private String palAndroidId;
    private String palAppCountry;
    private String palAppId;
    private String palAppLanguage;
    private String palAppVersion;
    private String palAppVersionName;
    private String palCarrier;
    private String palCity;
    /**
     * This is the only field whose name ends in upper-case ID, so its accessors are getPalDeviceID
     * and setPalDeviceID rather than the mixed-case form used elsewhere.
     */
    private String palDeviceID;
    private String palEnv;
    private String palIdfa;
    private String palIdfv;
    private String palImei;
    private String palIsPad;
    /**
     * Held as a String, not a boolean, so no true/false form is enforced; whatever text was passed
     * in comes back unchanged.
     */
    private String palIsRoot;
    private String palMac;
    private String palMobileDevice;
    private String palMobileDeviceName;
    private String palMobileDeviceType;
    private String palNetworkStatus;
    private String palNetworkType;
    private String palOs;
    private String palOsVersion;
    private String palPackage;
    /**
     * Height and width are separate strings. Any numeric use, such as width times height, must
     * parse both first, and a null or non-numeric value fails at that parse, not here.
     */
    private String palScreenHeight;
    private String palScreenWidth;
    private String palSystemCountry;
    private String palSystemLanguage;
    private String palTimeZone;
    /**
     * The timestamp and view time are plain strings, and this class fixes no format, unit or
     * relation between them.
     */
    private String palTimestamp;
    private String palViewTime;


    /**
     * Each getter returns the stored reference as is, with no null substitution, trimming or
     * copying of the String.
     */
    public String getPalAndroidId() {
        return palAndroidId;
    }

    public String getPalAppCountry() {
        return palAppCountry;
    }

    public String getPalAppId() {
        return palAppId;
    }

    public String getPalAppLanguage() {
        return palAppLanguage;
    }

    public String getPalAppVersion() {
        return palAppVersion;
    }

    public String getPalAppVersionName() {
        return palAppVersionName;
    }

    public String getPalCarrier() {
        return palCarrier;
    }

    public String getPalCity() {
        return palCity;
    }

    public String getPalDeviceID() {
        return palDeviceID;
    }

    public String getPalEnv() {
        return palEnv;
    }

    public String getPalIdfa() {
        return palIdfa;
    }

    public String getPalIdfv() {
        return palIdfv;
    }

    public String getPalImei() {
        return palImei;
    }

    /**
     * This returns text, so callers must compare strings rather than test a flag; a null return
     * means the value was never set.
     */
    public String getPalIsPad() {
        return palIsPad;
    }

    public String getPalIsRoot() {
        return palIsRoot;
    }

    public String getPalMac() {
        return palMac;
    }

    public String getPalMobileDevice() {
        return palMobileDevice;
    }

    public String getPalMobileDeviceName() {
        return palMobileDeviceName;
    }

    public String getPalMobileDeviceType() {
        return palMobileDeviceType;
    }

    public String getPalNetworkStatus() {
        return palNetworkStatus;
    }

    public String getPalNetworkType() {
        return palNetworkType;
    }

    public String getPalOs() {
        return palOs;
    }

    public String getPalOsVersion() {
        return palOsVersion;
    }

    public String getPalPackage() {
        return palPackage;
    }

    public String getPalScreenHeight() {
        return palScreenHeight;
    }

    public String getPalScreenWidth() {
        return palScreenWidth;
    }

    public String getPalSystemCountry() {
        return palSystemCountry;
    }

    public String getPalSystemLanguage() {
        return palSystemLanguage;
    }

    public String getPalTimeZone() {
        return palTimeZone;
    }

    public String getPalTimestamp() {
        return palTimestamp;
    }

    public String getPalViewTime() {
        return palViewTime;
    }

    /**
     * Setters store their argument without checks, so null and empty strings are accepted and the
     * same value may sit in several fields. Calling a setter again simply overwrites the earlier
     * value.
     */
    public void setPalAndroidId(String palAndroidId) {
        this.palAndroidId = palAndroidId;
    }

    public void setPalAppCountry(String palAppCountry) {
        this.palAppCountry = palAppCountry;
    }

    public void setPalAppId(String palAppId) {
        this.palAppId = palAppId;
    }

    public void setPalAppLanguage(String palAppLanguage) {
        this.palAppLanguage = palAppLanguage;
    }

    public void setPalAppVersion(String palAppVersion) {
        this.palAppVersion = palAppVersion;
    }

    public void setPalAppVersionName(String palAppVersionName) {
        this.palAppVersionName = palAppVersionName;
    }

    public void setPalCarrier(String palCarrier) {
        this.palCarrier = palCarrier;
    }

    public void setPalCity(String palCity) {
        this.palCity = palCity;
    }

    public void setPalDeviceID(String palDeviceID) {
        this.palDeviceID = palDeviceID;
    }

    public void setPalEnv(String palEnv) {
        this.palEnv = palEnv;
    }

    public void setPalIdfa(String palIdfa) {
        this.palIdfa = palIdfa;
    }

    public void setPalIdfv(String palIdfv) {
        this.palIdfv = palIdfv;
    }

    public void setPalImei(String palImei) {
        this.palImei = palImei;
    }

    public void setPalIsPad(String palIsPad) {
        this.palIsPad = palIsPad;
    }

    public void setPalIsRoot(String palIsRoot) {
        this.palIsRoot = palIsRoot;
    }

    public void setPalMac(String palMac) {
        this.palMac = palMac;
    }

    public void setPalMobileDevice(String palMobileDevice) {
        this.palMobileDevice = palMobileDevice;
    }

    public void setPalMobileDeviceName(String palMobileDeviceName) {
        this.palMobileDeviceName = palMobileDeviceName;
    }

    public void setPalMobileDeviceType(String palMobileDeviceType) {
        this.palMobileDeviceType = palMobileDeviceType;
    }

    public void setPalNetworkStatus(String palNetworkStatus) {
        this.palNetworkStatus = palNetworkStatus;
    }

    public void setPalNetworkType(String palNetworkType) {
        this.palNetworkType = palNetworkType;
    }

    public void setPalOs(String palOs) {
        this.palOs = palOs;
    }

    public void setPalOsVersion(String palOsVersion) {
        this.palOsVersion = palOsVersion;
    }

    public void setPalPackage(String palPackage) {
        this.palPackage = palPackage;
    }

    public void setPalScreenHeight(String palScreenHeight) {
        this.palScreenHeight = palScreenHeight;
    }

    public void setPalScreenWidth(String palScreenWidth) {
        this.palScreenWidth = palScreenWidth;
    }

    public void setPalSystemCountry(String palSystemCountry) {
        this.palSystemCountry = palSystemCountry;
    }

    public void setPalSystemLanguage(String palSystemLanguage) {
        this.palSystemLanguage = palSystemLanguage;
    }

    public void setPalTimeZone(String palTimeZone) {
        this.palTimeZone = palTimeZone;
    }

    public void setPalTimestamp(String palTimestamp) {
        this.palTimestamp = palTimestamp;
    }

    /**
     * This last setter follows the same pattern as the rest: a direct assignment with no
     * validation and no return value.
     */
    public void setPalViewTime(String palViewTime) {
        this.palViewTime = palViewTime;
    }
}
