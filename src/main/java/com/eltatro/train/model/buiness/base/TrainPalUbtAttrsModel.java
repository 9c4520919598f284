/*
 * Holds device, app, locale, network and screen attributes as String fields, each with a getter
 * and a setter. Every accessor first asks ASMUtils.getInterface for an object, using one fixed key
 * and an index that belongs to that method. When the lookup is non-null, the call goes to that
 * object's accessFunc with the same index, the arguments and this instance, and the field is
 * neither read nor written. Only when the lookup returns null does the accessor use the field. The
 * fields share no other state, and the accessors can be called in any order.
 */
package com.eltatro.train.model.buiness.base;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

/**
 * Extends TrainPalBaseModel with 31 String fields that start as null. Indices follow declaration
 * order, so field k uses 2k-1 for its getter and 2k for its setter: 1 and 2 for palDeviceID, up to
 * 61 and 62 for palIdfv. Flags, sizes and times such as palIsPad, palScreenHeight and palTimestamp
 * are stored as text, and nothing here parses or checks them.
 */
public class TrainPalUbtAttrsModel extends TrainPalBaseModel {
    //device
    /**
     * 性能埋点设备号参数设备号
     */
    private String palDeviceID;
    /**
     * 性能埋点设备号参数安卓ID
     */
    private String palAndroidId;
    /**
     * 应用内部版本
     */
    private String palAppVersion;
    /**
     * 应用市场版本号
     */
    private String palAppVersionName;
    /**
     * 手机系统语言
     */
    private String palSystemLanguage;
    /**
     * 手机系统所在国家
     */
    private String palSystemCountry;
    /**
     * app本地设置的语言
     */
    private String palAppLanguage;
    /**
     * app本地所在国家
     */
    private String palAppCountry;
    /**
     * 应用apk包名
     */
    private String palAppId;
    /**
     * 运营商
     */
    private String palCarrier;
    /**
     * 所在城市
     */
    private String palCity;
    /**
     * 手机设备类型
     */
    private String palMobileDevice;
    /**
     * 手机型号
     */
    private String palMobileDeviceName;
    /**
     * 手机设备类型（细分品牌）
     */
    private String palMobileDeviceType;
    /**
     * API 运行环境
     */
    private String palEnv;
    /**
     * 设备IMEI
     */
    private String palImei;
    /**
     * 是否是平板电脑
     */
    private String palIsPad;
    /**
     * 设备MAC地址
     */
    private String palMac;
    //network
    /**
     * 网络链接状态
     */
    private String palNetworkStatus;
    /**
     * 网络链接类型
     */
    private String palNetworkType;
    /**
     * 设备操作系统
     */
    private String palOs;
    /**
     * 设备操作系统版本
     */
    private String palOsVersion;
    /**
     * 屏幕高
     */
    private String palScreenHeight;
    /**
     * 屏幕宽
     */
    private String palScreenWidth;
    /**
     * 时间戳
     */
    private String palTimestamp;
    /**
     * 时区
     */
    private String palTimeZone;
    /**
     * app包名
     */
    private String palPackage;
    /**
     * 页面浏览时间
     */
    private String palViewTime;

    /**
     * 是否已经ROOT
     */
    private String palIsRoot;

    /**
     * 广告标识符
     */
    private String palIdfa;
    /**
     * 应用开发者标识符
     */
    private String palIdfv;


    /**
     * Uses index 1. The lookup runs once to test for null and again to make the call, both with
     * the same key and index.
     */
    public String getPalDeviceID() {
    	if (ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 1) != null) {
    		// Getters pass an empty argument array because they take no parameters; this is passed
    		// so the called object can reach the instance. A null result is returned as null, and
    		// a non-String result fails the cast with ClassCastException.
    		return (String) ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 1).accessFunc(1, new Object[0], this);
    	}
        // Reached only when no object is found for index 1, so the stored value, or null if never
        // set, is returned.
        return palDeviceID;
    }

    /**
     * Uses index 2, the setter half of the pair that starts with the getter's index 1.
     */
    public void setPalDeviceID(String palDeviceID) {
    	if (ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 2) != null) {
    		// The new value is wrapped in a one-element array, so a null argument still arrives as
    		// an array of length one holding null.
    		ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 2).accessFunc(2, new Object[] { palDeviceID }, this);
    		// Returning here skips the field write below, so palDeviceID keeps its previous value
    		// while an object is found for index 2.
    		return;
    	}
        // Plain assignment with no check, so null or empty strings are stored as given.
        this.palDeviceID = palDeviceID;
    }

    /**
     * Index 3 reads palAndroidId, falling back to the field when the lookup for 3 is null.
     */
    public String getPalAndroidId() {
    	if (ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 3) != null) {
    		return (String) ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 3).accessFunc(3, new Object[0], this);
    	}
        return palAndroidId;
    }

    /**
     * Index 4 writes palAndroidId. The getter and setter look up separately, so with an object for
     * 4 but none for 3, a set leaves the value that the getter returns unchanged.
     */
    public void setPalAndroidId(String palAndroidId) {
    	if (ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 4) != null) {
    		ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 4).accessFunc(4, new Object[] { palAndroidId }, this);
    		return;
    	}
        this.palAndroidId = palAndroidId;
    }

    /**
     * Index 5 reads palAppVersion; the text is returned as stored, with no version parsing.
     */
    public String getPalAppVersion() {
    	if (ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 5) != null) {
    		return (String) ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 5).accessFunc(5, new Object[0], this);
    	}
        return palAppVersion;
    }

    /**
     * Index 6 writes palAppVersion, boxing the argument in a one-element array when delegated.
     */
    public void setPalAppVersion(String palAppVersion) {
    	if (ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 6) != null) {
    		ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 6).accessFunc(6, new Object[] { palAppVersion }, this);
    		return;
    	}
        this.palAppVersion = palAppVersion;
    }

    /**
     * Index 7 reads palAppVersionName. This field is separate from palAppVersion, and neither
     * accessor touches the other.
     */
    public String getPalAppVersionName() {
    	if (ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 7) != null) {
    		return (String) ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 7).accessFunc(7, new Object[0], this);
    	}
        return palAppVersionName;
    }

    /**
     * Index 8 writes palAppVersionName; with no object found, the argument replaces the field
     * directly.
     */
    public void setPalAppVersionName(String palAppVersionName) {
    	if (ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 8) != null) {
    		ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 8).accessFunc(8, new Object[] { palAppVersionName }, this);
    		return;
    	}
        this.palAppVersionName = palAppVersionName;
    }

    /**
     * Index 9 reads palSystemLanguage, the device language, which is kept apart from
     * palAppLanguage.
     */
    public String getPalSystemLanguage() {
    	if (ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 9) != null) {
    		return (String) ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 9).accessFunc(9, new Object[0], this);
    	}
        return palSystemLanguage;
    }

    /**
     * Index 10 writes palSystemLanguage; the return after delegation leaves the field untouched.
     */
    public void setPalSystemLanguage(String palSystemLanguage) {
    	if (ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 10) != null) {
    		ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 10).accessFunc(10, new Object[] { palSystemLanguage }, this);
    		return;
    	}
        this.palSystemLanguage = palSystemLanguage;
    }

    /**
     * Index 11 reads palSystemCountry, returning null if it was never set and no object is found.
     */
    public String getPalSystemCountry() {
    	if (ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 11) != null) {
    		return (String) ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 11).accessFunc(11, new Object[0], this);
    	}
        return palSystemCountry;
    }

    /**
     * Index 12 writes palSystemCountry with no format check on the country text.
     */
    public void setPalSystemCountry(String palSystemCountry) {
    	if (ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 12) != null) {
    		ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 12).accessFunc(12, new Object[] { palSystemCountry }, this);
    		return;
    	}
        this.palSystemCountry = palSystemCountry;
    }

    /**
     * Index 13 reads palAppLanguage, the in-app setting, as opposed to palSystemLanguage at index
     * 9.
     */
    public String getPalAppLanguage() {
    	if (ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 13) != null) {
    		return (String) ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 13).accessFunc(13, new Object[0], this);
    	}
        return palAppLanguage;
    }

    /**
     * Index 14 writes palAppLanguage; a delegated call passes the value and this, and nothing is
     * assigned here.
     */
    public void setPalAppLanguage(String palAppLanguage) {
    	if (ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 14) != null) {
    		ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 14).accessFunc(14, new Object[] { palAppLanguage }, this);
    		return;
    	}
        this.palAppLanguage = palAppLanguage;
    }

    /**
     * Index 15 reads palAppCountry, falling back to the field only on a null lookup.
     */
    public String getPalAppCountry() {
    	if (ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 15) != null) {
    		return (String) ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 15).accessFunc(15, new Object[0], this);
    	}
        return palAppCountry;
    }

    /**
     * Index 16 writes palAppCountry.
     */
    public void setPalAppCountry(String palAppCountry) {
    	if (ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 16) != null) {
    		ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 16).accessFunc(16, new Object[] { palAppCountry }, this);
    		return;
    	}
        this.palAppCountry = palAppCountry;
    }

    /**
     * Index 17 reads palAppId. It is stored separately from palPackage (indices 53 and 54), and no
     * code here keeps the two in step.
     */
    public String getPalAppId() {
    	if (ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 17) != null) {
    		return (String) ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 17).accessFunc(17, new Object[0], this);
    	}
        return palAppId;
    }

    /**
     * Index 18 writes palAppId; setting it does not update palPackage.
     */
    public void setPalAppId(String palAppId) {
    	if (ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 18) != null) {
    		ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 18).accessFunc(18, new Object[] { palAppId }, this);
    		return;
    	}
        this.palAppId = palAppId;
    }

    /**
     * Index 19 reads palCarrier, returned as stored text.
     */
    public String getPalCarrier() {
    	if (ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 19) != null) {
    		return (String) ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 19).accessFunc(19, new Object[0], this);
    	}
        return palCarrier;
    }

    /**
     * Index 20 writes palCarrier; a null argument is stored as null when no object is found.
     */
    public void setPalCarrier(String palCarrier) {
    	if (ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 20) != null) {
    		ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 20).accessFunc(20, new Object[] { palCarrier }, this);
    		return;
    	}
        this.palCarrier = palCarrier;
    }

    /**
     * Index 21 reads palCity.
     */
    public String getPalCity() {
    	if (ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 21) != null) {
    		return (String) ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 21).accessFunc(21, new Object[0], this);
    	}
        return palCity;
    }

    /**
     * Index 22 writes palCity, skipping the assignment whenever the lookup for 22 is non-null.
     */
    public void setPalCity(String palCity) {
    	if (ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 22) != null) {
    		ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 22).accessFunc(22, new Object[] { palCity }, this);
    		return;
    	}
        this.palCity = palCity;
    }

    /**
     * Index 23 reads palMobileDevice, one of three separate device fields alongside
     * palMobileDeviceName and palMobileDeviceType.
     */
    public String getPalMobileDevice() {
    	if (ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 23) != null) {
    		return (String) ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 23).accessFunc(23, new Object[0], this);
    	}
        return palMobileDevice;
    }

    /**
     * Index 24 writes palMobileDevice only; the related device fields are left unchanged.
     */
    public void setPalMobileDevice(String palMobileDevice) {
    	if (ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 24) != null) {
    		ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 24).accessFunc(24, new Object[] { palMobileDevice }, this);
    		return;
    	}
        this.palMobileDevice = palMobileDevice;
    }

    /**
     * Index 25 reads palMobileDeviceName.
     */
    public String getPalMobileDeviceName() {
    	if (ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 25) != null) {
    		return (String) ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 25).accessFunc(25, new Object[0], this);
    	}
        return palMobileDeviceName;
    }

    /**
     * Index 26 writes palMobileDeviceName.
     */
    public void setPalMobileDeviceName(String palMobileDeviceName) {
    	if (ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 26) != null) {
    		ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 26).accessFunc(26, new Object[] { palMobileDeviceName }, this);
    		return;
    	}
        this.palMobileDeviceName = palMobileDeviceName;
    }

    /**
     * Index 27 reads palMobileDeviceType, the finer brand-level type, kept apart from
     * palMobileDevice.
     */
    public String getPalMobileDeviceType() {
    	if (ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 27) != null) {
    		return (String) ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 27).accessFunc(27, new Object[0], this);
    	}
        return palMobileDeviceType;
    }

    /**
     * Index 28 writes palMobileDeviceType.
     */
    public void setPalMobileDeviceType(String palMobileDeviceType) {
    	if (ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 28) != null) {
    		ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 28).accessFunc(28, new Object[] { palMobileDeviceType }, this);
    		return;
    	}
        this.palMobileDeviceType = palMobileDeviceType;
    }

    /**
     * Index 29 reads palEnv as free text; no set of allowed values is enforced here.
     */
    public String getPalEnv() {
    	if (ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 29) != null) {
    		return (String) ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 29).accessFunc(29, new Object[0], this);
    	}
        return palEnv;
    }

    /**
     * Index 30 writes palEnv without checking the value.
     */
    public void setPalEnv(String palEnv) {
    	if (ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 30) != null) {
    		ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 30).accessFunc(30, new Object[] { palEnv }, this);
    		return;
    	}
        this.palEnv = palEnv;
    }

    /**
     * Index 31 reads palImei, returned as stored, possibly null.
     */
    public String getPalImei() {
    	if (ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 31) != null) {
    		return (String) ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 31).accessFunc(31, new Object[0], this);
    	}
        return palImei;
    }

    /**
     * Index 32 writes palImei; the index numbering continues unbroken across the comment groups in
     * the field list.
     */
    public void setPalImei(String palImei) {
    	if (ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 32) != null) {
    		ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 32).accessFunc(32, new Object[] { palImei }, this);
    		return;
    	}
        this.palImei = palImei;
    }

    /**
     * Index 33 reads palIsPad. It is a String, not a boolean, so callers get the exact text that
     * was set.
     */
    public String getPalIsPad() {
    	if (ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 33) != null) {
    		return (String) ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 33).accessFunc(33, new Object[0], this);
    	}
        return palIsPad;
    }

    /**
     * Index 34 writes palIsPad; any text, including null, is accepted.
     */
    public void setPalIsPad(String palIsPad) {
    	if (ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 34) != null) {
    		ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 34).accessFunc(34, new Object[] { palIsPad }, this);
    		return;
    	}
        this.palIsPad = palIsPad;
    }

    /**
     * Index 35 reads palMac.
     */
    public String getPalMac() {
    	if (ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 35) != null) {
    		return (String) ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 35).accessFunc(35, new Object[0], this);
    	}
        return palMac;
    }

    /**
     * Index 36 writes palMac, or hands it to accessFunc(36, ...) when an object is found.
     */
    public void setPalMac(String palMac) {
    	if (ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 36) != null) {
    		ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 36).accessFunc(36, new Object[] { palMac }, this);
    		return;
    	}
        this.palMac = palMac;
    }

    /**
     * Index 37 reads palNetworkStatus, which is the first of the network fields but keeps the same
     * pattern.
     */
    public String getPalNetworkStatus() {
    	if (ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 37) != null) {
    		return (String) ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 37).accessFunc(37, new Object[0], this);
    	}
        return palNetworkStatus;
    }

    /**
     * Index 38 writes palNetworkStatus.
     */
    public void setPalNetworkStatus(String palNetworkStatus) {
    	if (ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 38) != null) {
    		ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 38).accessFunc(38, new Object[] { palNetworkStatus }, this);
    		return;
    	}
        this.palNetworkStatus = palNetworkStatus;
    }

    /**
     * Index 39 reads palNetworkType, independent of palNetworkStatus.
     */
    public String getPalNetworkType() {
    	if (ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 39) != null) {
    		return (String) ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 39).accessFunc(39, new Object[0], this);
    	}
        return palNetworkType;
    }

    /**
     * Index 40 writes palNetworkType.
     */
    public void setPalNetworkType(String palNetworkType) {
    	if (ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 40) != null) {
    		ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 40).accessFunc(40, new Object[] { palNetworkType }, this);
    		return;
    	}
        this.palNetworkType = palNetworkType;
    }

    /**
     * Index 41 reads palOs.
     */
    public String getPalOs() {
    	if (ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 41) != null) {
    		return (String) ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 41).accessFunc(41, new Object[0], this);
    	}
        return palOs;
    }

    /**
     * Index 42 writes palOs; it does not touch palOsVersion.
     */
    public void setPalOs(String palOs) {
    	if (ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 42) != null) {
    		ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 42).accessFunc(42, new Object[] { palOs }, this);
    		return;
    	}
        this.palOs = palOs;
    }

    /**
     * Index 43 reads palOsVersion as text, so values are not compared numerically here.
     */
    public String getPalOsVersion() {
    	if (ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 43) != null) {
    		return (String) ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 43).accessFunc(43, new Object[0], this);
    	}
        return palOsVersion;
    }

    /**
     * Index 44 writes palOsVersion.
     */
    public void setPalOsVersion(String palOsVersion) {
    	if (ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 44) != null) {
    		ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 44).accessFunc(44, new Object[] { palOsVersion }, this);
    		return;
    	}
        this.palOsVersion = palOsVersion;
    }

    /**
     * Index 45 reads palScreenHeight. Stored as a String, it needs parsing before any arithmetic.
     */
    public String getPalScreenHeight() {
    	if (ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 45) != null) {
    		return (String) ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 45).accessFunc(45, new Object[0], this);
    	}
        return palScreenHeight;
    }

    /**
     * Index 46 writes palScreenHeight; non-numeric text is stored unchanged.
     */
    public void setPalScreenHeight(String palScreenHeight) {
    	if (ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 46) != null) {
    		ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 46).accessFunc(46, new Object[] { palScreenHeight }, this);
    		return;
    	}
        this.palScreenHeight = palScreenHeight;
    }

    /**
     * Index 47 reads palScreenWidth, paired with palScreenHeight at 45 but looked up separately.
     */
    public String getPalScreenWidth() {
    	if (ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 47) != null) {
    		return (String) ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 47).accessFunc(47, new Object[0], this);
    	}
        return palScreenWidth;
    }

    /**
     * Index 48 writes palScreenWidth.
     */
    public void setPalScreenWidth(String palScreenWidth) {
    	if (ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 48) != null) {
    		ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 48).accessFunc(48, new Object[] { palScreenWidth }, this);
    		return;
    	}
        this.palScreenWidth = palScreenWidth;
    }

    /**
     * Index 49 reads palTimestamp as text; no unit or clock is applied here.
     */
    public String getPalTimestamp() {
    	if (ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 49) != null) {
    		return (String) ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 49).accessFunc(49, new Object[0], this);
    	}
        return palTimestamp;
    }

    /**
     * Index 50 writes palTimestamp; the caller supplies the value, because nothing in this class
     * reads the current time.
     */
    public void setPalTimestamp(String palTimestamp) {
    	if (ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 50) != null) {
    		ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 50).accessFunc(50, new Object[] { palTimestamp }, this);
    		return;
    	}
        this.palTimestamp = palTimestamp;
    }

    /**
     * Index 51 reads palTimeZone.
     */
    public String getPalTimeZone() {
    	if (ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 51) != null) {
    		return (String) ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 51).accessFunc(51, new Object[0], this);
    	}
        return palTimeZone;
    }

    /**
     * Index 52 writes palTimeZone.
     */
    public void setPalTimeZone(String palTimeZone) {
    	if (ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 52) != null) {
    		ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 52).accessFunc(52, new Object[] { palTimeZone }, this);
    		return;
    	}
        this.palTimeZone = palTimeZone;
    }

    /**
     * Index 53 reads palPackage, stored separately from palAppId at 17.
     */
    public String getPalPackage() {
    	if (ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 53) != null) {
    		return (String) ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 53).accessFunc(53, new Object[0], this);
    	}
        return palPackage;
    }

    /**
     * Index 54 writes palPackage.
     */
    public void setPalPackage(String palPackage) {
    	if (ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 54) != null) {
    		ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 54).accessFunc(54, new Object[] { palPackage }, this);
    		return;
    	}
        this.palPackage = palPackage;
    }

    /**
     * Index 55 reads palViewTime, returned as stored text.
     */
    public String getPalViewTime() {
    	if (ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 55) != null) {
    		return (String) ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 55).accessFunc(55, new Object[0], this);
    	}
        return palViewTime;
    }

    /**
     * Index 56 writes palViewTime; no duration is computed in this class.
     */
    public void setPalViewTime(String palViewTime) {
    	if (ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 56) != null) {
    		ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 56).accessFunc(56, new Object[] { palViewTime }, this);
    		return;
    	}
        this.palViewTime = palViewTime;
    }

    /**
     * Index 57 reads palIsRoot, a String like palIsPad rather than a boolean.
     */
    public String getPalIsRoot() {
    	if (ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 57) != null) {
    		return (String) ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 57).accessFunc(57, new Object[0], this);
    	}
        return palIsRoot;
    }

    /**
     * Index 58 writes palIsRoot.
     */
    public void setPalIsRoot(String palIsRoot) {
    	if (ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 58) != null) {
    		ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 58).accessFunc(58, new Object[] { palIsRoot }, this);
    		return;
    	}
        this.palIsRoot = palIsRoot;
    }

    /**
     * Index 59 reads palIdfa.
     */
    public String getPalIdfa() {
    	if (ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 59) != null) {
    		return (String) ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 59).accessFunc(59, new Object[0], this);
    	}
        return palIdfa;
    }

    /**
     * Index 60 writes palIdfa, and the field keeps its old value when the call is delegated.
     */
    public void setPalIdfa(String palIdfa) {
    	if (ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 60) != null) {
    		ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 60).accessFunc(60, new Object[] { palIdfa }, this);
    		return;
    	}
        this.palIdfa = palIdfa;
    }

    /**
     * Index 61 is the last getter, for the 31st field, palIdfv, following the 2k-1 rule.
     */
    public String getPalIdfv() {
    	if (ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 61) != null) {
    		return (String) ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 61).accessFunc(61, new Object[0], this);
    	}
        return palIdfv;
    }

    /**
     * Index 62 is the highest index used with this key, 2 × 31 for the setter of the last field.
     */
    public void setPalIdfv(String palIdfv) {
    	if (ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 62) != null) {
    		ASMUtils.getInterface("df83a0a0e78de4c706333f59c09bf608", 62).accessFunc(62, new Object[] { palIdfv }, this);
    		return;
    	}
        this.palIdfv = palIdfv;
    }
}
