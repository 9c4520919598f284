/*
 * Draws its rows around a pixel scroll offset, currentOffset, where row i is centred at offset i *
 * itemHeight; value is the index the offset last settled on. A drag moves the offset directly. On
 * release, the wheel either flings through an OverScroller whose end is rounded to a row, or
 * starts a 250 ms snap through startSnap. computeScroll advances the offset on each frame and,
 * once it rests on a row, onScrollFinished brings it back into range and notifies the listener if
 * the index changed. When wrapping is on and there are more than five rows, offsets and indexes
 * run unbounded and are reduced modulo the row count.
 */
package com.ctrip.ibu.framework.baseview.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.ArrayList;

/**
 * A vertical wheel of text rows: the middle row is the picked one. Rows come from
 * refreshByNewDisplayedValues, the picked index is getValue/setValue, and a drag or fling snaps to
 * the nearest row and reports the change to the OnValueChangeListener.
 */
public class BaseWheelPickerView extends View {

    /**
     * Called from onScrollFinished once the wheel settles on a different row; both values are
     * indexes into the displayed list.
     */
    public interface OnValueChangeListener {
        void onValueChange(BaseWheelPickerView picker, int oldVal, int newVal);
    }

    /**
     * Rows visible at once: the picked row in the middle, with two above and two below.
     */
    private static final int SHOWN_COUNT = 5;

    private final ArrayList<WheelPickerItem> displayedValues = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;

    private VelocityTracker velocityTracker;
    private OnValueChangeListener onValueChangeListener;
    private boolean wrapSelectorWheel = true;
    private int normalTextColor = Color.parseColor("#999999");
    private int selectedTextColor = Color.parseColor("#333333");
    private float textSize;
    private float selectedTextSize;

    private int itemHeight;
    // Scroll offset in pixels from the first row; the picked row is offset / itemHeight.
    private int currentOffset;
    private int value;
    private float lastY;
    private float downY;
    private boolean dragging;

    public BaseWheelPickerView(Context context) {
        this(context, null);
    }

    public BaseWheelPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseWheelPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        // Only an eighth of the system's maximum fling speed is allowed, which keeps a fling to a
        // short run of rows.
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity() / 8;
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        selectedTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void refreshByNewDisplayedValues(ArrayList<WheelPickerItem> newDisplayedValues) {
        displayedValues.clear();
        if (newDisplayedValues != null) {
            displayedValues.addAll(newDisplayedValues);
        }
        scroller.forceFinished(true);
        // Keeps the previous index when it still fits, and clamps it otherwise. Example: with 3
        // new rows, a former value of 7 becomes 2. An empty list resets it to 0.
        value = displayedValues.isEmpty() ? 0 : Math.min(Math.max(value, 0), displayedValues.size() - 1);
        // Before the first layout, itemHeight is 0 and so is this offset; onSizeChanged recomputes
        // the offset from value.
        currentOffset = value * itemHeight;
        requestLayout();
        invalidate();
    }

    /**
     * The returned list is the same one the wheel draws from.
     */
    public ArrayList<WheelPickerItem> getDisplayedValues() {
        return displayedValues;
    }

    public int getValue() {
        return value;
    }

    /**
     * Picks the row without telling the listener; out-of-range indexes are clamped.
     */
    public void setValue(int value) {
        if (displayedValues.isEmpty()) {
            this.value = 0;
            return;
        }
        this.value = Math.min(Math.max(value, 0), displayedValues.size() - 1);
        // A running fling or snap is stopped first, so computeScroll does not carry the offset
        // away from the new row.
        scroller.forceFinished(true);
        currentOffset = this.value * itemHeight;
        invalidate();
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        onValueChangeListener = listener;
    }

    public void setWrapSelectorWheel(boolean wrapSelectorWheel) {
        this.wrapSelectorWheel = wrapSelectorWheel;
        invalidate();
    }

    public void setNormalTextColor(int color) {
        normalTextColor = color;
        invalidate();
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
        invalidate();
    }

    /**
     * Size in pixels of the rows that are not picked.
     */
    public void setNormalTextSize(int size) {
        // A redraw is enough here, because measuring uses only the picked size.
        textSize = size;
        invalidate();
    }

    /**
     * Size in pixels of the picked row; the row height follows it, so the wheel is measured again.
     */
    public void setSelectedTextSize(int size) {
        selectedTextSize = size;
        requestLayout();
        invalidate();
    }

    /**
     * The width of the widest label, used to measure the wheel.
     */
    public int getMaxWidthOfTextArray(ArrayList<WheelPickerItem> displayedList, Paint paint) {
        int max = 0;
        if (displayedList == null) {
            return 0;
        }
        for (WheelPickerItem item : displayedList) {
            max = Math.max(max, getTextWidth(item.getLabel(), paint));
        }
        return max;
    }

    public int getTextWidth(String text, Paint paint) {
        if (text == null || text.isEmpty()) {
            return 0;
        }
        // Rounds the measured width to the nearest whole pixel.
        return (int) (paint.measureText(text) + 0.5f);
    }

    private boolean canWrap() {
        // Wrapping needs more rows than are shown. Otherwise the list is bounded, and the offset
        // is clamped between the first and last row.
        return wrapSelectorWheel && displayedValues.size() > SHOWN_COUNT;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paint.setTextSize(selectedTextSize);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // A row is 2.2 times the line height of the picked font, and five rows plus padding are
        // requested; the real itemHeight is taken later from the final height in onSizeChanged.
        int rowHeight = (int) ((metrics.descent - metrics.ascent) * 2.2f);
        // Labels are measured at the picked size, which is the larger size by default (16sp
        // against 14sp).
        int width = getMaxWidthOfTextArray(displayedValues, paint) + getPaddingLeft() + getPaddingRight();
        int height = rowHeight * SHOWN_COUNT + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: a height of 500 with no padding gives an itemHeight of 100. The floor of 1
        // keeps the divisions in onDraw and the snap code from dividing by zero.
        itemHeight = Math.max(1, (h - getPaddingTop() - getPaddingBottom()) / SHOWN_COUNT);
        currentOffset = value * itemHeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = displayedValues.size();
        if (count == 0 || itemHeight <= 0) {
            return;
        }
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // floorDiv keeps negative offsets, reached while wrapping, correct. Example: an offset of
        // -30 with itemHeight 100 gives row -1 and a shift of 70, which draws row 0 thirty pixels
        // below the centre.
        int firstIndex = Math.floorDiv(currentOffset, itemHeight);
        int shift = currentOffset - firstIndex * itemHeight;
        // Draws one extra row past each edge, i from -3 to 3, so a row sliding in during a scroll
        // is already painted.
        for (int i = -SHOWN_COUNT / 2 - 1; i <= SHOWN_COUNT / 2 + 1; i++) {
            int index = firstIndex + i;
            if (canWrap()) {
                index = Math.floorMod(index, count);
            } else if (index < 0 || index >= count) {
                continue;
            }
            float rowCenter = centerY + i * itemHeight - shift;
            float distance = Math.abs(rowCenter - centerY) / itemHeight;
            // A row within half a row of the centre is drawn as picked.
            boolean picked = distance < 0.5f;
            paint.setTextSize(picked ? selectedTextSize : textSize);
            paint.setColor(picked ? selectedTextColor : normalTextColor);
            // Opacity falls by 30% for each row of distance, down to a floor of 20%: 0.7 at one
            // row, 0.4 at two, and 0.2 beyond about 2.7. This call follows setColor because
            // setColor also replaces the alpha.
            paint.setAlpha((int) (255 * Math.max(0.2f, 1f - distance * 0.3f)));
            Paint.FontMetrics metrics = paint.getFontMetrics();
            // Moving the baseline by half of ascent + descent centres the glyphs vertically on
            // rowCenter, instead of leaving them sitting on it.
            float baseline = rowCenter - (metrics.ascent + metrics.descent) / 2f;
            String label = displayedValues.get(index).getLabel();
            canvas.drawText(label == null ? "" : label, centerX, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (displayedValues.isEmpty() || itemHeight <= 0) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                downY = lastY = event.getY();
                dragging = false;
                if (getParent() != null) {
                    // Keeps parents such as a scroll view from taking the vertical drag away from
                    // the wheel.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Movement within the touch slop is not a drag, so a tap does not nudge the
                // offset. lastY still holds the down position when the slop is crossed, so the
                // first drag step applies the whole distance moved.
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // A finger moving up lowers y, which gives a positive step and advances toward
                    // later rows.
                    scrollByOffset((int) (lastY - event.getY()));
                    lastY = event.getY();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocity = (int) velocityTracker.getYVelocity();
                if (dragging && Math.abs(velocity) > minFlingVelocity) {
                    int minY = canWrap() ? Integer.MIN_VALUE / 2 : 0;
                    // While wrapping, the bounds are half the int range, so the fling is
                    // effectively unbounded and sums near the limits stay within int.
                    int maxY = canWrap() ? Integer.MAX_VALUE / 2 : (displayedValues.size() - 1) * itemHeight;
                    // The velocity is negated because an upward finger has a negative y velocity
                    // but must increase the offset.
                    scroller.fling(0, currentOffset, 0, -velocity, 0, 0, minY, maxY);
                    int finalY = scroller.getFinalY();
                    // The fling's end is rounded to the nearest row so it stops on a row. Example:
                    // with itemHeight 100, a final offset of 1234 becomes 1200.
                    scroller.setFinalY(Math.round(finalY / (float) itemHeight) * itemHeight);
                } else if (!dragging) {
                    // A tap above or below the middle moves one row that way.
                    float centerY = getHeight() / 2f;
                    // Example: with itemHeight 100, a tap 130 px below the centre gives round(1.3)
                    // = 1, one row forward. A tap within half a row of the centre gives 0 and only
                    // snaps in place.
                    int rows = Math.round((event.getY() - centerY) / itemHeight);
                    startSnap(rows * itemHeight);
                } else {
                    // A slow drag snaps to the nearest row.
                    startSnap(0);
                }
                recycleVelocityTracker();
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture still snaps, so the wheel is not left between rows.
                startSnap(0);
                recycleVelocityTracker();
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private void scrollByOffset(int dy) {
        currentOffset += dy;
        // Without wrapping, the offset is clamped between the first and last row, so a drag past
        // either end stops there.
        if (!canWrap()) {
            int max = (displayedValues.size() - 1) * itemHeight;
            currentOffset = Math.min(Math.max(currentOffset, 0), max);
        }
    }

    private void startSnap(int extra) {
        // Rounds to the nearest row before adding extra. Example: an offset of 260 with itemHeight
        // 100 and extra 100 targets 400.
        int target = Math.round(currentOffset / (float) itemHeight) * itemHeight + extra;
        if (!canWrap()) {
            target = Math.min(Math.max(target, 0), (displayedValues.size() - 1) * itemHeight);
        }
        scroller.startScroll(0, currentOffset, 0, target - currentOffset, 250);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            currentOffset = scroller.getCurrY();
            invalidate();
            // isFinished turns true once computeScrollOffset reaches the end, so the last frame
            // both sets the final offset and settles.
            if (scroller.isFinished()) {
                onScrollFinished();
            }
        } else if (!dragging && itemHeight > 0 && currentOffset % itemHeight == 0) {
            // This also settles when no animation runs and the offset already rests on a row
            // outside a drag. dragging is cleared only on the next ACTION_DOWN, so after a drag
            // this branch stays off, and settling comes from the scroller branch above.
            onScrollFinished();
        }
    }

    private void onScrollFinished() {
        int count = displayedValues.size();
        if (count == 0) {
            return;
        }
        int index = Math.round(currentOffset / (float) itemHeight);
        // Wrapped offsets are folded back into range. Example: with 6 rows and itemHeight 100, an
        // offset of 700 gives index 7 and value 1, and the offset is reset to 100 so it does not
        // keep growing.
        int newValue = canWrap() ? Math.floorMod(index, count) : Math.min(Math.max(index, 0), count - 1);
        currentOffset = newValue * itemHeight;
        // The listener is told only of real changes. setValue updates value before this runs, so
        // it does not produce a call.
        if (newValue != value) {
            int oldValue = value;
            value = newValue;
            if (onValueChangeListener != null) {
                onValueChangeListener.onValueChange(this, oldValue, newValue);
            }
        }
    }
}
