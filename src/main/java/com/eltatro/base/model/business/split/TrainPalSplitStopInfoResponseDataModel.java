/*
 * Payload of the split stop info reply: a message, an integer status and a list of split segment
 * models.
 */
package com.eltatro.base.model.business.split;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.business.TrainPalSplitSegmentModel;

import java.util.List;

public class TrainPalSplitStopInfoResponseDataModel extends TrainPalBaseModel {
	public static ChangeQuickRedirect changeQuickRedirect;
	private String Message;
	/**
	 * Primitive int, so an absent status reads as 0.
	 */
	private int Status;
	/**
	 * Null until set. The getter returns the stored list itself, so callers should check for null
	 * and should know that their edits change this model.
	 */
	private List<TrainPalSplitSegmentModel> SegmentList;

	public String getMessage() {
		return Message;
	}

	public List<TrainPalSplitSegmentModel> getSegmentList() {
		return SegmentList;
	}



	public int getStatus() {
		return Status;
	}

	public void setMessage(String message) {
		Message = message;
	}

	public void setSegmentList(List<TrainPalSplitSegmentModel> segmentList) {
		SegmentList = segmentList;
	}

	public void setStatus(int status) {
		Status = status;
	}
}
