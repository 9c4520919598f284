/*
 * Bridges IBUDatePickerContainer to React Native as "IBUDatePickerAndroid". Each created container
 * is paired with its own IBUDatePickerContainer.Model in a WeakHashMap. Every @ReactProp setter
 * loads that model into the shared model field, writes its value there and calls setDatePicker.
 * setDatePicker hands the model to the container only after checkModel finds all required fields
 * set, so the picker is first configured when the last required prop arrives, whatever their
 * order, and is reconfigured on each later prop change. The container's callback sends the chosen
 * date string as an IBUOnDateChangeEvent, which the exported constants map to the JS prop
 * onIbuDateChange.
 */
package com.ctrip.ibu.framework.baseview.widget.crnplugin.picker;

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

/**
 * JS Module IBUDatePickerAndroid
 * mode: "date" : 1
 * "time" : 0
 * other : 2
 */
public class IBUDatePickerManagerView extends SimpleViewManager<IBUDatePickerContainer> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Context from the latest createViewInstance call. The change callback reads it to reach the
     * event dispatcher.
     */
    private ThemedReactContext themedReactContext;

    @Override
    public String getName() {
        return "IBUDatePickerAndroid";
    }

    /**
     * Model of the view whose props are being applied. Each view keeps its own model in models.
     */
    private IBUDatePickerContainer.Model model;
    /**
     * Weak keys let an entry drop once its container is no longer referenced elsewhere. get
     * returns null for a container this manager did not register.
     */
    private final Map<IBUDatePickerContainer, IBUDatePickerContainer.Model> models =
            new WeakHashMap<IBUDatePickerContainer, IBUDatePickerContainer.Model>();

    /**
     * Creates the container on the current Activity and registers a new Model for it before
     * returning, so the prop setters can find it.
     */
    public IBUDatePickerContainer createViewInstance(ThemedReactContext themedReactContext) {
        PatchProxyResult changeQuickRedirect = PatchProxy.proxy(new Object[]{themedReactContext},
                this,
                com.ctrip.ibu.framework.baseview.widget.crnplugin.picker.IBUDatePickerManagerView.changeQuickRedirect,
                false,
                8217,
                new Class[]{ThemedReactContext.class});

        // A view returned by the hook gets neither a stored context nor a Model entry.
        if (changeQuickRedirect.isSupported) {
            return (IBUDatePickerContainer) changeQuickRedirect.result;
        }

        this.themedReactContext = themedReactContext;
        this.model = new IBUDatePickerContainer.Model();
        IBUDatePickerContainer picker = new IBUDatePickerContainer(themedReactContext.getCurrentActivity());
        // This entry is what every setter reads back with models.get(container).
        models.put(picker, model);
        return picker;
    }

    /**
     * DatePicker 支持几种模式
     *
     * @param container pickerView
     * @param type      "date" : 1
     *                  "time" : 0
     *                  other  : 2
     */
    @ReactProp(name = "mode")
    public void setMode(IBUDatePickerContainer container, String type) {
        if (PatchProxy.proxy(new Object[]{container, type},
                this,
                com.ctrip.ibu.framework.baseview.widget.crnplugin.picker.IBUDatePickerManagerView.changeQuickRedirect,
                false,
                8218,
                new Class[]{IBUDatePickerContainer.class, String.class}).isSupported) {
            return;
        }

        // The view's model is loaded into the shared field first, because checkModel and
        // setDatePicker read the field, not a parameter. Skipping this step would configure
        // another view's model.
        model = models.get(container);
        if (StringUtil.equals("date", type)) {
            model.pickerType = 1;
        } else if (StringUtil.equals("time", type)) {
            model.pickerType = 0;
        } else {
            model.pickerType = 2;
        }

        // Every prop change attempts to push the model to the container. Nothing happens until
        // checkModel passes.
        setDatePicker(container);
    }

    /**
     * sub type
     *
     * @param container    date picker view
     * @param pickViewType picker view style
     */
    @ReactProp(name = "subMode")
    public void setSubMode(IBUDatePickerContainer container, int pickViewType) {
        if (PatchProxy.proxy(new Object[]{container, new Integer(pickViewType)},
                this,
                com.ctrip.ibu.framework.baseview.widget.crnplugin.picker.IBUDatePickerManagerView.changeQuickRedirect,
                false,
                8220,
                new Class[]{IBUDatePickerContainer.class, int.class}).isSupported) {
            return;
        }

        model = models.get(container);
        // Stored as given with no range check. checkModel treats -1 as unset.
        model.subPickerType = pickViewType;
        setDatePicker(container);
    }

    /**
     * locale
     *
     * @param container date picker view
     * @param locale    locale
     */
    @ReactProp(name = "locale")
    public void setLocale(IBUDatePickerContainer container, String locale) {
        if (PatchProxy.proxy(new Object[]{container, locale},
                this,
                com.ctrip.ibu.framework.baseview.widget.crnplugin.picker.IBUDatePickerManagerView.changeQuickRedirect,
                false,
                8219,
                new Class[]{IBUDatePickerContainer.class, String.class}).isSupported) {
            return;
        }

        model = models.get(container);
        // The raw string is kept, and only whether it is null is checked before use.
        model.locale = locale;
        setDatePicker(container);
    }

    /**
     * 展示时间
     *
     * @param container pickerView
     * @param date      时间
     */
    @ReactProp(name = "date")
    public void setDate(IBUDatePickerContainer container, String date) {
        if (PatchProxy.proxy(new Object[]{container, date},
                this,
                com.ctrip.ibu.framework.baseview.widget.crnplugin.picker.IBUDatePickerManagerView.changeQuickRedirect,
                false,
                8221,
                new Class[]{IBUDatePickerContainer.class, String.class}).isSupported) {
            return;
        }

        model = models.get(container);
        // The date string is stored without parsing here and is passed to the container inside the
        // model.
        model.defaultDate = date;
        setDatePicker(container);
    }

    /**
     * 展示最大时间
     *
     * @param container pickerView
     * @param date      时间
     */
    @ReactProp(name = "maximumDate")
    public void setMaximumDate(IBUDatePickerContainer container, String date) {
        if (PatchProxy.proxy(new Object[]{container, date},
                this,
                com.ctrip.ibu.framework.baseview.widget.crnplugin.picker.IBUDatePickerManagerView.changeQuickRedirect,
                false,
                8222,
                new Class[]{IBUDatePickerContainer.class, String.class}).isSupported) {
            return;
        }

        model = models.get(container);
        // The upper bound string is stored unparsed, like defaultDate.
        model.maxDate = date;
        setDatePicker(container);
    }

    /**
     * 展示最小时间
     *
     * @param container pickerView
     * @param date      date
     */
    @ReactProp(name = "minimumDate")
    public void setMinimumDate(IBUDatePickerContainer container, String date) {
        if (PatchProxy.proxy(new Object[]{container, date},
                this,
                com.ctrip.ibu.framework.baseview.widget.crnplugin.picker.IBUDatePickerManagerView.changeQuickRedirect,
                false,
                8223,
                new Class[]{IBUDatePickerContainer.class, String.class}).isSupported) {
            return;
        }

        model = models.get(container);
        // The lower bound string is stored unparsed, like defaultDate.
        model.minDate = date;
        setDatePicker(container);
    }

    /**
     * 时间&时间选择器 支持间隔选择
     *
     * @param container      pickerView
     * @param minuteInterval 间隔值 单位：分钟
     */
    @ReactProp(name = "minuteInterval")
    public void setMinimumDate(IBUDatePickerContainer container, int minuteInterval) {
        if (PatchProxy.proxy(new Object[]{container, new Integer(minuteInterval)},
                this,
                com.ctrip.ibu.framework.baseview.widget.crnplugin.picker.IBUDatePickerManagerView.changeQuickRedirect,
                false,
                8224,
                new Class[]{IBUDatePickerContainer.class, int.class}).isSupported) {
            return;
        }

        model = models.get(container);
        // Despite its name, this overload receives the "minuteInterval" prop. The value goes
        // through Model.setMinuteInterval, and checkModel reads it back with getMinuteInterval,
        // treating -1 as unset.
        model.setMinuteInterval(minuteInterval);
        setDatePicker(container);
    }

    @Override
    public Map getExportedCustomDirectEventTypeConstants() {
        PatchProxyResult changeQuickRedirect = PatchProxy.proxy(new Object[0],
                this,
                com.ctrip.ibu.framework.baseview.widget.crnplugin.picker.IBUDatePickerManagerView.changeQuickRedirect,
                false,
                8225,
                new Class[0]);

        if (changeQuickRedirect.isSupported) {
            return (Map) changeQuickRedirect.result;
        }
        // The key equals IBUOnDateChangeEvent.EVENT_NAME, so dispatched events reach the
        // onIbuDateChange prop in JS.
        return MapBuilder.of(
                "onIbuDateChange",
                MapBuilder.of("registrationName", "onIbuDateChange"));
    }

    /**
     * 设置区间数据
     *
     * @param container date picker view
     */
    private void setDatePicker(final IBUDatePickerContainer container) {
        if (PatchProxy.proxy(new Object[]{container},
                this,
                com.ctrip.ibu.framework.baseview.widget.crnplugin.picker.IBUDatePickerManagerView.changeQuickRedirect,
                false,
                8226,
                new Class[]{IBUDatePickerContainer.class}).isSupported) {
            return;
        }

        // An incomplete model returns without touching the container, so an early prop never
        // produces a partly configured picker.
        if (!checkModel())
            return;

        // The shared model object and a new callback are passed on each complete update, so every
        // later prop change reconfigures the container.
        container.setData(model, new IBUDatePickerContainer.Callback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void callback(String date) {
                 if (PatchProxy.proxy(new Object[]{date},
                        this,
                         changeQuickRedirect,
                         false,
                         8229,
                         new Class[]{String.class}).isSupported) {
                    return;
                }

                // With no stored context there is no dispatcher, and the selection is not
                // reported.
                if (themedReactContext != null) {
                    EventDispatcher eventDispatcher = themedReactContext.getCatalystInstance().getNativeModule(UIManagerModule.class).getEventDispatcher();
                    themedReactContext.getCatalystInstance().getNativeModule(UIManagerModule.class).getEventDispatcher();
                    // The event carries this container's view id and the date string exactly as
                    // the container's callback supplied it.
                    eventDispatcher.dispatchEvent(
                            new IBUOnDateChangeEvent(container.getId(), date));
                }
            }
        });
    }

    /**
     * 检查数据可用性
     *
     * @return if check isPass
     */
    private boolean checkModel() {
        PatchProxyResult changeQuickRedirect = PatchProxy.proxy(new Object[0],
                this,
                com.ctrip.ibu.framework.baseview.widget.crnplugin.picker.IBUDatePickerManagerView.changeQuickRedirect,
                false,
                8227,
                new Class[0]);
        if (changeQuickRedirect.isSupported) {
            return (boolean) changeQuickRedirect.result;
        }
        // All seven fields must be set. The three int values (pickerType, subPickerType and minute
        // interval) must not be -1, and the four strings must be non-null. For example, a model
        // with every prop except locale fails, so setData waits until locale arrives.
        return model.pickerType != -1
                && model.subPickerType != -1
                && !empty(model.defaultDate)
                && !empty(model.minDate)
                && !empty(model.maxDate)
                && model.getMinuteInterval() != -1
                && !empty(model.locale);
    }

    /**
     * Tests only for null, so an empty string counts as present.
     */
    public static boolean empty(Object o) {
        return o == null;
    }
}
