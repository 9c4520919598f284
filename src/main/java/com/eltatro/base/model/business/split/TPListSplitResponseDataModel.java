/*
 * Response body for a list-split query: the list id, the split search id, the list of split
 * solutions, and a continuation flag read through isContinue.
 */
package com.eltatro.base.model.business.split;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

import java.util.List;

public class TPListSplitResponseDataModel extends TrainPalBaseModel {

	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Exposed through isContinue and setContinue rather than accessors that repeat the field name;
	 * it reads false until set.
	 */
	private boolean IsContinue;
	private String ListID;
	/**
	 * Held by reference and may be null when no list was set.
	 */
	private List<TPListSplitModel> SolutionList;
	private String SplitSearchID;

	public String getListID() {
		return ListID;
	}

	public List<TPListSplitModel> getSolutionList() {
		return SolutionList;
	}

	public String getSplitSearchID() {
		return SplitSearchID;
	}

	public boolean isContinue() {
		return IsContinue;
	}

	public void setContinue(boolean isContinue) {
		IsContinue = isContinue;
	}

	public void setListID(String listID) {
		ListID = listID;
	}

	public void setSolutionList(List<TPListSplitModel> solutionList) {
		SolutionList = solutionList;
	}

	public void setSplitSearchID(String splitSearchID) {
		SplitSearchID = splitSearchID;
	}

}
