package com.eltatro.bus.interf;

import com.eltatro.bus.model.common.TPBUSJourneyModel;

/**
 * Interface for handling item click events in bus journey list.
 * Provides callbacks for journey selection and stop information viewing.
 */
public interface OnTPBUSListItemClickListener {
    /** 
     * Called when a journey item is clicked 
     * @param model The selected journey model
     */
    void onTPBUSItemJourneyClick(TPBUSJourneyModel model);

    /** 
     * Called when stop information is requested 
     * @param model The journey model to show stop information for
     */
    void onTPBUSItemStopInfoClick(TPBUSJourneyModel model);
}
