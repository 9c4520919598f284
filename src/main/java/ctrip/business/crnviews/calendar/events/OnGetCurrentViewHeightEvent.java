/*
 * Reports a calendar view's height to React Native as an onGetCurrentViewHeight event. Only the
 * integer is stored, and the payload map is built when the event is dispatched.
 */
package ctrip.business.crnviews.calendar.events;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;

import ctrip.foundation.ProguardKeep;

@ProguardKeep
public class OnGetCurrentViewHeightEvent extends Event<OnGetCurrentViewHeightEvent> {
    public static final String EVENT_NAME = "onGetCurrentViewHeight";
    private int viewHeight;

    public OnGetCurrentViewHeightEvent(int viewId, int viewHeight) {
        super(viewId);
        this.viewHeight = viewHeight;
    }

    /**
     * A new map is built on each call, with the single key viewHeight. For example, a stored
     * height of 480 is sent as {viewHeight: 480}.
     */
    private WritableMap serializeEventData() {
        WritableMap map = Arguments.createMap();
        map.putInt("viewHeight", this.viewHeight);
        return map;
    }

    @Override
    public void dispatch(RCTEventEmitter rctEventEmitter) {
        rctEventEmitter.receiveEvent(getViewTag(), getEventName(), serializeEventData());
    }

    @Override
    public String getEventName() {
        return EVENT_NAME;
    }
}
