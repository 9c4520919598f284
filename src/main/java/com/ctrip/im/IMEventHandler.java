/*
 * Callback interface through which an IM connection reports opening, closing, failures, reconnect
 * attempts, incoming messages, errors and named events. Each method receives the connection that
 * raised it.
 */
package com.ctrip.im;

import java.util.HashMap;

/**
 * Receives the events of an IM connection.
 */
public interface IMEventHandler {
    void onOpened(IM websocket, String version, String user);

    void onClosed(IM websocket);

    void onFailed(IM websocket, String errorCode, String detail);

    void onReconnect(IM websocket, int times, int delay, String reason);

    void onReconnecting(IM websocket);

    void onMessage(IM websocket, String message);

    void onError(IM websocket, String errorCode, String detail);

    void onEvent(IM websocket, String event, HashMap<String, String> detail);
}
