/*
 * Payload of an order-list response: two lists of TrainPalOrderDetailModel entities, common orders
 * and split orders, plus an int total. TrainPalOrderListResponseModel holds it as its Data.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.component.db.greendao.entity.TrainPalOrderDetailModel;

import java.util.List;

public class TrainPalOrderListResponseDataModel extends TrainPalBaseModel {
	public static ChangeQuickRedirect changeQuickRedirect;
	
	private List<TrainPalOrderDetailModel> CommonOrders;
	
	private List<TrainPalOrderDetailModel> SplitOrderList;
	
	private int TotalCount;
	
	/**
	 * Returns the stored list itself, so changes made through it reach this object; it is null
	 * until a list is set.
	 */
	public List<TrainPalOrderDetailModel> getCommonOrders() {
		return CommonOrders;
	}
	
	public List<TrainPalOrderDetailModel> getSplitOrderList() {
		return SplitOrderList;
	}
	
	public int getTotalCount() {
		return TotalCount;
	}
	
	public void setCommonOrders(List<TrainPalOrderDetailModel> commonOrders) {
		CommonOrders = commonOrders;
	}
	
	public void setSplitOrderList(List<TrainPalOrderDetailModel> splitOrderList) {
		SplitOrderList = splitOrderList;
	}
	
	public void setTotalCount(int totalCount) {
		TotalCount = totalCount;
	}
}
