/*
 * Base model for network responses that holds two status objects, a detailed TPResponseStatus and
 * a TPStatus, each stored and returned as-is through a plain getter and setter.
 */
package com.eltatro.base.component.network.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

public class TPBaseResponse extends TrainPalBaseModel {
	public static ChangeQuickRedirect changeQuickRedirect;
	private TPResponseStatus ResponseStatus;
	private TPStatus status;

	public TPResponseStatus getResponseStatus() {
		return ResponseStatus;
	}

	public void setResponseStatus(TPResponseStatus responseStatus) {
		ResponseStatus = responseStatus;
	}

	public TPStatus getStatus() {
		return status;
	}

	public void setStatus(TPStatus status) {
		this.status = status;
	}

}
