/*
 * A serializable bean for app version data: code, id, name, version string, download URL and
 * limitver. It has only plain getters and setters, with no validation, so any field may be null or
 * zero when it is not set.
 */
package com.eltatro.base.application;

import java.io.Serializable;

/**
 * Being Serializable lets instances travel as Intent or Bundle extras.
 */
public class AppVersionDao implements Serializable {

	private int appcode;

	private int appid;

	private String appname;

	private String appversion;

	private String downloadurl;

	private String limitver;

	public int getAppcode() {
		return appcode;
	}

	public int getAppid() {
		return appid;
	}

	public String getAppname() {
		return appname;
	}

	public String getAppversion() {
		return appversion;
	}

	public String getDownloadurl() {
		return downloadurl;
	}

	public String getLimitver() {
		return limitver;
	}

	public void setAppcode(int appcode) {
		this.appcode = appcode;
	}

	public void setAppid(int appid) {
		this.appid = appid;
	}

	public void setAppname(String appname) {
		this.appname = appname;
	}

	public void setAppversion(String appversion) {
		this.appversion = appversion;
	}

	public void setDownloadurl(String downloadurl) {
		this.downloadurl = downloadurl;
	}

	public void setLimitver(String limitver) {
		this.limitver = limitver;
	}

}
