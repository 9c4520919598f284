package ctrip.android.imlib.sdk.listener;

/**
 * Told once the IM SDK has finished its init.
 */
public interface IMSDKInitStatusListener {
    void finishInited(boolean success);
}
