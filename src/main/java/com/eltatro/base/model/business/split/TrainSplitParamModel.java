/*
 * A Serializable bean that carries a list of TrainParamListModel entries, a return-search flag and
 * a selected outward journey ID.
 */
package com.eltatro.base.model.business.split;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and adding or
 * renaming a member makes instances serialized earlier unreadable.
 */
public class TrainSplitParamModel extends TrainPalBaseModel implements Serializable {

	public static ChangeQuickRedirect changeQuickRedirect;
	private List<TrainParamListModel> ParamList;
	/**
	 * Defaults to false when it is never set.
	 */
	private boolean IsReturnSearch;
	private String SelectedOutwardJourneyID;

	public List<TrainParamListModel> getParamList() {
		return ParamList;
	}

	public String getSelectedOutwardJourneyID() {
		return SelectedOutwardJourneyID;
	}

	public boolean isReturnSearch() {
		return IsReturnSearch;
	}

	public void setParamList(List<TrainParamListModel> paramList) {
		ParamList = paramList;
	}

	public void setReturnSearch(boolean isReturnSearch) {
		IsReturnSearch = isReturnSearch;
	}

	public void setSelectedOutwardJourneyID(String selectedOutwardJourneyID) {
		SelectedOutwardJourneyID = selectedOutwardJourneyID;
	}

}
