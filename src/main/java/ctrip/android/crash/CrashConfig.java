/*
 * Holds the crash settings that CtripCrashManager.init hands to CrashEngine. Every field is public
 * and mutable, and each field keeps the default shown here unless the constructor or a caller sets
 * it.
 */
package ctrip.android.crash;

import com.meituan.robust.ChangeQuickRedirect;

public class CrashConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int maxCrashCount = 20;
    public boolean enableDebug = false;
    /**
     * 5*60*1000 is 300000 milliseconds, which is five minutes.
     */
    public long heartBeatInterval = 5*60*1000;
    public boolean enableThreadDump = false;
    public int  maxRetryCount = 4;
    public long retryIntervalMillis =  1000;
    public boolean enableUpload = true;//默认上报

    private CrashConfig(){
    }

    /**
     * enableDebug and enableUpload are not parameters, so they stay false and true until they are
     * assigned directly.
     */
    public CrashConfig(int maxCrashCount, long heartBeatInterval, boolean enableThreadDump, int maxRetryCount, long retryIntervalMillis){
        this.maxCrashCount = maxCrashCount;
        this.enableThreadDump = enableThreadDump;
        this.maxRetryCount = maxRetryCount;
        this.heartBeatInterval = heartBeatInterval;
        this.retryIntervalMillis = retryIntervalMillis;
    }

}
