/*
 * Callback for a journey list item, with one method for a tap on the journey and one for its stop
 * info.
 */
package com.eltatro.eu.listener;

import com.eltatro.train.model.buiness.base.TrainPalJourneysModel;

public interface OnTPEUListItemClickListener {
    void onTPEUItemJourneyClick(TrainPalJourneysModel journey);
    void onTPEUItemStopInfoClick(TrainPalJourneysModel journey);
}
