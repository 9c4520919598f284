/*
 * Shows a vertical picker of string labels whose height is fixed at wheelSize rows, with the
 * middle row as the selection and a band painted behind it. The adapter maps list rows to labels:
 * without cycling it pads wheelSize/2 blank rows at each end, and with cycling it offers
 * Integer.MAX_VALUE rows and picks each label by row modulo the label count. setSelection turns a
 * label index into a first visible row. After each scroll, refreshItems works back from the
 * visible rows to the middle one, restyles the rows and reports a changed index. When scrolling
 * stops, the scroll listener snaps to a whole row, and the row height that measuring, snapping and
 * the background share is measured from a probe row whenever it is unknown.
 */
package com.eltatro.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of text labels built on ListView: an odd number of rows shows at once, the middle row is the
 * selection, a scroll comes to rest on a whole row, and with cycling on the labels repeat without end.
 */
public class CycleWheelView extends ListView {

    public static final int WHEEL_SIZE_DEFAULT = 3;

    /**
     * The adapter reads labels, wheelSize and cycleEnable live, so each setter that changes them
     * must notify it.
     */
    private final WheelAdapter adapter = new WheelAdapter();
    private List<String> labels = new ArrayList<>();
    private int wheelSize = WHEEL_SIZE_DEFAULT;
    private boolean cycleEnable;
    /**
     * Index into labels of the selected label; setSelection sets it directly, and refreshItems
     * updates it when scrolling brings a different label to the middle.
     */
    private int currentPosition;
    /**
     * Pixel height of one row; 0 means not measured yet, which onMeasure fills in and
     * setWheelItemLayout resets.
     */
    private int itemHeight;
    private int itemLayoutId;
    private int itemLabelId;
    private int labelColor = Color.GRAY;
    private int labelSelectColor = Color.BLACK;
    private int labelSize;
    private int selectLabelSize;
    private int itemBackground;
    private int selectItemBackground;
    private boolean alphaGradual = true;
    /** Share of alpha each row away keeps; below 0 the default linear fade is used. */
    private float alphaGradualFactor = -1f;
    private int solidColor = Color.WHITE;
    private int selectedSolidColor = Color.WHITE;
    private int dividerColor = Color.TRANSPARENT;
    private int dividerHeight;
    private WheelItemSelectedListener itemSelectedListener;

    public CycleWheelView(Context context) {
        super(context);
        init();
    }

    public CycleWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CycleWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setVerticalScrollBarEnabled(false);
        setScrollingCacheEnabled(false);
        setCacheColorHint(Color.TRANSPARENT);
        setFadingEdgeLength(0);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setDividerHeight(0);
        // The list's own dividers are turned off; lines appear only around the selected band,
        // drawn by the background drawable.
        super.setDivider(null);
        setAdapter(adapter);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState != SCROLL_STATE_IDLE) {
                    return;
                }
                View first = getChildAt(0);
                // Before the first layout there are no children and no row height, so there is
                // nothing to snap to.
                if (first == null || itemHeight == 0) {
                    return;
                }
                int top = first.getTop();
                if (top == 0) {
                    return;
                }
                // Come to rest on a whole row: the nearer edge of the first visible row.
                if (Math.abs(top) < itemHeight / 2) {
                    // Here top is zero or negative. With itemHeight 100, a top of -30 scrolls back
                    // by 30 so that row shows whole.
                    smoothScrollBy(top, 50);
                } else {
                    // With itemHeight 100, a top of -70 gives 100 - 70 = 30, scrolling forward
                    // onto the next row.
                    smoothScrollBy(itemHeight + top, 50);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Restyles rows on every scroll step, so colours and fades follow the wheel while
                // it moves and the listener hears of a change as soon as a new label passes the
                // middle.
                refreshItems();
            }
        });
        updateBackground();
    }

    /** Sets the labels and shows the first one. */
    public void setLabels(List<String> labels) {
        // The list is copied, so later changes to the caller's list do not reach the wheel; null
        // becomes an empty list.
        this.labels = labels == null ? new ArrayList<String>() : new ArrayList<>(labels);
        currentPosition = 0;
        adapter.notifyDataSetChanged();
        setSelection(0);
    }

    /** Replaces the labels, keeping the selection where it still exists. */
    public void refreshLabels(List<String> labels) {
        this.labels = labels == null ? new ArrayList<String>() : new ArrayList<>(labels);
        // Clamps the old index to the new list: an empty list gives max(0, -1) = 0, and an index
        // of 5 with three labels gives 2.
        int selection = Math.max(0, Math.min(currentPosition, this.labels.size() - 1));
        adapter.notifyDataSetChanged();
        setSelection(selection);
    }

    public List<String> getLabels() {
        return labels;
    }

    /** The number of rows shown; odd and at least three. */
    public void setWheelSize(int wheelSize) throws CycleWheelViewException {
        // Even sizes have no single middle row, so 4 is rejected, as is anything below 3.
        if (wheelSize < 3 || wheelSize % 2 != 1) {
            throw new CycleWheelViewException("Wheel Size Error , Must Be 3,5,7,9...");
        }
        this.wheelSize = wheelSize;
        adapter.notifyDataSetChanged();
        // The row that shows a label depends on wheelSize, so the selection is placed again.
        setSelection(currentPosition);
        requestLayout();
    }

    public void setCycleEnable(boolean cycleEnable) {
        // Switching modes changes how rows map to labels, so the current label is re-centred under
        // the new mapping.
        if (this.cycleEnable != cycleEnable) {
            this.cycleEnable = cycleEnable;
            adapter.notifyDataSetChanged();
            setSelection(currentPosition);
        }
    }

    public void setAlphaGradual(boolean alphaGradual) {
        this.alphaGradual = alphaGradual;
        refreshItems();
    }

    /**
     * Fades rows by distance from the selected one: each row away keeps this share of the alpha of
     * the row before it (0.5 gives 1, 0.5, 0.25 ...); 0 or less turns fading off.
     */
    public void setAlphaGradual(float alphaGradual) {
        // The factor is kept even when fading is off, so a later setAlphaGradual(true) with a
        // factor of 0 or less uses the linear fade.
        this.alphaGradual = alphaGradual > 0f;
        this.alphaGradualFactor = alphaGradual;
        refreshItems();
    }

    public void setLabelColor(int labelColor) {
        this.labelColor = labelColor;
        refreshItems();
    }

    public void setLabelSelectColor(int labelSelectColor) {
        this.labelSelectColor = labelSelectColor;
        refreshItems();
    }

    /** Text size of the other rows, in pixels. */
    public void setLabelSize(int labelSize) {
        this.labelSize = labelSize;
        refreshItems();
    }

    /** Text size of the selected row, in pixels. */
    public void setSelectLabelSize(int selectLabelSize) {
        this.selectLabelSize = selectLabelSize;
        refreshItems();
    }

    /** Background resource of the other rows. */
    public void setItemBackground(int itemBackground) {
        this.itemBackground = itemBackground;
        refreshItems();
    }

    /** Background resource of the selected row. */
    public void setSelectItemBackground(int selectItemBackground) {
        this.selectItemBackground = selectItemBackground;
        refreshItems();
    }

    /** Colours of the wheel and of the selected band. */
    public void setSolid(int unselectedSolidColor, int selectedSolidColor) {
        this.solidColor = unselectedSolidColor;
        this.selectedSolidColor = selectedSolidColor;
        updateBackground();
    }

    /** Lines above and below the selected band. */
    public void setDivider(int dividerColor, int dividerHeight) {
        this.dividerColor = dividerColor;
        this.dividerHeight = dividerHeight;
        updateBackground();
    }

    /** The row layout, and the id of its TextView that shows the label. */
    public void setWheelItemLayout(int itemResId, int labelTvId) {
        this.itemLayoutId = itemResId;
        this.itemLabelId = labelTvId;
        // A zero height makes the next onMeasure measure a row of the new layout.
        itemHeight = 0;
        adapter.notifyDataSetChanged();
        requestLayout();
    }

    public void setOnWheelItemSelectedListener(WheelItemSelectedListener listener) {
        this.itemSelectedListener = listener;
    }

    /** Index of the selected label. */
    public int getSelection() {
        return currentPosition;
    }

    public String getSelectLabel() {
        if (labels.isEmpty()) {
            return null;
        }
        // The clamp lets an out-of-range currentPosition still give a label.
        return labels.get(Math.max(0, Math.min(currentPosition, labels.size() - 1)));
    }

    /** Selects the label at {@code position}: it shows in the middle row. */
    @Override
    public void setSelection(final int position) {
        // Set before any refresh so that, when the middle row lands on this label, refreshItems
        // sees no change and the listener is not called.
        currentPosition = position;
        super.setSelection(firstRowFor(position));
        // ListView applies the new position in its next layout, so styling is posted to run after
        // the rows are in place.
        post(new Runnable() {
            @Override
            public void run() {
                refreshItems();
            }
        });
    }

    private int firstRowFor(int labelPosition) {
        int size = labels.size();
        if (size == 0) {
            return 0;
        }
        if (cycleEnable) {
            // base is a multiple of size near Integer.MAX_VALUE / 2, so row base shows label 0 and
            // the wheel can scroll far both ways. With 12 labels, wheelSize 5 and position 3, base
            // is 1073741820, the first row 1073741821 and the middle row 1073741823, which is 3
            // mod 12.
            int base = Integer.MAX_VALUE / 2 / size * size;
            return base + labelPosition - wheelSize / 2;
        }
        // Without cycling the first row equals the label index, because wheelSize/2 blank rows sit
        // before label 0.
        return labelPosition;
    }

    private String labelAt(int row) {
        int size = labels.size();
        if (size == 0) {
            return "";
        }
        if (cycleEnable) {
            // The double modulo keeps the index within 0 to size - 1 for any int row.
            return labels.get(((row % size) + size) % size);
        }
        // Rows before the first label and after the last are blank padding; with wheelSize 5 and 4
        // labels, rows 0, 1, 6 and 7 are blank.
        int index = row - wheelSize / 2;
        return index < 0 || index >= size ? "" : labels.get(index);
    }

    private int labelIndexAt(int row) {
        int size = labels.size();
        // Needs a non-empty labels list when cycling, which refreshItems checks before calling.
        if (cycleEnable) {
            return ((row % size) + size) % size;
        }
        return row - wheelSize / 2;
    }

    /** Finds the middle row, styles every visible row, and tells the listener of a new selection. */
    private void refreshItems() {
        if (getChildCount() == 0 || labels.isEmpty()) {
            return;
        }
        View first = getChildAt(0);
        // A first row scrolled more than half out of view no longer counts. With itemHeight 100, a
        // top of -60, first visible row 10 and wheelSize 5, the middle row is 10 + 1 + 2 = 13.
        int offset = itemHeight > 0 && Math.abs(first.getTop()) > itemHeight / 2 ? 1 : 0;
        int middleRow = getFirstVisiblePosition() + offset + wheelSize / 2;
        int index = labelIndexAt(middleRow);
        // A blank padding row in the middle has no label to select, so nothing is restyled.
        if (index < 0 || index >= labels.size()) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int row = getFirstVisiblePosition() + i;
            TextView label = labelView(child);
            boolean selected = row == middleRow;
            if (label != null) {
                label.setTextColor(selected ? labelSelectColor : labelColor);
                int size = selected ? selectLabelSize : labelSize;
                // A size of 0 leaves the row's text size as inflated.
                if (size > 0) {
                    label.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                }
            }
            int background = selected ? selectItemBackground : itemBackground;
            // Backgrounds are set only once either resource is non-zero; from then on a zero
            // resource clears the background of its rows.
            if (background != 0 || selectItemBackground != 0 || itemBackground != 0) {
                child.setBackgroundResource(background);
            }
            if (alphaGradual) {
                int distance = Math.abs(row - middleRow);
                // The default fade is 1 minus 0.3 per row with a floor of 0.2, so distances 1, 2
                // and 3 give 0.7, 0.4 and 0.2.
                float alpha = alphaGradualFactor > 0f ? (float) Math.pow(alphaGradualFactor, distance) : Math.max(0.2f, 1f - distance * 0.3f);
                child.setAlpha(selected ? 1f : alpha);
            } else {
                child.setAlpha(1f);
            }
        }
        // Only a change of label reaches the listener, so repeated refreshes at rest report
        // nothing.
        if (index != currentPosition) {
            currentPosition = index;
            if (itemSelectedListener != null) {
                itemSelectedListener.onItemSelected(index, labels.get(index));
            }
        }
    }

    private TextView labelView(View row) {
        if (itemLabelId != 0) {
            View v = row.findViewById(itemLabelId);
            if (v instanceof TextView) {
                return (TextView) v;
            }
        }
        // Without a matching label view, a row that is itself a TextView is used; otherwise the
        // row shows no text.
        return row instanceof TextView ? (TextView) row : null;
    }

    private View newRow(ViewGroup parent) {
        if (itemLayoutId != 0) {
            return LayoutInflater.from(getContext()).inflate(itemLayoutId, parent, false);
        }
        TextView tv = new TextView(getContext());
        tv.setGravity(android.view.Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        tv.setPadding(0, padding, 0, padding);
        tv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return tv;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (itemHeight == 0) {
            // A probe row holding one character gives the height every row is assumed to have.
            View row = newRow(this);
            TextView label = labelView(row);
            if (label != null) {
                label.setText("0");
            }
            row.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            itemHeight = row.getMeasuredHeight();
            if (itemHeight == 0) {
                // A row that measures as zero falls back to 40dp so the wheel still has a height.
                itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
            }
            // The background is replaced so the band is drawn at the measured row height.
            updateBackground();
        }
        // The wheel's height is exactly wheelSize rows, whatever the parent offers.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * wheelSize, MeasureSpec.EXACTLY));
    }

    private void updateBackground() {
        setBackground(new Drawable() {
            private final Paint paint = new Paint();

            @Override
            public void draw(Canvas canvas) {
                int width = getBounds().width();
                int height = getBounds().height();
                paint.setColor(solidColor);
                canvas.drawRect(0, 0, width, height, paint);
                if (itemHeight == 0) {
                    return;
                }
                // The band covers the middle row: with itemHeight 100 and wheelSize 5 it spans 200
                // to 300, and the dividers are drawn inside its top and bottom edges.
                int bandTop = itemHeight * (wheelSize / 2);
                int bandBottom = bandTop + itemHeight;
                paint.setColor(selectedSolidColor);
                canvas.drawRect(0, bandTop, width, bandBottom, paint);
                if (dividerHeight > 0) {
                    paint.setColor(dividerColor);
                    canvas.drawRect(0, bandTop, width, bandTop + dividerHeight, paint);
                    canvas.drawRect(0, bandBottom - dividerHeight, width, bandBottom, paint);
                }
            }

            @Override
            public void setAlpha(int alpha) {
            }

            @Override
            public void setColorFilter(ColorFilter colorFilter) {
            }

            @Override
            public int getOpacity() {
                return PixelFormat.OPAQUE;
            }
        });
    }

    private class WheelAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            if (labels.isEmpty()) {
                return 0;
            }
            // Without cycling, labels plus wheelSize - 1 rows leave wheelSize/2 blank rows at each
            // end, so the first and last labels can reach the middle.
            return cycleEnable ? Integer.MAX_VALUE : labels.size() + wheelSize - 1;
        }

        @Override
        public Object getItem(int position) {
            return labelAt(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Only the label text is set here; colours, sizes, backgrounds and alpha come from
            // refreshItems.
            View row = convertView != null ? convertView : newRow(parent);
            TextView label = labelView(row);
            if (label != null) {
                label.setText(labelAt(position));
            }
            return row;
        }
    }

    /** Called when a new label comes to rest in the middle row. */
    public interface WheelItemSelectedListener {
        void onItemSelected(int position, String label);
    }

    /**
     * Checked exception thrown by setWheelSize for a size that is even or below 3.
     */
    public static class CycleWheelViewException extends Exception {
        public CycleWheelViewException(String detailMessage) {
            super(detailMessage);
        }
    }
}
