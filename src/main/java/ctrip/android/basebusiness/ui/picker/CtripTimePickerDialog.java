package ctrip.android.basebusiness.ui.picker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import java.text.DateFormat;
import java.util.Calendar;

/**
 *  适用于24小时制度
 */
public class CtripTimePickerDialog extends AlertDialog implements DialogInterface.OnClickListener,
        CtripTimePicker.OnCtripTimeChangedListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    private final CtripTimePicker timePicker;
    private final OnCtripTimeSetListener onTimeSetListener;
    /**
     * These hold the initial time from the constructor. Later changes are read from timePicker,
     * not from these fields.
     */
    int hour;
    int minute;
    /**
     * Creates a new time picker dialog.
     *
     * @param context     the parent context
     * @param listener    the listener to call back to
     * @param hour        the initial hour
     * @param minute      the initial minute
     * @param is24HourView showing 24 hour
     */
    public CtripTimePickerDialog(Context context,
                                 OnCtripTimeSetListener listener, int hour, int minute,
                                 boolean is24HourView) {
        // Defaults to the CtripDialog theme and a one-minute step.
        this(context, R.style.CtripDialog, listener, hour, minute, 1, is24HourView);
    }

    /**
     * onTimeChanged uses these bounds to limit minutes at the first and last hour. The constructor
     * sets them to 0-23 and 0-59, and nothing else in this class changes them.
     */
    private int minHour;
    private int maxHour;
    private int minMinute;
    private int maxMinute;

    /**
     *  Creates a new time picker dialog.
     * @param context     the parent context
     * @param listener    the listener to call back to
     * @param hour        the initial hour
     * @param minute      the initial minute
     * @param minuteStep   minute step
     * @param is24HourView showing 24 hour
     */
    public CtripTimePickerDialog(Context context, OnCtripTimeSetListener listener, int hour, int minute, int minuteStep, boolean is24HourView) {
        this(context, R.style.CtripDialog, listener, hour, minute, minuteStep, is24HourView);
    }

    boolean is24Hour;

    private final DateFormat timeFormat;
    private final Calendar calendar;

    /**
     * Creates a new time picker dialog with the specified theme.
     *
     * @param context     the parent context
     * @param theme       the theme to apply to this dialog
     * @param listener    the listener to call back to
     * @param hour        the initial hour
     * @param minute      the initial minute
     * @param is24HourView showing 24 hour
     */
    public CtripTimePickerDialog(Context context,
                                 int theme, OnCtripTimeSetListener listener, int hour, int minute,
                                 int minuteStep, boolean is24HourView) {
        super(context, theme);

        this.onTimeSetListener = listener;
        this.hour = hour;
        this.minute = minute;
        this.is24Hour = is24HourView;

        // Follows the device's 12/24-hour setting, so the title format can differ from
        // is24HourView.
        timeFormat = android.text.format.DateFormat.getTimeFormat(context);
        calendar = Calendar.getInstance();

        // Needs timeFormat and calendar, so it must stay after they are assigned.
        updateTitle(this.hour, this.minute);
        // onClick is registered only on BUTTON_NEGATIVE, so it never checks which. BUTTON_POSITIVE
        // (R.string.cancel) has no listener and only dismisses.
        setButton(DialogInterface.BUTTON_NEGATIVE, context.getText(R.string.system_set_title),
                this);
        setButton(DialogInterface.BUTTON_POSITIVE, context.getText(R.string.cancel), (OnClickListener) null);
        setIcon(R.drawable.common_ic_dialog_time);

        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.common_ctrip_time_picker_dialog, null);
        setView(view);
        timePicker = (CtripTimePicker) view.findViewById(R.id.timePicker);

        // initialize state
        minHour = 0;
        minMinute = 0;
        maxHour = 23;
        maxMinute = 59;
        // The picker still has its no-op listener here, so these setters do not reach
        // onTimeChanged. This dialog is attached last, and the picker ignores
        // setIs24HourView(false).
        timePicker.setCurrentHour(this.hour);
        timePicker.setCurrentMinute(this.minute);
        timePicker.setMinuteStep(minuteStep);
        timePicker.setIs24HourView(this.is24Hour);
        timePicker.setOnTimeChangedListener(this);
    }

    private void updateTitle(int hour, int minute) {
        if (PatchProxy.proxy(new Object[]{new Integer(hour), new Integer(minute)}, this, changeQuickRedirect, false, 33754, new Class[]{int.class, int.class}).isSupported) return;

        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        setTitle(timeFormat.format(calendar.getTime()));
    }

    public void onClick(DialogInterface dialog, int which) {
        if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 33752, new Class[]{DialogInterface.class, int.class}).isSupported) return;

        if (onTimeSetListener != null) {
            // Focus is cleared before the values are read, so any focus-loss handling in the
            // spinners runs first.
            timePicker.clearFocus();
            onTimeSetListener.onTimeSet(timePicker, timePicker.getCurrentHour(),
                    timePicker.getCurrentMinute());
        }
    }

    public void onTimeChanged(CtripTimePicker view, int hourOfDay, int minute) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(hourOfDay), new Integer(minute)}, this, changeQuickRedirect, false, 33753, new Class[]{CtripTimePicker.class, int.class, int.class}).isSupported) return;

        // Minutes are limited only at the boundary hours: minMinute applies at minHour, maxMinute
        // at maxHour, and otherwise 0-59. For example, with minHour 9 and minMinute 30, hour 9
        // allows 30-59 and hour 10 allows 0-59.
        int min = 0,max =0 ;
        if (hourOfDay == minHour) {
            min = minMinute;
        }
        if (hourOfDay == maxHour) {
            max = maxMinute;
        } else {
            max = 59;
        }
        // The parameter is replaced by the minute the picker returns for the new range.
        minute = timePicker.setMinuteRange(min, max, minute);
        updateTitle(hourOfDay, minute);
        // A changed minute makes the picker call onTimeChanged again. The recursion ends once
        // setCurrentMinute receives the value already stored.
        timePicker.setCurrentMinute(minute);
    }
    @Override
    public Bundle onSaveInstanceState() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33755, new Class[0]);
        if (patchProxyResult.isSupported) return (Bundle) patchProxyResult.result;

        Bundle state = super.onSaveInstanceState();
        // Keys must match onRestoreInstanceState; the hour is 0-23.
        state.putInt("hour", timePicker.getCurrentHour());
        state.putInt("minute", timePicker.getCurrentMinute());
        state.putBoolean("is24hour", timePicker.is24HourView());
        return state;
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 33756, new Class[]{Bundle.class}).isSupported) return;

        super.onRestoreInstanceState(savedInstanceState);
        // getInt returns 0 for a missing key.
        final int hour = savedInstanceState.getInt("hour");
        final int minute = savedInstanceState.getInt("minute");
        // The listener is already this dialog, so these setters run onTimeChanged and re-apply the
        // minute range.
        timePicker.setCurrentHour(hour);
        timePicker.setCurrentMinute(minute);
        timePicker.setIs24HourView(savedInstanceState.getBoolean("is24hour"));
        timePicker.setOnTimeChangedListener(this);
        updateTitle(hour, minute);
    }

    /**
     * The callback interface used to indicate the user is done filling in
     * the time (they clicked on the 'Set' button).
     */
    public interface OnCtripTimeSetListener {

        /**
         * @param view      The view associated with this listener.
         * @param hourOfDay The hour that was set.
         * @param minute    The minute that was set.
         */
        void onTimeSet(CtripTimePicker view, int hourOfDay, int minute);
    }

}
