/*
 * Checks that the layout manager's vertical scroll offset counts the full height of every item
 * above the first visible one, plus the part of that item scrolled out of view. Each item is a
 * different height, so an offset worked out from one item's height times its position would give a
 * different number.
 */
package com.eltatro.base.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OffsetLinearLayoutManagerTest {

    @Test
    public void offsetAfterScrollingSumsTheHeightsAboveByPosition() {
        // A built and resumed plain activity gives the list a window to be laid out in.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        OffsetLinearLayoutManager manager = new OffsetLinearLayoutManager(activity);
        list.setLayoutManager(manager);
        // Item at position p is 100 + 10 * p pixels high.
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new View(parent.getContext())) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, 100 + 10 * position));
            }

            @Override
            public int getItemCount() {
                return 30;
            }
        });
        // A fixed 400 by 1000 container gives the list a real size, and idling the main looper
        // runs the first layout pass.
        activity.setContentView(list, new ViewGroup.LayoutParams(400, 1000));
        shadowOf(Looper.getMainLooper()).idle();

        // An offset of -20 puts item 5's top 20 pixels above the list's top edge.
        manager.scrollToPositionWithOffset(5, -20);
        // The scroll only requests a layout, so the looper is idled again before the offset is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        // 20 hidden of position 5, plus positions 0..4: 100 + 110 + 120 + 130 + 140.
        assertEquals(20 + 600, manager.getVerticalScrollOffset(null));
    }
}
