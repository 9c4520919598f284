/*
 * Request payload holding a single boolean, PageTurn, which defaults to false;
 * TPMessageListRequestModel wraps it as Data.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPMessageListRequestDataModel extends TrainPalBaseModel {
	public static ChangeQuickRedirect changeQuickRedirect;
	private boolean PageTurn;

	public boolean isPageTurn() {
		return this.PageTurn;
	}

	public void setPageTurn(boolean pageTurn) {
		this.PageTurn = pageTurn;
	}
}
