/*
 * Wraps a prebuilt map in an onActionCallback event for the React Native view with the given tag,
 * and dispatch passes that map to the emitter unchanged.
 */
package ctrip.business.crnviews.calendar.events;

import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;

import ctrip.foundation.ProguardKeep;

@ProguardKeep
public class OnCalendarActioEvent extends Event<OnCalendarActioEvent> {
    public static final String EVENT_NAME = "onActionCallback";
    private WritableMap writableMap;

    /**
     * viewId becomes the event's view tag, which selects the component that receives the event.
     */
    public OnCalendarActioEvent(int viewId, WritableMap writableMap) {
        super(viewId);
        this.writableMap = writableMap;
    }

    @Override
    public void dispatch(RCTEventEmitter rctEventEmitter) {
        rctEventEmitter.receiveEvent(getViewTag(), getEventName(), writableMap);
    }

    @Override
    public String getEventName() {
        return EVENT_NAME;
    }
}
