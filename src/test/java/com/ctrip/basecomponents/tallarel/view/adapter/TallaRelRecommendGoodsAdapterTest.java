/*
 * Appends two items to a recommend-goods adapter that holds two. It checks that an observer sees
 * one insertion right after the loaded items and no change notification, and that appendDataList
 * returns 4, which equals two loaded plus two new.
 */
package com.ctrip.basecomponents.tallarel.view.adapter;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import app.goods.model.TallaRelItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TallaRelRecommendGoodsAdapterTest {

    @Test
    public void nextPageIsInsertedAfterTheLoadedItems() {
        List<TallaRelItem> items = new ArrayList<>(Arrays.asList(new TallaRelItem(), new TallaRelItem()));
        TallaRelRecommendGoodsAdapter adapter = new TallaRelRecommendGoodsAdapter("video", "article", items, null, null);
        final List<String> events = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                events.add("changed " + positionStart + " " + itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                events.add("inserted " + positionStart + " " + itemCount);
            }
        });

        assertEquals(4, adapter.appendDataList(Arrays.asList(new TallaRelItem(), new TallaRelItem())));
        // Unlike the all-goods adapter, no row precedes the items here, so the new rows start at
        // position 2.
        assertEquals(Arrays.asList("inserted 2 2"), events);
    }
}
