package ctrip.android.pushsdk.connect;

/**
 * A frame of the push long connection, told apart by its service code ("svc"): 2 cache config,
 * 3 ack, 4 heartbeat, 6 pushed data.
 */
public class BaseMessage {
    final int command;

    BaseMessage(int command) {
        this.command = command;
    }
}
