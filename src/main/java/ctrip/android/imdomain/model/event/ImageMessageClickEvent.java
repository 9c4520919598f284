package ctrip.android.imdomain.model.event;

import android.view.View;

import ctrip.android.imlib.sdk.model.IMMessage;

/**
 * An image or video message was tapped: show it full screen, opening from view.
 */
public class ImageMessageClickEvent {
    public IMMessage message;
    public View view;

    public ImageMessageClickEvent(IMMessage message, View view) {
        this.message = message;
        this.view = view;
    }
}
