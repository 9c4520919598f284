package com.ctrip.ibu.flight.widget.listener;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * No-op base so subclasses override only the callbacks they need.
 */
public class FlightSimpleTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
