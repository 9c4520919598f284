/*
 * Runs a two-date picker fragment, for a departure date and a return date, on top of
 * CtripCalendarViewBase. prepareData reads a CtripCalendarModel from mExtraData, trims the dates
 * to whole days and derives the return window (mBackMinDate to mBackMaxDate) from the departure
 * date. initView inflates two date tabs, and bIsLeft decides which tab is active and which date
 * the list scrolls to. onDateSelected checks each tapped day against the active tab's window. A
 * departure choice recomputes the return window and switches to the return tab; a return choice
 * reports both dates to the double-select listener. setValue copies the current dates into the
 * CtripWeekViewForDouble that getCtripWeekView builds.
 */
package ctrip.base.ui.ctcalendar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.basebusiness.ui.text.CtripDateTextView;
import ctrip.android.basebusiness.ui.text.CtripTextView;
import ctrip.android.basebusiness.ui.text.CtripTitleView;
import ctrip.foundation.util.CtripTime;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.util.Calendar;

public class CtripCalendarViewForDouble extends CtripCalendarViewBase implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * When false, the earliest return day is one day after departure; when true, return may fall
     * on the departure day.
     */
    protected boolean bCanChooseSameDay;
    private CtripDateTextView mArriveDate;
    private String mArriveText;
    private CtripTextView mArriveTitle;
    protected Calendar mBackMaxDate;
    protected Calendar mBackMinDate;
    protected String mClassName;
    private CtripDateTextView mDepartDate;
    private String mDepartText;
    private CtripTextView mDepartTitle;
    protected Calendar mMaxDate;
    protected Calendar mMinDate;
    /**
     * -1 means unset; initView applies only values above zero to the tab titles.
     */
    private int nLabelRes1;
    private int nLabelRes2;
    /**
     * Number of days after departure that bounds the return window. prepareData treats -1 as "use
     * mMaxDate", while onDateSelected moves the bound only for values above zero.
     */
    protected int nDelayOffset;
    protected Calendar mReturnSelectedDate;
    protected Calendar mSelectedDate;
    private CharSequence mTitleText;
    private CtripTitleView.SimpleTitleClickListener mTitleClickListener;

    protected CtripWeekViewBase mWeekView;

    /**
     * The bundle becomes the fragment's arguments, which survive the fragment being recreated.
     */
    public static CtripCalendarViewForDouble newInstance(Bundle bundle) {
        AppMethodBeat.i(91953);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bundle}, null, changeQuickRedirect, true, 29650, new Class[]{Bundle.class}, CtripCalendarViewForDouble.class);
        if (proxyResult.isSupported) {
            CtripCalendarViewForDouble ctripCalendarViewForDouble = (CtripCalendarViewForDouble) proxyResult.result;
            AppMethodBeat.o(91953);
            return ctripCalendarViewForDouble;
        }
        CtripCalendarViewForDouble fragment = new CtripCalendarViewForDouble();
        fragment.setArguments(bundle);
        AppMethodBeat.o(91953);
        return fragment;
    }

    /**
     * All dates start null and both label ids start at -1; prepareData replaces the dates only
     * when all four input dates are present.
     */
    public CtripCalendarViewForDouble() {
        Calendar calendar = null;
        AppMethodBeat.i(91952);
        this.nLabelRes1 = -1;
        this.nLabelRes2 = -1;
        this.mMinDate = calendar;
        this.mMaxDate = calendar;
        this.mBackMinDate = calendar;
        this.mBackMaxDate = calendar;
        this.mSelectedDate = calendar;
        this.mReturnSelectedDate = calendar;
        this.mClassName = "";
        this.mTitleClickListener = new CtripTitleView.SimpleTitleClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onButtonClick(View view) {
            }

            @Override
            public void onLogoClick(View view) {
                AppMethodBeat.i(91950);
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 29658, new Class[]{View.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(91950);
                    return;
                }
                CtripCalendarViewForDouble.this.onViewCalendarCloseButtonClick();
                AppMethodBeat.o(91950);
            }
        };
        AppMethodBeat.o(91952);
    }

    @Override
    public CtripWeekViewBase getCtripWeekView() {
        AppMethodBeat.i(91956);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29653, new Class[0], CtripWeekViewBase.class);
        if (proxyResult.isSupported) {
            CtripWeekViewBase ctripWeekViewBase = (CtripWeekViewBase) proxyResult.result;
            AppMethodBeat.o(91956);
            return ctripWeekViewBase;
        }
        this.mWeekView = null;
        if (getActivity() != null) {
            this.mWeekView = new CtripWeekViewForDouble(getActivity(), this.mCalendarTheme, this.bIsLeft, this.mIsShowFourLines, this.mIsDefaultDisable, this.mCalendarModel, this);
        }
        CtripWeekViewBase weekView = this.mWeekView;
        AppMethodBeat.o(91956);
        return weekView;
    }

    @Override
    public void initView() {
        AppMethodBeat.i(91954);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29651, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(91954);
            return;
        }
        // While detached, nothing is built and the tab fields stay null. updateTaps dereferences
        // those tabs, so it may run only after this block has executed once.
        if (getActivity() != null) {
            View inflate = LayoutInflater.from(getActivity()).inflate(2131427514, null);
            // Index 1 puts the tab row right after the first child of mContent.
            this.mContent.addView(inflate, 1, new LinearLayout.LayoutParams(-1, -2));
            this.mTitleView.setOnTitleClickListener(this.mTitleClickListener);
            this.mDepartTitle = (CtripTextView) inflate.findViewById(2131231067);
            this.mArriveTitle = (CtripTextView) inflate.findViewById(2131231045);
            this.mDepartDate = (CtripDateTextView) inflate.findViewById(2131231068);
            this.mDepartDate.setHasArrow(false);
            this.mArriveDate = (CtripDateTextView) inflate.findViewById(2131231046);
            this.mArriveDate.setHasArrow(false);
            CharSequence charSequence = this.mTitleText;
            // A null or empty title leaves the title view's current text in place.
            if (!(charSequence == null || charSequence.equals(""))) {
                this.mTitleView.setTitleText(this.mTitleText);
            }
            int departLabelRes = this.nLabelRes1;
            if (departLabelRes > 0) {
                this.mDepartTitle.setText(departLabelRes);
            }
            int arriveLabelRes = this.nLabelRes2;
            if (arriveLabelRes > 0) {
                this.mArriveTitle.setText(arriveLabelRes);
            }
            this.mDepartDate.setOnClickListener(this);
            this.mArriveDate.setOnClickListener(this);
            updateTaps();
            // The list opens on the active tab's date: the return date when bIsLeft is false,
            // otherwise the departure date.
            if (!this.bIsLeft) {
                scrollTo(this.mReturnSelectedDate);
            } else {
                scrollTo(this.mSelectedDate);
            }
        }
        AppMethodBeat.o(91954);
    }

    @Override
    public void onClick(View view) {
        AppMethodBeat.i(91951);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 29649, new Class[]{View.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(91951);
            return;
        }
        UBTLogUtil.logAction("c_right_tab", null);
        // A tap on the tab that is already active does nothing; a tap on the other tab flips
        // bIsLeft, refreshes both tabs and scrolls.
        if (view == this.mDepartDate) {
            if (!this.bIsLeft) {
                StringUtil.emptyOrNull(this.mClassName);
                this.bIsLeft = !this.bIsLeft;
                updateTaps();
                scrollTo(this.mSelectedDate);
                this.mContent.invalidate();
            }
        } else if (view == this.mArriveDate && this.bIsLeft) {
            StringUtil.emptyOrNull(this.mClassName);
            this.bIsLeft = !this.bIsLeft;
            updateTaps();
            // If the stored return date is earlier than departure, the list scrolls to departure
            // instead, so it never starts before the departure day.
            if (this.mReturnSelectedDate.before(this.mSelectedDate)) {
                scrollTo(this.mSelectedDate);
            } else {
                scrollTo(this.mReturnSelectedDate);
            }
            this.mContent.invalidate();
        }
        AppMethodBeat.o(91951);
    }

    @Override
    public void onDateSelected(CalendarSelectViewHelper.CalendarModel calendarModel) {
        AppMethodBeat.i(91955);
        if (PatchProxy.proxy(new Object[]{calendarModel}, this, changeQuickRedirect, false, 29652, new Class[]{CalendarSelectViewHelper.CalendarModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(91955);
            return;
        }
        boolean isDisable = calendarModel.isDisable();
        // mIsDefaultDisable inverts the rule: a day is blocked unless it is explicitly enabled,
        // instead of allowed unless it is explicitly disabled.
        if (this.mIsDefaultDisable) {
            isDisable = !calendarModel.isEnable();
        }
        if (isDisable) {
            AppMethodBeat.o(91955);
            return;
        }
        Calendar calendar = calendarModel.getCalendar();
        // Return tab: the day must lie in mBackMinDate to mBackMaxDate inclusive, because equal
        // dates pass both before and after checks. A null bound rejects every tap.
        if (!this.bIsLeft) {
            Calendar backMinDate = this.mBackMinDate;
            if (backMinDate == null || calendar.before(backMinDate)) {
                AppMethodBeat.o(91955);
                return;
            }
            Calendar backMaxDate = this.mBackMaxDate;
            if (backMaxDate == null || calendar.after(backMaxDate)) {
                AppMethodBeat.o(91955);
                return;
            }
            // Cloned so that later changes to the model's Calendar do not move the stored date.
            this.mReturnSelectedDate = (Calendar) calendar.clone();
            CtripCalendarViewBase.OnCalendarDoubleSelectListener onCalendarDoubleSelectListener = this.calendarDoubleSelectListener;
            if (onCalendarDoubleSelectListener != null) {
                onCalendarDoubleSelectListener.onCalendarDoubleSelected(this.mSelectedDate, this.mReturnSelectedDate);
            }
        } else {
            // Departure tab: same inclusive check against mMinDate and mMaxDate.
            Calendar minDate = this.mMinDate;
            if (minDate == null || calendar.before(minDate)) {
                AppMethodBeat.o(91955);
                return;
            }
            Calendar maxDate = this.mMaxDate;
            if (maxDate == null || calendar.after(maxDate)) {
                AppMethodBeat.o(91955);
                return;
            }
            this.mSelectedDate = (Calendar) calendar.clone();
            // Example: departure 10 March, nDelayOffset 30 and bCanChooseSameDay false give a
            // return window of 11 March to 9 April. With an offset of 0 or -1, mBackMaxDate keeps
            // its previous value.
            if (this.nDelayOffset > 0) {
                this.mBackMaxDate = (Calendar) calendar.clone();
                this.mBackMaxDate.add(5, this.nDelayOffset);
            }
            this.mBackMinDate = (Calendar) calendar.clone();
            if (!this.bCanChooseSameDay) {
                this.mBackMinDate.add(5, 1);
            }
            // Choosing departure moves the picker to the return tab straight away.
            this.bIsLeft = false;
            updateTaps();
        }
        LogUtil.d("CtripCalendarViewForDouble--setSelectedDay");
        // Reached only by days that passed the checks above, whichever tab is active.
        super.onDateSelected(calendarModel);
        AppMethodBeat.o(91955);
    }

    @Override
    public void prepareData() {
        AppMethodBeat.i(91958);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29655, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(91958);
            return;
        }
        // The base setup runs first; the two-date fields are read after it.
        super.prepareData();
        Calendar departDate = null;
        Calendar minDate = null;
        Calendar maxDate = null;
        Calendar returnDate = null;
        if (this.mExtraData != null) {
            CtripCalendarModel ctripCalendarModel = (CtripCalendarModel) this.mExtraData.getSerializable("key_CtripCalendarModel");
            // Without a CtripCalendarModel under key_CtripCalendarModel, all four locals stay null
            // and the date fields keep whatever values they already had.
            if (ctripCalendarModel != null) {
                this.nTotalMonth = ctripCalendarModel.getnTotalMonth();
                departDate = ctripCalendarModel.getmDepartSelectedDate();
                returnDate = ctripCalendarModel.getmReturnSelectedDate();
                minDate = ctripCalendarModel.getmMinDate();
                maxDate = ctripCalendarModel.getmMaxDate();
                this.bIsLeft = ctripCalendarModel.isbIsLeft();
                this.bCanChooseSameDay = ctripCalendarModel.isbCanChooseSameDay();
                this.nDelayOffset = ctripCalendarModel.getnDelayOffset();
                this.mDepartText = ctripCalendarModel.getmDepartText();
                this.mArriveText = ctripCalendarModel.getmArriveText();
                this.mTitleText = ctripCalendarModel.getmTitleText();
                this.nLabelRes1 = ctripCalendarModel.getmDepartTitle();
                this.nLabelRes2 = ctripCalendarModel.getmArriveTitle();
                this.mClassName = ctripCalendarModel.getmCodeTitle();
            }
        }
        // All four dates are required; if any one is missing, none of them is applied.
        if (!(departDate == null || returnDate == null || minDate == null || maxDate == null)) {
            // Normalize every date to midnight
            this.mSelectedDate = CtripTime.getCurrentCalendar();
            // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, and field 14 is MILLISECOND.
            // Each field therefore keeps only its calendar day, and the before and after checks in
            // onDateSelected compare whole days.
            this.mSelectedDate.set(departDate.get(1), departDate.get(2), departDate.get(5), 0, 0, 0);
            this.mSelectedDate.set(14, 0);
            this.mReturnSelectedDate = CtripTime.getCurrentCalendar();
            this.mReturnSelectedDate.set(returnDate.get(1), returnDate.get(2), returnDate.get(5), 0, 0, 0);
            this.mReturnSelectedDate.set(14, 0);
            this.mMinDate = CtripTime.getCurrentCalendar();
            this.mMinDate.set(minDate.get(1), minDate.get(2), minDate.get(5), 0, 0, 0);
            this.mMinDate.set(14, 0);
            this.mMaxDate = CtripTime.getCurrentCalendar();
            this.mMaxDate.set(maxDate.get(1), maxDate.get(2), maxDate.get(5), 0, 0, 0);
            this.mMaxDate.set(14, 0);
            this.mBackMinDate = CtripTime.getCurrentCalendar();
            // Copied by millis from the already trimmed departure date, so it also starts at
            // midnight.
            this.mBackMinDate.setTimeInMillis(this.mSelectedDate.getTimeInMillis());
            if (!this.bCanChooseSameDay) {
                this.mBackMinDate.add(5, 1);
            }
            this.mBackMaxDate = CtripTime.getCurrentCalendar();
            // Example: departure 1 June with offset 14 gives 15 June as the last return day; an
            // offset of -1 uses mMaxDate instead.
            if (this.nDelayOffset != -1) {
                this.mBackMaxDate.setTimeInMillis(this.mSelectedDate.getTimeInMillis());
                this.mBackMaxDate.add(5, this.nDelayOffset);
            } else {
                this.mBackMaxDate.setTimeInMillis(this.mMaxDate.getTimeInMillis());
            }
        }
        AppMethodBeat.o(91958);
    }

    /**
     * Stores the ids so that a later initView applies them, and updates the tabs immediately if
     * they already exist. Unlike initView, the values are passed to setText without the above-zero
     * check.
     */
    public void setTapTitle(int nLabelRes1, int nLabelRes2) {
        AppMethodBeat.i(91959);
        if (PatchProxy.proxy(new Object[]{new Integer(nLabelRes1), new Integer(nLabelRes2)}, this, changeQuickRedirect, false, 29656, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(91959);
            return;
        }
        this.nLabelRes1 = nLabelRes1;
        this.nLabelRes2 = nLabelRes2;
        CtripTextView departTitle = this.mDepartTitle;
        if (departTitle != null) {
            departTitle.setText(nLabelRes1);
        }
        CtripTextView arriveTitle = this.mArriveTitle;
        if (arriveTitle != null) {
            arriveTitle.setText(nLabelRes2);
        }
        AppMethodBeat.o(91959);
    }

    @Override
    public void setValue(CtripWeekViewBase ctripWeekViewBase) {
        AppMethodBeat.i(91957);
        if (PatchProxy.proxy(new Object[]{ctripWeekViewBase}, this, changeQuickRedirect, false, 29654, new Class[]{CtripWeekViewBase.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(91957);
            return;
        }
        ((CtripWeekViewForDouble) ctripWeekViewBase).initValue(this.mMinDate, this.mMaxDate, this.mBackMinDate, this.mBackMaxDate, this.mSelectedDate, this.mReturnSelectedDate, this.bIsLeft, this.mDepartText, this.mArriveText);
        AppMethodBeat.o(91957);
    }

    /**
     * Writes both dates into the tabs and marks the active tab as selected. This needs the tabs
     * from initView and non-null dates.
     */
    public void updateTaps() {
        AppMethodBeat.i(91960);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29657, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(91960);
            return;
        }
        this.mDepartDate.setDateText(2, this.mSelectedDate);
        this.mArriveDate.setDateText(2, this.mReturnSelectedDate);
        this.mDepartDate.setSelected(this.bIsLeft);
        this.mArriveDate.setSelected(!this.bIsLeft);
        AppMethodBeat.o(91960);
    }
}
