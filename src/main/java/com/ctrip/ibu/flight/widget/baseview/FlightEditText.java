package com.ctrip.ibu.flight.widget.baseview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.ctrip.ibu.localization.shark.widget.I18nEditText;

public class FlightEditText extends I18nEditText {
    public FlightEditText(Context context) {
        super(context);
    }

    public FlightEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlightEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Overrides I18nEditText's default Shark application id with the flight id that the other
     * flight widgets use.
     */
    @NonNull
    @Override
    public String defaultSharkApplicationId() {
        return "37777";
    }
}
