/*
 * Renders TPBUSLiveTrackerSegmentAdapter with one leg in a RecyclerView under a blank Activity. It
 * checks that the destination row shows the arrival station and the arrival time in separate text
 * views. The list gets a layout manager and is measured and laid out by hand, so the adapter has
 * bound its first child before the assertions read it.
 */
package com.eltatro.bus.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltatro.base.model.bus.TPBUSSegmentModel;
import com.eltatro.bus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TPBUSLiveTrackerSegmentAdapterTest {

    @Test
    public void destinationRowShowsStationAndArrivalTimeInTheirOwnViews() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TPBUSSegmentModel segment = new TPBUSSegmentModel();
        segment.setMode("BUS");
        segment.setDeparture("London Victoria");
        segment.setOriginDepartureTime("10:00");
        segment.setArrival("Oxford");
        segment.setDestinationArrivalTime("11:45");
        List<TPBUSSegmentModel> segments = new ArrayList<>();
        segments.add(segment);

        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new TPBUSLiveTrackerSegmentAdapter(R.layout.bus_item_live_tracker_segments, segments));
        activity.setContentView(list);
        // Without this measure and layout pass, the list would have no child for getChildAt(0) to
        // return.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);

        TextView station = list.getChildAt(0).findViewById(R.id.destination_station_text_view);
        // destination_text_view holds the arrival time, while the station name goes to
        // destination_station_text_view.
        TextView time = list.getChildAt(0).findViewById(R.id.destination_text_view);
        assertEquals("Oxford", station.getText().toString());
        assertEquals("11:45", time.getText().toString());
    }
}
