/*
 * Reports a view's height to React Native as the onGetCurrentViewHeight event, carrying the
 * integer under the key viewHeight.
 */
package ctrip.android.reactnative.events;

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

    @Override
    public void dispatch(RCTEventEmitter rctEventEmitter) {
        // The view tag comes from the viewId given to the constructor, so the height reaches the
        // JavaScript handler of that view.
        rctEventEmitter.receiveEvent(getViewTag(), getEventName(), serializeEventData());
    }

    private WritableMap serializeEventData() {
        WritableMap map = Arguments.createMap();
        map.putInt("viewHeight", viewHeight);
        return map;
    }

    @Override
    public String getEventName() {
        return EVENT_NAME;
    }
}
