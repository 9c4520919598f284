/*
 * Draws one calendar week as a row of seven equal cells and turns taps into day clicks.
 * setWeekEntity stores a week and hides the row when neither end day is in the current month.
 * onDraw then paints each current-month day with its range background, selection drawable, day
 * number, optional low price and holiday dot; other-month days are skipped but keep their cells.
 * Touches are tracked from down to up, and a tap that never leaves its starting cell runs
 * performItemClick, which maps x to a day index and passes enabled current-month days to the
 * listener.
 */
package com.ctrip.ibu.flight.widget.calendar.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ctrip.ibu.flight.widget.calendar.model.FlightDayEntity;
import com.ctrip.ibu.flight.widget.calendar.model.FlightWeekEntity;
import com.ctrip.ibu.utility.ListUtil;
import com.ctrip.ibu.utility.ViewUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class FlightCalendarWeekItemView extends View {
    /**
     * Number of cells per row; getDayItemWidth divides the padded width by it, so drawing and hit
     * testing both assume seven days.
     */
    private static final int DAY_ITEM_NUM = 7;
    public static ChangeQuickRedirect changeQuickRedirect;

    public interface OnItemClickListener {
        void onClick(View view, int position, FlightDayEntity entity);
    }

    private int mLineSpace;

    private Paint mPaint;
    private Paint mPricePaint;

    /**
     * Set when a move leaves the cell under the down position; while it is set, ACTION_UP reports
     * no click.
     */
    private boolean mHasMovedOutside;
    /**
     * X of the last ACTION_DOWN; pointIsInView uses it to find the cell in which the gesture
     * started.
     */
    private float mStartX;

    private OnItemClickListener mOnItemClickListener;
    /**
     * Vertical inset in pixels (3dp) kept above and below range backgrounds and selection
     * drawables.
     */
    private int margin;

    /**
     * Captured once in init, after the text sizes are set, and used by onDraw for baselines and by
     * onMeasure for the default height.
     */
    private Paint.FontMetricsInt fontMetrics;
    private Paint.FontMetricsInt priceFontMetrics;

    public FlightCalendarWeekItemView(Context context) {
        super(context);
        AppMethodBeat.i(22888);
        margin = ViewUtil.dp2px(getContext(), 3);
        init();
        AppMethodBeat.o(22888);
    }

    public FlightCalendarWeekItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(22889);
        margin = ViewUtil.dp2px(getContext(), 3);
        init();
        AppMethodBeat.o(22889);
    }

    public FlightCalendarWeekItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(22890);
        margin = ViewUtil.dp2px(getContext(), 3);
        init();
        AppMethodBeat.o(22890);
    }

    public FlightCalendarWeekItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        AppMethodBeat.i(22891);
        margin = ViewUtil.dp2px(getContext(), 3);
        init();
        AppMethodBeat.o(22891);
    }

    /**
     * Sets up two center-aligned paints, 15dp for day numbers and 10dp for prices, and caches
     * their font metrics; each constructor sets margin before calling this.
     */
    private void init() {
        AppMethodBeat.i(22892);
        // If the patch proxy reports the call as handled, the patched code has already run, so the
        // rest is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1813, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(22892);
            return;
        }

        mPaint = new Paint();
        mPaint.setTextSize(ViewUtil.dp2px(getContext(), 15));
        mPaint.setTextAlign(Paint.Align.CENTER);
        fontMetrics = mPaint.getFontMetricsInt();

        mPricePaint = new Paint();
        mPricePaint.setTextSize(ViewUtil.dp2px(getContext(), 10));
        mPricePaint.setTextAlign(Paint.Align.CENTER);
        priceFontMetrics = mPricePaint.getFontMetricsInt();

        AppMethodBeat.o(22892);
    }

    /**
     * Holds the ACTION_UP coordinates and is posted to the view's message queue, so the click is
     * handled after the current touch dispatch returns.
     */
    public final class PerformClick implements Runnable {
        private float mX;
        private float mY;

        PerformClick(float x, float y) {
            mX = x;
            mY = y;
        }

        @Override
        public void run() {
            AppMethodBeat.i(22887);
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1823, new Class[0], Void.TYPE).isSupported) {
                AppMethodBeat.o(22887);
                return;
            }

            performItemClick(mX, mY);
            AppMethodBeat.o(22887);
        }
    }

    private FlightWeekEntity weekEntity;

    /**
     * Stores the week and shows the row only when an end day is in the current month; otherwise
     * the row is GONE and takes no space. The entity must be non-null with at least seven days,
     * because isCurrentMonth reads indexes 0 and 6.
     */
    public void setWeekEntity(FlightWeekEntity entity) {
        AppMethodBeat.i(22893);
        if (PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 1814, new Class[]{FlightWeekEntity.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(22893);
            return;
        }

        weekEntity = entity;
        if (weekEntity.isCurrentMonth()) {
            setVisibility(View.VISIBLE);
            invalidate();
        } else {
            setVisibility(View.GONE);
        }
        AppMethodBeat.o(22893);
    }

    private void onDrawLTR(Canvas canvas) {
        AppMethodBeat.i(22896);
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 1817, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(22896);
            return;
        }

        // Cells are laid out left to right from the start padding; left holds the horizontal
        // center of the current cell, and both center-aligned paints draw at it.
        int dayItemWidth = getDayItemWidth();
        int height = getHeight();
        int paddingStart = getPaddingStart();
        int halfDayItem = dayItemWidth >> 1;
        int left;

        // 日期文字位置计算
        int center = (height - fontMetrics.bottom + fontMetrics.top) / 2;
        // center is the y at which a vertically centered day-number box starts: with height 60,
        // top -16 and bottom 4, center is (60-4-16)/2 = 20 and the baseline is 20+16 = 36, so the
        // box spans 20 to 40.
        int top = center - fontMetrics.top;
        // With a price, the day number and the price are stacked and centered as one block: with
        // price metrics top -11 and bottom 3, priceCenter is (60-20-14)/2 = 13, the day baseline
        // is 29, and lowPriceTop is 13+4+16+11 = 44, so the price box starts at 33, where the day
        // box ends.
        int priceCenter = (height - fontMetrics.bottom + fontMetrics.top - priceFontMetrics.bottom + priceFontMetrics.top) / 2;
        int priceTop = priceCenter - fontMetrics.top;
        int lowPriceTop = priceCenter + fontMetrics.bottom - fontMetrics.top - priceFontMetrics.top;

        // Starts at the first cell's center: with a width of 700 and no padding each cell is 100,
        // so the first center is 50.
        left = paddingStart + halfDayItem;

        for (FlightDayEntity entity : weekEntity.days) {
            // Days outside the month leave their cell blank but still advance left, so the days
            // after them stay in their weekday columns.
            if (!entity.isCurrentMonth) {
                left = left + dayItemWidth;
                continue;
            } else {
                // 区间背景
                if (entity.isIntervalTime && !entity.isDepart() && !entity.isInsuranceStart && !entity.isInsuranceStartWithoutEnd && !entity.isReturn() && !entity.isInsuranceEnd) {
                    mPaint.setColor(ContextCompat.getColor(getContext(), 2131035210));
                    canvas.drawRect(left - halfDayItem, margin, left - halfDayItem + dayItemWidth, height - margin, mPaint);
                }

                // 选中状态
                Drawable itemBg = null;
                // Checked in order: a same-day departure and return takes precedence over an
                // insurance start, which takes precedence over the generic selected or endpoint
                // drawable; a day matching none of these gets no drawable.
                if (entity.isDepRetSameDay) {
                    itemBg = ContextCompat.getDrawable(getContext(), 2131166967);
                } else if (entity.isInsuranceStart) {
                    itemBg = ContextCompat.getDrawable(getContext(), 2131166958);
                } else if (entity.isSelected || entity.isDepart() || entity.isReturn() || entity.isInsuranceStartWithoutEnd || entity.isInsuranceEnd ||
                        entity.isInsuranceStartEndSameDay()) {
                    itemBg = ContextCompat.getDrawable(getContext(), 2131166954);
                }

                if (null != itemBg) {
                    itemBg.setBounds(left - halfDayItem, margin, left + halfDayItem, height - margin);
                    itemBg.draw(canvas);
                }

                // 文字色
                if (entity.isInsuranceStartWithoutEnd || entity.isInsuranceEnd) {
                    mPaint.setColor(ContextCompat.getColor(getContext(), 2131035223));
                } else if (entity.isInsuranceStart) {
                    mPaint.setColor(ContextCompat.getColor(getContext(), 2131035208));
                } else if (entity.isSelected || entity.isReturn() || entity.isDepart()) {
                    mPaint.setColor(ContextCompat.getColor(getContext(), 2131035223));
                } else {
                    if (entity.unable) {
                        mPaint.setColor(ContextCompat.getColor(getContext(), 2131035215));
                    } else if (entity.isToday()) {
                        mPaint.setColor(ContextCompat.getColor(getContext(), 2131035208));
                    } else {
                        Integer textColor = entity.getTextColor(getContext());
                        mPaint.setColor(textColor != null ? textColor :
                                ContextCompat.getColor(getContext(), 2131035206));
                    }
                }

                // 是否今天
                mPaint.setFakeBoldText(entity.isToday());

                // 绘制日期
                float x = left;
                // The baseline is priceTop whenever isContainLowPrice is set, even if lowPrice is
                // zero and no price line is drawn below.
                canvas.drawText(String.valueOf(entity.getDayOfMonth()), x, entity.isContainLowPrice ? priceTop : top, mPaint);

                // 绘制底价
                if (entity.isContainLowPrice && entity.lowPrice > 0) {
                    if (entity.isSelected || entity.isReturn() || entity.isDepart()) {
                        mPricePaint.setColor(ContextCompat.getColor(getContext(), 2131035223));
                    } else if (entity.isLowestPrice) {
                        mPricePaint.setColor(ContextCompat.getColor(getContext(), 2131034374));
                    } else {
                        mPricePaint.setColor(ContextCompat.getColor(getContext(), 2131035222));
                    }
                    canvas.drawText(entity.lowPriceText, x, lowPriceTop, mPricePaint);
                }

                // 假期
                if (entity.isHoliday) {
                    mPaint.setColor(ContextCompat.getColor(getContext(), entity.isSelected || entity.isDepart() || entity.isReturn() ? 2131035223
                            : 2131034374));
                    // The holiday dot has a 2dp radius and sits 6dp in from the cell's right edge
                    // and 10dp below the top of the row; its color depends on the same selected,
                    // depart and return states as the text.
                    canvas.drawCircle(left + halfDayItem - ViewUtil.dp2px(getContext(), 6), ViewUtil.dp2px(getContext(), 10),
                            ViewUtil.dp2px(getContext(), 2), mPaint);
                }

                left = left + dayItemWidth;
            }
        }
        AppMethodBeat.o(22896);
    }

    /**
     * Maps a tap to a cell with index = (x - start padding) / cell width, so with 100px cells x =
     * 250 gives index 2. Taps outside the view bounds or the day list, and taps on other-month or
     * unable days, are dropped. Otherwise the listener gets the view, the index and the day, so it
     * must be set before such a tap arrives.
     */
    private void performItemClick(float x, float y) {
        AppMethodBeat.i(22898);
        if (PatchProxy.proxy(new Object[]{new Float(x), new Float(y)}, this, changeQuickRedirect, false, 1819, new Class[]{Float.TYPE, Float.TYPE}, Void.TYPE)
                .isSupported) {
            AppMethodBeat.o(22898);
            return;
        }

        if (x < 0 || x > getWidth() || y < 0 || y > getHeight()) {
            AppMethodBeat.o(22898);
            return;
        }

        int dayItemWidth = getDayItemWidth();

        int paddingStart = getPaddingStart();
        int index = (int) ((x - paddingStart) / dayItemWidth);
        if (weekEntity != null && ListUtil.hasItems(weekEntity.days) && index >= 0 && index < weekEntity.days.size()) {
            FlightDayEntity entity = weekEntity.days.get(index);
            if (entity.isCurrentMonth && !entity.unable) {
                mOnItemClickListener.onClick(this, index, entity);
            }
        }
        AppMethodBeat.o(22898);
    }

    /**
     * 在ACTION_MOVE时调用, 判断手指是否仍在按下时(mStartX)所在日期格的范围内
     *
     * @param x 触屏事件的X坐标, 坐标系为相对于View本身的左上角为原点
     * @param y 触屏事件的Y坐标, 坐标系为相对于View本身的左上角为原点
     * @return 是否在该日期格的范围内
     */
    private boolean pointIsInView(float x, float y) {
        AppMethodBeat.i(22899);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Float(x), new Float(y)}, this, changeQuickRedirect, false, 1820, new Class[]{Float.TYPE, Float.TYPE}, Boolean
                .TYPE);
        if (result.isSupported) {
            boolean patched = (Boolean) result.result;
            AppMethodBeat.o(22899);
            return patched;
        }

        // The cell is recomputed from mStartX on each move: with 100px cells and a down at x =
        // 250, x may range from 200 up to but not including 300, and y must stay within the view's
        // own height.
        int width = getDayItemWidth();
        int paddingStart = getPaddingStart();
        int index = (int) ((mStartX - paddingStart) / width);
        int left = paddingStart + index * width;
        boolean inView = x >= left && y >= 0 && x < left + width &&
                y < getBottom() - getTop();
        AppMethodBeat.o(22899);
        return inView;
    }

    public int getDayItemWidth() {
        AppMethodBeat.i(22900);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1821, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            int patched = (Integer) result.result;
            AppMethodBeat.o(22900);
            return patched;
        }

        // Integer division floors the width, so up to six leftover pixels stay unused at the end
        // of the row; padding wider than the view gives a negative width, which is clamped to 0.
        int width = (getWidth() - getPaddingStart() - getPaddingEnd()) / DAY_ITEM_NUM;
        int itemWidth = width > 0 ? width : 0;
        AppMethodBeat.o(22900);
        return itemWidth;
    }

    public FlightWeekEntity getWeekEntity() {
        return weekEntity;
    }

    @Override
    public void onDraw(Canvas canvas) {
        AppMethodBeat.i(22895);
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 1816, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(22895);
            return;
        }

        // Draws nothing before setWeekEntity has been called, or when the day list is empty.
        if (weekEntity == null || ListUtil.isNullOrEmpty(weekEntity.days)) {
            AppMethodBeat.o(22895);
            return;
        }
        onDrawLTR(canvas);
        AppMethodBeat.o(22895);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        AppMethodBeat.i(22894);
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 1815, new
                Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(22894);
            return;
        }
        // super.onMeasure runs first, but setMeasuredDimension below replaces its height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height;
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        // An exact height from the parent is used as given; otherwise the row fits one day line,
        // one price line and 16dp, for example 20 + 14 pixels plus 16dp with the metrics above,
        // whether or not prices are shown.
        if (mode == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            height = fontMetrics.bottom - fontMetrics.top + priceFontMetrics.bottom - priceFontMetrics.top + ViewUtil.dp2px(getContext(), 16);
        }
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
        AppMethodBeat.o(22894);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        AppMethodBeat.i(22897);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 1818, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            boolean patched = (Boolean) result.result;
            AppMethodBeat.o(22897);
            return patched;
        }

        float x = event.getX();
        float y = event.getY();

        // Every event is consumed, so the view receives the whole gesture; only ACTION_UP can
        // report a click, so a canceled gesture reports none.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mHasMovedOutside = false;
                mStartX = x;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!pointIsInView(x, y)) {
                    mHasMovedOutside = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!mHasMovedOutside) {
                    // post returns false when the runnable cannot be queued, and in that case the
                    // click is handled at once.
                    if (!this.post(new PerformClick(x, y))) {
                        performItemClick(x, y);
                    }
                }
                break;
            default:
                break;
        }
        AppMethodBeat.o(22897);
        return true;
    }

    /**
     * performItemClick calls this listener directly, so it must be set before the row can be
     * tapped on a selectable day.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }
}
