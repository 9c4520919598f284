/*
 * Provides the React Native view manager that creates IBUCalendarView widgets under the JS name
 * "IBUCalendarComponent". JS sets a "crnCalendarModel" prop, which is turned into
 * CalendarSelector.CalendarData by going through a JSON string, and the view gets that data
 * together with a confirm listener. When the user confirms, the listener sends an
 * IBUOnConfirmEvent carrying the view's id through the UIManager event dispatcher, which JS
 * receives as "onConfirm". The dispatcher is reached through the context saved by the latest
 * createViewInstance call.
 */
package com.ctrip.ibu.crnplugin.calendar

import com.ctrip.ibu.framework.baseview.widget.calendar.CalendarSelector
import com.ctrip.ibu.framework.baseview.widget.calendar.IBUCalendarView
import com.ctrip.ibu.utility.JsonUtil
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.UIManagerModule
import com.facebook.react.uimanager.annotations.ReactProp
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

class IBUCalendarViewManager : SimpleViewManager<IBUCalendarView>(){

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Overwritten on every createViewInstance call and read later in onConfirm; it stays null
     * until a view has been created on the normal path.
     */
    private var themedReactContext: ThemedReactContext? = null

    override fun createViewInstance(context: ThemedReactContext): IBUCalendarView {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf(context),
            this,
            IBUCalendarViewManager.changeQuickRedirect,
            false,
            421,
            arrayOf(ThemedReactContext::class.java)
        )
        // When the redirect handles creation, its result is cast to IBUCalendarView and
        // themedReactContext is not set on that path.
        if (result.isSupported) {
            return result.result as IBUCalendarView
        }
        val calendarView = IBUCalendarView(context)
        // Saved so the confirm listener, attached later in setCrnCalendarModel, can reach the
        // event dispatcher.
        themedReactContext = context
        return calendarView
    }

    override fun getName(): String {
        return "IBUCalendarComponent"
    }

    /**
     * Registers "onConfirm" as a direct event, so JS can listen to it through an onConfirm prop on
     * the component.
     */
    override fun getExportedCustomDirectEventTypeConstants(): Map<String, Any> {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            IBUCalendarViewManager.changeQuickRedirect,
            false,
            422,
            arrayOf()
        )
        if (result.isSupported) {
            return result.result as Map<String, Any>
        }
        return MapBuilder.of(
            "onConfirm",
            MapBuilder.of("registrationName", "onConfirm"))
    }

    @ReactProp(name = "crnCalendarModel")
    fun setCrnCalendarModel(view: IBUCalendarView, data: ReadableMap) {
        if (PatchProxy.proxy(
                arrayOf(view, data),
                this,
                IBUCalendarViewManager.changeQuickRedirect,
                false,
                423,
                arrayOf(IBUCalendarView::class.java, ReadableMap::class.java)
            ).isSupported
        ) {
            return
        }
        var calendarData: CalendarSelector.CalendarData? = null
        try {
            // data.toString() is parsed as JSON; if it does not parse into CalendarData, the
            // exception is caught and calendarData stays null.
            calendarData = JsonUtil.fromJson(
                data.toString(),
                CalendarSelector.CalendarData::class.java
            )
        } catch (ex: Exception) {
        }
        // setData is called even after a parse failure, so in that case the view receives null
        // data.
        view.setData(calendarData, object : IBUCalendarView.OnSelectCalendarViewCallback {
            override fun onConfirm(dateConfig: Map<String, Any?>?) {
                if (PatchProxy.proxy(
                        arrayOf(dateConfig),
                        this,
                        IBUCalendarViewManager.changeQuickRedirect,
                        false,
                        425,
                        arrayOf(kotlin.collections.Map::class.java)
                    ).isSupported
                ) {
                    return
                }
                // If no context was saved or UIManagerModule cannot be found, the null-checked
                // chain stops here and no event reaches JS.
                themedReactContext?.getNativeModule(UIManagerModule::class.java)?.eventDispatcher?.apply {
                    // view.id ties the event to this view instance on the JS side; dateConfig,
                    // which may be null, is passed through unchanged.
                    this.dispatchEvent(
                        IBUOnConfirmEvent(view.id, dateConfig)
                    )
                }
            }
        })
    }
}
