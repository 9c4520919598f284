/*
 * Exposes a native date/time picker to React Native as the view "DatePickerAndroid".
 * createViewInstance builds a DateTimePicker on the current Activity and keeps the
 * ThemedReactContext. The @ReactProp setters pass mode, date, bounds, past-date display and minute
 * interval to the picker. Setting mode also installs a listener that turns each chosen date into
 * an OnDateChangeEvent on the UIManager's event dispatcher, and the exported constants map that
 * event to the JS prop onDateChange. Each method except getName first calls PatchProxy.proxy, and
 * when the result reports isSupported it returns or skips with that result instead of running its
 * own body.
 */
package com.ctrip.ibu.framework.baseview.widget.crnplugin.picker;

import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import com.ctrip.ibu.crnplugin.picker.DateTimePicker;
import ctrip.android.reactnative.events.OnDateChangeEvent;
import ctrip.android.reactnative.utils.RNUtils;
import ctrip.foundation.util.StringUtil;

import java.util.Map;

/**
 * JS Module DatePickerAndroid
 * mode: "date" : Date
 * "time" : Time
 * other : Date Time
 */
public class DateTimePickerManager extends SimpleViewManager<DateTimePicker> {
    /**
     * Static hook slot handed to every PatchProxy.proxy call made by this class's methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Context from the most recent createViewInstance call. The date listener reads it to reach
     * UIManagerModule, and while it is null no event is sent.
     */
    private ThemedReactContext themedReactContext;

    @Override
    public String getName() {
        // JS looks up this view manager by this exact string, so renaming it breaks the JS side.
        return "DatePickerAndroid";
    }

    @Override
    public DateTimePicker createViewInstance(ThemedReactContext themedReactContext) {
        PatchProxyResult changeQuickRedirect = PatchProxy.proxy(new Object[]{themedReactContext},
                this,
                com.ctrip.ibu.framework.baseview.widget.crnplugin.picker.DateTimePickerManager.changeQuickRedirect,
                false,
                8206,
                new Class[]{ThemedReactContext.class});

        // When the hook handles creation, its result is the view and the context is not stored, so
        // listeners on that view have no context to dispatch through.
        if (changeQuickRedirect.isSupported) {
            return (DateTimePicker) changeQuickRedirect.result;
        }

        // Saved before the view exists so that the listener installed later in setMode can find
        // the event dispatcher.
        this.themedReactContext = themedReactContext;
        // The picker is constructed with the current Activity, not with the themed context itself.
        return new DateTimePicker(themedReactContext.getCurrentActivity());
    }

    /**
     * DatePicker 支持几种模式
     *
     * @param picker pickerView
     * @param type   "date" : Date
     *               "time" : Time
     *               other  : Date Time
     */
    @ReactProp(name = "mode")
    public void setMode(final DateTimePicker picker, String type) {
        if (PatchProxy.proxy(new Object[]{picker, type},
                this,
                com.ctrip.ibu.framework.baseview.widget.crnplugin.picker.DateTimePickerManager.changeQuickRedirect,
                false,
                8207,
                new Class[]{DateTimePicker.class, String.class}).isSupported) {
            return;
        }

        // The prop is compared with each literal in turn and the first match wins. Any other
        // string, for example "datetime", reaches the else branch.
        if (StringUtil.equals("date", type)) {
            picker.setType(DateTimePicker.Type.DATE);
        } else if (StringUtil.equals("time", type)) {
            picker.setType(DateTimePicker.Type.TIME);
        } else {
            picker.setType(DateTimePicker.Type.DATE_TIME);
        }

        // A new listener is installed on every mode update. It captures picker so that each event
        // carries this view's id.
        picker.setOnDateChangeListener(new DateTimePicker.OnDateChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDateChange(long date) {
                 // The listener runs the same hook check, using its own static slot.
                 if (PatchProxy.proxy(new Object[]{new Long(date)},
                        this,
                         changeQuickRedirect,
                         false,
                         8215,
                         new Class[]{long.class}).isSupported) {
                    return;
                }

                // Without a stored context there is no dispatcher, so the chosen date is not
                // reported.
                if (themedReactContext != null) {
                    UIManagerModule uiManagerModule = themedReactContext.getCatalystInstance().getNativeModule(UIManagerModule.class);
                    // The event is keyed by picker.getId() so that React routes it to the matching
                    // component. date is the long value the picker passes in.
                    uiManagerModule.getEventDispatcher().dispatchEvent(
                            new OnDateChangeEvent(picker.getId(), date));
                }
            }
        });

        // show() is called on every mode update, after the type and listener are set, so the
        // listener is already in place when the user picks.
        picker.show();
    }

    /**
     * 展示时间
     *
     * @param picker 日期view
     * @param date   时间（时间戳）
     */
    @ReactProp(name = "date")
    public void setDate(DateTimePicker picker, String date) {
        if (PatchProxy.proxy(new Object[]{picker, date},
                this,
                com.ctrip.ibu.framework.baseview.widget.crnplugin.picker.DateTimePickerManager.changeQuickRedirect,
                false,
                8209,
                new Class[]{DateTimePicker.class, String.class}).isSupported) {
            return;
        }

        // The prop arrives as a timestamp string and is turned into a long by RNUtils.parseLong.
        // For example, "86400000" becomes 86400000L.
        long date_ = RNUtils.parseLong(date);
        picker.setCurrentDate(date_);
    }

    /**
     * 去掉 过去的时间
     *
     * @param picker      pickerView
     * @param displayPast false 时间picker会删掉过去时间
     */
    @ReactProp(name = "displayPast")
    public void setDisplayPast(DateTimePicker picker, boolean displayPast) {
        if (PatchProxy.proxy(new Object[]{picker, new Byte(displayPast ? (byte) 1 : 0)},
                this,
                com.ctrip.ibu.framework.baseview.widget.crnplugin.picker.DateTimePickerManager.changeQuickRedirect,
                false,
                8208,
                new Class[]{DateTimePicker.class, boolean.class}).isSupported) {
            return;
        }

        // The boolean prop is forwarded unchanged, so no parsing is needed here.
        picker.enableDisplayPast(displayPast);
    }

    /**
     * 展示最大时间
     *
     * @param picker 时间View
     * @param date   时间，时间戳
     */
    @ReactProp(name = "maximumDate")
    public void setMaximumDate(DateTimePicker picker, String date) {
        if (PatchProxy.proxy(new Object[]{picker, date},
                this,
                com.ctrip.ibu.framework.baseview.widget.crnplugin.picker.DateTimePickerManager.changeQuickRedirect,
                false,
                8210,
                new Class[]{DateTimePicker.class, String.class}).isSupported) {
            return;
        }

        // Uses the same string-to-long parsing as setDate, applied to the upper bound.
        long date_ = RNUtils.parseLong(date);
        picker.setMaxDate(date_);
    }

    /**
     * 展示最小时间
     *
     * @param picker pickerView
     * @param date   date
     */
    @ReactProp(name = "minimumDate")
    public void setMinimumDate(DateTimePicker picker, String date) {
        if (PatchProxy.proxy(new Object[]{picker, date},
                this,
                com.ctrip.ibu.framework.baseview.widget.crnplugin.picker.DateTimePickerManager.changeQuickRedirect,
                false,
                8211,
                new Class[]{DateTimePicker.class, String.class}).isSupported) {
            return;
        }

        // Uses the same string-to-long parsing as setDate, applied to the lower bound.
        long date_ = RNUtils.parseLong(date);
        picker.setMinDate(date_);
    }

    /**
     * 时间&时间选择器 支持间隔选择
     *
     * @param picker         pickerView
     * @param minuteInterval 间隔值 单位：分钟
     */
    @ReactProp(name = "minuteInterval")
    public void setMinimumDate(DateTimePicker picker, int minuteInterval) {
        if (PatchProxy.proxy(new Object[]{picker, new Integer(minuteInterval)},
                this,
                com.ctrip.ibu.framework.baseview.widget.crnplugin.picker.DateTimePickerManager.changeQuickRedirect,
                false,
                8212,
                new Class[]{DateTimePicker.class, int.class}).isSupported) {
            return;
        }

        // Despite the method name, this overload is bound to the "minuteInterval" prop. React
        // matches setters by the annotation name, so the int goes to setMinuteInterval.
        picker.setMinuteInterval(minuteInterval);
    }

    @Override
    public Map getExportedCustomDirectEventTypeConstants() {
        PatchProxyResult changeQuickRedirect = PatchProxy.proxy(new Object[0],
                this,
                com.ctrip.ibu.framework.baseview.widget.crnplugin.picker.DateTimePickerManager.changeQuickRedirect,
                false,
                8213,
                new Class[0]);

        if (changeQuickRedirect.isSupported) {
            return (Map) changeQuickRedirect.result;
        }
        // Registers onDateChange as a direct event whose JS prop is also onDateChange. The event
        // dispatched in setMode must report this name to reach that prop.
        return MapBuilder.of(
                "onDateChange",
                MapBuilder.of("registrationName", "onDateChange"));
    }
}
