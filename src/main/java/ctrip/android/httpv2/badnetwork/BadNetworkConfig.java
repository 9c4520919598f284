package ctrip.android.httpv2.badnetwork;

/** Whether a request takes the weak-network handling (longer waits, no parallel retries). */
public class BadNetworkConfig {
    public boolean enable;

    public BadNetworkConfig(boolean enable) {
        this.enable = enable;
    }
}
