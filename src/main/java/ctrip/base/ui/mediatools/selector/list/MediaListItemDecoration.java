/*
 * Sets each grid cell's offsets so every column ends up the same width after the gaps, rows below
 * the first get a gap above, and the last row gets a settable bottom margin.
 */
package ctrip.base.ui.mediatools.selector.list;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ctrip.foundation.util.DeviceUtil;

/**
 * Even gaps between the cells of the media grid, and room under the last row.
 */
public class MediaListItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Gap between two cells, in pixels.
     */
    public static final int SPACE = DeviceUtil.getPixelFromDip(2f);

    private final int spanCount;
    private int lastRowMarginBottom;

    public MediaListItemDecoration(int spanCount) {
        this.spanCount = spanCount;
    }

    /**
     * Applies from the next layout pass; this method does not ask for one.
     */
    public void updateLastRowMarginBottom(int marginBottom) {
        this.lastRowMarginBottom = marginBottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % spanCount;
        // Example: with SPACE 6 and 3 columns, column 0 gets left 0 and right 4, column 1 gets 2
        // and 2, column 2 gets 4 and 0, so each gap sums to 6 and each cell loses 4.
        outRect.left = column * SPACE / spanCount;
        outRect.right = SPACE - (column + 1) * SPACE / spanCount;
        outRect.top = position >= spanCount ? SPACE : 0;
        int itemCount = state.getItemCount();
        // Example: 10 items in 3 columns give 10 % 3 = 1, so the last row starts at 9; with 9
        // items it starts at 6.
        int lastRowStart = itemCount - (itemCount % spanCount == 0 ? spanCount : itemCount % spanCount);
        outRect.bottom = position >= lastRowStart ? lastRowMarginBottom : 0;
    }
}
