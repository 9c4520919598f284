/*
 * Generic request wrapper pairing a TrainPalHeaderModel header with a Data payload of type T;
 * myClone from the base class succeeds only when each of the two is null or Serializable.
 */
package com.eltatro.base.network.orderlist.entity.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalHeaderModel;
import com.eltatro.base.network.orderlist.entity.common.TrainBaseEntity;

/**
 * 请求的父Entity
 */
public class TrainBaseRequestEntity<T> extends TrainBaseEntity {
	private TrainPalHeaderModel Header;

	private T Data;

	public TrainPalHeaderModel getHeader() {
		return Header;
	}

	public T getData() {
		return Data;
	}

	public void setHeader(TrainPalHeaderModel Header) {
		this.Header = Header;
	}

	public void setData(T Data) {
		this.Data = Data;
	}
	public static ChangeQuickRedirect changeQuickRedirect;
}
