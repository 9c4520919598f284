package ctrip.base.ui.mediatools.plugin.crn;

import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;

/**
 * An event of a media tools CRN view, sent to the JS side under the given name with the given data.
 */
public class OnCRNCallbackEvent extends Event<OnCRNCallbackEvent> {

    private final String eventName;
    private final WritableMap writableMap;

    public OnCRNCallbackEvent(String eventName, int viewId, WritableMap writableMap) {
        super(viewId);
        this.eventName = eventName;
        this.writableMap = writableMap;
    }

    @Override
    public void dispatch(RCTEventEmitter rctEventEmitter) {
        rctEventEmitter.receiveEvent(getViewTag(), getEventName(), writableMap);
    }

    @Override
    public String getEventName() {
        return eventName;
    }
}
