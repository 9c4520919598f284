/*
 * Binds a StickyTopView over a list of 100 fixed-height rows and checks which header it pins after
 * a scroll. The adapter makes 100-pixel text rows named by their position. The sticky view sits on
 * top of the list in one FrameLayout. bindTo receives the list, its adapter, its layout manager
 * and a rule for which rows are headers. After scrolling, the test reads the text of the sticky
 * view's single child.
 */
package com.ctrip.ibu.flight.widget.stickytop;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltatro.testing.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The sticky view bound to a list pins the header of the list's first visible row. */
@RunWith(RobolectricTestRunner.class)
public class StickyTopViewKtTest {

    @Test
    public void scrolledListPinsTheHeaderAboveItsFirstVisibleRow() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                // Each row is exactly 100 px high, so a scroll offset maps straight to a position.
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(row) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("row " + position);
            }

            @Override
            public int getItemCount() {
                return 100;
            }
        };
        RecyclerView list = new RecyclerView(page);
        LinearLayoutManager listLayout = new LinearLayoutManager(page);
        list.setLayoutManager(listLayout);
        list.setAdapter(rows);
        StickyTopView sticky = new StickyTopView(page);
        FrameLayout root = new FrameLayout(page);
        root.addView(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        root.addView(sticky, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Attaching the views to the activity gives the list a window to lay out in.
        page.setContentView(root);
        // Every tenth row is a header.
        StickyTopViewKtKt.bindTo(sticky, list, rows, listLayout, position -> position % 10 == 0);
        AppHost.runUntil(() -> list.getChildCount() > 0, 20);

        // Scrolling 1250 px over 100 px rows moves rows 0 to 11 fully above the top and leaves row
        // 12 partly showing. The first visible row is therefore 12, and the nearest header at or
        // above it is row 10.
        list.scrollBy(0, 1250);
        AppHost.runUntil(() -> "row 10".equals(pinned(sticky)), 20);

        assertEquals(12, listLayout.findFirstVisibleItemPosition());
        assertEquals("row 10", pinned(sticky));
    }

    /**
     * Returns the text of the sticky view's one child. It returns null when the view holds no
     * child or more than one, so that state never matches a row name.
     */
    private static String pinned(StickyTopView sticky) {
        return sticky.getChildCount() == 1 ? ((TextView) sticky.getChildAt(0)).getText().toString() : null;
    }
}
