package app.event;

import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;

/**
 * React Native event that reports the selected position of a native view to JS.
 */
public class TopSelectEvent extends Event<TopSelectEvent> {

    private final int position;

    // viewTag pass to javascript
    public TopSelectEvent(int viewId, int position) {
        super(viewId);
        this.position = position;
    }

    /**
     * Every selection has to reach JS, so queued events of this type are never merged.
     */
    @Override
    public boolean canCoalesce() {
        return false;
    }

    @Override
    public void dispatch(RCTEventEmitter rctEventEmitter) {
        // get ready to post to JS
        // create write map
        WritableMap event = new WritableNativeMap();
        // putInt
        event.putInt("position", getPosition());

        // send event
        rctEventEmitter.receiveEvent(getViewTag(), getEventName(), event);
    }

    // registration names corresponding to JavaScript event listening
    @Override
    public String getEventName() {
        // Must match the name the JS side registers for this event, or the listener never fires.
        return "topSelect";
    }

    public int getPosition() {
        return position;
    }
}
