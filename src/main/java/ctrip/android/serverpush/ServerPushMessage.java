package ctrip.android.serverpush;

/**
 * One message of the server push channel: the business code it belongs to and its payload, as
 * received from the server or handed to PushServerClient.sendMessage.
 */
public class ServerPushMessage {
    public String bizCode;
    public String messageData;
}
