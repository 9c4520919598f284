/*
 * Holds one package record as a plain serializable bean: each private field has a getter that
 * returns it and a setter that copies the argument straight in, with no checks, conversions or
 * defaults. No field depends on another, so callers may call the setters in any order. A field
 * that is never set reads as null, zero or false. The static changeQuickRedirect field is not part
 * of the instance state and is not written by Java serialization.
 */
package com.eltatro.debug.doraemon.entities;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

/**
 * Relies on default Java serialization of every non-static field below. No serialVersionUID is
 * declared, so the computed one follows the class's members, and adding, removing or retyping a
 * field can stop older serialized forms from loading.
 */
public class PackageInfo implements Serializable {

	public String getAppVersionCode() {
		return this.appVersionCode;
	}

	/**
	 * Returns an int while getDataVersion returns a long, so copying dataVersion into this field
	 * needs a narrowing cast.
	 */
	public int getBaseDataVersion() {
		return this.baseDataVersion;
	}

	public int getBaseHybridPackageInfoID() {
		return this.baseHybridPackageInfoID;
	}

	public String getBuildID() {
		return this.buildID;
	}

	public String getConditions() {
		return this.conditions;
	}

	public String getCrAppId() {
		return crAppId;
	}

	public long getDataChange_CreateTime() {
		return this.dataChange_CreateTime;
	}

	public long getDataChange_LastTime() {
		return this.dataChange_LastTime;
	}

	public String getDataChange_LastUser() {
		return this.dataChange_LastUser;
	}

	public long getDataVersion() {
		return this.dataVersion;
	}

	public int getEdition() {
		return edition;
	}

	public long getHybridPackageInfoID() {
		return this.hybridPackageInfoID;
	}

	public int getIncreFlag() {
		return this.increFlag;
	}

	public int getMasterBranchTag() {
		return masterBranchTag;
	}

	public String getMobileAppID() {
		return this.mobileAppID;
	}

	public String getPackageID() {
		return this.packageID;
	}

	public String getPackageType() {
		return this.packageType;
	}

	public String getPkgURL() {
		return this.pkgURL;
	}

	public int getPlatform() {
		return this.platform;
	}

	public int getPriorityLeve() {
		return this.priorityLeve;
	}

	public String getProductCode() {
		return productCode;
	}

	public int getProductId() {
		return productId;
	}

	public String getProductName() {
		return productName;
	}

	public String getProductNameEN() {
		return productNameEN;
	}

	public String getSignCode() {
		return this.signCode;
	}

	public long getSize() {
		return this.size;
	}

	public long getTargetHybridPackageInfoID() {
		return this.targetHybridPackageInfoID;
	}

	public int getVersionTag() {
		return this.versionTag;
	}

	/**
	 * The boolean getters keep the is- prefix and the setters drop it, as in isEnabled and
	 * setEnabled, so bean introspection sees properties named enabled and force. The backing
	 * fields themselves are named isEnabled and isForce.
	 */
	public boolean isEnabled() {
		return this.isEnabled;
	}

	public boolean isForce() {
		return this.isForce;
	}

	public boolean isV5Version() {
		return this.v5Version;
	}

	public void setAppVersionCode(String appVersionCode) {
		this.appVersionCode = appVersionCode;
	}

	public void setBaseDataVersion(int baseDataVersion) {
		this.baseDataVersion = baseDataVersion;
	}

	/**
	 * Takes an int, while the hybridPackageInfoID and targetHybridPackageInfoID setters take long.
	 * A long ID passed here needs an explicit cast, which keeps only the low 32 bits; for example,
	 * 4294967297L becomes 1.
	 */
	public void setBaseHybridPackageInfoID(int baseHybridPackageInfoID) {
		this.baseHybridPackageInfoID = baseHybridPackageInfoID;
	}

	public void setBuildID(String buildID) {
		this.buildID = buildID;
	}

	public void setConditions(String conditions) {
		this.conditions = conditions;
	}

	public void setCrAppId(String crAppId) {
		this.crAppId = crAppId;
	}

	public void setDataChange_CreateTime(long dataChange_CreateTime) {
		this.dataChange_CreateTime = dataChange_CreateTime;
	}

	public void setDataChange_LastTime(long dataChange_LastTime) {
		this.dataChange_LastTime = dataChange_LastTime;
	}

	public void setDataChange_LastUser(String dataChange_LastUser) {
		this.dataChange_LastUser = dataChange_LastUser;
	}

	public void setDataVersion(long dataVersion) {
		this.dataVersion = dataVersion;
	}

	public void setEdition(int edition) {
		this.edition = edition;
	}

	public void setEnabled(boolean isEnabled) {
		this.isEnabled = isEnabled;
	}

	public void setForce(boolean isForce) {
		this.isForce = isForce;
	}

	public void setHybridPackageInfoID(long hybridPackageInfoID) {
		this.hybridPackageInfoID = hybridPackageInfoID;
	}

	public void setIncreFlag(int increFlag) {
		this.increFlag = increFlag;
	}

	public void setMasterBranchTag(int masterBranchTag) {
		this.masterBranchTag = masterBranchTag;
	}

	public void setMobileAppID(String mobileAppID) {
		this.mobileAppID = mobileAppID;
	}

	public void setPackageID(String packageID) {
		this.packageID = packageID;
	}

	public void setPackageType(String packageType) {
		this.packageType = packageType;
	}

	public void setPkgURL(String pkgURL) {
		this.pkgURL = pkgURL;
	}

	public void setPlatform(int platform) {
		this.platform = platform;
	}

	public void setPriorityLeve(int priorityLeve) {
		this.priorityLeve = priorityLeve;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public void setProductId(int productId) {
		this.productId = productId;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setProductNameEN(String productNameEN) {
		this.productNameEN = productNameEN;
	}

	public void setSignCode(String signCode) {
		this.signCode = signCode;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public void setTargetHybridPackageInfoID(long targetHybridPackageInfoID) {
		this.targetHybridPackageInfoID = targetHybridPackageInfoID;
	}

	public void setV5Version(boolean v5Version) {
		this.v5Version = v5Version;
	}

	public void setVersionTag(int versionTag) {
		this.versionTag = versionTag;
	}

	/**
	 * Keeps the lower-case m of the field name, so introspection derives the property name mD5Code
	 * from getmD5Code. Callers must use this exact spelling.
	 */
	public String getmD5Code() {
	    return this.mD5Code;
	}

	public void setmD5Code(String mD5Code) {
		this.mD5Code = mD5Code;
	}

	private String appVersionCode;

	private int baseDataVersion;

	private int baseHybridPackageInfoID;

	private String buildID;
	
	private String conditions;

	/**
	 * Both change-time fields are long and carry no unit or time zone of their own; the class
	 * stores whatever number the setter receives.
	 */
	private long dataChange_CreateTime;

	private long dataChange_LastTime;

	private String dataChange_LastUser;

	private long dataVersion;

	private int edition;

	private long hybridPackageInfoID;

	private int increFlag;

	private boolean isEnabled;

	private boolean isForce;

	private String mD5Code;

	private int masterBranchTag;

	private String mobileAppID;

	private String packageID;

	private String packageType;

	private String pkgURL;

	private int platform;

	private int priorityLeve;

	private String productCode;

	private int productId;

	private String productName;

	private String productNameEN;

	private String signCode;

	private long size;

	private long targetHybridPackageInfoID;

	private boolean v5Version;

	private int versionTag;

	private String crAppId;

	/**
	 * Static, so every instance shares one value and serialization skips it; no method in this
	 * class reads it.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
}
