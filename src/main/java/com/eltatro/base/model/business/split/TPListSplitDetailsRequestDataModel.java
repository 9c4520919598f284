/*
 * Request body for fetching one split solution's details, identified by a list id, solution id and
 * split search id, all stored as strings with no validation.
 */
package com.eltatro.base.model.business.split;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

public class TPListSplitDetailsRequestDataModel extends TrainPalBaseModel {

	public static ChangeQuickRedirect changeQuickRedirect;

	private String ListID;
	
	private String SolutionID;
	
	/**
	 * Null until setSplitSearchID is called.
	 */
	private String SplitSearchID;

	public String getListID() {
		return ListID;
	}

	public String getSolutionID() {
		return SolutionID;
	}

	public String getSplitSearchID() {
		return SplitSearchID;
	}

	public void setListID(String listID) {
		ListID = listID;
	}

	public void setSolutionID(String solutionID) {
		SolutionID = solutionID;
	}

	public void setSplitSearchID(String splitSearchID) {
		SplitSearchID = splitSearchID;
	}
	
}
