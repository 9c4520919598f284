/*
 * Callback for header and footer clicks, where each method receives a TrainPalJourneysModel
 * argument.
 */
package com.eltatro.train.callback;

import com.eltatro.train.model.buiness.base.TrainPalJourneysModel;

public interface OnHeaderAndFooterClickListener {

    public void onHeaderClick(TrainPalJourneysModel log);

    public void onFooterClick(TrainPalJourneysModel log);

}
