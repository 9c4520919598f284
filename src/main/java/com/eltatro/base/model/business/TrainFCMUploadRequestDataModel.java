/*
 * Request payload pairing an OperType string and a token string with a TPPushMessageConfigModel,
 * all stored as given with plain accessors; TrainFCMUploadRequestModel carries it as Data.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.common.TPPushMessageConfigModel;

public class TrainFCMUploadRequestDataModel extends TrainPalBaseModel {

	public static ChangeQuickRedirect changeQuickRedirect;
	private String OperType;
	private String token;
	/**
	 * Kept by reference, so later changes to the config object show through this model as well.
	 */
	private TPPushMessageConfigModel pushMessageConfig;

	public String getOperType() {
		return OperType;
	}

	public TPPushMessageConfigModel getPushMessageConfig() {
		return pushMessageConfig;
	}

	public String getToken() {
		return token;
	}

	public void setOperType(String operType) {
		OperType = operType;
	}

	public void setPushMessageConfig(
			TPPushMessageConfigModel pushMessageConfig) {
		this.pushMessageConfig = pushMessageConfig;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
