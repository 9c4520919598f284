/*
 * Response payload pairing a ListID string with the LiveInfoList of TrainLiveInfoModel entries,
 * both stored and returned by reference.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class TrainLiveInfoResponseDataModel extends TrainPalBaseModel
{
	public static ChangeQuickRedirect changeQuickRedirect;
	private String ListID;
	/**
	 * Null when never set, so check it before iterating.
	 */
	private List<TrainLiveInfoModel> LiveInfoList;

	public String getListID()
	{
		return ListID;
	}

	public List<TrainLiveInfoModel> getLiveInfoList()
	{
		return LiveInfoList;
	}

	public void setListID(String listID)
	{
		ListID = listID;
	}

	public void setLiveInfoList(List<TrainLiveInfoModel> liveInfoList)
	{
		LiveInfoList = liveInfoList;
	}

}
