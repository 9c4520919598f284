/*
 * Request body for loading split-ticket solutions for a list. It names the list, the page-up list
 * and the outward journey, and gives the cheapest direct price and the first and last direct
 * departure times. It can also carry solution ids and a split search id. Values are stored as
 * given and returned through plain accessors.
 */
package com.eltatro.base.model.business.split;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

import java.util.List;

public class TPListSplitRequestDataModel extends TrainPalBaseModel {
	
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Defaults to false until setNeedSegment(true) is called.
	 */
	private boolean needSegment;
	
	private String pageUpListID;
	
	private String ListID;
	
	/**
	 * A primitive double, so it reads 0.0 until set and cannot mark a price as absent.
	 */
	private double CheapestTotalPrice;
	
	/**
	 * The departure times are kept as plain strings; no format is enforced or parsed here.
	 */
	private String FirstDirectDepartureTime;

	private String LastDirectDepartureTime;


	/**
	 * Stored by reference and may be null; the getter returns the same list object the setter
	 * received.
	 */
	private List<String> SolutionIDList;

	private String SplitSearchID;

	private String outwardJourneyID;

	public double getCheapestTotalPrice() {
		return CheapestTotalPrice;
	}

	public String getFirstDirectDepartureTime() {
		return FirstDirectDepartureTime;
	}

	public String getLastDirectDepartureTime() {
		return LastDirectDepartureTime;
	}

	public String getListID() {
		return ListID;
	}

	public String getOutwardJourneyID() {
		return outwardJourneyID;
	}

	public String getPageUpListID() {
		return pageUpListID;
	}

	public List<String> getSolutionIDList() {
		return SolutionIDList;
	}

	public String getSplitSearchID() {
		return SplitSearchID;
	}

	public boolean isNeedSegment() {
		return needSegment;
	}

	public void setCheapestTotalPrice(double cheapestTotalPrice) {
		CheapestTotalPrice = cheapestTotalPrice;
	}

	public void setFirstDirectDepartureTime(String firstDirectDepartureTime) {
		FirstDirectDepartureTime = firstDirectDepartureTime;
	}

	public void setLastDirectDepartureTime(String lastDirectDepartureTime) {
		LastDirectDepartureTime = lastDirectDepartureTime;
	}

	public void setListID(String listID) {
		ListID = listID;
	}

	public void setNeedSegment(boolean needSegment) {
		this.needSegment = needSegment;
	}

	public void setOutwardJourneyID(String outwardJourneyID) {
		this.outwardJourneyID = outwardJourneyID;
	}

	public void setPageUpListID(String pageUpListID) {
		this.pageUpListID = pageUpListID;
	}

	public void setSolutionIDList(List<String> solutionIDList) {
		SolutionIDList = solutionIDList;
	}

	public void setSplitSearchID(String splitSearchID) {
		SplitSearchID = splitSearchID;
	}
	
	
}
