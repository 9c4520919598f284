/*
 * Holds the values sent as a request header: the auth text, device ID, app version, timestamp,
 * signature, a nested device-info object, and the name and number of a newer app version. Every
 * getter and setter first calls ASMUtils.getInterface with this class's key and the accessor's own
 * index. When that lookup returns an object, the call is handed to its accessFunc with the same
 * index, the arguments packed in an Object array, and this. In that case the field is neither read
 * nor written. The accessor reads or writes its field only when the lookup yields null.
 */
package com.eltatro.train_v2.net.entity_base.request;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train_v2.net.entity_base.common.TrainBaseEntity;

/**
 * <p/>
 * 类摘要：请求头.
 */
public class TrainHeaderEntity extends TrainBaseEntity {

    private String Auth;              // 认证密文
    private String DeviceID;          // 设备ID
    private String AppVersion;        // 当前app版本名称
    private String Time;              // 时间戳
    private String Sign;              // 通讯包签名
    /**
     * Stored exactly as given, with no null check or copy, so getDeviceInfo returns null until
     * setDeviceInfo has run and no dispatch object is found.
     */
    private TrainDeviceInfoEntity DeviceInfo;

    private String NewAppVersionName;    // 更新APP版本名称
    private String NewAppVersion;         // 更新APP版本号

    /**
     * Indices pair up in declaration order: getAuth is 1 and setAuth is 2, through
     * getNewAppVersion at 15 and setNewAppVersion at 16. Each accessor passes the same number both
     * to getInterface and to accessFunc.
     */
    public String getAuth() {
        if (ASMUtils.getInterface("20f87835994701763ed7a4a954517c73", 1) != null) {
            // The dispatched result is cast to String, so a value of any other type would throw
            // ClassCastException here rather than returning.
            return (String) ASMUtils.getInterface("20f87835994701763ed7a4a954517c73", 1).accessFunc(1, new Object[0], this);
        }
        return Auth;
    }

    public void setAuth(String auth) {
        if (ASMUtils.getInterface("20f87835994701763ed7a4a954517c73", 2) != null) {
            ASMUtils.getInterface("20f87835994701763ed7a4a954517c73", 2).accessFunc(2, new Object[]{auth}, this);
            // The early return makes the dispatched call replace the assignment below instead of
            // running alongside it; without it the field would also be overwritten.
            return;
        }
        Auth = auth;
    }

    public String getDeviceID() {
        if (ASMUtils.getInterface("20f87835994701763ed7a4a954517c73", 3) != null) {
            return (String) ASMUtils.getInterface("20f87835994701763ed7a4a954517c73", 3).accessFunc(3, new Object[0], this);
        }
        return DeviceID;
    }

    public void setDeviceID(String deviceID) {
        if (ASMUtils.getInterface("20f87835994701763ed7a4a954517c73", 4) != null) {
            ASMUtils.getInterface("20f87835994701763ed7a4a954517c73", 4).accessFunc(4, new Object[]{deviceID}, this);
            return;
        }
        DeviceID = deviceID;
    }

    public String getAppVersion() {
        if (ASMUtils.getInterface("20f87835994701763ed7a4a954517c73", 5) != null) {
            return (String) ASMUtils.getInterface("20f87835994701763ed7a4a954517c73", 5).accessFunc(5, new Object[0], this);
        }
        return AppVersion;
    }

    public void setAppVersion(String appVersion) {
        if (ASMUtils.getInterface("20f87835994701763ed7a4a954517c73", 6) != null) {
            ASMUtils.getInterface("20f87835994701763ed7a4a954517c73", 6).accessFunc(6, new Object[]{appVersion}, this);
            return;
        }
        AppVersion = appVersion;
    }

    public String getTime() {
        if (ASMUtils.getInterface("20f87835994701763ed7a4a954517c73", 7) != null) {
            return (String) ASMUtils.getInterface("20f87835994701763ed7a4a954517c73", 7).accessFunc(7, new Object[0], this);
        }
        return Time;
    }

    public void setTime(String time) {
        if (ASMUtils.getInterface("20f87835994701763ed7a4a954517c73", 8) != null) {
            ASMUtils.getInterface("20f87835994701763ed7a4a954517c73", 8).accessFunc(8, new Object[]{time}, this);
            return;
        }
        Time = time;
    }

    public String getSign() {
        if (ASMUtils.getInterface("20f87835994701763ed7a4a954517c73", 9) != null) {
            return (String) ASMUtils.getInterface("20f87835994701763ed7a4a954517c73", 9).accessFunc(9, new Object[0], this);
        }
        return Sign;
    }

    public void setSign(String sign) {
        if (ASMUtils.getInterface("20f87835994701763ed7a4a954517c73", 10) != null) {
            ASMUtils.getInterface("20f87835994701763ed7a4a954517c73", 10).accessFunc(10, new Object[]{sign}, this);
            return;
        }
        Sign = sign;
    }

    public TrainDeviceInfoEntity getDeviceInfo() {
        if (ASMUtils.getInterface("20f87835994701763ed7a4a954517c73", 11) != null) {
            // The dispatched result is cast to TrainDeviceInfoEntity; the Object[0] argument array
            // reflects that getters take no parameters.
            return (TrainDeviceInfoEntity) ASMUtils.getInterface("20f87835994701763ed7a4a954517c73", 11).accessFunc(11, new Object[0], this);
        }
        return DeviceInfo;
    }

    public void setDeviceInfo(TrainDeviceInfoEntity deviceInfo) {
        if (ASMUtils.getInterface("20f87835994701763ed7a4a954517c73", 12) != null) {
            ASMUtils.getInterface("20f87835994701763ed7a4a954517c73", 12).accessFunc(12, new Object[]{deviceInfo}, this);
            return;
        }
        DeviceInfo = deviceInfo;
    }

    /**
     * NewAppVersionName and NewAppVersion are two separate strings with separate index pairs
     * (13/14 and 15/16). Setting one never updates the other.
     */
    public String getNewAppVersionName() {
        if (ASMUtils.getInterface("20f87835994701763ed7a4a954517c73", 13) != null) {
            return (String) ASMUtils.getInterface("20f87835994701763ed7a4a954517c73", 13).accessFunc(13, new Object[0], this);
        }
        return NewAppVersionName;
    }

    public void setNewAppVersionName(String newAppVersionName) {
        if (ASMUtils.getInterface("20f87835994701763ed7a4a954517c73", 14) != null) {
            ASMUtils.getInterface("20f87835994701763ed7a4a954517c73", 14).accessFunc(14, new Object[]{newAppVersionName}, this);
            return;
        }
        NewAppVersionName = newAppVersionName;
    }

    public String getNewAppVersion() {
        if (ASMUtils.getInterface("20f87835994701763ed7a4a954517c73", 15) != null) {
            return (String) ASMUtils.getInterface("20f87835994701763ed7a4a954517c73", 15).accessFunc(15, new Object[0], this);
        }
        return NewAppVersion;
    }

    public void setNewAppVersion(String newAppVersion) {
        if (ASMUtils.getInterface("20f87835994701763ed7a4a954517c73", 16) != null) {
            ASMUtils.getInterface("20f87835994701763ed7a4a954517c73", 16).accessFunc(16, new Object[]{newAppVersion}, this);
            return;
        }
        NewAppVersion = newAppVersion;
    }
}
