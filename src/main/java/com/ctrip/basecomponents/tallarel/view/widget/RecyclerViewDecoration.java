/*
 * Draws solid divider bars between the children of a linear RecyclerView. getItemOffsets reserves
 * dividerSize pixels after every item except the last adapter position: on the right in horizontal
 * mode, at the bottom otherwise. onDrawOver then paints a bar into each gap between visible
 * children. The constructor's orientation picks both the offset side and the drawing routine, so
 * it must match the layout manager's orientation. Color and the two ignore counts are read at draw
 * time, so changes show on the next draw.
 */
package com.ctrip.basecomponents.tallarel.view.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewDecoration extends RecyclerView.ItemDecoration {
    private int orientation;

    /**
     * Insets in pixels: left and right trim horizontal bars, top and bottom trim vertical bars,
     * and none of them change item offsets.
     */
    private int leftSpace;
    private int rightSpace;
    private int topSpace;
    private int bottomSpace;
    private int dividerSize;
    private Paint paint;
    private static final int DEFAULT_DIVIDER_COLOR = 0;

    /**
     * Counts of visible child views, not adapter positions, whose following bar is skipped at the
     * start and at the end of the attached children.
     */
    private int dividerStartIgnoreCount;
    private int dividerEndIgnoreCount;

    public RecyclerViewDecoration(int orientation, int leftSpace, int rightSpace, int topSpace, int bottomSpace, int dividerSize) {
        this.orientation = orientation;
        this.leftSpace = leftSpace;
        this.rightSpace = rightSpace;
        this.topSpace = topSpace;
        this.bottomSpace = bottomSpace;
        this.dividerSize = dividerSize;

        paint = new Paint();
        paint.setColor(DEFAULT_DIVIDER_COLOR);
    }

    /**
     * Draws the bars for a vertical list. Each spans leftSpace to the parent width minus
     * rightSpace and runs dividerSize pixels down from a child's bottom edge, into the gap
     * getItemOffsets reserved.
     */
    private void drawHorizontalDivider(Canvas canvas, RecyclerView parent) {
        int left = leftSpace;
        int right = parent.getWidth() - rightSpace;
        int childCount = parent.getChildCount();
        // With fewer than two children there is no gap between children to fill.
        if (childCount < 2) {
            return;
        }
        // The last visible child and the ignored ones are excluded; e.g. 6 children, start 0, end
        // 1 gives i < 4, so bars go under children 0 to 3.
        for (int i = dividerStartIgnoreCount; i < childCount - 1 - dividerEndIgnoreCount; i++) {
            View child = parent.getChildAt(i);
            int top = child.getBottom();
            int bottom = top + dividerSize;
            canvas.drawRect(left, top, right, bottom, paint);
        }
    }

    /**
     * Draws vertical lines for a horizontal list, dividerSize wide starting at each child's right edge,
     * spanning the parent height minus topSpace and bottomSpace.
     */
    private void drawVerticalDivider(Canvas canvas, RecyclerView parent) {
        int top = topSpace;
        int bottom = parent.getHeight() - bottomSpace;
        int childCount = parent.getChildCount();
        if (childCount < 2) {
            return;
        }
        for (int i = dividerStartIgnoreCount; i < childCount - 1 - dividerEndIgnoreCount; i++) {
            View child = parent.getChildAt(i);
            int left = child.getRight();
            int right = left + dividerSize;
            canvas.drawRect(left, top, right, bottom, paint);
        }
    }

    public int getDividerEndIgnoreCount() {
        return dividerEndIgnoreCount;
    }

    public int getDividerStartIgnoreCount() {
        return dividerStartIgnoreCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The item count comes from the layout state, so the last position is judged against the
        // adapter's current size, not the attached children.
        int count = state.getItemCount();
        int childPos = parent.getChildAdapterPosition(view);
        // The final item gets no trailing space; the drawing routines never reach it because they
        // stop before the last visible child.
        if (childPos == count - 1) {
            return;
        }
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.right = dividerSize;
        } else {
            outRect.bottom = dividerSize;
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // A horizontal list gets vertical bars and any other orientation gets horizontal ones,
        // matching the side chosen in getItemOffsets.
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            drawVerticalDivider(c, parent);
        } else {
            drawHorizontalDivider(c, parent);
        }
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setDividerEndIgnoreCount(int dividerEndIgnoreCount) {
        this.dividerEndIgnoreCount = dividerEndIgnoreCount;
    }

    public void setDividerStartIgnoreCount(int dividerStartIgnoreCount) {
        this.dividerStartIgnoreCount = dividerStartIgnoreCount;
    }
}
