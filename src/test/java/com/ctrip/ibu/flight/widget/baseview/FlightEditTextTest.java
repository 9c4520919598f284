package com.ctrip.ibu.flight.widget.baseview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A flight edit text looks its texts up under the flight app, like the other flight widgets. */
@RunWith(RobolectricTestRunner.class)
public class FlightEditTextTest {

    @Test
    public void resolvesTextsUnderTheFlightAppLikeTheOtherFlightWidgets() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals(new FlightTextView(page).getSharkApplicationId(), new FlightEditText(page).getSharkApplicationId());
    }
}
