/*
 * Bridges IBUDatePickerContainer into React Native as IBUDatePickerAndroid, collecting JS props
 * into one Model per view before configuring the picker. createViewInstance pairs each new view
 * with a fresh Model in a weak map. Every setter looks up that view's Model, points the shared
 * model field at it, stores its prop and calls setDatePicker. setDatePicker hands the model to the
 * container only once checkModel finds all seven props set, so the picker is configured when the
 * last prop arrives and again on each later change. Picks return to JS as IBUOnDateChangeEvent
 * through the UI manager's event dispatcher.
 */
package com.ctrip.ibu.crnplugin.picker;

import com.ctrip.ibu.framework.baseview.widget.picker.IBUDatePickerContainer;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.uimanager.events.EventDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.foundation.util.StringUtil;

import java.util.Map;
import java.util.WeakHashMap;

public class IBUDatePickerManagerView extends SimpleViewManager<IBUDatePickerContainer> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Context of the latest created view, used by every callback to reach the event dispatcher.
     */
    private ThemedReactContext themedReactContext;
    /**
     * Model of the view whose props are being applied. Each view keeps its own model in models.
     */
    private IBUDatePickerContainer.Model model;
    /**
     * Weak keys let a dropped view and its Model be collected without explicit removal. Lookups
     * assume the view came from createViewInstance; for any other view models.get yields null.
     */
    private final Map<IBUDatePickerContainer, IBUDatePickerContainer.Model> models =
            new WeakHashMap<IBUDatePickerContainer, IBUDatePickerContainer.Model>();

    @Override
    public IBUDatePickerContainer createViewInstance(ThemedReactContext reactContext) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{reactContext}, this, changeQuickRedirect, false,
                1697, new Class[]{ThemedReactContext.class});
        if (result.isSupported) {
            return (IBUDatePickerContainer) result.result;
        }
        themedReactContext = reactContext;
        // A fresh Model per view keeps one view's props from mixing with another's.
        model = new IBUDatePickerContainer.Model();
        IBUDatePickerContainer picker = new IBUDatePickerContainer(reactContext.getCurrentActivity());
        models.put(picker, model);
        return picker;
    }

    @Override
    public String getName() {
        return "IBUDatePickerAndroid";
    }

    @Override
    public Map getExportedCustomDirectEventTypeConstants() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1705, new Class[0]);
        if (result.isSupported) {
            return (Map) result.result;
        }
        // Uses IBUOnDateChangeEvent.EVENT_NAME for both the event type and its registration name,
        // so the name the event reports matches the prop JS binds.
        return MapBuilder.of(
                IBUOnDateChangeEvent.EVENT_NAME,
                MapBuilder.of("registrationName", IBUOnDateChangeEvent.EVENT_NAME));
    }

    /**
     * 语言.
     */
    @ReactProp(name = "locale")
    public void setLocale(IBUDatePickerContainer datePicker, String locale) {
        if (PatchProxy.proxy(new Object[]{datePicker, locale}, this, changeQuickRedirect, false, 1699,
                new Class[]{IBUDatePickerContainer.class, String.class}).isSupported) {
            return;
        }
        // Each setter reassigns model before writing, because setDatePicker and checkModel read
        // this field rather than taking the model as an argument.
        model = models.get(datePicker);
        model.locale = locale;
        setDatePicker(datePicker);
    }

    @ReactProp(name = "date")
    public void setDate(IBUDatePickerContainer datePicker, String defaultDate) {
        if (PatchProxy.proxy(new Object[]{datePicker, defaultDate}, this, changeQuickRedirect, false, 1701,
                new Class[]{IBUDatePickerContainer.class, String.class}).isSupported) {
            return;
        }
        model = models.get(datePicker);
        model.defaultDate = defaultDate;
        setDatePicker(datePicker);
    }

    @ReactProp(name = "maximumDate")
    public void setMaximumDate(IBUDatePickerContainer datePicker, String maxDate) {
        if (PatchProxy.proxy(new Object[]{datePicker, maxDate}, this, changeQuickRedirect, false, 1702,
                new Class[]{IBUDatePickerContainer.class, String.class}).isSupported) {
            return;
        }
        model = models.get(datePicker);
        model.maxDate = maxDate;
        setDatePicker(datePicker);

    }

    @ReactProp(name = "minimumDate")
    public void setMinimumDate(IBUDatePickerContainer datePicker, String minDate) {
        if (PatchProxy.proxy(new Object[]{datePicker, minDate}, this, changeQuickRedirect, false, 1703,
                new Class[]{IBUDatePickerContainer.class, String.class}).isSupported) {
            return;
        }
        model = models.get(datePicker);
        model.minDate = minDate;
        setDatePicker(datePicker);
    }

    /**
     * 选择器的主模式:日期/时间/日期加时间.
     */
    @ReactProp(name = "mode")
    public void setMode(IBUDatePickerContainer datePicker, String mode) {
        if (PatchProxy.proxy(new Object[]{datePicker, mode}, this, changeQuickRedirect, false, 1698,
                new Class[]{IBUDatePickerContainer.class, String.class}).isSupported) {
            return;
        }
        model = models.get(datePicker);
        // "date" gives 1, "time" gives 0 and any other value gives 2. None of these is -1, so once
        // mode is applied it always counts as set for checkModel.
        if (StringUtil.equals("date", mode)) {
            model.pickerType = 1;
        } else if (StringUtil.equals("time", mode)) {
            model.pickerType = 0;
        } else {
            model.pickerType = 2;
        }
        setDatePicker(datePicker);
    }

    /**
     * 日期时间模式.
     */
    @ReactProp(name = "subMode")
    public void setSubMode(IBUDatePickerContainer datePicker, int subMode) {
        if (PatchProxy.proxy(new Object[]{datePicker, new Integer(subMode)}, this, changeQuickRedirect, false,
                1700, new Class[]{IBUDatePickerContainer.class, int.class}).isSupported) {
            return;
        }
        model = models.get(datePicker);
        // Stored unchecked; a subMode of -1 leaves the model looking unset and holds back setData.
        model.subPickerType = subMode;
        setDatePicker(datePicker);
    }

    @ReactProp(name = "minuteInterval")
    public void setMinimumDate(IBUDatePickerContainer datePicker, int minuteInterval) {
        if (PatchProxy.proxy(new Object[]{datePicker, new Integer(minuteInterval)}, this, changeQuickRedirect, false,
                1704, new Class[]{IBUDatePickerContainer.class, int.class}).isSupported) {
            return;
        }
        model = models.get(datePicker);
        // Stored through setMinuteInterval and read back with getMinuteInterval in checkModel.
        model.setMinuteInterval(minuteInterval);
        setDatePicker(datePicker);
    }

    /**
     * Reads the shared model field and treats -1 as an unset int and null as an unset string, so
     * all seven props must be present. For example, if locale has not yet arrived, each of the
     * other six setters returns from setDatePicker without touching the container.
     */
    private boolean checkModel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1707, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return model.pickerType != -1
                && model.subPickerType != -1
                && !empty(model.defaultDate)
                && !empty(model.minDate)
                && !empty(model.maxDate)
                && model.getMinuteInterval() != -1
                && !empty(model.locale);
    }

    private void setDatePicker(final IBUDatePickerContainer container) {
        if (PatchProxy.proxy(new Object[]{container}, this, changeQuickRedirect, false, 1706,
                new Class[]{IBUDatePickerContainer.class}).isSupported) {
            return;
        }
        // Until checkModel passes, prop changes only accumulate in the model.
        if (!checkModel()) return;
        // A new callback is passed on each configuration. It captures the container, so the event
        // carries this view's id.
        container.setData(model, new IBUDatePickerContainer.Callback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void callback(String dateString) {
                if (PatchProxy.proxy(new Object[]{dateString}, this, changeQuickRedirect, false, 1709,
                        new Class[]{String.class}).isSupported) {
                    return;
                }
                // Without a stored context there is no dispatcher to reach, so the pick is
                // dropped.
                if (themedReactContext != null) {
                    EventDispatcher eventDispatcher = themedReactContext.getCatalystInstance()
                            .getNativeModule(UIManagerModule.class).getEventDispatcher();
                    themedReactContext.getCatalystInstance()
                            .getNativeModule(UIManagerModule.class).getEventDispatcher();
                    eventDispatcher.dispatchEvent(new IBUOnDateChangeEvent(container.getId(), dateString));
                }
            }
        });
    }

    /**
     * Tests only for null, so an empty string still counts as present.
     */
    public static boolean empty(Object o) {
        return o == null;
    }
}
