package ctrip.android.imlib.sdk.manager;

/**
 * Base of the IM SDK's managers: work to do when the IM service starts, and clearing on reset
 * (e.g. sign-out).
 */
public abstract class IMManager {

    public void doOnStart() {
    }

    public void reset() {
    }
}
