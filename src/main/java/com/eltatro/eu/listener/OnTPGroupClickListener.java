/*
 * Callback reporting a group tap with the group's position and its ticket model.
 */
package com.eltatro.eu.listener;

import com.eltatro.train.model.buiness.base.TrainPalTicketsModel;

public interface OnTPGroupClickListener {
    void onGroupClick(int groupPosition, TrainPalTicketsModel model);
}
