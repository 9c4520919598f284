/*
 * Provides the IBUDatePickerAndroid native view for React Native. Each created container gets its
 * own Model in a weak map. Every prop setter loads that container's model into the shared field,
 * changes one value, and calls setDatePicker. setDatePicker hands the model to the container only
 * once checkModel finds every required value present, so props can arrive in any order. Date
 * changes come back through the container callback as an IBUOnDateChangeEvent, exposed to JS as
 * the direct event onIbuDateChange.
 */
package com.ctrip.ibu.crnplugin.picker;

import android.view.View;

import com.ctrip.ibu.framework.baseview.widget.picker.IBUDatePickerContainer;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.uimanager.events.EventDispatcher;

import ctrip.foundation.util.StringUtil;

import java.util.Map;
import java.util.WeakHashMap;

public class IBUDatePickerManager extends SimpleViewManager {
    @Override
    public String getName() {
        return "IBUDatePickerAndroid";
    }
    /**
     * Checks for null only, so an empty string counts as set.
     */
    public static boolean empty(Object obj){
        return null == obj;
    }
    /**
     * Holds the model of the container most recently created or updated. Each setter reassigns it
     * from models before using it.
     */
    private IBUDatePickerContainer.Model model;

    /**
     * Weak keys let an entry go once its container is no longer referenced elsewhere.
     */
    private final Map<IBUDatePickerContainer, IBUDatePickerContainer.Model> models = new WeakHashMap<>();

    /**
     * Treats -1 as "not yet set" for the picker type, sub-type and minute interval, and null as
     * unset for the dates and locale. It passes only when all seven are set.
     */
    private boolean checkModel(){
        if(model.pickerType==-1||model.subPickerType==-1
                ||empty(model.defaultDate)
                ||empty(model.minDate)
                ||empty(model.maxDate)
                ||model.getMinuteInterval()==-1
                ||empty(model.locale)
        ){
            return false;
        }
        return true;
    }



    private void setDatePicker(final IBUDatePickerContainer container){
        if(checkModel()){
            container.setData(model, new IBUDatePickerContainer.Callback() {
                @Override
                public void callback(String data) {
                    // The cast holds because createViewInstance built the container with the
                    // ThemedReactContext it was given. The event is sent with the container's view
                    // id, so JS routes it to this picker.
                    ThemedReactContext reactContext = (ThemedReactContext) container.getContext();
                    EventDispatcher eventDispatcher = reactContext.getCatalystInstance().getNativeModule(UIManagerModule.class).getEventDispatcher();
                    reactContext.getCatalystInstance().getNativeModule(UIManagerModule.class).getEventDispatcher();
                    eventDispatcher.dispatchEvent(new IBUOnDateChangeEvent(container.getId(), data));
                }
            });
        }
    }



    @ReactProp(name = "locale")
    public void setLocale(IBUDatePickerContainer container, String locale) {
        model = models.get(container);
        model.locale = locale;
        setDatePicker(container);
    }

    @ReactProp(name = "mode")
    public void setMode(IBUDatePickerContainer container, String mode) {
        model = models.get(container);
        // "date" maps to 1 and "time" to 0. Any other mode value maps to 2.
        if(StringUtil.equals("date", mode)){
            model.pickerType = 1;
        }else if(StringUtil.equals("time", mode)){
            model.pickerType = 0;
        }else {
            model.pickerType = 2;
        }

        setDatePicker(container);
    }

    @ReactProp(name = "subMode")
    public void setSubMode(IBUDatePickerContainer container, int subMode) {
        model = models.get(container);
        model.subPickerType = subMode;
        setDatePicker(container);
    }

    @ReactProp(name = "date")
    public void setDate(IBUDatePickerContainer container, String date) {
        model = models.get(container);
        model.defaultDate = date;
        setDatePicker(container);
    }

    @ReactProp(name = "maximumDate")
    public void setMaximumDate(IBUDatePickerContainer container, String date) {
        model = models.get(container);
        model.maxDate = date;
        setDatePicker(container);
    }

    @ReactProp(name = "minimumDate")
    public void setMinimumDate(IBUDatePickerContainer container, String date) {
        model = models.get(container);
        model.minDate = date;
        setDatePicker(container);
    }

    /**
     * Handles the minuteInterval prop. The setter stores the value through
     * Model.setMinuteInterval, and checkModel reads it back with getMinuteInterval.
     */
    @ReactProp(name = "minuteInterval")
    public void setMinimumDate(IBUDatePickerContainer container, int minuteInterval) {
        model = models.get(container);
        model.setMinuteInterval(minuteInterval);
        setDatePicker(container);
    }


    @Override
    public Map getExportedCustomDirectEventTypeConstants() {
        // Registers onIbuDateChange as a direct event whose registration name is the same string,
        // so JS receives it through an onIbuDateChange prop.
        return MapBuilder.of(
                "onIbuDateChange",
                MapBuilder.of("registrationName", "onIbuDateChange")
        );
    }

    /**
     * The model is registered against the new container before any prop setter runs. The setters
     * rely on models.get finding it.
     */
    public IBUDatePickerContainer createContainerInstance(ThemedReactContext reactContext){
        model = new IBUDatePickerContainer.Model();
        IBUDatePickerContainer container = new IBUDatePickerContainer(reactContext);
        models.put(container, model);
        return container;
    }

    @Override
    public View createViewInstance(ThemedReactContext reactContext) {
        return createContainerInstance(reactContext);
    }


}
