package com.eltatro.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;

import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.R;
import com.eltatro.base.util.util.StringUtil;

import java.util.Calendar;

/**
 * One day cell of the train calendar (the base generation's TrainCalendarView, whose colours it
 * reads). It draws the day number and optionally a selection circle,
 * and reports clicks through OnItemClick.
 */
public class DateWidgetDayCell extends View {
    private final int TEXT_NOT_EFFECT = 0;
    private final int TEXT_SELECT_TOADY = 1;
    private final int TEXT_SELECT_NOT_TOADY = 2;
    private final int TEXT_NOT_SELECT_TOADY = 3;
    private final int TEXT_NOT_SELECT_NOT_TOADY = 4;
    private final int TEXT_NOT_SELECT_TOADY_NO_EFFECT = 5;
    private OnItemClick itemClick = null;
    private Paint pt = new Paint();
    private RectF rect = new RectF();
    private String sDate = "";
    private String dayInfo = "";
    private Calendar currentDate = null;
    private String lunar = "";
    private boolean isEffect = false;
    private int iDateYear = 0;
    private int iDateMonth = 0;
    private int iDateDay = 0;
    public static int ANIM_ALPHA_DURATION = 100;
    private boolean bSelected = false;
    private boolean bIsActiveMonth = false;
    private boolean bToday = false;
    private boolean bPressDown = false;
    private boolean bTouchedDown = false;
    private boolean bHoliday = false;
    private boolean hasRecord = false;
    private boolean bFirstMonth = false;
    private boolean changeColor = false;
    private boolean isMoreDate = false;
    private static final int fTextSize = 16;

    public interface OnItemClick {
        void OnClick(DateWidgetDayCell clickCell);
    }

    private boolean getDrawBgState() {
        return this.bSelected;
    }

    /**
     * Maps the flags to the TEXT_* codes: not effective gives 5 for today and 0 otherwise;
     * effective gives 1 for today and selected, 3 for today only, 2 for selected only, and 4 for
     * neither.
     */
    private int getDrawTextState() {
        if (!this.isEffect) {
            if (this.bToday) {
                return 5;
            }
            return 0;
        } else if (this.bToday) {
            if (this.bSelected) {
                return 1;
            }
            return 3;
        } else if (this.bSelected) {
            return 2;
        } else {
            return 4;
        }
    }

    public Calendar getDate() {
        return this.currentDate;
    }

    /**
     * Focusable so that onKeyDown can receive DPAD_CENTER and ENTER. The cell is sized by fixed
     * layout params, not by measuring its content.
     */
    public DateWidgetDayCell(Context context, int cellWidth, int cellHeight) {
        super(context);
        setFocusable(true);
        setLayoutParams(new ViewGroup.LayoutParams(cellWidth, cellHeight));
    }

    /**
     * A null date clears the number, lunar and info texts. Touch, selection and content
     * description then stay inactive for this cell.
     */
    public void setData(Calendar date, boolean _bToday, boolean _isEffect, boolean _bFirstMonth, boolean _bSelected, String info, String _lunar) {
        this.currentDate = date;
        this.isEffect = _isEffect;
        this.bFirstMonth = _bFirstMonth;
        this.bToday = _bToday;
        this.bSelected = _bSelected;
        this.dayInfo = info;
        if (date == null) {
            this.sDate = "";
            this.lunar = "";
            this.dayInfo = "";
        } else {
            // A lunar text replaces the stored one only when it is non-empty.
            if (StringUtil.strIsEmpty(_lunar)) {
                this.changeColor = false;
            } else {
                this.changeColor = true;
                this.lunar = _lunar;
            }
            // A date of the 7th gives "7".
            this.sDate = Integer.toString(date.get(Calendar.DAY_OF_MONTH));
        }
        if (StringUtil.strIsNotEmpty(this.sDate)) {
            setContentDescription(this.sDate);
        } else {
            setContentDescription(null);
        }
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The drawing rect is inset 1px on each side. A 100x80 view gives the rect (1,1,99,79)
        // with a width of 98.
        this.rect.set(0.0f, 0.0f, (float) getWidth(), (float) getHeight());
        this.rect.inset(1.0f, 1.0f);
        boolean isFocused = IsViewFocused();
        drawDayView(canvas, isFocused);
        drawDayNumber(canvas, isFocused);
    }

    public boolean IsViewFocused() {
        return isFocused() || this.bTouchedDown;
    }

    private void drawDayView(Canvas canvas, boolean isFocused) {
        if (getDrawBgState() || isFocused) {
            this.pt.setLinearText(true);
            this.pt.setAntiAlias(true);
            this.pt.setColor(TrainCalendarView.select_bg_color);
            // Radius is width/2.8, so a 100px-wide cell gets a circle of about 35.7px centred in
            // the view.
            canvas.drawCircle((float) (getWidth() / 2), (float) (getHeight() / 2), ((float) getWidth()) / 2.8f, this.pt);
            this.pt.setShader(null);
        }
        if (getDrawTextState() == 3) {
            this.pt.setLinearText(true);
            this.pt.setAntiAlias(true);
            this.pt.setColor(TrainCalendarView.select_not_bg_color);
            this.pt.setShader(null);
        }
    }

    public void drawDayNumber(Canvas canvas, boolean isFocused) {
        this.pt.setTypeface(null);
        this.pt.setAntiAlias(true);
        this.pt.setShader(null);
        this.pt.setTextSize(getResources().getDimension(R.dimen.calender_cell_yangli));
        this.pt.setUnderlineText(false);
        Paint lunarPt = new Paint();
        lunarPt.setTypeface(null);
        lunarPt.setAntiAlias(true);
        lunarPt.setShader(null);
        lunarPt.setFakeBoldText(true);
        lunarPt.setTextSize(getResources().getDimension(R.dimen.calender_cell_nongli));
        lunarPt.setUnderlineText(false);
        int lunarFactor = 2;
        // States 1, 3 and 5 clear the lunar field during drawing. It stays empty until the next
        // setData supplies a non-empty value.
        switch (getDrawTextState()) {
            case 0:
                this.pt.setColor(TrainCalendarView.effect_not_font_color);
                break;
            case 1:
                this.pt.setColor(TrainCalendarView.select_font_color);
                this.lunar = "";
                lunarPt.setColor(getResources().getColor(R.color.white));
                break;
            case 2:
                this.pt.setColor(TrainCalendarView.select_font_color);
                lunarPt.setColor(getResources().getColor(R.color.white));
                break;
            case 3:
                this.pt.setColor(TrainCalendarView.select_bg_color);
                this.lunar = "";
                break;
            case 4:
                this.pt.setColor(TrainCalendarView.effect_font_color);
                break;
            case 5:
                this.pt.setColor(TrainCalendarView.effect_not_font_color);
                this.lunar = "";
                lunarFactor = 1;
                break;
        }
        // For the first cell of a month, the number becomes the month: Calendar.MONTH is
        // zero-based, hence +1. This needs currentDate to be non-null whenever bFirstMonth is set.
        if (this.bFirstMonth) {
            this.sDate = (this.currentDate.get(Calendar.MONTH) + 1) + TPI18nUtil.getString(R.string.key_train_app_com_month, new Object[0]);
            this.lunar = "";
            lunarFactor = 1;
        }
        // Focus or touch overrides whatever colour the state switch chose.
        if (isFocused) {
            this.pt.setColor(TrainCalendarView.select_font_color);
        }
        // Despite its name, this is the x of the day number, centred in the rect. With left 1,
        // width 98 and a text width of 20, it gives 1+49-10=40.
        int height1 = 0 + ((((int) this.rect.left) + (((int) this.rect.width()) >> 1)) - (((int) this.pt.measureText(this.sDate)) >> 1));
        // This is the baseline. Height 80, text height 20, a bottom metric of 5 and a factor of 2
        // give 80-30-5=45; a factor of 1 gives 47. It relies on pt already having its text size
        // set above.
        int height2 = (int) ((((float) getHeight()) - (((float) (getHeight() - getTextHeight())) / 2.0f)) - ((((float) lunarFactor) * this.pt.getFontMetrics().bottom) / 2.0f));
        int bottomX = ((int) this.rect.left) + ((((int) this.rect.width()) - ((int) lunarPt.measureText(this.dayInfo))) >> 1);
        int bottomY = ((int) ((((float) getHeight()) - (((float) (getHeight() - getTextHeight())) / 2.0f)) - (lunarPt.getFontMetrics().top / 2.0f))) + 0;
        canvas.drawText(this.sDate, (float) height1, (float) height2, this.pt);
        this.pt.setUnderlineText(false);
    }

    private int getTextHeight() {
        // ascent() is negative, so this sums to the full line height of pt at its current size.
        return (int) ((-this.pt.ascent()) + this.pt.descent());
    }

    /**
     * Ignored for empty or non-effective cells. It redraws only when the value actually changes.
     */
    public void setSelected(boolean bsel) {
        if (getDate() == null || !this.isEffect) {
        } else {
            if (this.bSelected != bsel) {
                this.bSelected = bsel;
                invalidate();
            }
        }
    }

    public boolean getSelected() {
        return this.bSelected;
    }

    public void setItemClick(OnItemClick item) {
        this.itemClick = item;
    }

    public void doItemClick() {
        if (this.itemClick != null) {
            this.itemClick.OnClick(this);
        }
    }

    public boolean onTouchEvent(MotionEvent event) {
        // Returning false for empty or non-effective cells leaves their touches to the parent.
        if (getDate() == null || !this.isEffect) {
            return false;
        }
        boolean result = false;
        // Only UP fires the click, and bPressDown stays true after it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.bTouchedDown = true;
            this.bPressDown = true;
            invalidate();
            startAlphaAnimIn(this);
            result = true;
        }
        if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            this.bTouchedDown = false;
            this.bPressDown = false;
            invalidate();
            result = true;
        }
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return result;
        }
        this.bTouchedDown = false;
        this.bPressDown = true;
        invalidate();
        doItemClick();
        return true;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The super result is returned unchanged, even when the key also triggered a click.
        boolean result = super.onKeyDown(keyCode, event);
        // DPAD_CENTER or ENTER acts as a click
        if ((keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) && getDate() != null && this.isEffect) {
            doItemClick();
        }
        return result;
    }

    public static void startAlphaAnimIn(View view) {
        // Fades from half to full opacity. ANIM_ALPHA_DURATION is a public static, so changing it
        // affects every cell.
        AlphaAnimation alpha = new AlphaAnimation(0.5f, 1.0f);
        alpha.setDuration((long) ANIM_ALPHA_DURATION);
        alpha.startNow();
        view.startAnimation(alpha);
    }

    public void CreateReminder(Canvas canvas, int Color) {
        // The style change persists on the shared pt and carries over into later drawing with it.
        this.pt.setStyle(Paint.Style.FILL_AND_STROKE);
        this.pt.setColor(Color);
        Path path = new Path();
        // Draws a right triangle in the top-right corner of the rect from the last onDraw. Its
        // legs are a quarter of the rect width, so a width of 98 gives 24.5.
        path.moveTo(this.rect.right - (this.rect.width() / 4.0f), this.rect.top);
        path.lineTo(this.rect.right, this.rect.top);
        path.lineTo(this.rect.right, this.rect.top + (this.rect.width() / 4.0f));
        path.lineTo(this.rect.right - (this.rect.width() / 4.0f), this.rect.top);
        path.close();
        canvas.drawPath(path, this.pt);
    }
}
