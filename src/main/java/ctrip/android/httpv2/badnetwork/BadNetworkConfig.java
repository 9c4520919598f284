package ctrip.android.httpv2.badnetwork;

/**
 * Whether a request waits for the network to come back (retryCount checks, retryDelay ms apart),
 * and how long the app may have been in the background before such a request fails at once.
 */
public class BadNetworkConfig {
    public boolean enable;
    public int retryCount = 3;
    public long retryDelay = 1000;
    /** Send anyway after the last check. */
    public boolean sendFinally = true;
    public long appIsBackgroundTime = 5 * 60 * 1000;
    /** Send even when the app has been in the background longer than appIsBackgroundTime. */
    public boolean sendWhenAppIsBackground;

    public BadNetworkConfig(boolean enable) {
        this.enable = enable;
    }
}
