/*
 * Callback that hands back a chosen date as two separate strings.
 */
package com.eltatro.base.model.callback;

public interface OnDatePickerChooseListener {
    void onDatePickerChoose(String datestr, String dateminstr);
}
