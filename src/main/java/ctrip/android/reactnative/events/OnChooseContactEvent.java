package ctrip.android.reactnative.events;

import android.net.Uri;

/**
 * Posted when the contact picker that a hybrid page opened returns: the request's id, whether a
 * contact was picked and its uri.
 */
public class OnChooseContactEvent {
    public String id;
    public boolean success;
    public Uri contactUri;

    public OnChooseContactEvent(String id, boolean success, Uri contactUri) {
        this.id = id;
        this.success = success;
        this.contactUri = contactUri;
    }
}
