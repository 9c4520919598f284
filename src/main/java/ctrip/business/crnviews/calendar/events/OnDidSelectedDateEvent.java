/*
 * Wraps a map in an onDidSelectedDate event for the given React Native view tag, and dispatch
 * sends that map as the event payload unchanged.
 */
package ctrip.business.crnviews.calendar.events;

import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;

import ctrip.foundation.ProguardKeep;

@ProguardKeep
public class OnDidSelectedDateEvent extends Event<OnDidSelectedDateEvent> {
    public static final String EVENT_NAME = "onDidSelectedDate";
    private WritableMap eventData;

    /**
     * viewId becomes the view tag that addresses the JavaScript component receiving the event.
     */
    public OnDidSelectedDateEvent(int viewId, WritableMap eventData){
        super(viewId);
        this.eventData = eventData;
    }

    @Override
    public String getEventName() {
        return EVENT_NAME;
    }

    @Override
    public void dispatch(RCTEventEmitter rctEventEmitter) {
        rctEventEmitter.receiveEvent(getViewTag(), getEventName(), eventData);
    }
}
