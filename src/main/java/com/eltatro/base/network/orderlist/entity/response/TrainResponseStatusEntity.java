/*
 * Status block for order list replies: acknowledgement, timestamp and a list of error strings, all
 * stored exactly as given.
 */
package com.eltatro.base.network.orderlist.entity.response;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.network.orderlist.entity.common.TrainBaseEntity;

import java.util.List;

public class TrainResponseStatusEntity extends TrainBaseEntity {

	private String Ack;

	private String Timestamp;

	/**
	 * Plain strings here, unlike the ErrorDataType entries in TPResponseStatus, and the list is
	 * kept by reference, so the caller's edits show through.
	 */
	private List<String> Errors;

	public String getAck() {
		return Ack;
	}

	public String getTimestamp() {
		return Timestamp;
	}

	public void setAck(String ack) {
		Ack = ack;
	}

	public List<String> getErrors() {
		return Errors;
	}

	public void setErrors(List<String> errors) {
		Errors = errors;
	}

	public void setTimestamp(String timestamp) {
		Timestamp = timestamp;
	}
	public static ChangeQuickRedirect changeQuickRedirect;
}
