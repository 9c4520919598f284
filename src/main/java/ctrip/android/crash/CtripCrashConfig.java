package ctrip.android.crash;

/**
 * The crash settings under the name the app's start uses; see {@link CrashConfig}.
 */
public class CtripCrashConfig extends CrashConfig {
    /** Records the pages the user passes through for crash reports. */
    public boolean enableAutoPageCollector = true;

    public CtripCrashConfig(int maxCrashCount, long heartBeatInterval, boolean enableThreadDump, int maxRetryCount, long retryIntervalMillis) {
        super(maxCrashCount, heartBeatInterval, enableThreadDump, maxRetryCount, retryIntervalMillis);
    }
}
