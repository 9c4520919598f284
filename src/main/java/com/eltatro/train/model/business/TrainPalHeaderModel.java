/*
 * Holds a set of header values in plain String fields plus one nested device-info object, each
 * read and written through a getter and setter pair. Every accessor first asks
 * ASMUtils.getInterface for a handler under this class's key string and its own index. When one is
 * returned, the call goes to accessFunc with that index, the arguments packed in an Object array,
 * and this instance, and the field is neither read nor written. Only when the lookup returns null
 * does the accessor use the field.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

/**
 * Indices run in pairs in declaration order, odd for the getter and even for the setter, from 1
 * and 2 for Auth up to 21 and 22 for traceId; each accessor passes the same number to getInterface
 * and as the first argument to accessFunc.
 */
public class TrainPalHeaderModel extends TrainPalBaseModel {
	//加密字符串
	private  String  Auth;
	//设备ID
	private String DeviceID;
	//App版本号
	private String AppVersion;
	//时间戳
	private String  Time;
	/**
	 * Sign holds whatever string its setter receives; nothing in this class computes it or checks
	 * it against Auth or Time.
	 */
	private String  Sign;
	/**
	 * This is the only non-String field; on the fallback path the getter returns the stored
	 * reference itself rather than a copy.
	 */
	private TrainPalDeviceInfoModel DeviceInfo;
	//最新的版本号;
	private String NewAppVersionName;
	private String NewAppVersion;
	//币种
	private String Currency;
	//多语言
	private String AppLanguage;

	/**
	 * Unlike the other fields this name is lower-case, and its setter must assign through
	 * this.traceId because the parameter shares the name.
	 */
	private String traceId;

	public String getAuth() {
		// On the forwarding path the lookup runs twice, once for the null test and once to call
		// accessFunc. The result is cast to String, so a handler returning another type throws
		// ClassCastException here.
		if (ASMUtils.getInterface("59228432e8969a0e73b3374f5c2ed402", 1) != null) {
			return (String) ASMUtils.getInterface("59228432e8969a0e73b3374f5c2ed402", 1).accessFunc(1, new Object[0], this);
		}
		return Auth;
	}

	public void setAuth(String value) {
		// When forwarded, the early return skips the assignment, so the Auth field keeps its old
		// value and a later getAuth that falls back to the field will not see the new one.
		if (ASMUtils.getInterface("59228432e8969a0e73b3374f5c2ed402", 2) != null) {
			ASMUtils.getInterface("59228432e8969a0e73b3374f5c2ed402", 2).accessFunc(2, new Object[]{value}, this);
			return;
		}
		Auth = value;
	}

	public String getDeviceID() {
		if (ASMUtils.getInterface("59228432e8969a0e73b3374f5c2ed402", 3) != null) {
			return (String) ASMUtils.getInterface("59228432e8969a0e73b3374f5c2ed402", 3).accessFunc(3, new Object[0], this);
		}
		return DeviceID;
	}

	public void setDeviceID(String value) {
		if (ASMUtils.getInterface("59228432e8969a0e73b3374f5c2ed402", 4) != null) {
			ASMUtils.getInterface("59228432e8969a0e73b3374f5c2ed402", 4).accessFunc(4, new Object[]{value}, this);
			return;
		}
		DeviceID = value;
	}

	public String getAppVersion() {
		if (ASMUtils.getInterface("59228432e8969a0e73b3374f5c2ed402", 5) != null) {
			return (String) ASMUtils.getInterface("59228432e8969a0e73b3374f5c2ed402", 5).accessFunc(5, new Object[0], this);
		}
		return AppVersion;
	}

	public void setAppVersion(String value) {
		if (ASMUtils.getInterface("59228432e8969a0e73b3374f5c2ed402", 6) != null) {
			ASMUtils.getInterface("59228432e8969a0e73b3374f5c2ed402", 6).accessFunc(6, new Object[]{value}, this);
			return;
		}
		AppVersion = value;
	}

	public String getTime() {
		// Example: with a handler at index 7, getTime returns what accessFunc(7, an empty array,
		// this) gives back, cast to String; with none, it returns the Time field, which is null
		// until setTime has stored a value.
		if (ASMUtils.getInterface("59228432e8969a0e73b3374f5c2ed402", 7) != null) {
			return (String) ASMUtils.getInterface("59228432e8969a0e73b3374f5c2ed402", 7).accessFunc(7, new Object[0], this);
		}
		return Time;
	}

	public void setTime(String value) {
		if (ASMUtils.getInterface("59228432e8969a0e73b3374f5c2ed402", 8) != null) {
			ASMUtils.getInterface("59228432e8969a0e73b3374f5c2ed402", 8).accessFunc(8, new Object[]{value}, this);
			return;
		}
		Time = value;
	}

	public String getSign() {
		if (ASMUtils.getInterface("59228432e8969a0e73b3374f5c2ed402", 9) != null) {
			return (String) ASMUtils.getInterface("59228432e8969a0e73b3374f5c2ed402", 9).accessFunc(9, new Object[0], this);
		}
		return Sign;
	}

	public void setSign(String value) {
		if (ASMUtils.getInterface("59228432e8969a0e73b3374f5c2ed402", 10) != null) {
			ASMUtils.getInterface("59228432e8969a0e73b3374f5c2ed402", 10).accessFunc(10, new Object[]{value}, this);
			return;
		}
		Sign = value;
	}

	public TrainPalDeviceInfoModel getDeviceInfo() {
		if (ASMUtils.getInterface("59228432e8969a0e73b3374f5c2ed402", 11) != null) {
			// A null from accessFunc passes the cast and is returned as it is; it does not fall
			// back to the DeviceInfo field.
			return (TrainPalDeviceInfoModel) ASMUtils.getInterface("59228432e8969a0e73b3374f5c2ed402", 11).accessFunc(11, new Object[0], this);
		}
		return DeviceInfo;
	}

	public void setDeviceInfo(TrainPalDeviceInfoModel value) {
		if (ASMUtils.getInterface("59228432e8969a0e73b3374f5c2ed402", 12) != null) {
			ASMUtils.getInterface("59228432e8969a0e73b3374f5c2ed402", 12).accessFunc(12, new Object[]{value}, this);
			return;
		}
		DeviceInfo = value;
	}

	public String getNewAppVersionName() {
		if (ASMUtils.getInterface("59228432e8969a0e73b3374f5c2ed402", 13) != null) {
			return (String) ASMUtils.getInterface("59228432e8969a0e73b3374f5c2ed402", 13).accessFunc(13, new Object[0], this);
		}
		return NewAppVersionName;
	}

	public void setNewAppVersionName(String value) {
		if (ASMUtils.getInterface("59228432e8969a0e73b3374f5c2ed402", 14) != null) {
			ASMUtils.getInterface("59228432e8969a0e73b3374f5c2ed402", 14).accessFunc(14, new Object[]{value}, this);
			return;
		}
		NewAppVersionName = value;
	}

	public String getNewAppVersion() {
		if (ASMUtils.getInterface("59228432e8969a0e73b3374f5c2ed402", 15) != null) {
			return (String) ASMUtils.getInterface("59228432e8969a0e73b3374f5c2ed402", 15).accessFunc(15, new Object[0], this);
		}
		return NewAppVersion;
	}

	public void setNewAppVersion(String newAppVersion) {
		if (ASMUtils.getInterface("59228432e8969a0e73b3374f5c2ed402", 16) != null) {
			ASMUtils.getInterface("59228432e8969a0e73b3374f5c2ed402", 16).accessFunc(16, new Object[]{newAppVersion}, this);
			return;
		}
		// The parameter newAppVersion differs in case from the field NewAppVersion, so this
		// assignment needs no this qualifier.
		NewAppVersion = newAppVersion;
	}

	public String getCurrency() {
		if (ASMUtils.getInterface("59228432e8969a0e73b3374f5c2ed402", 17) != null) {
			return (String) ASMUtils.getInterface("59228432e8969a0e73b3374f5c2ed402", 17).accessFunc(17, new Object[0], this);
		}
		return Currency;
	}

	public void setCurrency(String currency) {
		if (ASMUtils.getInterface("59228432e8969a0e73b3374f5c2ed402", 18) != null) {
			ASMUtils.getInterface("59228432e8969a0e73b3374f5c2ed402", 18).accessFunc(18, new Object[]{currency}, this);
			return;
		}
		Currency = currency;
	}

	public String getAppLanguage() {
		if (ASMUtils.getInterface("59228432e8969a0e73b3374f5c2ed402", 19) != null) {
			return (String) ASMUtils.getInterface("59228432e8969a0e73b3374f5c2ed402", 19).accessFunc(19, new Object[0], this);
		}
		return AppLanguage;
	}

	public void setAppLanguage(String appLanguage) {
		if (ASMUtils.getInterface("59228432e8969a0e73b3374f5c2ed402", 20) != null) {
			ASMUtils.getInterface("59228432e8969a0e73b3374f5c2ed402", 20).accessFunc(20, new Object[]{appLanguage}, this);
			return;
		}
		AppLanguage = appLanguage;
	}

	public String getTraceId() {
		if (ASMUtils.getInterface("59228432e8969a0e73b3374f5c2ed402", 21) != null) {
			return (String) ASMUtils.getInterface("59228432e8969a0e73b3374f5c2ed402", 21).accessFunc(21, new Object[0], this);
		}
		return traceId;
	}

	public void setTraceId(String traceId) {
		if (ASMUtils.getInterface("59228432e8969a0e73b3374f5c2ed402", 22) != null) {
			ASMUtils.getInterface("59228432e8969a0e73b3374f5c2ed402", 22).accessFunc(22, new Object[]{traceId}, this);
			return;
		}
		this.traceId = traceId;
	}
}
