/*
 * Generic response wrapper pairing a TrainResponseStatusEntity with a Data payload of type T; each
 * stays null until set, and myClone copies both only when they are Serializable.
 */
package com.eltatro.base.network.orderlist.entity.response;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.network.orderlist.entity.common.TrainBaseEntity;

public class TrainBaseResponseEntity<T> extends TrainBaseEntity {

	private TrainResponseStatusEntity ResponseStatus;

	private T Data;

	public TrainResponseStatusEntity getResponseStatus() {
		return ResponseStatus;
	}

	public T getData() {
		return Data;
	}

	public void setResponseStatus(TrainResponseStatusEntity ResponseStatus) {
		this.ResponseStatus = ResponseStatus;
	}

	public void setData(T Data) {
		this.Data = Data;
	}
	public static ChangeQuickRedirect changeQuickRedirect;
}
