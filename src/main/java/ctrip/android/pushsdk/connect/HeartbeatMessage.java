package ctrip.android.pushsdk.connect;

/**
 * The server's answer to a heartbeat (svc 4); it carries nothing else.
 */
public class HeartbeatMessage extends BaseMessage {

    HeartbeatMessage() {
        super(4);
    }
}
