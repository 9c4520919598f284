// Stand-in for React Native (react-android, not served by any registry):  a picker's item-selected event.
package com.facebook.react.views.picker;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;

public class PickerItemSelectEvent extends Event<PickerItemSelectEvent> {
    public static final String EVENT_NAME = "topSelect";

    private final int mPosition;

    public PickerItemSelectEvent(int id, int position) {
        super(id);
        mPosition = position;
    }

    @Override
    public String getEventName() {
        return EVENT_NAME;
    }

    @Override
    protected WritableMap getEventData() {
        WritableMap eventData = Arguments.createMap();
        eventData.putInt("position", mPosition);
        return eventData;
    }
}
