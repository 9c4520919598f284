package ctrip.android.reactnative.events;

import com.facebook.react.bridge.Callback;

/**
 * Posted when a hybrid page comes back to the front after it opened a URL, carrying the callback
 * that the page left for that URL.
 */
public class ToggleUrlCallbackEvent {
    public Callback openURLCallback;

    public ToggleUrlCallbackEvent(Callback openURLCallback) {
        this.openURLCallback = openURLCallback;
    }
}
