/*
 * Opens the ticket-collection page for York with an explicit intent. It checks that the
 * collect-station text is a localised string followed by the station name.
 */
package com.eltatro.train.business.uk.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.train.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TrainTicketsCollectionActivityTest {

    @Test
    public void showsTheMessageForTheStation() {
        // The page gets the station's name and code as the "station_init" and "station_init_code"
        // extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainTicketsCollectionActivity.class)
                .putExtra("station_init", "York").putExtra("station_init_code", "YRK");
        TrainTicketsCollectionActivity page = Robolectric.buildActivity(TrainTicketsCollectionActivity.class, intent).setup().get();
        // No collection station is stored here, so the page says tickets cannot be collected there.
        assertEquals(TPI18nUtil.getString(2131765762) + "York",
                ((TextView) page.findViewById(R.id.tv_collect_station)).getText().toString());
    }
}
