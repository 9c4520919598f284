/*
 * Checks that a CyclicAdapter wrapping another adapter follows that adapter when it empties. The
 * inner adapter reads its count from a list the test changes, and it never creates views. An empty
 * observer is registered on the wrapper before anything changes. With cycling on, three items
 * report Integer.MAX_VALUE; after the list is cleared and the inner adapter notifies, the wrapper
 * should report zero.
 */
package com.ctrip.ibu.framework.baseview.widget.banner;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CyclicAdapterTest {

    @Test
    public void clearedInnerListStopsCycling() {
        final List<String> items = new ArrayList<>(Arrays.asList("a", "b", "c"));
        RecyclerView.Adapter<RecyclerView.ViewHolder> inner = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // No view is laid out in this test, so creating one is never expected.
                throw new UnsupportedOperationException();
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        };
        CyclicAdapter adapter = new CyclicAdapter(inner);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
        });
        adapter.setCyclicable(true);
        assertEquals(Integer.MAX_VALUE, adapter.getItemCount());

        items.clear();
        // Only the inner adapter is notified, so the wrapper's count must follow from that
        // notification alone.
        inner.notifyDataSetChanged();

        assertEquals(0, adapter.getItemCount());
    }
}
