/*
 * Callback interface for a ServerPush connection: lifecycle changes, errors, named events,
 * reconnect attempts and messages tagged with a bizCode. Each call receives the connection that
 * raised it.
 */
package com.ctrip.serverpush;

import java.util.HashMap;

/**
 * Receives the events of a ServerPush connection.
 */
public interface ServerPushHandler {
    void onOpened(ServerPush server);

    void onClosed(ServerPush server);

    void onError(ServerPush server, String error);

    void onEvent(ServerPush server, String event, HashMap<String, String> info);

    void onMessage(ServerPush server, String bizCode, String data);

    void onReconnect(ServerPush server, int made, int delay, String reason);

    void onReconnecting(ServerPush server);
}
