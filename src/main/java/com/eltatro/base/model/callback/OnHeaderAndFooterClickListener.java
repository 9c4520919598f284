/*
 * Pair of click callbacks for a list's header and footer, each receiving one journey model.
 */
package com.eltatro.base.model.callback;

import com.eltatro.base.model.business.TrainPalJourneysModel;

/**
 * 描述: 抵用券头尾点击监听
 */
public interface OnHeaderAndFooterClickListener
{
	void onHeaderClick(TrainPalJourneysModel trainPalJourneysModels);

	void onFooterClick(TrainPalJourneysModel trainPalJourneysModels);
}
