/*
 * Connects a native date picker container to React Native. Each created view gets its own Model in
 * a weak map. Each prop setter writes one field of that view's model, makes it the current model
 * and tries to push it to the view. The push happens only once all five values are set, and chosen
 * dates return to JS as "onIbuDateChange".
 */
package com.ctrip.ibu.framework.baseview.widget.crnplugin.picker

import com.ctrip.ibu.framework.baseview.widget.picker.datepickernew.IBUDatePickerContainerNew
import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.UIManagerModule
import com.facebook.react.uimanager.annotations.ReactProp
import java.util.WeakHashMap

class IBUDatePickerManagerViewNew : SimpleViewManager<IBUDatePickerContainerNew>() {

    /**
     * Holds the context of the most recently created view, which the date callback uses to reach
     * the event dispatcher.
     */
    private var themedReactContext: ThemedReactContext? = null
    /**
     * Holds the model of the view being updated. Each setter reassigns it before calling
     * setDatePicker, which reads it through checkModel.
     */
    private var model: IBUDatePickerContainerNew.Model? = null
    /**
     * Maps each view to its model, with weak keys. A view not found here leaves model null, so
     * that setter changes nothing.
     */
    private val models = WeakHashMap<IBUDatePickerContainerNew, IBUDatePickerContainerNew.Model>()

    override fun getName(): String {
        return "IBUDatePickerNewNative"
    }

    override fun createViewInstance(themedReactContext: ThemedReactContext): IBUDatePickerContainerNew {
        this.themedReactContext = themedReactContext
        val newModel = IBUDatePickerContainerNew.Model()
        model = newModel
        val view = IBUDatePickerContainerNew(themedReactContext)
        models[view] = newModel
        return view
    }

    @ReactProp(name = "datePickerMode")
    fun setDatePickerMode(dateTimePicker: IBUDatePickerContainerNew, datePickerMode: Int) {
        model = models[dateTimePicker]
        model?.datePickerMode = datePickerMode
        setDatePicker(dateTimePicker)
    }

    @ReactProp(name = "selectedDate")
    fun setSelectedDate(dateTimePicker: IBUDatePickerContainerNew, date: String) {
        model = models[dateTimePicker]
        model?.selectedDate = date
        setDatePicker(dateTimePicker)
    }

    @ReactProp(name = "maxDate")
    fun setMaxDate(dateTimePicker: IBUDatePickerContainerNew, date: String) {
        model = models[dateTimePicker]
        model?.maxDate = date
        setDatePicker(dateTimePicker)
    }

    @ReactProp(name = "minDate")
    fun setMinDate(dateTimePicker: IBUDatePickerContainerNew, date: String) {
        model = models[dateTimePicker]
        model?.minDate = date
        setDatePicker(dateTimePicker)
    }

    @ReactProp(name = "minuteInterval")
    fun setMinuteInterval(dateTimePicker: IBUDatePickerContainerNew, data: Int) {
        model = models[dateTimePicker]
        model?.minuteInterval = data
        setDatePicker(dateTimePicker)
    }

    override fun getExportedCustomDirectEventTypeConstants(): Map<String, Any> {
        // Registers "onIbuDateChange" as a direct event, so the JS prop of that name receives
        // IBUOnDateChangeEvent.
        return MapBuilder.of<String, Any>("onIbuDateChange", MapBuilder.of<String, String>("registrationName", "onIbuDateChange"))
    }

    /** 检查值是否完整，避免空指针异常*/
    private fun checkModel(): Boolean {
        model?: return false
        model?.let {
            // A value of -1 marks an int as not yet set. Dates count as missing only when null.
            if (it.datePickerMode == -1 || empty(it.selectedDate) || empty(it.minDate) || empty(it.maxDate) || it.minuteInterval == -1) {
                return false
            }
        }
        return true
    }

    private fun setDatePicker(container: IBUDatePickerContainerNew) {
        if (checkModel()) {
            // Every later prop change calls setData again with a new callback, so the whole model
            // is applied again each time.
            container.setData(model, "crn", object : IBUDatePickerContainerNew.Callback {
                override fun callback(date: String?) {
                    // If the context or UIManagerModule is missing, the event is dropped. The
                    // event targets the view's React tag.
                    themedReactContext
                            ?.getNativeModule(UIManagerModule::class.java)
                            ?.eventDispatcher
                            ?.dispatchEvent(IBUOnDateChangeEvent(container.id, date))
                }
            })
        }
    }

    companion object {
        fun empty(o: Any?): Boolean {
            // Only null counts as empty; an empty string passes.
            return null == o
        }
    }

}
