/*
 * Carries the identifiers that link a split-ticket choice to its search, list, solution and
 * application records, plus scenario and solution types as strings. Every field passes through
 * plain accessors unchanged, with no validation.
 */
package com.eltatro.base.model.business.split;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

public class SplitTicketInfoModel extends TrainPalBaseModel {

	public static ChangeQuickRedirect changeQuickRedirect;

	private String ScenarioType;
	
	private String SolutionID;
	
	private String SolutionType;
	
	/**
	 * The only numeric id here. As a primitive long it reads 0 until set, while the string ids
	 * read null.
	 */
	private long SplitApplyID;
	
	private String SplitListID;
	
	private String SplitSearchID;

	public String getScenarioType() {
		return ScenarioType;
	}

	public String getSolutionID() {
		return SolutionID;
	}

	public String getSolutionType() {
		return SolutionType;
	}

	public long getSplitApplyID() {
		return SplitApplyID;
	}

	public String getSplitListID() {
		return SplitListID;
	}

	public String getSplitSearchID() {
		return SplitSearchID;
	}

	public void setScenarioType(String scenarioType) {
		ScenarioType = scenarioType;
	}

	public void setSolutionID(String solutionID) {
		SolutionID = solutionID;
	}

	public void setSolutionType(String solutionType) {
		SolutionType = solutionType;
	}

	public void setSplitApplyID(long splitApplyID) {
		SplitApplyID = splitApplyID;
	}

	public void setSplitListID(String splitListID) {
		SplitListID = splitListID;
	}

	public void setSplitSearchID(String splitSearchID) {
		SplitSearchID = splitSearchID;
	}
}
