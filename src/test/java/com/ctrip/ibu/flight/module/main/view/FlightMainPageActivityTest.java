package com.ctrip.ibu.flight.module.main.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.eltatro.train.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Flight search form, opened as the flight router opens it with nothing given: it shows its departure, arrival and date fields and the search button. */
@RunWith(RobolectricTestRunner.class)
public class FlightMainPageActivityTest {

    @Test
    public void formShowsItsFields() throws Exception {
        // As FlightMainRouterStrategy.startMainPageActivityWithNothing does, from the calling page.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        FlightMainPageActivity.start(caller, null, 1);
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(FlightMainPageActivity.class.getName(), started.getComponent().getClassName());

        FlightMainPageActivity page = Robolectric.buildActivity(FlightMainPageActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        // A page whose trip type is not the current one inflates its form off the main thread.
        for (int i = 0; i < 100 && page.findViewById(R.id.tv_flight_main_dep_city_code) == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
        }

        TextView dep = page.findViewById(R.id.tv_flight_main_dep_city_code);
        TextView ret = page.findViewById(R.id.tv_flight_main_ret_city_code);
        TextView depDate = page.findViewById(R.id.tv_flight_main_dep_time);
        TextView search = page.findViewById(R.id.btn_search);
        assertNotNull(dep);
        assertNotNull(ret);
        assertNotNull(depDate);
        assertNotNull(search);
        assertFalse(dep.getText().toString().isEmpty());
        assertFalse(ret.getText().toString().isEmpty());
        assertFalse(depDate.getText().toString().isEmpty());
        assertEquals(View.VISIBLE, search.getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_flight_main_dep_layout).getVisibility());
    }
}
