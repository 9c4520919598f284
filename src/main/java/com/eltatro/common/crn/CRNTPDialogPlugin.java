/*
 * Native side of the "TPDialog" bridge plugin. Each @CRNPluginMethod method receives the calling
 * activity, a callback id, a ReadableMap of arguments and a Callback, and it shows a dialog,
 * picker, calendar or screen. Most methods read their arguments and then post the view work
 * through ThreadUtils.runOnUiThread or activity.runOnUiThread, either directly or through the
 * AgePickerTask, BirthdayPickerTask and FeedBackCouponTask runnables. Replies go through
 * CRNPluginManager.gotoCallback with a success or failed map built from the callback id, or, in
 * the season ticket calendar and the round-trip calendar result, by invoking the Callback directly
 * with a code map and a data map. The class has no fields apart from the static patch redirect, so
 * each call carries its own activity, callback and id through lambdas and runnables.
 */
package com.eltatro.common.crn;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentActivity;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.db.model.TrainPalStationModel;
import com.eltatro.base.component.ubt.UbtUtil;
import com.eltatro.base.model.business.TPCommonEventModel;
import com.eltatro.base.model.business.TrainPalTicketsModel;
import com.eltatro.base.model.business.TrainPopupEventsPrizeModel;
import com.eltatro.base.model.local.TPLocalSignInModel;
import com.eltatro.base.model.local.TPLocalStationModel;
import com.eltatro.base.util.PreSalePeriodUtil;
import com.eltatro.base.util.time.TPTimeFormatter;
import com.eltatro.base.view.anim.material.basedialog.DialogHelper;
import com.eltatro.base.view.anim.material.basedialog.TPDialogButtonListener;
import com.eltatro.base.view.anim.material.basedialog.TPDialogConfig;
import com.eltatro.base.view.anim.material.basedialog.TPDialogDataConfig;
import com.eltatro.base.view.anim.material.basedialog.TPDialogItemClickListener;
import com.eltatro.base.view.dialog.BottomSelectDialogBuilder;
import com.eltatro.base.view.dialog.CouponDialog;
import com.eltatro.common.business.home.helper.TPDateTimeDialogHelper;
import com.eltatro.common.business.home.view.TPHomeCouponBottomDialog;
import com.eltatro.common.business.station.activity.TPStationActivity;
import com.eltatro.common.component.calendar.TPCalendarDialog;
import com.eltatro.common.component.calendar.model.TPCalendarConfig;
import com.eltatro.common.newcalendar.NewTPCalendarDialog;
import com.eltatro.common.newcalendar.model.NewTPCalendarConfig;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.plugins.CRNPluginMethod;
import ctrip.android.reactnative.preloadv2.CRNBaseActivityV2;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import app.train.search.SafeReadableMap;
import app.callback.ValueCallback2;
import app.localization.StringResources;
import model.ResultInfo;
import app.router.TrainNavigator;
import com.eltatro.base.view.anim.material.basedialog.TPDialogHelper;
import app.locale.UserProfileStore;
import app.util2.LoadingDialogHelper;
import com.eltatro.base.util.util.StringUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class CRNTPDialogPlugin implements CRNPlugin {
    /**
     * Static redirect passed to PatchProxy.proxy at the top of each method. When proxy reports
     * isSupported, the method returns at once, handing back the patch's result where the method
     * returns a value. Methods that open with AppMethodBeat.i(n) close with AppMethodBeat.o(n) on
     * every return path, so any new early return needs its own o call with the same number.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getPluginName() {
        // Name the bridge framework registers this plugin under; each @CRNPluginMethod string
        // names one method within it.
        return "TPDialog";
    }

    /**
     * Returns a new list of the strings stored under key, or an empty list when the key is absent
     * or holds something other than an array, so callers can intersect the result without null
     * checks. A non-string element makes getString fail, and showSeasonTicketCalendar's general
     * catch turns that into an "Unknown error" reply.
     */
    private List<String> toStringList(ReadableMap map, String key) {
        AppMethodBeat.i(10179);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{map, key}, this, changeQuickRedirect, false, 29900,
                new Class[]{ReadableMap.class, String.class});
        // A patched implementation's result is returned as it is, cast to List without checks.
        if (result.isSupported) {
            List patched = (List) result.result;
            AppMethodBeat.o(10179);
            return patched;
        }
        List<String> list = new ArrayList<>();
        if (map.hasKey(key) && map.getType(key) == ReadableType.Array) {
            ReadableArray ra = map.getArray(key);
            for (int i = 0; i < ra.size(); i++) {
                list.add(ra.getString(i));
            }
        }
        AppMethodBeat.o(10179);
        return list;
    }

    /**
     * Returns a new mutable set of the strings present in both lists; duplicates collapse and
     * order is lost. For example, a = [x, y, y] and b = [y, z] give {y}. Callers may add to the
     * returned set without touching either input.
     */
    private Set<String> intersect(List<String> a, List<String> b) {
        AppMethodBeat.i(10180);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{a, b}, this, changeQuickRedirect, false, 29901,
                new Class[]{List.class, List.class});
        if (result.isSupported) {
            Set patched = (Set) result.result;
            AppMethodBeat.o(10180);
            return patched;
        }
        Set<String> r = new HashSet<>(a);
        r.retainAll(b);
        AppMethodBeat.o(10180);
        return r;
    }

    /**
     * showSeasonTicketCalendar uses java.time types such as ZoneId and ZonedDateTime, which need
     * API level 26.
     */
    @RequiresApi(api = 26)
    @CRNPluginMethod("selectSeasonTicketCalendar")
    public void selectSeasonTicketCalendar(final Activity activity, final String callbackId, final ReadableMap map, final Callback callback) {
        AppMethodBeat.i(10178);
        if (PatchProxy.proxy(new Object[]{activity, callbackId, map, callback}, this, changeQuickRedirect, false, 29899,
                new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            AppMethodBeat.o(10178);
            return;
        }
        // An invalid activity ends the call with no dialog and no callback.
        if (StringUtils.isActivityInvalid(activity)) {
            AppMethodBeat.o(10178);
            return;
        }
        // callbackId is not passed on. Every reply in this flow invokes the Callback directly,
        // either with a {code, message} error map and null data or with {code: 0} and the selected
        // dates.
        ThreadUtils.runOnUiThread(() -> showSeasonTicketCalendar(map, callback, activity));
        AppMethodBeat.o(10178);
    }

    /**
     * Validates the request step by step and stops at the first failure: required keys, date
     * order, zone name, then conflicts between disabled dates and selected or unselected ones.
     * Each failure invokes the callback with code -1, a message and null data. The calendar is
     * built and shown only when every check passes.
     */
    private void showSeasonTicketCalendar(ReadableMap map, Callback callback, Activity activity) {
        if (PatchProxy.proxy(new Object[]{map, callback, activity}, this, changeQuickRedirect, false, 29931,
                new Class[]{ReadableMap.class, Callback.class, Activity.class}).isSupported) {
            return;
        }
        try {
            if (!map.hasKey("startDate") || !map.hasKey("endDate") || !map.hasKey("timeZoneName")) {
                WritableMap error = Arguments.createMap();
                error.putInt("code", -1);
                error.putString("message", "startDate, endDate and timeZoneName cannot be empty");
                callback.invoke(error, null);
                return;
            }
            String startDate = map.getString("startDate");
            String endDate = map.getString("endDate");
            String timeZoneName = map.getString("timeZoneName");
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            // Strict parsing rejects out-of-range fields such as month 13 or day 32 with a
            // ParseException instead of rolling them into the next month or year. That exception
            // lands in the "Invalid date format" reply.
            format.setLenient(false);
            // Equal start and end dates pass; only a start strictly after the end is rejected.
            if (format.parse(startDate).after(format.parse(endDate))) {
                WritableMap error = Arguments.createMap();
                error.putInt("code", -1);
                error.putString("message", "startDate cannot be later than endDate");
                callback.invoke(error, null);
                return;
            }
            try {
                // Called only to validate the name; the ZoneId is discarded and the original
                // string goes into the calendar config.
                ZoneId.of(timeZoneName);
            } catch (Exception e) {
                WritableMap error = Arguments.createMap();
                error.putInt("code", -1);
                error.putString("message", "Invalid timeZoneName");
                callback.invoke(error, null);
                return;
            }
            String title = map.hasKey("title") ? map.getString("title") : "";
            String tripInfo = map.hasKey("tripInfo") ? map.getString("tripInfo") : "";
            // Both flags are false unless the key is present and true.
            boolean allowMultipleSelection = map.hasKey("allowMultipleSelection")
                    && map.getBoolean("allowMultipleSelection");
            boolean showSelectedIndicator = map.hasKey("isShowSelectedIndicator")
                    && map.getBoolean("isShowSelectedIndicator");
            List<String> selectedDates = toStringList(map, "selectedDates");
            List<String> disabledDates = toStringList(map, "disabledDates");
            List<String> unselectedDates = toStringList(map, "unselectedDates");
            // A date may not be disabled and also selected or unselected. Both overlaps go into
            // one set, so every conflict is reported in a single reply. Matching is by exact
            // string, so the same day written with different zero padding is not seen as a
            // conflict.
            Set<String> conflicts = intersect(disabledDates, selectedDates);
            conflicts.addAll(intersect(disabledDates, unselectedDates));
            if (!conflicts.isEmpty()) {
                WritableMap error = Arguments.createMap();
                error.putInt("code", -1);
                // The message is a fixed prefix followed by the set's toString, such as [a, b],
                // listing each conflicting date once in no fixed order.
                error.putString("message", "\u65e5\u671f\u51b2\u7a81: " + conflicts.toString());
                callback.invoke(error, null);
                return;
            }
            // ZonedDateTime.now() is taken in the device's default zone, while timeZoneName is
            // passed on separately as a string. title fills two argument positions of the config.
            NewTPCalendarDialog calendarDialog = NewTPCalendarDialog.newInstance(new NewTPCalendarConfig(title,
                    ZonedDateTime.now(), startDate, endDate, timeZoneName, title, tripInfo, allowMultipleSelection,
                    disabledDates, unselectedDates, selectedDates, showSelectedIndicator));
            // Confirming replies with {code: 0} and a data map whose selectedDates array keeps the
            // confirmed list's order. Cancelling replies with code -1 and "User cancelled".
            calendarDialog.setOnCalendarConfirmListener(new NewTPCalendarDialog.ConfirmListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onDatesConfirmed(List<String> confirmedDates) {
                    AppMethodBeat.i(10169);
                    if (PatchProxy.proxy(new Object[]{confirmedDates}, this, changeQuickRedirect, false, 29950,
                            new Class[]{List.class}).isSupported) {
                        AppMethodBeat.o(10169);
                        return;
                    }
                    WritableMap successMap = Arguments.createMap();
                    successMap.putInt("code", 0);
                    WritableMap selectedDatesData = Arguments.createMap();
                    WritableArray selectedDatesArray = Arguments.createArray();
                    for (String date : confirmedDates) {
                        selectedDatesArray.pushString(date);
                    }
                    selectedDatesData.putArray("selectedDates", selectedDatesArray);
                    callback.invoke(successMap, selectedDatesData);
                    AppMethodBeat.o(10169);
                }

                @Override
                public void onCancel() {
                    AppMethodBeat.i(10170);
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29951,
                            new Class[0]).isSupported) {
                        AppMethodBeat.o(10170);
                        return;
                    }
                    WritableMap error = Arguments.createMap();
                    error.putInt("code", -1);
                    error.putString("message", "User cancelled");
                    callback.invoke(error, null);
                    AppMethodBeat.o(10170);
                }
            });
            // Only a CRNBaseActivityV2 supplies the fragment manager used here. For any other
            // activity the dialog is not shown and the callback is never invoked.
            if (activity instanceof CRNBaseActivityV2) {
                calendarDialog.show(((CRNBaseActivityV2) activity).getSupportFragmentManager(), "simpleCalendarDialog");
            }
        } catch (ParseException e) {
            WritableMap error = Arguments.createMap();
            error.putInt("code", -1);
            error.putString("message", "Invalid date format. Use yyyy-MM-dd");
            callback.invoke(error, null);
        } catch (Exception e) {
            WritableMap error = Arguments.createMap();
            error.putInt("code", -1);
            error.putString("message", "Unknown error: " + e.getMessage());
            callback.invoke(error, null);
        }
    }

    @CRNPluginMethod("alertDatePickerDialog")
    public void alertDatePickerDialog(final Activity activity, String callbackId, final ReadableMap map, final Callback callback) {
        AppMethodBeat.i(10188);
        if (PatchProxy.proxy(new Object[]{activity, callbackId, map, callback}, this, changeQuickRedirect, false, 29909,
                new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            AppMethodBeat.o(10188);
            return;
        }
        // BirthdayPickerTask reads the options and opens the picker on the UI thread. It keeps
        // callbackId so BirthdayPickerListener can reply.
        ThreadUtils.runOnUiThread(new BirthdayPickerTask(this, map, activity, callback, callbackId));
        AppMethodBeat.o(10188);
    }

    @CRNPluginMethod("alertSelectDateDialog")
    public void alertSelectDateDialog(final Activity activity, final String callbackId, final ReadableMap map, final Callback callback) {
        AppMethodBeat.i(10189);
        if (PatchProxy.proxy(new Object[]{activity, callbackId, map, callback}, this, changeQuickRedirect, false, 29910,
                new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            AppMethodBeat.o(10189);
            return;
        }
        ThreadUtils.runOnUiThread(new Runnable() {
            // Each anonymous class carries its own static redirect, so a patch can take over this
            // runnable separately from the outer methods.
            public static ChangeQuickRedirect changeQuickRedirect;

            // Handles the pick from the platform DatePickerDialog. It records the request's
            // defaults and the picked fields with UbtUtil.traceClickMap under
            // CRNTPDialogPlugin_click, then replies with the picked day as a yyyy-MM-dd string.
            // The c_ values and the three request strings only feed the trace, and view is not
            // used.
            private static void notifyDateSelected(String selectDate, String minDate, String maxDate, int c_year, int c_month, int c_day, SimpleDateFormat simpleDateFormat, Callback callback, String realCallbackId, DatePicker view, int year, int month, int dayOfMonth) {
                Object[] objArr = {selectDate, minDate, maxDate, new Integer(c_year), new Integer(c_month), new Integer(c_day), simpleDateFormat, callback, realCallbackId, view, new Integer(year), new Integer(month), new Integer(dayOfMonth)};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                Class[] clsArr = new Class[13];
                clsArr[0] = String.class;
                clsArr[1] = String.class;
                clsArr[2] = String.class;
                Class cls = Integer.TYPE;
                clsArr[3] = cls;
                clsArr[4] = cls;
                clsArr[5] = cls;
                clsArr[6] = SimpleDateFormat.class;
                clsArr[7] = Callback.class;
                clsArr[8] = String.class;
                clsArr[9] = DatePicker.class;
                clsArr[10] = cls;
                clsArr[11] = cls;
                clsArr[12] = cls;
                // A static method has no instance, so proxy gets null as the target and true for
                // the static flag.
                if (PatchProxy.proxy(objArr, null, redirect, true, 29936, clsArr).isSupported) {
                    return;
                }
                // The time of day stays at now, and the yyyy-MM-dd output drops it.
                Calendar chooseCalendar = Calendar.getInstance();
                // DatePicker months and Calendar.MONTH are both zero-based, so month passes
                // through unchanged. The trace below records the raw value, 0 for January, while
                // the formatted string shows 01.
                chooseCalendar.set(Calendar.YEAR, year);
                chooseCalendar.set(Calendar.MONTH, month);
                chooseCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                Map<String, String> data = new HashMap<>();
                data.put("method", "alertSelectDateDialog");
                data.put("defaultSelectData", selectDate);
                data.put("defaultMinData", minDate);
                data.put("defaultMaxData", maxDate);
                data.put("defaultYear", c_year + "");
                data.put("defaultMonth", c_month + "");
                data.put("defaultDay", c_day + "");
                data.put("year", year + "");
                data.put("month", month + "");
                data.put("dayOfMonth", dayOfMonth + "");
                // These two keys are literal text spelling out the expressions, not evaluated
                // names, so the trace field names stay exactly as written.
                data.put("chooseCalendar.getTime()", chooseCalendar.getTime() + "");
                data.put("simpleDateFormat.format(chooseCalendar.getTime()))", simpleDateFormat.format(chooseCalendar.getTime()));
                UbtUtil.traceClickMap("CRNTPDialogPlugin_click", data);
                // The reply data is a bare string, not a map, formatted by the same default-zone
                // formatter that parsed the request.
                CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(realCallbackId), simpleDateFormat.format(chooseCalendar.getTime()));
            }

            @Override
            public void run() {
                AppMethodBeat.i(10159);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29935, new Class[0]).isSupported) {
                    AppMethodBeat.o(10159);
                    return;
                }
                try {
                    // Unless all three strings are non-empty, no dialog is opened and no callback
                    // is sent.
                    String selectDate = map.getString("selectDate");
                    String minDate = map.getString("minDate");
                    String maxDate = map.getString("maxDate");
                    if (!StringUtils.isEmpty(selectDate) && !StringUtils.isEmpty(minDate) && !StringUtils.isEmpty(maxDate)) {
                        // No locale or zone is given, so parsing uses the device defaults and each
                        // value becomes local midnight of its day.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        long selectTime = simpleDateFormat.parse(selectDate).getTime();
                        long minTime = simpleDateFormat.parse(minDate).getTime();
                        long maxTime = simpleDateFormat.parse(maxDate).getTime();
                        // Reading selectDate back in the same default zone recovers its year,
                        // zero-based month and day for the dialog's start position.
                        Calendar c = Calendar.getInstance();
                        c.setTimeInMillis(selectTime);
                        int c_year = c.get(Calendar.YEAR);
                        int c_month = c.get(Calendar.MONTH);
                        int c_day = c.get(Calendar.DAY_OF_MONTH);
                        DatePickerDialog datePickerDialog = new DatePickerDialog(activity,
                                (view, year, month, dayOfMonth) -> notifyDateSelected(selectDate, minDate, maxDate,
                                        c_year, c_month, c_day, simpleDateFormat, callback, callbackId, view, year,
                                        month, dayOfMonth), c_year, c_month, c_day);
                        // Both bounds are those local midnights, in milliseconds.
                        datePickerDialog.getDatePicker().setMinDate(minTime);
                        datePickerDialog.getDatePicker().setMaxDate(maxTime);
                        datePickerDialog.show();
                    }
                } catch (Exception e) {
                    // Parse failures and any other exception are only logged; the caller gets no
                    // reply.
                    e.printStackTrace();
                }
                AppMethodBeat.o(10159);
            }
        });
        AppMethodBeat.o(10189);
    }

    @CRNPluginMethod("alertSelectTimeDialog")
    public void alertSelectTimeDialog(final Activity activity, final String callbackId, final ReadableMap map, final Callback callback) {
        AppMethodBeat.i(10190);
        if (PatchProxy.proxy(new Object[]{activity, callbackId, map, callback}, this, changeQuickRedirect, false, 29911,
                new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            AppMethodBeat.o(10190);
            return;
        }
        ThreadUtils.runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Replies with the picked hour and minute, formatted by the HH:mm formatter that
            // parsed the request, so 9 and 5 come back as "09:05".
            private static void notifyTimeSelected(Callback callback, String realCallbackId, SimpleDateFormat simpleDateFormat, TimePicker view, int hourOfDay, int minute) {
                if (PatchProxy.proxy(new Object[]{callback, realCallbackId, simpleDateFormat, view, new Integer(hourOfDay), new Integer(minute)}, null, changeQuickRedirect, true, 29938, new Class[]{Callback.class, String.class, SimpleDateFormat.class, TimePicker.class, Integer.TYPE, Integer.TYPE}).isSupported) {
                    return;
                }
                Calendar c = Calendar.getInstance();
                // Only these two fields reach the HH:mm output.
                c.set(Calendar.HOUR_OF_DAY, hourOfDay);
                c.set(Calendar.MINUTE, minute);
                CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(realCallbackId), simpleDateFormat.format(c.getTime()));
            }

            @Override
            public void run() {
                AppMethodBeat.i(10160);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29937, new Class[0]).isSupported) {
                    AppMethodBeat.o(10160);
                    return;
                }
                try {
                    // Only the time key is read, and an empty value shows nothing. A value that
                    // HH:mm cannot parse throws ParseException, which is logged and leaves the
                    // caller without a reply.
                    String selectTime = map.getString("time");
                    if (!StringUtils.isEmpty(selectTime)) {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
                        Calendar c = Calendar.getInstance();
                        // Parsing HH:mm alone gives that time on the epoch day in the default
                        // zone. Reading the fields back in the same zone recovers the hour
                        // and minute.
                        c.setTimeInMillis(simpleDateFormat.parse(selectTime).getTime());
                        int c_hour = c.get(Calendar.HOUR_OF_DAY);
                        int c_minute = c.get(Calendar.MINUTE);
                        // The final true selects 24-hour mode, matching the HH pattern of the
                        // formatter.
                        TimePickerDialog timePickerDialog = new TimePickerDialog(activity,
                                (view, hourOfDay, minute) -> notifyTimeSelected(callback, callbackId, simpleDateFormat,
                                        view, hourOfDay, minute), c_hour, c_minute, true);
                        timePickerDialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AppMethodBeat.o(10160);
            }
        });
        AppMethodBeat.o(10190);
    }

    @CRNPluginMethod("alertSelectYearAndDateDialog")
    public void alertSelectYearAndDateDialog(final Activity activity, final String callbackId, final ReadableMap map, final Callback callback) {
        AppMethodBeat.i(10191);
        if (PatchProxy.proxy(new Object[]{activity, callbackId, map, callback}, this, changeQuickRedirect, false, 29912,
                new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            AppMethodBeat.o(10191);
            return;
        }
        ThreadUtils.runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Replies with the year and the one-based month joined by a dash, with no zero padding
            // and no day. Month index 2 gives "-3" after the year, and month index 11 gives "-12".
            private static void notifyYearAndDateSelected(Callback callback, String realCallbackId, DatePicker view, int year, int month, int dayOfMonth) {
                Object[] objArr = {callback, realCallbackId, view, new Integer(year), new Integer(month), new Integer(dayOfMonth)};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                Class[] clsArr = new Class[6];
                clsArr[0] = Callback.class;
                clsArr[1] = String.class;
                clsArr[2] = DatePicker.class;
                Class cls = Integer.TYPE;
                clsArr[3] = cls;
                clsArr[4] = cls;
                clsArr[5] = cls;
                if (PatchProxy.proxy(objArr, null, redirect, true, 29940, clsArr).isSupported) {
                    return;
                }
                CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(realCallbackId), year + "-" + (month + 1));
            }

            @Override
            public void run() {
                AppMethodBeat.i(10161);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29939, new Class[0]).isSupported) {
                    AppMethodBeat.o(10161);
                    return;
                }
                try {
                    String selectData = map.getString("date");
                    if (!StringUtils.isEmpty(selectData)) {
                        // date is split on "-", and its first two parts are read as year and
                        // month. The month is made zero-based for the dialog, so a second part of
                        // 07 gives index 6. A value without a dash or with non-numeric parts
                        // throws, and the catch only logs it.
                        int dialogYear = Integer.parseInt(selectData.split("-")[0]);
                        int dialogMonth = Integer.parseInt(selectData.split("-")[1]) - 1;
                        // The day starts at 1 because the reply carries only year and month.
                        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, R.style.MySpinnerDatePickerStyle,
                                (view, year, month, dayOfMonth) -> notifyYearAndDateSelected(callback, callbackId, view,
                                        year, month, dayOfMonth), dialogYear, dialogMonth, 1);
                        DatePicker datePicker = datePickerDialog.getDatePicker();
                        // Parsing yyyy-MM gives local midnight on the first day of that month. A
                        // maxDate bound therefore stops at day 1 of its month, and a minDate bound
                        // starts there.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
                        // Both bounds are optional; an absent or empty key leaves the picker's own
                        // limit in place.
                        if (map.hasKey("minDate")) {
                            String minDate = map.getString("minDate");
                            if (!StringUtils.isEmpty(minDate)) {
                                Date date = simpleDateFormat.parse(minDate);
                                if (date != null) {
                                    datePicker.setMinDate(date.getTime());
                                }
                            }
                        }
                        if (map.hasKey("maxDate")) {
                            String maxDate = map.getString("maxDate");
                            if (!StringUtils.isEmpty(maxDate)) {
                                Date date2 = simpleDateFormat.parse(maxDate);
                                if (date2 != null) {
                                    datePicker.setMaxDate(date2.getTime());
                                }
                            }
                        }
                        // Hide the day spinner so only year and month can be picked
                        int daySpinnerId = Resources.getSystem().getIdentifier("day", "id", "android");
                        // getIdentifier returns 0 when the platform has no such id, and
                        // findViewById returns null in a picker layout without that view. In
                        // either case the day column stays visible, while the reply still carries
                        // only year and month.
                        if (daySpinnerId != 0) {
                            View dayPickerView = datePicker.findViewById(daySpinnerId);
                            if (dayPickerView != null) {
                                // The hidden column also gives up its space.
                                dayPickerView.setVisibility(View.GONE);
                            }
                        }
                        datePickerDialog.show();
                    }
                } catch (Exception e) {
                    // Split, parse and view failures are only logged, and no callback follows.
                    e.printStackTrace();
                }
                AppMethodBeat.o(10161);
            }
        });
        AppMethodBeat.o(10191);
    }

    /**
     * Posts TPDialogHelper.showTPDialogWithConfig to the UI thread, so bridge methods can call this from any thread.
     */
    private void showDialogOnMainThread(final Context context, final TPDialogConfig dialogConfig) {
        AppMethodBeat.i(10176);
        if (PatchProxy.proxy(new Object[]{context, dialogConfig}, this, changeQuickRedirect, false, 29897,
                new Class[]{Context.class, TPDialogConfig.class}).isSupported) {
            AppMethodBeat.o(10176);
            return;
        }
        ThreadUtils.runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                AppMethodBeat.i(10156);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29932, new Class[0]).isSupported) {
                    AppMethodBeat.o(10156);
                    return;
                }
                // The config, with its button and item listeners, is handed over unchanged; this
                // helper sends no callback of its own.
                TPDialogHelper.showTPDialogWithConfig(context, dialogConfig);
                AppMethodBeat.o(10156);
            }
        });
        AppMethodBeat.o(10176);
    }

    @CRNPluginMethod("showTPDialogWithConfig")
    public void showTPDialogWithConfig(Activity activity, final String callbackId, final ReadableMap map, final Callback callback) {
        AppMethodBeat.i(10181);
        if (PatchProxy.proxy(new Object[]{activity, callbackId, map, callback}, this, changeQuickRedirect, false, 29902,
                new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            AppMethodBeat.o(10181);
            return;
        }
        // Any exception while reading the map or building the config is dropped by the empty catch
        // below, with no log and no callback.
        try {
            // Absent keys fall back to type TYPE_TEXT_BOTTOM_VERTICAL, both cancel flags true,
            // empty title, message and button texts, and null iconCode and selectConfigs. message
            // goes through StringUtils.formatHtml. selectConfigs is turned into text with toString
            // and parsed by Gson into TPDialogDataConfig items. Each listener replies through
            // gotoCallback with a success map and a listenerName that names the listener that
            // fired.
            showDialogOnMainThread(activity, new TPDialogConfig().setType(map.hasKey("type") ? map.getString("type") : "TYPE_TEXT_BOTTOM_VERTICAL").setCanceledOnTouchOutside(!map.hasKey("canceledOnTouchOutside") || map.getBoolean("canceledOnTouchOutside")).setCancelable(!map.hasKey("cancelable") || map.getBoolean("cancelable")).setTitle(map.hasKey("title") ? map.getString("title") : "").setIconCode(map.hasKey("iconCode") ? map.getString("iconCode") : null).setMessage(map.hasKey("message") ? StringUtils.formatHtml(map.getString("message")) : "").setTextPositive(map.hasKey("textPositive") ? map.getString("textPositive") : "").setTextNegative(map.hasKey("textNegative") ? map.getString("textNegative") : "").setSelectConfigs(map.hasKey("selectConfigs") ? (List) new Gson().fromJson(map.getArray("selectConfigs").toString(), new TypeToken<List<TPDialogDataConfig>>() {
            }.getType()) : null).setTextNegativeListener(new TPDialogButtonListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick() {
                    AppMethodBeat.i(10173);
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29954, new Class[0]).isSupported) {
                        AppMethodBeat.o(10173);
                        return;
                    }
                    WritableMap writableNativeMap = new WritableNativeMap();
                    writableNativeMap.putString("listenerName", "textNegativeListener");
                    CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(callbackId), writableNativeMap);
                    AppMethodBeat.o(10173);
                }
            }).setTextPositiveListener(new TPDialogButtonListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick() {
                    AppMethodBeat.i(10172);
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29953, new Class[0]).isSupported) {
                        AppMethodBeat.o(10172);
                        return;
                    }
                    WritableMap writableNativeMap = new WritableNativeMap();
                    writableNativeMap.putString("listenerName", "textPositiveListener");
                    CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(callbackId), writableNativeMap);
                    AppMethodBeat.o(10172);
                }
            }).setListItemClickListener(new TPDialogItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onItemClick(int position) {
                    AppMethodBeat.i(10171);
                    if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 29952, new Class[]{Integer.TYPE}).isSupported) {
                        AppMethodBeat.o(10171);
                        return;
                    }
                    WritableMap writableNativeMap = new WritableNativeMap();
                    writableNativeMap.putString("listenerName", "listItemClickListener");
                    // position is forwarded exactly as the dialog reports it, alongside the
                    // listener name.
                    writableNativeMap.putInt("position", position);
                    CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(callbackId), writableNativeMap);
                    AppMethodBeat.o(10171);
                }
            }));
        } catch (Exception e) {
        }
        AppMethodBeat.o(10181);
    }

    @CRNPluginMethod("showCommonBottomDialog")
    public void showCommonBottomDialog(final Activity activity, String callbackId, ReadableMap map, Callback callback) {
        AppMethodBeat.i(10182);
        if (PatchProxy.proxy(new Object[]{activity, callbackId, map, callback}, this, changeQuickRedirect, false, 29903,
                new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            AppMethodBeat.o(10182);
            return;
        }
        try {
            Gson gson = new Gson();
            // dataList arrives as a JSON string rather than a bridge array, and Gson parses it
            // into ResultInfo items. A malformed string throws into the catch, so nothing is
            // shown.
            List<ResultInfo> dataList = (List) gson.fromJson(map.getString("dataList"), new TypeToken<List<ResultInfo>>() {
            }.getType());
            final String title = map.getString("title");
            final boolean cancelable = map.getBoolean("cancelable");
            // The arguments are read on the calling thread, and only the dialog is built on the UI
            // thread.
            ThreadUtils.runOnUiThread(() -> showCommonBottomDialogOnUi(activity, title, cancelable, dataList));
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(10182);
    }

    private static void showCommonBottomDialogOnUi(Activity activity, String title, boolean cancelable, List dataList) {
        if (PatchProxy.proxy(new Object[]{activity, title, new Byte(cancelable ? (byte) 1 : (byte) 0), dataList}, null, changeQuickRedirect, true, 29930, new Class[]{Activity.class, String.class, Boolean.TYPE, List.class}).isSupported) {
            return;
        }
        // No item click listener is attached here, so this flow never replies through the
        // callback.
        new BottomSelectDialogBuilder(activity).setTitle(title).setCancelable(cancelable).setItems(dataList).createDialog().show();
    }

    @CRNPluginMethod("showCancelItinerarySheet")
    public void showCancelItinerarySheet(final Activity activity, final String callbackId, ReadableMap map, final Callback callback) {
        AppMethodBeat.i(10184);
        if (PatchProxy.proxy(new Object[]{activity, callbackId, map, callback}, this, changeQuickRedirect, false, 29905,
                new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            AppMethodBeat.o(10184);
            return;
        }
        try {
            final String title = map.getString("title");
            String upText = map.getString("upText");
            String downText = map.getString("downText");
            // Exactly two fixed items: upText with code 1 and downText with code 2, both with
            // success false.
            final List<ResultInfo> items = new ArrayList<>();
            ResultInfo upItem = new ResultInfo();
            upItem.setMessage(upText);
            upItem.setCode(1);
            upItem.setSuccess(false);
            ResultInfo downItem = new ResultInfo();
            downItem.setMessage(downText);
            downItem.setCode(2);
            downItem.setSuccess(false);
            items.add(upItem);
            items.add(downItem);
            // title, items, callback and callbackId are captured for the UI thread, and the
            // activity is checked only there.
            ThreadUtils.runOnUiThread(() -> showCancelItinerarySheetOnUi(activity, title, items, callback, callbackId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(10184);
    }

    private static void showCancelItinerarySheetOnUi(Activity activity, String title, List items, Callback callback, String callbackId) {
        if (PatchProxy.proxy(new Object[]{activity, title, items, callback, callbackId}, null, changeQuickRedirect, true, 29926,
                new Class[]{Activity.class, String.class, List.class, Callback.class, String.class}).isSupported) {
            return;
        }
        // A null or finishing activity at the time the post runs shows nothing and sends no
        // callback.
        if (activity != null && !activity.isFinishing()) {
            new BottomSelectDialogBuilder(activity).setTitle(title).setItems(items)
                    .setOnItemClickListener(view -> onCancelItineraryClicked(callback, callbackId, view))
                    .createDialog().show();
        }
    }

    private static void onCancelItineraryClicked(Callback callback, String callbackId, View view) {
        if (PatchProxy.proxy(new Object[]{callback, callbackId, view}, null, changeQuickRedirect, true, 29927,
                new Class[]{Callback.class, String.class, View.class}).isSupported) {
            return;
        }
        // The clicked view's tag is unboxed as an Integer. 0 maps to clickUp, and any other value,
        // 1 included, maps to clickDown. A missing tag throws NullPointerException while unboxing.
        int index = (Integer) view.getTag();
        WritableMap writableMap = new WritableNativeMap();
        writableMap.putString("clickAction", index == 0 ? "clickUp" : "clickDown");
        CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(callbackId), writableMap);
    }

    @CRNPluginMethod("showRefundChooseDialog")
    public void showRefundChooseDialog(final Activity activity, final String callbackId, ReadableMap map, final Callback callback) {
        AppMethodBeat.i(10185);
        if (PatchProxy.proxy(new Object[]{activity, callbackId, map, callback}, this, changeQuickRedirect, false, 29906,
                new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            AppMethodBeat.o(10185);
            return;
        }
        try {
            final List<ResultInfo> items = new ArrayList<>();
            final String title = map.getString("title");
            // Each element of list must be a string; another type throws ClassCastException into
            // the catch, so no sheet appears. Every item gets code 0, so the options are told
            // apart only by their position.
            ArrayList<Object> options = map.getArray("list").toArrayList();
            for (int i = 0; i < options.size(); i++) {
                ResultInfo item = new ResultInfo();
                item.setMessage((String) options.get(i));
                item.setCode(0);
                item.setSuccess(false);
                items.add(item);
            }
            ThreadUtils.runOnUiThread(() -> showRefundChooseDialogOnUi(activity, title, items, callback, callbackId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(10185);
    }

    private static void showRefundChooseDialogOnUi(Activity activity, String title, List items, Callback callback, String callbackId) {
        if (PatchProxy.proxy(new Object[]{activity, title, items, callback, callbackId}, null, changeQuickRedirect, true, 29924,
                new Class[]{Activity.class, String.class, List.class, Callback.class, String.class}).isSupported) {
            return;
        }
        new BottomSelectDialogBuilder(activity).setTitle(title).setItems(items)
                .setOnItemClickListener(view -> onRefundOptionClicked(callback, callbackId, view))
                .createDialog().show();
    }

    private static void onRefundOptionClicked(Callback callback, String callbackId, View view) {
        if (PatchProxy.proxy(new Object[]{callback, callbackId, view}, null, changeQuickRedirect, true, 29925,
                new Class[]{Callback.class, String.class, View.class}).isSupported) {
            return;
        }
        // clickIndex is the clicked view's Integer tag, passed through unchanged; a missing tag
        // throws while unboxing.
        int index = (Integer) view.getTag();
        WritableMap writableMap = new WritableNativeMap();
        writableMap.putInt("clickIndex", index);
        CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(callbackId), writableMap);
    }

    @CRNPluginMethod("showViewStationsDialog")
    public void showViewStationsDialog(final Activity activity, String callbackId, ReadableMap map, Callback callback) {
        AppMethodBeat.i(10186);
        if (PatchProxy.proxy(new Object[]{activity, callbackId, map, callback}, this, changeQuickRedirect, false, 29907,
                new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            AppMethodBeat.o(10186);
            return;
        }
        try {
            Gson gson = new Gson();
            // ticketsModel is a JSON string parsed by Gson; a null or malformed value ends in the
            // catch, and no dialog is shown.
            TrainPalTicketsModel aticket = gson.fromJson(map.getString("ticketsModel"), TrainPalTicketsModel.class);
            final StringBuilder stations = new StringBuilder();
            // On-locations are joined with ", " and closed by a blank line, and off-locations
            // follow, joined the same way. On [A, B] and off [C] give "A, B\n\nC". With no
            // on-locations the text starts directly with the off list.
            List<String> allowWardOnLocationList = aticket.getAllowWardOnLocationList();
            if (!StringUtils.isListEmpty(allowWardOnLocationList)) {
                for (int i = 0; i < allowWardOnLocationList.size(); i++) {
                    stations.append(allowWardOnLocationList.get(i));
                    if (i != allowWardOnLocationList.size() - 1) {
                        stations.append(", ");
                    } else {
                        stations.append("\n\n");
                    }
                }
            }
            List<String> allowWardOffLocationList = aticket.getAllowWardOffLocationList();
            if (!StringUtils.isListEmpty(allowWardOffLocationList)) {
                for (int i2 = 0; i2 < allowWardOffLocationList.size(); i2++) {
                    stations.append(allowWardOffLocationList.get(i2));
                    if (i2 != allowWardOffLocationList.size() - 1) {
                        stations.append(", ");
                    }
                }
            }
            ThreadUtils.runOnUiThread(() -> showViewStationsDialogOnUi(activity, stations));
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(10186);
    }

    private static void showViewStationsDialogOnUi(Activity activity, StringBuilder stations) {
        if (PatchProxy.proxy(new Object[]{activity, stations}, null, changeQuickRedirect, true, 29923,
                new Class[]{Activity.class, StringBuilder.class}).isSupported) {
            return;
        }
        // The title and button text are fixed English strings, and this flow never calls back.
        DialogHelper.showDialog(activity, new TPDialogConfig().setTitle("This ticket is also valid for travel from/to these stations").setMessage(StringUtils.formatHtml(stations.toString())).setTextPositive("Okay"));
    }

    @CRNPluginMethod("onSelectStation")
    public void onSelectStation(Activity activity, final String callbackId, ReadableMap map, final Callback callback) {
        AppMethodBeat.i(10192);
        if (PatchProxy.proxy(new Object[]{activity, callbackId, map, callback}, this, changeQuickRedirect, false, 29913,
                new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            AppMethodBeat.o(10192);
            return;
        }
        try {
            // The first three keys are capitalised, unlike the rest of this plugin's keys.
            String supplier = map.getString("Supplier");
            String optType = map.getString("OptType");
            String stationType = map.getString("StationType");
            String locationCode = map.getString("locationCode");
            List<String> countryCodeList = new ArrayList<>();
            if (map.hasKey("countryCodes")) {
                ReadableArray ra = map.getArray("countryCodes");
                for (int i = 0; i < ra.size(); i++) {
                    countryCodeList.add(ra.getString(i));
                }
            }
            // Set only when filterForUK is present and true.
            boolean filterForUK = false;
            if (map.hasKey("filterForUK") && map.getBoolean("filterForUK")) {
                filterForUK = true;
            }
            TPLocalStationModel tpLocalStationModel = new TPLocalStationModel().setStationType(stationType).setSource(3);
            // filterForUK sets business type gb_train and country codes [GB]. A non-empty
            // countryCodes array from the request then replaces that list, while the business type
            // stays.
            if (filterForUK) {
                tpLocalStationModel.setBusinessType("gb_train");
                List<String> countryCodes = new ArrayList<>();
                countryCodes.add("GB");
                tpLocalStationModel.setCountryCodes(countryCodes);
            }
            if (!StringUtils.isListEmpty(countryCodeList)) {
                tpLocalStationModel.setCountryCodes(countryCodeList);
            }
            // An empty string leaves the model's own value as it is.
            if (!StringUtils.isEmpty(supplier)) {
                tpLocalStationModel.setSupplier(supplier);
            }
            if (!StringUtils.isEmpty(optType)) {
                tpLocalStationModel.setOptType(optType);
            }
            if (!TextUtils.isEmpty(locationCode)) {
                tpLocalStationModel.setLocationCode(locationCode);
            }
            // The listener lives in a static field of TPStationActivity and is set before the
            // screen opens, so a later call replaces an earlier one that has not yet been
            // answered. This method does not post to the UI thread.
            TPStationActivity.onSelectStationListener = stationModel -> notifyStationSelected(callback, callbackId, stationModel);
            TrainNavigator.openStation(tpLocalStationModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(10192);
    }

    /**
     * Replies with stationName from StringUtils.getStationName, the location code as stationCode,
     * and the chosen station's translated name and country code.
     */
    private static void notifyStationSelected(Callback callback, String callbackId, TrainPalStationModel stationModel) {
        if (PatchProxy.proxy(new Object[]{callback, callbackId, stationModel}, null, changeQuickRedirect, true, 29922,
                new Class[]{Callback.class, String.class, TrainPalStationModel.class}).isSupported) {
            return;
        }
        WritableMap writableNativeMap = new WritableNativeMap();
        writableNativeMap.putString("stationName", StringUtils.getStationName(stationModel));
        writableNativeMap.putString("stationCode", stationModel.getLocationCode());
        writableNativeMap.putString("translatedName", stationModel.getTranslatedName());
        writableNativeMap.putString("countryCode", stationModel.getCountryCode());
        CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(callbackId), writableNativeMap);
    }

    @CRNPluginMethod("onSelectChangeDepartTime")
    public void onSelectChangeDepartTime(final Activity activity, final String callbackId, final ReadableMap map, final Callback callback) {
        AppMethodBeat.i(10193);
        if (PatchProxy.proxy(new Object[]{activity, callbackId, map, callback}, this, changeQuickRedirect, false, 29914,
                new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            AppMethodBeat.o(10193);
            return;
        }
        // The map is read inside changeDepartTimeOnUi, on the UI thread.
        ThreadUtils.runOnUiThread(() -> changeDepartTimeOnUi(map, callback, callbackId, activity));
        AppMethodBeat.o(10193);
    }

    private void changeDepartTimeOnUi(ReadableMap readableMap, final Callback callback, final String callbackId, Activity activity) {
        if (PatchProxy.proxy(new Object[]{readableMap, callback, callbackId, activity}, this, changeQuickRedirect, false, 29921,
                new Class[]{ReadableMap.class, Callback.class, String.class, Activity.class}).isSupported) {
            return;
        }
        try {
            String dateType = readableMap.getString("dateType");
            String outBoundDepartDate = readableMap.getString("outboundDate");
            String returnDepartDate = readableMap.getString("returningDate");
            // Only outboundDate is required; without it the caller gets a failed map with a fixed
            // message. A missing returningDate becomes the empty string.
            if (outBoundDepartDate == null) {
                CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(callbackId, "参数异常"), null);
                return;
            }
            String returnDate = returnDepartDate == null ? "" : returnDepartDate;
            // A dateType matching Outbound in any letter case opens the outward picker; every
            // other value, null included, opens the inward picker. Both modes pass the two dates
            // and the trailing true the same way.
            if ("Outbound".equalsIgnoreCase(dateType)) {
                TPDateTimeDialogHelper.Companion.showOutwardDatePicker(activity, outBoundDepartDate, returnDate, true, new ValueCallback2() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onValueChanged(String value, String value2) {
                        AppMethodBeat.i(10162);
                        if (PatchProxy.proxy(new Object[]{value, value2}, this, changeQuickRedirect, false, 29941, new Class[]{String.class, String.class}).isSupported) {
                            AppMethodBeat.o(10162);
                            return;
                        }
                        WritableMap writableNativeMap = new WritableNativeMap();
                        // Only the first value is sent, as departTime, and value2 is ignored. The
                        // inward branch replies the same way.
                        writableNativeMap.putString("departTime", value);
                        CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(callbackId), writableNativeMap);
                        AppMethodBeat.o(10162);
                    }
                });
            } else {
                TPDateTimeDialogHelper.Companion.showInwardDatePicker(activity, outBoundDepartDate, returnDate, true, new ValueCallback2() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onValueChanged(String value, String value2) {
                        AppMethodBeat.i(10163);
                        if (PatchProxy.proxy(new Object[]{value, value2}, this, changeQuickRedirect, false, 29942, new Class[]{String.class, String.class}).isSupported) {
                            AppMethodBeat.o(10163);
                            return;
                        }
                        WritableMap writableNativeMap = new WritableNativeMap();
                        writableNativeMap.putString("departTime", value);
                        CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(callbackId), writableNativeMap);
                        AppMethodBeat.o(10163);
                    }
                });
            }
        } catch (Exception e) {
            // Failures are only logged and send no reply.
            e.printStackTrace();
        }
    }

    @CRNPluginMethod("showCalendar")
    public void showCalendar(final Activity activity, final String callbackId, final ReadableMap map, final Callback callback) {
        AppMethodBeat.i(10197);
        if (PatchProxy.proxy(new Object[]{activity, callbackId, map, callback}, this, changeQuickRedirect, false, 29918,
                new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            AppMethodBeat.o(10197);
            return;
        }
        // Keys are read through SafeReadableMap, and the three flags default to false.
        SafeReadableMap safeReadableMap = new SafeReadableMap(map);
        String title = safeReadableMap.getString("title");
        String timeZoneName = safeReadableMap.getString("timeZoneName");
        String selectedDate = safeReadableMap.getString("selectedDate");
        String startDate = safeReadableMap.getString("startDate");
        String endDate = safeReadableMap.getString("endDate");
        boolean showLowPrice = safeReadableMap.getBooleanOrDefault("showLowPrice", false);
        boolean showTimeSelection = safeReadableMap.getBooleanOrDefault("showTimeSelection", false);
        boolean isDoubleSelection = safeReadableMap.getBooleanOrDefault("isDoubleSelection", false);
        String fromDate = safeReadableMap.getString("fromDate");
        String toDate = safeReadableMap.getString("toDate");
        String currentSelectedType = safeReadableMap.getString("currentSelectedType");
        // title and timeZoneName are always required, and selectedDate is required only when
        // isDoubleSelection is false. A failure replies with a failed map before anything is
        // built.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(timeZoneName) || (!isDoubleSelection && TextUtils.isEmpty(selectedDate))) {
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(callbackId, "参数异常"), null);
            AppMethodBeat.o(10197);
            return;
        }
        // An unknown zone name makes ZoneId.of throw, and the exception propagates out of this
        // method with no reply.
        ZoneId zoneId = ZoneId.of(timeZoneName);
        TPTimeFormatter formatter;
        // The calendar's initial date comes from the first non-empty value among selectedDate,
        // fromDate and toDate, each parsed with pattern yyyy-MM-dd HH:mm:ss in the given zone.
        // When all are empty, TPTimeFormatter.of(zoneId) alone is used.
        if (!TextUtils.isEmpty(selectedDate)) {
            formatter = TPTimeFormatter.of(selectedDate, "yyyy-MM-dd HH:mm:ss", zoneId);
        } else if (!TextUtils.isEmpty(fromDate)) {
            formatter = TPTimeFormatter.of(fromDate, "yyyy-MM-dd HH:mm:ss", zoneId);
        } else if (!TextUtils.isEmpty(toDate)) {
            formatter = TPTimeFormatter.of(toDate, "yyyy-MM-dd HH:mm:ss", zoneId);
        } else {
            formatter = TPTimeFormatter.of(zoneId);
        }
        TPCalendarConfig calendarConfig = new TPCalendarConfig(title, formatter.getDate());
        calendarConfig.setShowLowPrice(showLowPrice);
        if (!TextUtils.isEmpty(startDate)) {
            // startDate and endDate keep only their date part once converted to LocalDate.
            calendarConfig.setStartDate(TPTimeFormatter.of(startDate, "yyyy-MM-dd HH:mm:ss", zoneId).toLocalDate());
        } else {
            calendarConfig.setStartDate(TPTimeFormatter.of(zoneId).toLocalDate());
        }
        if (!TextUtils.isEmpty(endDate)) {
            calendarConfig.setEndDate(TPTimeFormatter.of(endDate, "yyyy-MM-dd HH:mm:ss", zoneId).toLocalDate());
        } else {
            // Without endDate the range covers getPreSalePeriod() days, counting the start: a
            // period of 90 gives the start plus 89 days.
            calendarConfig.setEndDate(calendarConfig.getStartDate().plusDays(PreSalePeriodUtil.getPreSalePeriod() - 1));
        }
        TPTimeFormatter returnFormatter;
        // Round-trip mode enables round-trip and all-day search and sets the outbound and return
        // dates. formatter is rebuilt from fromDate here, or becomes null when fromDate is empty,
        // replacing the value chosen above.
        if (isDoubleSelection) {
            calendarConfig.setSupportRoundTrip(true);
            calendarConfig.setAllDaySearch(true);
            if (!TextUtils.isEmpty(fromDate)) {
                formatter = TPTimeFormatter.of(fromDate, "yyyy-MM-dd HH:mm:ss", zoneId);
                calendarConfig.setOutboundDate(formatter.toLocalDate());
            } else {
                formatter = null;
            }
            if (!TextUtils.isEmpty(toDate)) {
                returnFormatter = TPTimeFormatter.of(toDate, "yyyy-MM-dd HH:mm:ss", zoneId);
                calendarConfig.setReturnDate(returnFormatter.toLocalDate());
            } else {
                returnFormatter = null;
            }
            calendarConfig.setQuickSelectOnSingleDate(false);
        } else if (showTimeSelection) {
            calendarConfig.setQuickSelectOnSingleDate(false);
            returnFormatter = null;
        } else {
            returnFormatter = null;
            formatter = null;
        }
        final TPCalendarDialog calendarDialog = (isDoubleSelection || showTimeSelection) ? TPCalendarDialog.newInstance(calendarConfig, formatter, returnFormatter) : TPCalendarDialog.newInstance(calendarConfig);
        // currentSelectedType goes into the dialog's existing arguments bundle; when there is no
        // bundle, the value is dropped.
        if (calendarDialog.getArguments() != null && !TextUtils.isEmpty(currentSelectedType)) {
            calendarDialog.getArguments().putString("currentSelectedType", currentSelectedType);
        }
        // Decides the reply format in onCalendarResult: a bare yyyy-MM-dd date when true, date
        // plus time otherwise.
        final boolean singleDateSelection = !isDoubleSelection && !showTimeSelection;
        // The dialog object is created on the calling thread; only registering the result listener
        // and showing the dialog happen on the UI thread.
        ThreadUtils.runOnUiThread(() -> showCalendarDialog(activity, callback, callbackId, singleDateSelection, calendarDialog));
        AppMethodBeat.o(10197);
    }

    private static void showCalendarDialog(Activity activity, Callback callback, String callbackId, boolean singleDateSelection,
            TPCalendarDialog calendarDialog) {
        if (PatchProxy.proxy(new Object[]{activity, callback, callbackId, new Byte(singleDateSelection ? (byte) 1 : (byte) 0), calendarDialog}, null,
                changeQuickRedirect, true, 29919,
                new Class[]{Activity.class, Callback.class, String.class, Boolean.TYPE, TPCalendarDialog.class}).isSupported) {
            return;
        }
        // The cast requires a FragmentActivity; any other activity throws ClassCastException on
        // the UI thread.
        FragmentActivity fragmentActivity = (FragmentActivity) activity;
        // The "chooseDate" listener is registered before the dialog is shown and is tied to the
        // activity's lifecycle. Registering again for the same key replaces the earlier listener.
        fragmentActivity.getSupportFragmentManager().setFragmentResultListener("chooseDate", fragmentActivity,
                (requestKey, result) -> onCalendarResult(callback, callbackId, singleDateSelection, requestKey, result));
        calendarDialog.show(fragmentActivity.getSupportFragmentManager(), "TPCalendar");
    }

    private static void onCalendarResult(Callback callback, String callbackId, boolean singleDateSelection, String requestKey, Bundle result) {
        if (PatchProxy.proxy(new Object[]{callback, callbackId, new Byte(singleDateSelection ? (byte) 1 : (byte) 0), requestKey, result}, null,
                changeQuickRedirect, true, 29920,
                new Class[]{Callback.class, String.class, Boolean.TYPE, String.class, Bundle.class}).isSupported) {
            return;
        }
        try {
            LocalDate outDate = (LocalDate) result.getSerializable("outboundDate");
            LocalDate inDate = (LocalDate) result.getSerializable("returnDate");
            String selectionType = result.getString("selectionType");
            // A round-trip result is recognised by an outbound date or a selectionType of
            // "roundTrip". It is answered by invoking the callback directly with {code: 0} and
            // fromDate and toDate at 00:00:00, leaving out whichever is null. An outbound day D
            // gives fromDate "D 00:00:00", with D in ISO yyyy-MM-dd form.
            if (outDate != null || "roundTrip".equals(selectionType)) {
                WritableMap resultCode = new WritableNativeMap();
                resultCode.putInt("code", 0);
                WritableMap rangeDate = new WritableNativeMap();
                if (outDate != null) {
                    rangeDate.putString("fromDate", outDate.toString() + " 00:00:00");
                }
                if (inDate != null) {
                    rangeDate.putString("toDate", inDate.toString() + " 00:00:00");
                }
                callback.invoke(resultCode, rangeDate);
                return;
            }
            LocalDate selectDate = (LocalDate) result.getSerializable("date");
            // A bundle with no date is treated as the user cancelling.
            if (selectDate == null) {
                CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(callbackId, "(-1)user cancel"), null);
                return;
            }
            // Single-date mode answers with a bare yyyy-MM-dd date formatted with an English
            // locale. Otherwise the date is joined with selectedTime, or 00:00 when that is empty,
            // plus ":00", so a time of 14:30 gives "<date> 14:30:00".
            if (singleDateSelection) {
                WritableMap selected = new WritableNativeMap();
                selected.putString("selectedDate", TPTimeFormatter.dateFormat(selectDate, "yyyy-MM-dd", Locale.ENGLISH));
                CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(callbackId), selected);
            } else {
                String selectTime = result.getString("selectedTime");
                if (TextUtils.isEmpty(selectTime)) {
                    selectTime = "00:00";
                }
                WritableMap selected = new WritableNativeMap();
                selected.putString("selectedDate", selectDate.toString() + " " + selectTime + ":00");
                CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(callbackId), selected);
            }
        } catch (Exception e) {
            // Any failure, such as a bundle value of an unexpected type, is also reported as a
            // cancel.
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(callbackId, "(-1)user cancel"), null);
        }
    }

    @CRNPluginMethod("showExceptionRefundDialog")
    public void showExceptionRefundDialog(final Activity activity, final String callbackId, ReadableMap map, final Callback callback) {
        AppMethodBeat.i(10183);
        if (PatchProxy.proxy(new Object[]{activity, callbackId, map, callback}, this, changeQuickRedirect, false, 29904,
                new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            AppMethodBeat.o(10183);
            return;
        }
        // An invalid activity ends the call with no dialog and no callback.
        if (StringUtils.isActivityInvalid(activity)) {
            AppMethodBeat.o(10183);
            return;
        }
        try {
            // All four texts are read before posting; the tag of the clicked view decides what
            // clickAction the caller receives.
            final String content = map.getString("content");
            final String clickText = map.getString("clickText");
            final String upText = map.getString("upText");
            final String bottomText = map.getString("bottomText");
            ThreadUtils.runOnUiThread(() -> showExceptionRefundDialogOnUi(activity, content, clickText, upText,
                    bottomText, callback, callbackId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(10183);
    }

    private static void showExceptionRefundDialogOnUi(Activity activity, String content, String clickText, String upText,
            String bottomText, Callback callback, String callbackId) {
        if (PatchProxy.proxy(new Object[]{activity, content, clickText, upText, bottomText, callback, callbackId}, null,
                changeQuickRedirect, true, 29928,
                new Class[]{Activity.class, String.class, String.class, String.class, String.class, Callback.class,
                String.class}).isSupported) {
            return;
        }
        new CouponDialog(activity).showExceptionRefundDialog(content, clickText, upText, bottomText,
                view -> onExceptionRefundClicked(callback, callbackId, view));
    }

    private static void onExceptionRefundClicked(Callback callback, String callbackId, View view) {
        if (PatchProxy.proxy(new Object[]{callback, callbackId, view}, null, changeQuickRedirect, true, 29929,
                new Class[]{Callback.class, String.class, View.class}).isSupported) {
            return;
        }
        WritableMap writableMap = new WritableNativeMap();
        // The tag is cast to String and sent unchanged as clickAction; a non-string tag throws
        // ClassCastException.
        writableMap.putString("clickAction", (String) view.getTag());
        CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(callbackId), writableMap);
    }

    @CRNPluginMethod("showEnsureDialog")
    public void showEnsureDialog(final Activity activity, String callbackId, final ReadableMap map, final Callback callback) {
        AppMethodBeat.i(10177);
        if (PatchProxy.proxy(new Object[]{activity, callbackId, map, callback}, this, changeQuickRedirect, false, 29898,
                new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            AppMethodBeat.o(10177);
            return;
        }
        if (StringUtils.isActivityInvalid(activity)) {
            AppMethodBeat.o(10177);
            return;
        }
        ThreadUtils.runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                AppMethodBeat.i(10168);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29949, new Class[0]).isSupported) {
                    AppMethodBeat.o(10168);
                    return;
                }
                // message is read from the map inside the runnable, on the UI thread, and this
                // dialog sends no callback.
                DialogHelper.showMessageDialog(activity, map.getString("message"));
                AppMethodBeat.o(10168);
            }
        });
        AppMethodBeat.o(10177);
    }

    @CRNPluginMethod("showFeedBackCouponDialog")
    public void showFeedBackCouponDialog(Activity activity, String callbackId, ReadableMap map, Callback callback) {
        AppMethodBeat.i(10187);
        if (PatchProxy.proxy(new Object[]{activity, callbackId, map, callback}, this, changeQuickRedirect, false, 29908,
                new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            AppMethodBeat.o(10187);
            return;
        }
        // map is not used; the task keeps callback and callbackId for the click reply from
        // FeedBackCouponClickListener.
        ThreadUtils.runOnUiThread(new FeedBackCouponTask(this, activity, callback, callbackId));
        AppMethodBeat.o(10187);
    }

    @CRNPluginMethod("showLoading")
    public void showLoading(final Activity activity, String callbackId, final ReadableMap map, Callback callback) {
        AppMethodBeat.i(10195);
        if (PatchProxy.proxy(new Object[]{activity, callbackId, map, callback}, this, changeQuickRedirect, false, 29916,
                new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            AppMethodBeat.o(10195);
            return;
        }
        ThreadUtils.runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                AppMethodBeat.i(10166);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29945, new Class[0]).isSupported) {
                    AppMethodBeat.o(10166);
                    return;
                }
                // isShow is read before the try, so the catch does not cover a failure here. true
                // shows the loading dialog on this activity, and false calls dismiss on the same
                // helper instance without naming an activity. No callback is sent.
                boolean isShow = map.getBoolean("isShow");
                try {
                    if (isShow) {
                        LoadingDialogHelper.getInstance().showLoading(activity);
                    } else {
                        LoadingDialogHelper.getInstance().dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AppMethodBeat.o(10166);
            }
        });
        AppMethodBeat.o(10195);
    }

    @CRNPluginMethod("showAgePicker")
    public void showAgePicker(Activity activity, String callbackId, ReadableMap map, Callback callback) {
        AppMethodBeat.i(10194);
        if (PatchProxy.proxy(new Object[]{activity, callbackId, map, callback}, this, changeQuickRedirect, false, 29915,
                new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            AppMethodBeat.o(10194);
            return;
        }
        // callbackId travels with the task so AgePickListener can reply.
        ThreadUtils.runOnUiThread(new AgePickerTask(this, map, activity, callback, callbackId));
        AppMethodBeat.o(10194);
    }

    @CRNPluginMethod("showHomePrizeDialog")
    public void showHomePrizeDialog(final Activity activity, String str, final ReadableMap map, Callback callback) {
        AppMethodBeat.i(10196);
        if (PatchProxy.proxy(new Object[]{activity, str, map, callback}, this, changeQuickRedirect, false, 29917,
                new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            AppMethodBeat.o(10196);
            return;
        }
        // Posted with activity.runOnUiThread rather than ThreadUtils, so a null activity throws
        // here on the calling thread. str and callback are never used.
        activity.runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // An unregistered user is sent to the login chooser with source
            // go_login_from_new_customer, and the dialog is dismissed in either case.
            private static void onClaimClicked(Activity activity, TPHomeCouponBottomDialog.Builder builder, View view) {
                if (PatchProxy.proxy(new Object[]{activity, builder, view}, null, changeQuickRedirect, true, 29948, new Class[]{Activity.class, TPHomeCouponBottomDialog.Builder.class, View.class}).isSupported) {
                    return;
                }
                if (!UserProfileStore.isRegisteredUser()) {
                    TPLocalSignInModel tpLocalSignInModel = new TPLocalSignInModel();
                    tpLocalSignInModel.setSource("go_login_from_new_customer");
                    TrainNavigator.openLoginWayChooser(activity, tpLocalSignInModel);
                }
                builder.setDismiss();
            }

            private static void onCloseClicked(TPHomeCouponBottomDialog.Builder builder, View view) {
                if (PatchProxy.proxy(new Object[]{builder, view}, null, changeQuickRedirect, true, 29947, new Class[]{TPHomeCouponBottomDialog.Builder.class, View.class}).isSupported) {
                    return;
                }
                builder.setDismiss();
            }

            @Override
            public void run() {
                AppMethodBeat.i(10167);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29946, new Class[0]).isSupported) {
                    AppMethodBeat.o(10167);
                    return;
                }
                try {
                    // Nothing is shown when prize is absent or null. Otherwise its toString text
                    // is parsed by Gson into TrainPopupEventsPrizeModel items, and any exception
                    // is dropped without logging.
                    if (map.hasKey("prize") && map.getArray("prize") != null) {
                        List prizeList = (List) new Gson().fromJson(map.getArray("prize").toString(), new TypeToken<List<TrainPopupEventsPrizeModel>>() {
                        }.getType());
                        TPCommonEventModel eventModel = new TPCommonEventModel();
                        eventModel.setPrize(prizeList);
                        // The button and content texts come from string resources, not from the
                        // request.
                        eventModel.setBtnContent(StringResources.getString(R.string.key_train_claim_it));
                        eventModel.setContent(StringResources.getString(R.string.key_train_home_dialog_coupon_title2));
                        TPHomeCouponBottomDialog.Builder builder = new TPHomeCouponBottomDialog.Builder(activity);
                        // The listeners capture builder so either button can dismiss the dialog it
                        // built.
                        builder.setParams(eventModel).setOnPositiveClickListener(view -> onClaimClicked(activity, builder, view))
                                .setOnCloseClickListener(view -> onCloseClicked(builder, view)).build().show();
                    }
                } catch (Exception e) {
                }
                AppMethodBeat.o(10167);
            }
        });
        AppMethodBeat.o(10196);
    }

    @CRNPluginMethod("openLuckyBoxDialog")
    public void openLuckyBoxDialog(Activity activity, String str, ReadableMap readableMap, Callback callback) {
    }
}
