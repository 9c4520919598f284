package ctrip.android.imdomain.model.event;

import ctrip.android.imlib.sdk.model.IMLocationMessage;

/**
 * The map picture of a location message was tapped: show that place.
 */
public class LocationImageClickEvent {
    public IMLocationMessage locationMessage;

    public LocationImageClickEvent(IMLocationMessage locationMessage) {
        this.locationMessage = locationMessage;
    }
}
