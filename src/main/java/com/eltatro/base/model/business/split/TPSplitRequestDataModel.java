/*
 * Request body for a split query made from an order. It names the list, the split search id, the
 * outward journey and the page-up list, and carries the order info model and a segment flag.
 * Values pass through plain accessors unchanged.
 */
package com.eltatro.base.model.business.split;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.payment.common.TPOrderInfoModel;

public class TPSplitRequestDataModel extends TrainPalBaseModel{
	
	public static ChangeQuickRedirect changeQuickRedirect;

	private String ListID;
	
	private String SplitSearchID;
	
	/**
	 * Held by reference; the getter returns the same TPOrderInfoModel object the setter received,
	 * or null if none was set.
	 */
	private TPOrderInfoModel orderInfo;

	private String outwardJourneyID;

	private String pageUpListID;
	
	/**
	 * Defaults to false until setNeedSegment is called.
	 */
	private boolean needSegment;

	public String getListID() {
		return ListID;
	}

	public TPOrderInfoModel getOrderInfo() {
		return orderInfo;
	}

	public String getOutwardJourneyID() {
		return outwardJourneyID;
	}

	public String getPageUpListID() {
		return pageUpListID;
	}

	public String getSplitSearchID() {
		return SplitSearchID;
	}

	public boolean isNeedSegment() {
		return needSegment;
	}

	public void setListID(String listID) {
		ListID = listID;
	}

	public void setNeedSegment(boolean needSegment) {
		this.needSegment = needSegment;
	}

	public void setOrderInfo(TPOrderInfoModel orderInfo) {
		this.orderInfo = orderInfo;
	}

	public void setOutwardJourneyID(String outwardJourneyID) {
		this.outwardJourneyID = outwardJourneyID;
	}

	public void setPageUpListID(String pageUpListID) {
		this.pageUpListID = pageUpListID;
	}

	public void setSplitSearchID(String splitSearchID) {
		SplitSearchID = splitSearchID;
	}
	
}
