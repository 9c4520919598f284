/*
 * Paints the tinted band that joins a selected date range across adjacent day cells. The owning
 * day view passes in the day entity and two edge flags through setDayEntity and then invalidates.
 * onDraw reads the entity's interval, departure and return flags to decide which part of the cell
 * to fill. The picked rectangles are mirrored when the calendar uses an Arabic locale. The band is
 * drawn before super.onDraw.
 */
package com.ctrip.ibu.framework.baseview.widget.calendar.itemview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.ctrip.ibu.framework.baseview.widget.calendar.IBUCalendarUtil;
import com.ctrip.ibu.framework.baseview.widget.calendar.model.CTDayEntity;
import com.ctrip.ibu.framework.util.DimenUtil;
import com.ctrip.ibu.utility.ContextHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.train.R;

public class CTCalendarFrameLayout extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final int[] STATE_TODAY = {R.attr.state_today};
    private static final int[] STATE_SELECT = {R.attr.state_select};

    /**
     * Null until setDayEntity is called, and onDraw draws nothing while it is null.
     */
    private CTDayEntity dayEntity;
    private final Paint _paint = new Paint();
    /**
     * Inset for the departure and return half-cells, 7 dp. margin2 is the smaller 3 dp inset for
     * middle days that sit at a row or range edge.
     */
    private int margin = DimenUtil.dp2px(ContextHolder.sContext, 7.0F);
    private int margin2 = DimenUtil.dp2px(ContextHolder.sContext, 3.0F);
    /**
     * isEnd is filled from the isDaagreing argument and isStart from isendagreing. They only
     * decide which side of the band is pulled in.
     */
    private boolean isEnd;
    private boolean isStart;
    private int paintColor;

    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7028, new Class[0]).isSupported) {
            return;
        }
        // paintColor must be set before init runs, so each constructor resolves the color first.
        _paint.setColor(paintColor);
        _paint.setStyle(Paint.Style.FILL);
        _paint.setAntiAlias(true);
    }

    public CTCalendarFrameLayout(Context context) {
        super(context);
        // Without attributes the band uses the 30% white content color.
        paintColor = ContextCompat.getColor(context, R.color.color_content_white_30);
        init();
    }

    public CTCalendarFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CTCalendarFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 0 of the calendar_framelayout styleable gives the band color, and the same 30%
        // white is the fallback. Recycling the TypedArray returns it to the framework pool.
        TypedArray ta = context.obtainStyledAttributes(attrs, com.ctrip.ibu.tripuikit.R.styleable.calendar_framelayout, 0, 0);
        paintColor = ta.getColor(0, ContextCompat.getColor(context, R.color.color_content_white_30));
        ta.recycle();
        init();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 7029, new Class[]{Canvas.class}).isSupported) {
            return;
        }
        // Read on each draw, so a locale change shows up on the next invalidate.
        boolean isArabLocale = IBUCalendarUtil.INSTANCE.isArabLocale();
        if (dayEntity != null) {
            // Only days inside the selected interval get a band. All other days fall through to
            // the normal FrameLayout drawing.
            if (dayEntity._isIntervalTime) {
                int width = getWidth();
                int height = getHeight();
                // The Arabic branch mirrors the left-to-right rectangles. A departure fills the
                // left half and a return fills the right half.
                if (isArabLocale) {
                    // With width 100 and a 14 px margin, a departure with isEnd fills x 14..50
                    // here, or 0..50 without isEnd.
                    if (dayEntity._isDepart) {
                        if (isEnd) {
                            canvas.drawRect(margin, 0, width / 2, height, _paint);
                        } else {
                            canvas.drawRect(0, 0, width / 2, height, _paint);
                        }
                    } else if (dayEntity._isReturn) {
                        if (isStart) {
                            canvas.drawRect(width / 2, 0, width - margin, height, _paint);
                        } else {
                            canvas.drawRect(width / 2, 0, width, height, _paint);
                        }
                    } else {
                        // Middle days fill the full cell but lose margin2 on the side where the
                        // range is cut.
                        if (isEnd) {
                            canvas.drawRect(margin2, 0, width, height, _paint);
                        } else if (isStart) {
                            canvas.drawRect(0, 0, width - margin2, height, _paint);
                        } else {
                            // 月份内的中间线绘制
                            canvas.drawRect(0, 0, width, height, _paint);
                        }
                    }
                } else {
                    // Left to right, a departure fills the right half so the band starts at the
                    // cell center. With width 100 and margin 14 and isEnd set, it covers 50..86.
                    if (dayEntity._isDepart) {
                        if (isEnd) {
                            canvas.drawRect(width / 2, 0, width - margin, height, _paint);
                        } else {
                            canvas.drawRect(width / 2, 0, width, height, _paint);
                        }
                    } else if (dayEntity._isReturn) {
                        // A return fills the left half and ends at the cell center. isStart pulls
                        // its left edge in by margin, giving 14..50 at width 100.
                        if (isStart) {
                            canvas.drawRect(margin, 0, width / 2, height, _paint);
                        } else {
                            canvas.drawRect(0, 0, width / 2, height, _paint);
                        }
                    } else {
                        // isEnd trims the right side by margin2 and isStart trims the left side.
                        // When both are set, isEnd wins because it is tested first.
                        if (isEnd) {
                            canvas.drawRect(0, 0, width - margin2, height, _paint);
                        } else if (isStart) {
                            canvas.drawRect(margin2, 0, width, height, _paint);
                        } else {
                            // 月份内的中间线绘制
                            canvas.drawRect(0, 0, width, height, _paint);
                        }
                    }
                }
            }
        }

        // Calling super last keeps the band under anything the FrameLayout draws itself.
        super.onDraw(canvas);
    }

    /**
     * Only stores the values. The caller must invalidate for the band to change.
     */
    public void setDayEntity(CTDayEntity dayEntity, boolean isDaagreing, boolean isendagreing) {
        this.dayEntity = dayEntity;
        this.isEnd = isDaagreing;
        this.isStart = isendagreing;
    }
}
