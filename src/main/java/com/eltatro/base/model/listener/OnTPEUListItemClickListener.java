/*
 * Callback for list items, with one method per clickable area, each receiving the item's journey
 * model.
 */
package com.eltatro.base.model.listener;

import com.eltatro.base.model.business.TrainPalJourneysModel;

public interface OnTPEUListItemClickListener {
    void onTPEUItemJourneyClick (TrainPalJourneysModel model);
    void onTPEUItemStopInfoClick (TrainPalJourneysModel model);
}
