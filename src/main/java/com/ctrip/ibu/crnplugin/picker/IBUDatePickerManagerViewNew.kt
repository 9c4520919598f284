/*
 * Makes a native date picker available to React Native under the name "IBUDatePickerNewNative".
 * Each created view gets its own model, stored in a weak map. Every prop setter first makes that
 * view's model the current one, writes one field, and then tries to fill the picker. The picker
 * only gets data once the mode, the selected, minimum and maximum dates, and the minute interval
 * are all set. After that, date changes go back to JS as onIbuDateChange direct events, sent
 * through the stored context's UIManagerModule.
 */
package com.ctrip.ibu.crnplugin.picker

import com.ctrip.ibu.framework.baseview.widget.picker.datepickernew.IBUDatePickerContainerNew
import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.UIManagerModule
import com.facebook.react.uimanager.annotations.ReactProp
import java.util.WeakHashMap

/**
 * Each createViewInstance call replaces the stored context and keeps a model per view, so the setters
 * write into the model of the view they receive.
 */
class IBUDatePickerManagerViewNew : SimpleViewManager<IBUDatePickerContainerNew>() {

    /**
     * Only the context from the latest createViewInstance call is kept, and the change callback of
     * every view sends its event through this one context.
     */
    private var themedReactContext: ThemedReactContext? = null

    /**
     * This is the shared "current" model that checkModel and setDatePicker read. Each setter must
     * assign it from models before calling setDatePicker, or another view's model would be checked
     * and passed on.
     */
    private var model: IBUDatePickerContainerNew.Model? = null

    /**
     * The view keys are held weakly, so a view's model entry can be dropped once nothing else
     * refers to that view.
     */
    private val models = WeakHashMap<IBUDatePickerContainerNew, IBUDatePickerContainerNew.Model>()

    companion object {
        // Only null counts as empty here, so an empty date string still passes checkModel.
        fun empty(value: Any?): Boolean {
            return value == null
        }
    }

    override fun getName(): String {
        return "IBUDatePickerNewNative"
    }

    override fun createViewInstance(themedReactContext: ThemedReactContext): IBUDatePickerContainerNew {

        this.themedReactContext = themedReactContext
        val newModel = IBUDatePickerContainerNew.Model()
        this.model = newModel

        val view = IBUDatePickerContainerNew(themedReactContext)
        models[view] = newModel
        return view
    }

    /**
     * registrationName ties the native event name to the JS prop onIbuDateChange, so JS can listen
     * to it on the component.
     */
    override fun getExportedCustomDirectEventTypeConstants(): Map<String, Any> {
        return MapBuilder.of(
            "onIbuDateChange",
            MapBuilder.of("registrationName", "onIbuDateChange")
        )
    }

    // The picker is only populated once every property has been received.
    private fun checkModel(): Boolean {

        // The result stays false when model is null. That happens when the view was not found in
        // models.
        var result = false

        model?.let {

            // A value of -1 in datePickerMode or minuteInterval is treated as unset. For example,
            // mode 0 with all three dates set but minuteInterval -1 gives false, and the picker is
            // left empty.
            if (it.datePickerMode != -1) {
                if (!(empty(it.selectedDate) ||
                                empty(it.minDate) ||
                                empty(it.maxDate) ||
                                it.minuteInterval == -1)) {
                    result = true
                }
            }

        }

        return result
    }

    private fun setDatePicker(dateTimePicker: IBUDatePickerContainerNew) {

        if (checkModel()) {
            // Once the model is complete, every later prop change calls setData again with the
            // current model and a new callback.
            dateTimePicker.setData(model, "crn", object : IBUDatePickerContainerNew.Callback {
                override fun callback(date: String?) {
                    themedReactContext?.let {
                        // The event carries the view's id, so it reaches the JS component that
                        // owns this picker.
                        val event = IBUOnDateChangeEvent(dateTimePicker.id, date)
                        // If the context has no UIManagerModule, the safe call yields null and the
                        // event is not sent.
                        val eventDispatcher = it.getNativeModule(UIManagerModule::class.java)?.eventDispatcher

                        eventDispatcher?.dispatchEvent(event)
                    }
                }
            })
        }

    }

    @ReactProp(name = "datePickerMode")
    fun setDatePickerMode(dateTimePicker: IBUDatePickerContainerNew, mode: Int) {
        // If the view is missing from models, model becomes null, the write is skipped, and
        // checkModel returns false.
        model = models[dateTimePicker]

        model?.let {
            it.datePickerMode = mode
        }

        setDatePicker(dateTimePicker)
    }

    @ReactProp(name = "selectedDate")
    fun setSelectedDate(dateTimePicker: IBUDatePickerContainerNew, date: String) {
        model = models[dateTimePicker]

        model?.let {
            it.selectedDate = date
        }

        setDatePicker(dateTimePicker)
    }

    @ReactProp(name = "maxDate")
    fun setMaxDate(dateTimePicker: IBUDatePickerContainerNew, date: String) {
        model = models[dateTimePicker]

        model?.let {
            it.maxDate = date
        }

        setDatePicker(dateTimePicker)
    }

    @ReactProp(name = "minDate")
    fun setMinDate(dateTimePicker: IBUDatePickerContainerNew, date: String) {
        model = models[dateTimePicker]

        model?.let {
            it.minDate = date
        }

        setDatePicker(dateTimePicker)
    }

    @ReactProp(name = "minuteInterval")
    fun setMinuteInterval(dateTimePicker: IBUDatePickerContainerNew, minuteInterval: Int) {
        model = models[dateTimePicker]

        model?.let {
            it.minuteInterval = minuteInterval
        }

        setDatePicker(dateTimePicker)
    }


}
