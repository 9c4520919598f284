/*
 * Bridges a native DateTimePicker into React Native under the component name DatePickerAndroid.
 * createViewInstance builds the picker on the current activity and keeps the context. The
 * @ReactProp setters copy JS props onto the picker, and date strings pass through
 * RNUtils.parseLong. Applying the mode prop also installs a change listener and shows the picker,
 * and each pick goes back to JS as a direct onDateChange event through the UI manager's event
 * dispatcher. Each patched method first offers its call to PatchProxy and returns the proxy's
 * result when the redirect supports it.
 */
package com.ctrip.ibu.crnplugin.picker;

import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.reactnative.events.OnDateChangeEvent;
import ctrip.android.reactnative.utils.RNUtils;
import ctrip.foundation.util.StringUtil;

import java.util.Map;

public class DateTimePickerManager extends SimpleViewManager<DateTimePicker> {
    /**
     * Patch redirect read by each PatchProxy.proxy call in this class; when it handles a call, the
     * method body after the check is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Context of the most recently created view. One manager instance serves all its views, so
     * every listener dispatches through this shared context. It stays null until the first view is
     * created, which the listener checks.
     */
    private ThemedReactContext themedReactContext;

    @Override
    public DateTimePicker createViewInstance(ThemedReactContext reactContext) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{reactContext}, this, changeQuickRedirect, false,
                1686, new Class[]{ThemedReactContext.class});
        if (result.isSupported) {
            return (DateTimePicker) result.result;
        }
        // Stored so that listeners installed later in setMode can reach the catalyst instance and
        // its event dispatcher.
        themedReactContext=reactContext;
        // The picker is built on the current activity, not on the themed context itself.
        DateTimePicker dateTimePicker = new DateTimePicker(reactContext.getCurrentActivity());
        return dateTimePicker;
    }

    @Override
    public String getName() {
        return "DatePickerAndroid";
    }

    @Override
    public Map getExportedCustomDirectEventTypeConstants() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1693, new Class[0]);
        if (result.isSupported) {
            return (Map) result.result;
        }
        // Registers onDateChange as a direct event, so JS receives it through a prop of the same
        // name on this view.
        return MapBuilder.of(
                "onDateChange",
                MapBuilder.of("registrationName", "onDateChange"));
    }

    @ReactProp(name = "mode")
    public void setMode(DateTimePicker dateTimePicker, String mode) {
        if (PatchProxy.proxy(new Object[]{dateTimePicker, mode}, this, changeQuickRedirect, false, 1687,
                new Class[]{DateTimePicker.class, String.class}).isSupported) {
            return;
        }
        // Any mode other than "date" or "time" falls back to combined date and time.
        if (StringUtil.equals("date", mode)) {
            dateTimePicker.setType(DateTimePicker.Type.DATE);
        } else if (StringUtil.equals("time", mode)) {
            dateTimePicker.setType(DateTimePicker.Type.TIME);
        } else {
            dateTimePicker.setType(DateTimePicker.Type.DATE_TIME);
        }

        // A new listener is installed each time mode is applied. It captures this picker, so the
        // event carries this view's id.
        dateTimePicker.setOnDateChangeListener(new DateTimePicker.OnDateChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDateChange(long selectedTimestamp) {
                if (PatchProxy.proxy(new Object[]{new Long(selectedTimestamp)}, this, changeQuickRedirect, false, 1695,
                        new Class[]{long.class}).isSupported) {
                    return;
                }
                // Without a stored context there is nothing to dispatch through, so the pick is
                // dropped.
                if (themedReactContext != null) {
                    themedReactContext.getCatalystInstance()
                            .getNativeModule(UIManagerModule.class).getEventDispatcher()
                            .dispatchEvent(new OnDateChangeEvent(dateTimePicker.getId(), selectedTimestamp));
                }
            }
        });
        // Showing happens here, so the picker opens whenever the mode prop is applied, not when
        // the view is created.
        dateTimePicker.show();
    }


    @ReactProp(name = "date")
    public void setDate(DateTimePicker dateTimePicker, String date) {
        if (PatchProxy.proxy(new Object[]{dateTimePicker, date}, this, changeQuickRedirect, false, 1689,
                new Class[]{DateTimePicker.class, String.class}).isSupported) {
            return;
        }
        // The string prop is turned into a long by RNUtils.parseLong before it reaches the picker;
        // both bounds below use the same conversion.
        dateTimePicker.setCurrentDate(RNUtils.parseLong(date));
    }


    @ReactProp(name = "displayPast")
    public void setDisplayPast(DateTimePicker dateTimePicker, boolean displayPast) {
        if (PatchProxy.proxy(new Object[]{dateTimePicker, new Byte(displayPast ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 1688, new Class[]{DateTimePicker.class, boolean.class}).isSupported) {
            return;
        }
        dateTimePicker.enableDisplayPast(displayPast);
    }

    @ReactProp(name = "maximumDate")
    public void setMaximumDate(DateTimePicker dateTimePicker, String maxDate) {
        if (PatchProxy.proxy(new Object[]{dateTimePicker, maxDate}, this, changeQuickRedirect, false, 1690,
                new Class[]{DateTimePicker.class, String.class}).isSupported) {
            return;
        }
        dateTimePicker.setMaxDate(RNUtils.parseLong(maxDate));
    }

    @ReactProp(name = "minimumDate")
    public void setMinimumDate(DateTimePicker dateTimePicker, String minDate) {
        if (PatchProxy.proxy(new Object[]{dateTimePicker, minDate}, this, changeQuickRedirect, false, 1691,
                new Class[]{DateTimePicker.class, String.class}).isSupported) {
            return;
        }
        dateTimePicker.setMinDate(RNUtils.parseLong(minDate));
    }

    @ReactProp(name = "minuteInterval")
    public void setMinimumDate(DateTimePicker dateTimePicker, int minuteInterval) {
        if (PatchProxy.proxy(new Object[]{dateTimePicker, new Integer(minuteInterval)}, this, changeQuickRedirect,
                false, 1692, new Class[]{DateTimePicker.class, int.class}).isSupported) {
            return;
        }
        // The step between selectable minutes goes straight to the picker with no range check
        // here.
        dateTimePicker.setMinuteInterval(minuteInterval);
    }

}
