/*
 * A React Native event that carries one date string for a view id under the name
 * "onIbuDateChange". dispatch passes the view tag, the event name and the map built by
 * serializeEventData to RCTEventEmitter.receiveEvent, and that map holds the string under the key
 * "date".
 */
package com.ctrip.ibu.framework.baseview.widget.crnplugin.picker;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class IBUOnDateChangeEvent extends Event<IBUOnDateChangeEvent> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String date;

    public IBUOnDateChangeEvent(int viewId, String date) {
        // viewId becomes the view tag that dispatch sends back with getViewTag().
        super(viewId);
        this.date = date;
    }

    /**
     * Must equal the key registered by IBUDatePickerManagerView's exported constants, or JS never
     * receives the event.
     */
    public static final String EVENT_NAME = "onIbuDateChange";

    @Override
    public String getEventName() {
        return EVENT_NAME;
    }

    @Override
    public void dispatch(RCTEventEmitter rctEventEmitter) {
         if (PatchProxy.proxy(new Object[]{rctEventEmitter},
                this,
                 com.ctrip.ibu.framework.baseview.widget.crnplugin.picker.IBUOnDateChangeEvent.changeQuickRedirect,
                 false,
                 8241,
                 new Class[]{RCTEventEmitter.class}).isSupported) {
            return;
        }

        // The hook check runs first, and then the event is emitted to the view tag with its name
        // and payload.
        rctEventEmitter.receiveEvent(getViewTag(), getEventName(), serializeEventData());
    }

    private WritableMap serializeEventData() {
        PatchProxyResult changeQuickRedirect = PatchProxy.proxy(new Object[0],
                this,
                com.ctrip.ibu.framework.baseview.widget.crnplugin.picker.IBUOnDateChangeEvent.changeQuickRedirect,
                false,
                8242,
                new Class[0]);

        if (changeQuickRedirect.isSupported) {
            return (WritableMap) changeQuickRedirect.result;
        }
        WritableMap map = Arguments.createMap();
        // JS reads this value as nativeEvent.date in its onIbuDateChange handler.
        map.putString("date", date);

        return map;
    }
}
