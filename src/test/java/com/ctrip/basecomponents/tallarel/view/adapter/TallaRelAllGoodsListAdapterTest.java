/*
 * Appends a second page of goods to an all-goods adapter that already holds one coupon list and
 * three goods. It checks which notifications a RecyclerView observer receives and the number
 * appendDataList returns.
 */
package com.ctrip.basecomponents.tallarel.view.adapter;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import app.goods.model.CardInfo2;
import app.goods.model.TallaRelData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TallaRelAllGoodsListAdapterTest {

    @Test
    public void nextPageIsInsertedBeforeTheFooter() {
        List<CardInfo2> coupons = Collections.singletonList(new CardInfo2());
        // The goods sit in an ArrayList because the list Arrays.asList returns has a fixed size
        // and cannot grow.
        List<TallaRelData> goods = new ArrayList<>(Arrays.asList(new TallaRelData(), new TallaRelData(), new TallaRelData()));
        TallaRelAllGoodsListAdapter adapter = new TallaRelAllGoodsListAdapter("biz", "video", "article", goods, coupons, false, null, null, null);
        final List<String> events = new ArrayList<>();
        // Each callback is logged as a text line, so the order and ranges of the notifications can
        // be compared as one list.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                events.add("all");
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                events.add("changed " + positionStart + " " + itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                events.add("inserted " + positionStart + " " + itemCount);
            }
        });

        // Header 0, goods 1 to 3, footer 4: the two new goods take rows 4 and 5.
        assertEquals(5, adapter.appendDataList(Arrays.asList(new TallaRelData(), new TallaRelData()), coupons));
        // Row 0 is reported changed once, before the insertion. The insertion starts at 4, the
        // footer's old row, so the footer ends at row 6.
        assertEquals(Arrays.asList("changed 0 1", "inserted 4 2"), events);
    }
}
