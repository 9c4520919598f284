/*
 * Bundles a service warning (a message and an integer level), a list of journey models and a list
 * of tip strings. Each setter returns this, so the whole event can be filled in one chain.
 */
package com.eltatro.base.model.event;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalJourneysModel;

import java.util.List;

public class TPChangeEvent
{

	public static ChangeQuickRedirect changeQuickRedirect;
	private String ServiceWarnMsg;
	private int ServiceWarnLevel;
	private List<TrainPalJourneysModel> trainList;
	private List<String> Tips;

	/**
	 * Both lists are null until set, and the getters return the stored references exactly as they
	 * were passed in.
	 */
	public List<String> getTips()
	{
		return Tips;
	}

	public List<TrainPalJourneysModel> getTrainList()
	{
		return trainList;
	}

	public int getServiceWarnLevel()
	{
		return ServiceWarnLevel;
	}

	public String getServiceWarnMsg()
	{
		return ServiceWarnMsg;
	}

	public TPChangeEvent setServiceWarnLevel(int serviceWarnLevel)
	{
		ServiceWarnLevel = serviceWarnLevel;
		return this;
	}

	public TPChangeEvent setServiceWarnMsg(String serviceWarnMsg)
	{
		ServiceWarnMsg = serviceWarnMsg;
		return this;
	}

	public TPChangeEvent setTips(List<String> Tips)
	{
		this.Tips = Tips;
		return this;
	}

	public TPChangeEvent setTrainList(List<TrainPalJourneysModel> trainList)
	{
		this.trainList = trainList;
		return this;
	}
}
