package ctrip.android.pushsdk.connect;

/**
 * Told by LongConnection when the connection is registered and ready, so the heartbeat alarm is
 * set again from that moment.
 */
public interface ConnectionCallback {
    void resetHeartBeatAlarm();
}
