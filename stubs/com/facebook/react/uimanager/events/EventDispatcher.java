// Stand-in for React Native (react-android, not served by any registry):  queues view events for JavaScript.
package com.facebook.react.uimanager.events;

public interface EventDispatcher {
    void dispatchEvent(Event event);
}
