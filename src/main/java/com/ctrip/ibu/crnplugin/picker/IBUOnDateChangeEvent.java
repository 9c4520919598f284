/*
 * Carries a picked date string from a native view to JS as the onIbuDateChange event. The
 * constructor records the view id and the date. dispatch hands the event emitter the view tag, the
 * event name and a map that holds the date under the key "date".
 */
package com.ctrip.ibu.crnplugin.picker;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class IBUOnDateChangeEvent extends Event<IBUOnDateChangeEvent> {
    public static final String EVENT_NAME = "onIbuDateChange";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept exactly as the container reported it and sent unchanged as the payload's date entry.
     */
    private String date;

    public IBUOnDateChangeEvent(int viewId, String date) {
        super(viewId);
        this.date = date;
    }

    @Override
    public String getEventName() {
        return EVENT_NAME;
    }

    @Override
    public void dispatch(RCTEventEmitter rctEventEmitter) {
        if (PatchProxy.proxy(new Object[]{rctEventEmitter}, this, changeQuickRedirect, false, 1721,
                new Class[]{RCTEventEmitter.class}).isSupported) {
            return;
        }
        // getViewTag returns the view id given to the constructor, so JS routes the event to the
        // picker that produced it.
        rctEventEmitter.receiveEvent(getViewTag(), getEventName(), serializeEventData());
    }

    private WritableMap serializeEventData() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1722, new Class[0]);
        if (result.isSupported) {
            return (WritableMap) result.result;
        }
        // A new map is built on each dispatch.
        WritableMap writableMap = Arguments.createMap();
        writableMap.putString("date", date);
        return writableMap;
    }
}
