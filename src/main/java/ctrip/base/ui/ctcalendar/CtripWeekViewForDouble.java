/*
 * Holds, for one week row of the two-date picker, the departure and return ranges, selections and
 * labels that CtripCalendarViewForDouble.setValue passes in through initValue. It requests a
 * redraw whenever they change, and drawing itself is done by CtripWeekViewBase.drawDays.
 */
package ctrip.base.ui.ctcalendar;

import android.content.Context;
import android.graphics.Canvas;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.Calendar;

public class CtripWeekViewForDouble extends CtripWeekViewBase {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These fields stay null until initValue first runs, and afterwards reflect its most recent
     * call.
     */
    private String mArriveText;
    private Calendar mBackMaxDate;
    private Calendar mBackMinDate;
    private String mDepartText;
    private Calendar mMaxDate;
    private Calendar mMinDate;
    private Calendar mReturnSelectedDate;
    private Calendar mSelectedDate;

    public CtripWeekViewForDouble(Context context, CtripCalendarTheme ctripCalendarTheme, boolean bLeft, boolean showFourLines, boolean defaultDisable, CtripCalendarModel ctripCalendarModel, CtripCalendarViewBase ctripCalendarViewBase) {
        super(context, ctripCalendarTheme, showFourLines, defaultDisable, ctripCalendarModel, ctripCalendarViewBase);
    }

    @Override
    public void drawDays(Canvas canvas) {
        AppMethodBeat.i(92111);
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 29802, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(92111);
            return;
        }
        super.drawDays(canvas);
        AppMethodBeat.o(92111);
    }

    /**
     * Stores the given references as they are, without copies or null checks, then calls
     * invalidate so the next draw uses them.
     */
    public void initValue(Calendar minDate, Calendar maxDate, Calendar backMinDate, Calendar backMaxDate, Calendar selectedDate, Calendar returnSelectedDate, boolean isLeft, String departText, String arriveText) {
        AppMethodBeat.i(92110);
        // Arguments are boxed in the same order as argTypes, and isLeft is sent as a Byte of 1 or
        // 0.
        Object[] args = {minDate, maxDate, backMinDate, backMaxDate, selectedDate, returnSelectedDate, new Byte(isLeft ? (byte) 1 : 0), departText, arriveText};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] argTypes = new Class[9];
        argTypes[0] = Calendar.class;
        argTypes[1] = Calendar.class;
        argTypes[2] = Calendar.class;
        argTypes[3] = Calendar.class;
        argTypes[4] = Calendar.class;
        argTypes[5] = Calendar.class;
        argTypes[6] = Boolean.TYPE;
        argTypes[7] = String.class;
        argTypes[8] = String.class;
        if (PatchProxy.proxy(args, this, redirect, false, 29801, argTypes, Void.TYPE).isSupported) {
            AppMethodBeat.o(92110);
            return;
        }
        this.mMinDate = minDate;
        this.mMaxDate = maxDate;
        this.mBackMinDate = backMinDate;
        this.mBackMaxDate = backMaxDate;
        this.mSelectedDate = selectedDate;
        this.mReturnSelectedDate = returnSelectedDate;
        this.mDepartText = departText;
        this.mArriveText = arriveText;
        // invalidate only schedules a redraw, which happens later on the UI thread.
        invalidate();
        AppMethodBeat.o(92110);
    }
}
