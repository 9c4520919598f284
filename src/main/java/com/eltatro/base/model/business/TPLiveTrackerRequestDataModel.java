/*
 * Request payload that names the outbound and return solutions of a result list and carries a
 * needLive switch; TPLiveTrackerRequestModel wraps it as Data. The String fields are null until
 * set, and needLive starts as false because it is a primitive boolean.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPLiveTrackerRequestDataModel extends TrainPalBaseModel {
	public static ChangeQuickRedirect changeQuickRedirect;
	private String inwardSolutionId;
	private String listId;
	private String outwardSolutionId;
	private boolean needLive;

	public String getInwardSolutionId() {
		return this.inwardSolutionId;
	}

	public String getListId() {
		return this.listId;
	}

	public String getOutwardSolutionId() {
		return this.outwardSolutionId;
	}

	public boolean isNeedLive() {
		return this.needLive;
	}

	public void setInwardSolutionId(String inwardSolutionId) {
		this.inwardSolutionId = inwardSolutionId;
	}

	public void setListId(String listId) {
		this.listId = listId;
	}

	public void setNeedLive(boolean needLive) {
		this.needLive = needLive;
	}

	public void setOutwardSolutionId(String outwardSolutionId) {
		this.outwardSolutionId = outwardSolutionId;
	}
}
