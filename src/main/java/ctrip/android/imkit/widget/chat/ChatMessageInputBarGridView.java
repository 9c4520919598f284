/*
 * Lays out child views in a grid of fixed-size cells, with each child centered in its cell.
 * Callers set the cell size through setCellWidth and setCellHeight, which each request a new
 * layout, and add children with addView(id, view). onMeasure measures every child with the cell
 * size as its upper limit and sizes the view for rows of four. onLayout places the children in the
 * order they were added, left to right, and starts a new row when a row fills.
 */
package ctrip.android.imkit.widget.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ChatMessageInputBarGridView extends ViewGroup {
    /**
     * When a PatchProxy.proxy call below reports isSupported, its method returns without running
     * its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Cell size in pixels, shared by measure and layout. Both values are 0 until a setter runs,
     * and onLayout divides by mCellWidth, so the width must be set to a non-zero value before the
     * first layout.
     */
    private int mCellWidth, mCellHeight;

    public ChatMessageInputBarGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the id before adding the child, so the id is in place once the child joins the view.
     * The child's grid slot follows from the order of the addView calls.
     */
    public void addView(int id, View view) {
        if (PatchProxy.proxy(new Object[]{new Integer(id), view}, this, changeQuickRedirect, false, 39980, new Class[]{Integer.TYPE, View.class}).isSupported) {
            return;
        }
        view.setId(id);
        addView(view);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        Object[] objArr = {new Byte(changed ? (byte) 1 : 0), new Integer(l), new Integer(t), new Integer(r), new Integer(b)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class cls = Integer.TYPE;
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 39981, new Class[]{Boolean.TYPE, cls, cls, cls, cls}).isSupported) {
            return;
        }
        int cellWidth = mCellWidth;
        int cellHeight = mCellHeight;
        // The number of columns comes from the laid-out width: 400 px with 100 px cells gives 4
        // columns.
        int columns = (r - l) / cellWidth;
        if (columns < 0) {
            columns = 1;
        }

        // Position each of the children in a grid
        int count = getChildCount();
        int x = 0, y = 0;
        // pos is the cell index within the current row. When it reaches columns - 1, the next
        // child starts at x = 0 one cell height lower, so with 4 columns the fifth child lands at
        // (0, cellHeight).
        for (int i = 0, pos = 0; i < count; i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            // Center the child in the cell
            int childLeft = x + ((cellWidth - childWidth) / 2);
            int childTop = y + ((cellHeight - childHeight) / 2);
            child.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);
            if (pos >= columns - 1) {
                x = 0;
                pos = 0;
                y += cellHeight;
            } else {
                pos++;
                x += cellWidth;
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 39982, new Class[]{Integer.TYPE, Integer.TYPE}).isSupported) {
            return;
        }

        final int cellWidth = mCellWidth;
        final int cellHeight = mCellHeight;

        // Measure each of the children
        int count = getChildCount();
        // AT_MOST lets a child be smaller than its cell, and onLayout then centers it.
        final int cellWidthSpec = MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.AT_MOST);
        final int cellHeightSpec = MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.AT_MOST);
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            child.measure(cellWidthSpec, cellHeightSpec);
        }

        // The requested width puts every child on one line, while the height counts rows of four.
        // With 6 children that is 6/4 = 1 full row plus 1 partial row, so 2 cell heights.
        // resolveSize then fits both values to the parent's spec.
        int width = cellWidth * count;
        int height = cellHeight * ((count / 4) + (count % 4 == 0 ? 0 : 1));
        width = resolveSize(width, widthMeasureSpec);
        height = resolveSize(height, heightMeasureSpec);

        setMeasuredDimension(width, height);
    }

    /**
     * setCellWidth
     *
     * @param width cellWidth
     */
    public void setCellWidth(int width) {
        if (PatchProxy.proxy(new Object[]{new Integer(width)}, this, changeQuickRedirect, false, 39978, new Class[]{Integer.TYPE}).isSupported) {
            return;
        }
        mCellWidth = width;
        requestLayout();
    }

    /**
     * setCellHeight
     *
     * @param height cellHeight
     */
    public void setCellHeight(int height) {
        if (PatchProxy.proxy(new Object[]{new Integer(height)}, this, changeQuickRedirect, false, 39979, new Class[]{Integer.TYPE}).isSupported) {
            return;
        }
        mCellHeight = height;
        requestLayout();
    }

    public ChatMessageInputBarGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
