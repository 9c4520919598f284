/*
 * Checks which callbacks FlightTripAdapter's view holder fires when its From and To fields are
 * tapped, and in what order. The listener records a label per callback into a shared list. A
 * holder is built, bound to an empty RecordInfo, and then From and To are clicked in that order.
 */
package com.eltatro.flight.search.view.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import payment.model.RecordInfo;

/**
 * Runs under Robolectric so the holder can be inflated against a real Activity context.
 */
@RunWith(RobolectricTestRunner.class)
public class FlightTripAdapterTest {

    @Test
    public void departureFieldOpensDeparturePickerAndArrivalFieldArrivalPicker() {
        final List<String> calls = new ArrayList<>();
        // onTripAdded records "departure" and onTripCleared records "arrival". The other three
        // callbacks record their own labels, so any of them firing would show up in the list.
        FlightTripAdapter adapter = new FlightTripAdapter(new TripActionListener() {
            @Override public void onTripAdded(RecordInfo trip) { calls.add("departure"); }
            @Override public void onTripRemoved(RecordInfo trip) { calls.add("removed"); }
            @Override public void onTripChanged(RecordInfo trip) { calls.add("changed"); }
            @Override public void onTripSelected(RecordInfo trip) { calls.add("selected"); }
            @Override public void onTripCleared(RecordInfo trip) { calls.add("arrival"); }
        });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The holder is inflated into a FrameLayout built on the activity, with view type 0.
        FlightTripAdapter.TripViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        holder.bind(new RecordInfo());

        holder.getBinding().textFrom.performClick();
        holder.getBinding().textTo.performClick();

        // A From tap must reach onTripAdded first, then a To tap must reach onTripCleared. If any
        // other callback fired first, these indexes would shift.
        assertEquals("departure", calls.get(0));
        assertEquals("arrival", calls.get(1));
    }
}
