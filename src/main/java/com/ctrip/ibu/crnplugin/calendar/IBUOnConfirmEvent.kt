/*
 * Builds the React Native event that reports a calendar confirmation to JavaScript as onConfirm
 * for one view. dispatch sends it through RCTEventEmitter, and the payload comes from
 * serializeEventData. serializeEventData copies the optional map into a WritableMap, converting
 * each value by its runtime type, and nests the copy under confirmResult. Each method first calls
 * PatchProxy, and when the returned result reports isSupported, the method returns that result
 * instead of running its own body.
 */
package com.ctrip.ibu.crnplugin.calendar

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.Event
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

/**
 * date may be null; the payload then still carries confirmResult, as an empty map.
 */
class IBUOnConfirmEvent(viewTag: Int, private val date: Map<String, Any?>?) : Event<IBUOnConfirmEvent>(viewTag) {
    public override fun getEventName(): String {
        return EVENT_NAME
    }
    
    override fun dispatch(rctEventEmitter: RCTEventEmitter) {
        if (PatchProxy.proxy(arrayOf<Any?>(rctEventEmitter), this, changeQuickRedirect, false, 430, arrayOf<Class<*>>(RCTEventEmitter::class.java)).isSupported) {
            return
        }
        // eventName resolves to EVENT_NAME, so the JavaScript side receives onConfirm for the view
        // tag given to the constructor.
        rctEventEmitter.receiveEvent(viewTag, eventName, serializeEventData())
    }

    private fun serializeEventData() : WritableMap {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 431, arrayOf<Class<*>>())
        if (result.isSupported) {
            return result.result as WritableMap
        }
        val dataObject: WritableMap = Arguments.createMap()
        if (date != null) {
            for (entry in date.entries) {
                val key = entry.key
                val value = entry.value

                if (value is String) {
                    dataObject.putString(key, value)
                } else if (value is Int) {
                    dataObject.putInt(key, value)
                } else if (value is Long) {
                    dataObject.putDouble(key, value.toDouble())
                } else if (value is Double) {
                    dataObject.putDouble(key, value)
                } else if (value is Boolean) {
                    dataObject.putBoolean(key, value)
                } else if (value is WritableMap) {
                    dataObject.putMap(key, value)
                } else if (value is List<*>) {
                    val dataArray: WritableArray = Arguments.createArray()

                    for (dItem in value) {
                        if (dItem is String) {
                            dataArray.pushString(dItem)
                        } else if (dItem is Int) {
                            dataArray.pushInt(dItem)
                        } else if (dItem is Long) {
                            dataArray.pushDouble(dItem.toDouble())
                        } else if (dItem is Double) {
                            dataArray.pushDouble(dItem)
                        } else if (dItem is Boolean) {
                            dataArray.pushBoolean(dItem)
                        } else if (dItem is WritableMap) {
                            dataArray.pushMap(dItem)
                        } else {
                            dataArray.pushNull()
                        }
                    } //for

                    dataObject.putArray(key, dataArray)
                } else {
                    dataObject.putNull(key)
                }
            }
        }
        // For example, a map {a=1, b=null} is delivered as {confirmResult: {a: 1, b: null}}.
        val payload = Arguments.createMap()
        payload.putMap("confirmResult", dataObject)
        return payload
    }
    companion object {
        const val EVENT_NAME = "onConfirm"

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
