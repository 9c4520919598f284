/*
 * Draws one day cell of a calendar grid as a custom View and turns touches and centre or enter key
 * presses on it into a callback. The owner fills the cell with setData, which stores the date and
 * flags and then invalidates. onDraw insets a working rectangle, paints the background from the
 * selection and focus flags, and then draws a centred label chosen from the same flags. Touch
 * handling sets bTouchedDown, which IsViewFocused reads, so a pressed cell is drawn highlighted
 * until the finger lifts or the gesture is cancelled. Colours come from static fields of
 * TrainCalendarViewEx.
 */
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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.util.util.StringUtil;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.Calendar;

public class DateWidgetDayCellEx extends View {
    /**
     * Handed to each PatchProxy.proxy call below, including the one in the static
     * startAlphaAnimIn, which is why the field is static.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Label states returned by getDrawTextState and switched on in drawDayNumber; each name
     * combines whether the date is effective, selected and today.
     */
    private final int TEXT_NOT_EFFECT = 0;
    private final int TEXT_SELECT_TOADY = 1;
    private final int TEXT_SELECT_NOT_TOADY = 2;
    private final int TEXT_NOT_SELECT_TOADY = 3;
    private final int TEXT_NOT_SELECT_NOT_TOADY = 4;
    private final int TEXT_NOT_SELECT_TOADY_NO_EFFECT = 5;
    private final int TEXT_SELECT_CENTER = 6;

    private static final int fTextSize = 16;
    private OnItemClickEx itemClick = null;
    /**
     * One paint shared by every draw step, so colour, text size and style left by one step carry
     * into the next unless that step resets them.
     */
    private final Paint paint = new Paint();
    /**
     * Inset copy of the view bounds, rebuilt at the start of each onDraw; drawDayNumber and
     * CreateReminder measure from it, so it holds useful values only after onDraw has set it.
     */
    private final RectF rect = new RectF();
    /**
     * Label that is actually drawn: the day number from setData, replaced during drawing by the
     * today text or the month text.
     */
    private String sDate = "";
    private String dayInfo = "";
    private Calendar currentDate = null;
    private String lunar = "";
    private boolean isEffect = false;
    private final int iDateYear = 0;
    private final int iDateMonth = 0;
    private final int iDateDay = 0;
    private boolean bSelected = false;
    private final boolean bIsActiveMonth = false;
    private boolean bToday = false;
    private boolean bPressDown = false;
    /**
     * True between ACTION_DOWN and the matching UP or CANCEL; IsViewFocused ORs it in, which is
     * what gives a pressed cell its highlight.
     */
    private boolean bTouchedDown = false;
    private final boolean bHoliday = false;
    private final boolean hasRecord = false;
    private boolean bFirstMonth = false;
    private boolean changeColor = false;
    private boolean bCenterSelected = false;
    private final boolean isMoreDate = false;

    /**
     * Length in milliseconds of the press fade-in; it is public and static, so changing it affects
     * every cell.
     */
    public static int ANIM_ALPHA_DURATION = 100;

    /**
     * Gives the view a fixed pixel width and height through its layout params, and makes it
     * focusable so key events such as DPAD centre reach onKeyDown.
     */
    public DateWidgetDayCellEx(Context context, int width, int height) {
        super(context);
        AppMethodBeat.i(71154);
        setFocusable(true);
        setLayoutParams(new ViewGroup.LayoutParams(width, height));
        AppMethodBeat.o(71154);
    }

    public void setItemClick(OnItemClickEx itemClick) {
        this.itemClick = itemClick;
    }

    /**
     * Paints the background layers in order: the selection colour fills the whole view when the
     * cell is selected, focused or pressed, and the centre-selected colour is then drawn over it,
     * so centre selection wins when both apply.
     */
    private void drawDayView(Canvas canvas, boolean isViewfocused) {
        AppMethodBeat.i(71158);
        if (PatchProxy.proxy(new Object[]{canvas, new Byte(isViewfocused ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 9997, new Class[]{Canvas.class, boolean.class}, void.class).isSupported) {
            AppMethodBeat.o(71158);
            return;
        }

        if (getDrawBgState() || isViewfocused) {
            paint.setLinearText(true);
            paint.setAntiAlias(true);
            paint.setColor(TrainCalendarViewEx.select_bg_color);
            canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
            paint.setShader(null);
        }

        if(bCenterSelected){
            paint.setLinearText(true);
            paint.setAntiAlias(true);
            paint.setColor(getResources().getColor(R.color.color_F5bc58));
            canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
            paint.setShader(null);
        }

        if(getDrawTextState() == TEXT_NOT_SELECT_TOADY){
            paint.setLinearText(true);
            paint.setAntiAlias(true);
            paint.setColor(TrainCalendarViewEx.select_not_bg_color);
            paint.setShader(null);
        }
        AppMethodBeat.o(71158);
    }

    /**
     * Checks isEffect first, then bToday, then bSelected. For example, an effective, unselected
     * today gives TEXT_NOT_SELECT_TOADY, while a non-effective today gives
     * TEXT_NOT_SELECT_TOADY_NO_EFFECT whatever bSelected is.
     */
    private int getDrawTextState(){
        if(!isEffect){
            if(bToday){
                return TEXT_NOT_SELECT_TOADY_NO_EFFECT;
            }
            return TEXT_NOT_EFFECT;
        }else{
            if(bToday){
                if(bSelected){
                    return TEXT_SELECT_TOADY;
                }
                return TEXT_NOT_SELECT_TOADY;
            }
            if(bSelected){
                return TEXT_SELECT_NOT_TOADY;
            }
            return TEXT_NOT_SELECT_NOT_TOADY;
        }
    }



    /**
     * Only selection decides this; focus and touch are added by the caller in drawDayView.
     */
    private boolean getDrawBgState() {
        return bSelected;
    }

    /**
     * Fills a right triangle in the top-right corner of rect whose legs are a quarter of rect's
     * width. With rect 78 wide the corners are (right-19.5, top), (right, top) and (right,
     * top+19.5). The shared paint keeps the FILL_AND_STROKE style afterwards.
     */
    public void CreateReminder(Canvas canvas, int clr) {
        AppMethodBeat.i(71166);
        if (PatchProxy.proxy(new Object[]{canvas, new Integer(clr)}, this, changeQuickRedirect, false, 10005, new Class[]{Canvas.class, int.class}, void.class).isSupported) {
            AppMethodBeat.o(71166);
            return;
        }

        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(clr);
        Path path = new Path();
        path.moveTo(rect.right - rect.width() / 4, rect.top);
        path.lineTo(rect.right, rect.top);
        path.lineTo(rect.right,
                rect.top + rect.width() / 4);
        path.lineTo(rect.right - rect.width() / 4, rect.top);
        path.close();
        canvas.drawPath(path, paint);
        AppMethodBeat.o(71166);
    }


    /**
     * Counts a cell as focused when it holds Android focus or a touch is down, so drawing treats a
     * press like keyboard focus.
     */
    public boolean IsViewFocused() {
        AppMethodBeat.i(71157);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9996, new Class[0], boolean.class);
        if (proxyResult.isSupported) {
            boolean booleanValue = (Boolean) proxyResult.result;
            AppMethodBeat.o(71157);
            return booleanValue;
        }

        boolean b = isFocused() || bTouchedDown;
        AppMethodBeat.o(71157);
        return b;
    }

    /**
     * Passes this cell to the listener; nothing happens when no listener has been set.
     */
    public void doItemClick() {
        AppMethodBeat.i(71162);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10001, new Class[0], void.class).isSupported) {
            AppMethodBeat.o(71162);
            return;
        }

        if (itemClick != null) {
            itemClick.OnClick(this);
        }
        AppMethodBeat.o(71162);
    }

    /**
     * Line height from the current paint's ascent and descent. It depends on the text size set
     * last, which is why drawDayNumber calls it only after setting the big text size.
     */
    private int getTextHeight() {
        AppMethodBeat.i(71160);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9999, new Class[0], int.class);
        if (proxyResult.isSupported) {
            int intValue = (Integer) proxyResult.result;
            AppMethodBeat.o(71160);
            return intValue;
        }

        int height = (int) (-paint.ascent() + paint.descent());
        AppMethodBeat.o(71160);
        return height;
    }

    /**
     * Chooses the label and its colour from the text state, lets the first-month flag and then
     * focus override them, and draws the label centred in rect. The factor i feeds the baseline
     * offset: 1 for the today or month text, 2 otherwise.
     */
    public void drawDayNumber(Canvas canvas, boolean isFocused) {
        AppMethodBeat.i(71159);
        if (PatchProxy.proxy(new Object[]{canvas, new Byte(isFocused ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 9998, new Class[]{Canvas.class, boolean.class}, void.class).isSupported) {
            AppMethodBeat.o(71159);
            return;
        }
        // Resets the paint attributes that earlier steps may have changed and sets the big text
        // size, which is used for both measuring and drawing.
        paint.setTypeface(null);
        paint.setAntiAlias(true);
        paint.setShader(null);
        paint.setTextSize(getResources().getDimension(R.dimen.calendar_item_text_big));
        paint.setUnderlineText(false);

        // A separate small bold paint, built fresh on every draw.
        Paint paintEx = new Paint();
        paintEx.setTypeface(null);
        paintEx.setAntiAlias(true);
        paintEx.setShader(null);
        paintEx.setFakeBoldText(true);
        paintEx.setTextSize(getResources().getDimension(R.dimen.calendar_item_text_small));
        paintEx.setUnderlineText(false);

        int i = 0;
        int drawTextState = getDrawTextState();
        // Selected today is handled in the else branch; every other state sets its colour in the
        // switch.
        if (drawTextState != TEXT_SELECT_TOADY) {
            switch (drawTextState) {
                case TEXT_NOT_EFFECT:
                    i = 2;
                    paint.setColor(TrainCalendarViewEx.effect_not_font_color);
                    break;
                case TEXT_SELECT_NOT_TOADY:
                    i = 2;
                    paint.setColor(TrainCalendarViewEx.select_font_color);
                    paintEx.setColor(getResources().getColor(R.color.color_ffffff));
                    break;
                case TEXT_NOT_SELECT_TOADY:
                    i = 1;
                    // Today states replace the day number with the localized today string and
                    // clear the lunar text.
                    sDate = TPI18nUtil.getString(R.string.key_train_calender_today, new Object[0]);
                    lunar = "";
                    paint.setColor(TrainCalendarViewEx.select_bg_color);
                    break;
                case TEXT_NOT_SELECT_NOT_TOADY:
                    i = 2;
                    paint.setColor(TrainCalendarViewEx.effect_font_color);
                    break;
                case TEXT_NOT_SELECT_TOADY_NO_EFFECT:
                    i = 1;
                    sDate = TPI18nUtil.getString(R.string.key_train_calender_today, new Object[0]);
                    lunar = "";
                    paint.setColor(TrainCalendarViewEx.effect_not_font_color);
                    break;
                default:
                    i = 2;
                    break;
            }
        } else {
            i = 1;
            sDate = TPI18nUtil.getString(R.string.key_train_calender_today, new Object[0]);
            lunar = "";
            paint.setColor(TrainCalendarViewEx.select_font_color);
            paintEx.setColor(getResources().getColor(R.color.color_ffffff));
        }
        // Month-start cells show the month number followed by the localized month word, overriding
        // any today label. currentDate must be non-null here, so setData must receive a calendar
        // whenever isFirstMonth is true. January gives 1, because Calendar.MONTH counts from 0.
        if (bFirstMonth) {
            i = 1;
            sDate = "" + (currentDate.get(Calendar.MONTH) + 1) + TPI18nUtil.getString(R.string.key_train_calender_month, new Object[0]);
            lunar = "";
        }
        // Focus or a touch overrides the state colour last, so a pressed cell always uses the
        // selected font colour.
        if (isFocused) {
            paint.setColor(TrainCalendarViewEx.select_font_color);
        }
        // Horizontal centring: half the rect width minus half the text width. With rect.left 1,
        // width 78 and text width 20, x = 1 + 39 - 10 = 30.
        int x = (int) rect.left + ((int) rect.width() >> 1) - ((int) paint.measureText(sDate) >> 1);
        // Vertical baseline: centre the text height in the view, then lift it by i times half the
        // font bottom. With height 100, text height 40, bottom 8 and i 2, y = 100 - 30 - 8 = 62;
        // with i 1 it is 66.
        int y = (int) (getHeight() - (getHeight() - getTextHeight()) / 2 - (i * paint.getFontMetrics().bottom / 2));
        int ax = (int) rect.left + ((int) rect.width() >> 1) - ((int) paintEx.measureText(dayInfo) >> 1);
        int ay = getHeight() - (getHeight() - getTextHeight()) / 2 + (int) (paintEx.getFontMetrics().top / 2);

        String dayNumber = sDate;
        canvas.drawText(dayNumber, x
                , y, paint);
        paint.setUnderlineText(false);
        AppMethodBeat.o(71159);
    }

    @Override
    public void onDraw(Canvas canvas) {
        AppMethodBeat.i(71156);
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 9995, new Class[]{Canvas.class}, void.class).isSupported) {
            AppMethodBeat.o(71156);
            return;
        }
        super.onDraw(canvas);
        // Rebuilds rect from the current size on every frame and shrinks it by one pixel per side,
        // so an 80 by 60 view gives a 78 by 58 rect starting at (1,1).
        rect.set(0, 0, getWidth(), getHeight());
        rect.inset(1, 1);
        // Focus is read once and passed to both steps so that background and text agree; the
        // background is drawn first so the text lands on top.
        boolean isFocused = IsViewFocused();
        drawDayView(canvas, isFocused);
        drawDayNumber(canvas, isFocused);
        AppMethodBeat.o(71156);
    }

    public Calendar getDate() {
        return currentDate;
    }

    public boolean getSelected() {
        return bSelected;
    }


    /**
     * Fades a view from half to full opacity over ANIM_ALPHA_DURATION milliseconds; being static,
     * it works on any view.
     */
    public static void startAlphaAnimIn(View view) {
        AppMethodBeat.i(71165);
        if (PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 10004, new Class[]{View.class}, void.class).isSupported) {
            AppMethodBeat.o(71165);
            return;
        }

        AlphaAnimation anim = new AlphaAnimation(0.5F, 1.0F);
        anim.setDuration(ANIM_ALPHA_DURATION);
        anim.startNow();

        view.startAnimation(anim);
        AppMethodBeat.o(71165);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        AppMethodBeat.i(71164);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 10003, new Class[]{int.class, KeyEvent.class}, boolean.class);
        if (proxyResult.isSupported) {
            boolean booleanValue = (Boolean) proxyResult.result;
            AppMethodBeat.o(71164);
            return booleanValue;
        }

        // The superclass result is returned unchanged. The item click fires in addition for centre
        // and enter keys on cells that have an effective date.
        boolean ret = super.onKeyDown(keyCode, event);
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                if (getDate() != null && isEffect) {
                    doItemClick();
                }
                break;
        }
        AppMethodBeat.o(71164);
        return ret;

    }

    /**
     * Returns false for empty or non-effective cells, so their touches are not consumed.
     * ACTION_DOWN must return true for the later UP or CANCEL of the same gesture to arrive here;
     * other actions such as MOVE return false.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        AppMethodBeat.i(71163);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 10002, new Class[]{MotionEvent.class}, boolean.class);
        if (proxyResult.isSupported) {
            boolean booleanValue = (Boolean) proxyResult.result;
            AppMethodBeat.o(71163);
            return booleanValue;
        }

        if (getDate() == null || !isEffect) {
            AppMethodBeat.o(71163);
            return false;
        }
        boolean ret = false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Setting bTouchedDown before invalidate lets the next onDraw see the cell as focused
            // and draw the highlight.
            bTouchedDown = true;
            bPressDown = true;
            invalidate();
            startAlphaAnimIn(this);
            ret = true;
        }

        if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            bTouchedDown = false;
            bPressDown = false;
            invalidate();
            ret = true;
        }

        // UP clears the press, redraws and then fires the click; CANCEL clears the press without a
        // click.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            bTouchedDown = false;
            bPressDown = true;
            invalidate();
            ret = true;
            doItemClick();
        }
        AppMethodBeat.o(71163);
        return ret;

    }

    @Override
    public void setSelected(boolean selected) {
        AppMethodBeat.i(71161);
        if (PatchProxy.proxy(new Object[]{new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 10000, new Class[]{boolean.class}, void.class).isSupported) {
            AppMethodBeat.o(71161);
            return;
        }

        if (getDate() == null || !isEffect) {
            AppMethodBeat.o(71161);
            return;
        }
        if (this.bSelected != selected) {
            this.bSelected = selected;
            invalidate();
        }
        AppMethodBeat.o(71161);
    }

    /**
     * Stores every flag in one call and then redraws. A null calendar clears the label, lunar and
     * info text, which leaves the content description null. Otherwise the label becomes the day of
     * month, for example 7 for the 7th, and is also used as the accessibility description.
     */
    public void setData(Calendar cal, boolean isToday, boolean isEffectDate, boolean isFirstMonth, boolean isSelectl, String info, String lunarInfo, boolean centerSelect) {
        AppMethodBeat.i(71155);
        if (PatchProxy.proxy(new Object[]{cal, new Byte(isToday ? (byte) 1 : (byte) 0), new Byte(isEffectDate ? (byte) 1 : (byte) 0), new Byte(isFirstMonth ? (byte) 1 : (byte) 0), new Byte(isSelectl ? (byte) 1 : (byte) 0), info, lunarInfo, new Byte(centerSelect ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 9994, new Class[]{Calendar.class, boolean.class, boolean.class, boolean.class, boolean.class, String.class, String.class, boolean.class}, void.class).isSupported) {
            AppMethodBeat.o(71155);
            return;
        }

        this.currentDate = cal;
        this.isEffect = isEffectDate;
        this.bFirstMonth = isFirstMonth;
        this.bToday = isToday;
        this.bSelected = isSelectl;
        this.dayInfo = info;
        this.bCenterSelected = centerSelect;
        if (cal == null) {
            sDate = "";
            lunar = "";
            dayInfo = "";
        } else {
            // changeColor records whether lunar text was supplied; lunar is overwritten only when
            // that text is non-empty.
            if (StringUtil.strIsEmpty(lunarInfo)) {
                changeColor = false;
            } else {
                changeColor = true;
                lunar = lunarInfo;
            }
            sDate = Integer.toString(cal.get(Calendar.DAY_OF_MONTH));
        }
        if (StringUtil.strIsNotEmpty(sDate)) {
            setContentDescription(sDate);
        } else {
            setContentDescription(null);
        }

        this.invalidate();
        AppMethodBeat.o(71155);
    }

    /**
     * Callback fired through doItemClick, either on touch release or on a centre or enter key.
     */
    public interface OnItemClickEx {
        public void OnClick(DateWidgetDayCellEx item);
    }

}
