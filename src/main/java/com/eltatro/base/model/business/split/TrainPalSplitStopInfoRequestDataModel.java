/*
 * Request payload for the split stop info call. It names a journey list and journey type, a split
 * search and application, and a chosen solution with its type and cache ID. It also carries
 * separate solution IDs for the outward and inward legs. All fields are set one by one through
 * plain setters, with no check that they agree with each other.
 */
package com.eltatro.base.model.business.split;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

public class TrainPalSplitStopInfoRequestDataModel extends TrainPalBaseModel {
	public static ChangeQuickRedirect changeQuickRedirect;
	private String ListID;
	private String JourneyType;
	/**
	 * Boxed Boolean: null means the flag was never set, and unboxing a null into a boolean throws
	 * a NullPointerException.
	 */
	private Boolean NeedLive;
	/**
	 * Primitive long, so an unset apply ID is 0 and cannot be told apart from an explicit 0.
	 */
	private long SplitApplyID;
	private String SplitSearchID;
	private String SolutionID;
	private String SolutionType;
	private String SolutionCacheID;
	/**
	 * Unlike the capitalized fields above, these two start in lower case, and their setters assign
	 * through this. Any mapping done by field name sees them with this casing.
	 */
	private String outwardSplitSolutionId;
	private String inwardSplitSolutionId;


	public String getInwardSplitSolutionId() {
		return inwardSplitSolutionId;
	}

	public String getJourneyType() {
		return JourneyType;
	}

	public String getListID() {
		return ListID;
	}

	public Boolean getNeedLive() {
		return NeedLive;
	}

	public String getOutwardSplitSolutionId() {
		return outwardSplitSolutionId;
	}

	public String getSolutionCacheID() {
		return SolutionCacheID;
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

	public String getSplitSearchID() {
		return SplitSearchID;
	}

	public void setInwardSplitSolutionId(String inwardSplitSolutionId) {
		this.inwardSplitSolutionId = inwardSplitSolutionId;
	}

	public void setJourneyType(String journeyType) {
		JourneyType = journeyType;
	}

	public void setListID(String listID) {
		ListID = listID;
	}

	public void setNeedLive(Boolean needLive) {
		NeedLive = needLive;
	}

	public void setOutwardSplitSolutionId(String outwardSplitSolutionId) {
		this.outwardSplitSolutionId = outwardSplitSolutionId;
	}

	public void setSolutionCacheID(String solutionCacheID) {
		SolutionCacheID = solutionCacheID;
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

	public void setSplitSearchID(String splitSearchID) {
		SplitSearchID = splitSearchID;
	}
}
