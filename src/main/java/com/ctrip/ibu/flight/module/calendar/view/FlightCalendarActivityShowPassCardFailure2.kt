/*
 * Runs the activity's passCardClearRetDate when the dialog text is clicked.
 */
package com.ctrip.ibu.flight.module.calendar.view

import com.ctrip.ibu.framework.baseview.widget.ibudialog.IBUDialogInterface

class FlightCalendarActivityShowPassCardFailure2(private val activity: FlightCalendarActivity) : IBUDialogInterface.TextOnClickListener {

    override fun onClick() {
        // The listener holds the activity strongly for as long as the dialog keeps it.
        activity.passCardClearRetDate()
    }

}
