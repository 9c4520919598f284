/*
 * A horizontal stepper that shows a date between a minimum and a maximum and moves it one day per
 * button press. By default the range runs from now in the phone's time zone to now plus a
 * configured number of days. setDateLimit replaces the range and pulls the current date back
 * inside it, and setDate clamps a requested date to the range. Comparisons go through
 * DateTimeUtil.compareWithField with Calendar.DAY_OF_MONTH as the field. Button enabling is
 * recomputed on every change, and each press is reported to the listener with the new date.
 */
package com.ctrip.ibu.flight.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ctrip.ibu.flight.tools.manager.FlightMCDManager;
import com.ctrip.ibu.flight.tools.utils.FlightDateTimeUtil;
import com.ctrip.ibu.flight.widget.baseview.FlightIconFontView;
import com.ctrip.ibu.utility.DateTimeUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.train.R;

import org.joda.time.DateTime;

import java.util.Calendar;

public class FlightDateAddSubView extends LinearLayout implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    public interface OnBtnClickListener {
        void onClick(int type, DateTime dateTime);
    }

    /**
     * Field initialisers run before the constructor body, so initView can start curDate at
     * minDate.
     */
    private DateTime minDate = FlightDateTimeUtil.nowWithPhoneTimeZone();

    private DateTime maxDate = FlightDateTimeUtil.nowWithPhoneTimeZone()
            .plusDays(FlightMCDManager.getCalendarMaxDayCount());

    private DateTime curDate;

    private OnBtnClickListener mListener;

    private TextView mTvTitle;
    private TextView mTvDate;
    private FlightIconFontView mIfvSub;
    private FlightIconFontView mIfvAdd;

    public FlightDateAddSubView(Context context) {
        super(context);
        initView(context);
    }

    public FlightDateAddSubView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FlightDateAddSubView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public FlightDateAddSubView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5492, new Class[]{Context.class}).isSupported) {
            return;
        }
        setOrientation(LinearLayout.HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.layout_date_add_sub_view,
                this,
                true);
        mTvTitle = findViewById(R.id.tv_title);
        mIfvSub = findViewById(R.id.ifv_sub_btn);
        mTvDate = findViewById(R.id.tv_date);
        mIfvAdd = findViewById(R.id.ifv_add_btn);

        mIfvSub.setOnClickListener(this);
        mIfvAdd.setOnClickListener(this);

        // Starts at the minimum with minus disabled. The date text stays empty until setDate, a
        // clamping setDateLimit or a button press sets it.
        curDate = minDate;
        mIfvSub.setEnabled(false);
        mIfvAdd.setEnabled(true);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5496, new Class[]{View.class}).isSupported) {
            return;
        }
        // Moves one day and recomputes both buttons. For example, with min 1 Mar, max 3 Mar and
        // current 2 Mar, plus gives 3 Mar: minus stays enabled because 3 > 1, and plus is disabled
        // because 3 is not < 3.
        int id = v.getId();
        if (id == R.id.ifv_sub_btn) {
            curDate = curDate.minusDays(1);
            mIfvSub.setEnabled(DateTimeUtil.compareWithField(curDate, minDate, Calendar.DAY_OF_MONTH) > 0);
            mIfvAdd.setEnabled(DateTimeUtil.compareWithField(curDate, maxDate, Calendar.DAY_OF_MONTH) < 0);
            mTvDate.setText(FlightDateTimeUtil.getDateTimeStringMMDDShort(curDate));
        } else if (id == R.id.ifv_add_btn) {
            curDate = curDate.plusDays(1);
            mIfvSub.setEnabled(DateTimeUtil.compareWithField(curDate, minDate, Calendar.DAY_OF_MONTH) > 0);
            mIfvAdd.setEnabled(DateTimeUtil.compareWithField(curDate, maxDate, Calendar.DAY_OF_MONTH) < 0);
            mTvDate.setText(FlightDateTimeUtil.getDateTimeStringMMDDShort(curDate));
        }
        // Reports 0 for the minus button and 1 for any other clicked view, together with the
        // current date.
        if (mListener != null) {
            mListener.onClick(v.getId() == R.id.ifv_sub_btn ? 0 : 1, curDate);
        }
    }

    /**
     * If min and max fall on the same day, the requested date is ignored and both buttons are
     * disabled. Otherwise the date is clamped: on or before min gives min, and on or after max
     * gives max.
     */
    public void setDate(DateTime date) {
        if (PatchProxy.proxy(new Object[]{date}, this, changeQuickRedirect, false, 5494, new Class[]{DateTime.class}).isSupported) {
            return;
        }
        if (DateTimeUtil.compareWithField(maxDate, minDate, Calendar.DAY_OF_MONTH) == 0) {
            curDate = maxDate;
            mIfvSub.setEnabled(false);
            mIfvAdd.setEnabled(false);
            mTvDate.setText(FlightDateTimeUtil.getDateTimeStringMMDDShort(curDate));
            return;
        }
        if (DateTimeUtil.compareWithField(date, minDate, Calendar.DAY_OF_MONTH) <= 0) {
            curDate = minDate;
            mIfvSub.setEnabled(false);
            mIfvAdd.setEnabled(true);
        } else if (DateTimeUtil.compareWithField(date, maxDate, Calendar.DAY_OF_MONTH) >= 0) {
            curDate = maxDate;
            mIfvSub.setEnabled(true);
            mIfvAdd.setEnabled(false);
        } else {
            curDate = date;
            mIfvSub.setEnabled(true);
            mIfvAdd.setEnabled(true);
        }
        mTvDate.setText(FlightDateTimeUtil.getDateTimeStringMMDDShort(curDate));
    }

    /**
     * Throws when max is earlier than min, but equal days are allowed. curDate is then pulled into
     * the new range, and the text is updated only when the date actually moves.
     */
    public void setDateLimit(DateTime minDate, DateTime maxDate) {
        if (PatchProxy.proxy(new Object[]{minDate, maxDate}, this, changeQuickRedirect, false, 5493, new Class[]{DateTime.class, DateTime.class}).isSupported) {
            return;
        }
        if (DateTimeUtil.compareWithField(maxDate, minDate, Calendar.DAY_OF_MONTH) < 0) {
            throw new RuntimeException("maxDate must be later than minDate");
        }
        this.minDate = minDate;
        this.maxDate = maxDate;
        if (DateTimeUtil.compareWithField(curDate, minDate, Calendar.DAY_OF_MONTH) < 0) {
            curDate = minDate;
            mIfvSub.setEnabled(false);
            mTvDate.setText(FlightDateTimeUtil.getDateTimeStringMMDDShort(curDate));
        } else {
            mIfvSub.setEnabled(DateTimeUtil.compareWithField(curDate, minDate, Calendar.DAY_OF_MONTH) > 0);
        }
        // Runs after the minimum check, so each button is judged against the new bounds. With the
        // range narrowed to a single day, both buttons end up disabled.
        if (DateTimeUtil.compareWithField(curDate, maxDate, Calendar.DAY_OF_MONTH) > 0) {
            curDate = maxDate;
            mIfvAdd.setEnabled(false);
            mTvDate.setText(FlightDateTimeUtil.getDateTimeStringMMDDShort(curDate));
        } else {
            mIfvAdd.setEnabled(DateTimeUtil.compareWithField(curDate, maxDate, Calendar.DAY_OF_MONTH) < 0);
        }
    }

    /**
     * Passing null removes the listener, since onClick checks for null before calling it.
     */
    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.mListener = onBtnClickListener;
    }

    public void setTitle(String title) {
        if (PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 5495, new Class[]{String.class}).isSupported) {
            return;
        }
        mTvTitle.setText(title);
    }

}
