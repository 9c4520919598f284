/*
 * Callback for a tap on popup content, which FlightDialogViewHelper answers by dismissing.
 */
package com.ctrip.ibu.flight.tools.helper.dialoghelper;

public interface FlightPopViewContentClick {
    void contentViewClicked();
}
