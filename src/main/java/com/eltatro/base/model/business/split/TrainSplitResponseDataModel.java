/*
 * A Serializable response payload with an integer status, a message and a list of
 * TrainSplitTicketDataModel results.
 */
package com.eltatro.base.model.business.split;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

import java.io.Serializable;
import java.util.List;

public class TrainSplitResponseDataModel extends TrainPalBaseModel implements Serializable {
	
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * This is a primitive int, so it is 0 when absent.
	 */
	private int Status;
	private String Message;
	/**
	 * The list is passed by reference both ways, so edits to the returned list change this model's
	 * list; Java serialization of this object also needs every element to be serializable.
	 */
	private List<TrainSplitTicketDataModel> SplitTicketData;
	
	public String getMessage() {
		return Message;
	}
	public List<TrainSplitTicketDataModel> getSplitTicketData() {
		return SplitTicketData;
	}
	public int getStatus() {
		return Status;
	}
	public void setMessage(String message) {
		Message = message;
	}
	public void setSplitTicketData(List<TrainSplitTicketDataModel> splitTicketData) {
		SplitTicketData = splitTicketData;
	}
	public void setStatus(int status) {
		Status = status;
	}

}
