package ctrip.android.serverpush;

/**
 * Registered per business code with PushServerClient.registerPushServerListener; told of each
 * message the server pushes for that code.
 */
public interface ServerPushMessageListener {
    void onReceiveMessage(ServerPushMessage message);
}
