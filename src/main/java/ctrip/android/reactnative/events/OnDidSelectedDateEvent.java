/*
 * Carries a date choice from a native view to React Native as the onDidSelectedDate event. It
 * holds either one timestamp or a start and end pair. It serializes to a payload whose date key is
 * either a number or a two-element array.
 */
package ctrip.android.reactnative.events;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;

import ctrip.foundation.ProguardKeep;

@ProguardKeep
public class OnDidSelectedDateEvent extends Event<OnDidSelectedDateEvent> {
    public static final String EVENT_NAME = "onDidSelectedDate";
    /**
     * Chooses the payload shape in serializeEventData, and each constructor sets it to match the
     * data it stored.
     */
    private boolean isSingle = true;
    private long singeleDate;
    private WritableArray dateArray;

    public OnDidSelectedDateEvent(int viewId, long timeStamp) {
        super(viewId);
        singeleDate = timeStamp;
        isSingle = true;
    }

    public OnDidSelectedDateEvent(int viewId, long start, long end) {
        super(viewId);
        // Both values are pushed as doubles, and long values up to 2^53 convert exactly.
        dateArray = new WritableNativeArray();
        dateArray.pushDouble(start);
        dateArray.pushDouble(end);
        isSingle = false;
    }

    @Override
    public void dispatch(RCTEventEmitter rctEventEmitter) {
        rctEventEmitter.receiveEvent(getViewTag(), getEventName(), serializeEventData());
    }

    private WritableMap serializeEventData() {
        WritableMap map = Arguments.createMap();
        // Single mode yields {date: number}, and range mode yields {date: [start, end]} in that
        // order.
        if (isSingle) {
            map.putDouble("date", singeleDate);
        } else {
            map.putArray("date", dateArray);
        }
        return map;
    }

    @Override
    public String getEventName() {
        return EVENT_NAME;
    }
}
