package ctrip.android.reactnative.events;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;

/**
 * The date picked in a date-time picker, sent as a timestamp under "date" to the onDateChange
 * prop of the view.
 */
public class OnDateChangeEvent extends Event<OnDateChangeEvent> {
    public static final String EVENT_NAME = "onDateChange";
    private final long date;

    public OnDateChangeEvent(int viewId, long date) {
        super(viewId);
        this.date = date;
    }

    @Override
    public void dispatch(RCTEventEmitter rctEventEmitter) {
        rctEventEmitter.receiveEvent(getViewTag(), getEventName(), serializeEventData());
    }

    private WritableMap serializeEventData() {
        WritableMap map = Arguments.createMap();
        map.putDouble("date", date);
        return map;
    }

    @Override
    public String getEventName() {
        return EVENT_NAME;
    }
}
