/*
 * The fragment's lifecycle drives it. onCreate calls prepareData to find the model. onCreateView
 * then builds a white vertical layout with an optional title and a CalendarView bounded by the
 * model, and routes each date change to onDayPicked as a Calendar at the start of that day. The
 * host sets the listeners and the floating flag. The close button records its dismiss type and
 * finishes the activity, and finishAnimation slides the view down only when floating.
 */
package ctrip.base.ui.ctcalendar;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.Calendar;

import ctrip.business.sotp.CtripBussinessExchangeModel;

/**
 * The calendar page's fragment. It reads its {@link CtripCalendarModel} from the extras it is given
 * (directly, or inside the "CtripBussinessExchangeModel" builder that CalendarSelectActivity gets),
 * shows the days between the model's bounds and reports picks to the listener its host set.
 * Subclasses decide what a pick means in {@link #onDayPicked(Calendar)}.
 */
public abstract class CtripCalendarViewBase extends Fragment {

    /** The page was dismissed with the device's back key. */
    public static final int DISMISSTYPE_PHYSICS = 1;
    /** The page was dismissed with its close button. */
    public static final int DISMISSTYPE_CLOSE_BUTTON = 2;

    /**
     * Which of these listeners is called, and when, is decided by the subclass's onDayPicked.
     */
    public interface OnCalendarSingleSelectListener {
        void onCalendarSingleSelected(Calendar calendar);
    }

    public interface OnCalendarDoubleSelectListener {
        void onCalendarDoubleSelected(Calendar startCalendar, Calendar endCalendar);
    }

    public interface OnCalendarIntervalSelectListener {
        void onLeftDateSelected(CtripCalendarSelectModel model);

        void onRightDataSelected(CtripCalendarSelectModel model);
    }

    /**
     * The fragment's arguments, or the extra bundle unwrapped from a business exchange builder
     * when there is one.
     */
    protected Bundle mExtraData;
    protected CtripCalendarModel mCalendarModel;
    protected LinearLayout mContent;
    protected CalendarView mCalendarView;
    /**
     * Set by the host. In this class only finishAnimation reads it.
     */
    protected boolean isOpenViewCalendar;
    /** When set, a single pick does not close the page. */
    public boolean isUnSelectedClose;
    /**
     * Stays 0 until set, otherwise one of the DISMISSTYPE constants.
     */
    protected int mDismissType;

    protected OnCalendarSingleSelectListener calendarSingleSelectListener;
    protected OnCalendarDoubleSelectListener calendarDoubleSelectListener;
    protected OnCalendarIntervalSelectListener calendarIntervalSelectListener;

    /**
     * Nothing in this class assigns these bitmaps, so their getters return null unless a subclass
     * sets them.
     */
    protected Bitmap mSelectBitmap;
    protected Bitmap mDuringBitmap;
    protected Bitmap mNormalBitmap;
    protected Bitmap mSelectBackBitmap;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate so the model is in place before onCreateView reads it.
        prepareData();
    }

    /** Reads the extras and the calendar model in them. */
    public void prepareData() {
        Bundle arguments = getArguments();
        // Defaults to the arguments themselves when they hold no wrapped builder.
        mExtraData = arguments;
        if (arguments != null) {
            Parcelable exchange = arguments.getParcelable("CtripBussinessExchangeModel");
            // instanceof is also false for null, so a missing key keeps the arguments. A builder
            // whose extra bundle is null keeps them too.
            if (exchange instanceof CtripBussinessExchangeModel.BussinessSendModelBuilder) {
                Bundle extra = ((CtripBussinessExchangeModel.BussinessSendModelBuilder) exchange).create().getExtraBundle();
                if (extra != null) {
                    mExtraData = extra;
                }
            }
        }
        // A missing key or a value of another type leaves mCalendarModel null. The calendar then
        // shows no title and no bounds.
        if (mExtraData != null && mExtraData.getSerializable(CalendarSelectActivity.KEY_CALENDAR_MODEL) instanceof CtripCalendarModel) {
            mCalendarModel = (CtripCalendarModel) mExtraData.getSerializable(CalendarSelectActivity.KEY_CALENDAR_MODEL);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContent = new LinearLayout(inflater.getContext());
        mContent.setOrientation(LinearLayout.VERTICAL);
        // Opaque white, with alpha 0xFF.
        mContent.setBackgroundColor(0xFFFFFFFF);
        CharSequence title = mCalendarModel != null ? mCalendarModel.getmTitleText() : null;
        if (title != null && title.length() > 0) {
            TextView titleView = new TextView(inflater.getContext());
            titleView.setText(title);
            mContent.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mCalendarView = new CalendarView(inflater.getContext());
        if (mCalendarModel != null) {
            if (mCalendarModel.getmMinDate() != null) {
                mCalendarView.setMinDate(mCalendarModel.getmMinDate().getTimeInMillis());
            }
            if (mCalendarModel.getmMaxDate() != null) {
                mCalendarView.setMaxDate(mCalendarModel.getmMaxDate().getTimeInMillis());
            }
            if (mCalendarModel.getmDepartSelectedDate() != null) {
                // Jumps to the depart day without animation and centres it in view.
                mCalendarView.setDate(mCalendarModel.getmDepartSelectedDate().getTimeInMillis(), false, true);
            }
        }
        mCalendarView.setOnDateChangeListener((view, year, month, dayOfMonth) -> {
            Calendar picked = Calendar.getInstance();
            // clear() zeroes every field, so the picked Calendar holds only the year, month and
            // day, at midnight in the default zone. The month from CalendarView is zero-based, as
            // Calendar.set expects.
            picked.clear();
            picked.set(year, month, dayOfMonth);
            onDayPicked(picked);
        });
        mContent.addView(mCalendarView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Called after the calendar is added, so a subclass's views go below it and mCalendarView
        // is already set.
        initView();
        return mContent;
    }

    /** Called once the content is built; subclasses add their own views here. */
    public void initView() {
    }

    /** A day was tapped. */
    protected abstract void onDayPicked(Calendar calendar);

    public String getTagName() {
        // The tag is the runtime class name, so all instances of one subclass share a tag.
        return getClass().getName();
    }

    public void setOpenViewCalendar(boolean openViewCalendar) {
        isOpenViewCalendar = openViewCalendar;
    }

    public void setCalendarSingleSelectListener(OnCalendarSingleSelectListener listener) {
        calendarSingleSelectListener = listener;
    }

    public void setCalendarDoubleSelectListener(OnCalendarDoubleSelectListener listener) {
        calendarDoubleSelectListener = listener;
    }

    public void setCalendarIntervalSelectListener(OnCalendarIntervalSelectListener listener) {
        calendarIntervalSelectListener = listener;
    }

    public void setDismissType(int dismissType) {
        mDismissType = dismissType;
    }

    public int getDismissType() {
        return mDismissType;
    }

    /** Closes the page from its own close button. */
    public void onViewCalendarCloseButtonClick() {
        // The dismiss type is recorded before finish(), so code reading it while the page tears
        // down sees the close button.
        setDismissType(DISMISSTYPE_CLOSE_BUTTON);
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /** The floating calendar slides down out of sight as its page closes. */
    public void finishAnimation() {
        View view = getView();
        if (isOpenViewCalendar && view != null) {
            // Moves the view down by its own height over 200 ms. It does not finish the activity,
            // and it does nothing when the calendar is not floating or has no view yet.
            view.animate().translationY(view.getHeight()).setDuration(200).start();
        }
    }

    public Bitmap getSelectBitmap() {
        return mSelectBitmap;
    }

    public Bitmap getDuringBitmap() {
        return mDuringBitmap;
    }

    public Bitmap getNormalBitmap() {
        return mNormalBitmap;
    }

    public Bitmap getSelectBackBitmap() {
        return mSelectBackBitmap;
    }
}
