package ctrip.android.imdomain.model.event;

import android.content.Context;

import ctrip.android.imlib.sdk.model.IMMessage;

/**
 * The user tapped a call record in a chat that may be dialled again: the record's message and the
 * screen to call from.
 */
public class P2PCallMessageClickEvent {
    public IMMessage message;
    public Context context;

    public P2PCallMessageClickEvent(IMMessage message, Context context) {
        this.message = message;
        this.context = context;
    }
}
