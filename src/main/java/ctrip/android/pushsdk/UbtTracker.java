/*
 * Reports push heartbeat and wake-up events to the UBT tracking agent. init persists the app id,
 * client id and environment through PushConfig. The heartbeat and awaken paths call
 * initFromStoredParams whenever inited is still false, so tracking can start from stored values
 * after a restart. Heartbeat results feed two tallies: persisted counts that are sent and reset at
 * most once an hour, and in-memory session counts sent together with the class-load time on every
 * heartbeat.
 */
package ctrip.android.pushsdk;

import android.content.Context;
import android.os.SystemClock;

import com.ctrip.ubt.mobile.Environment;
import com.ctrip.ubt.mobile.UBTMobileAgent;

import ctrip.android.pay.base.util.LogUtil2;

import java.util.HashMap;
import java.util.Map;

public final class UbtTracker {

    /**
     * elapsedRealtime of the last hourly report. It starts at 0, so the first report waits until
     * the device has been up for at least an hour.
     */
    private static long lastHeartbeatTime;
    /**
     * Wall-clock milliseconds at class load, sent as the session "begin" value.
     */
    private static String startTime;
    private static int heartbeatSuccess;
    private static int heartbeatFail;
    /**
     * Session totals since the class loaded. They are neither persisted nor reset.
     */
    private static int sessionSuccess;
    private static int sessionFail;
    public static boolean inited;

    static {
        startTime = "" + System.currentTimeMillis();
    }

    public static void init(Context context, String appId, String clientId, Environment env) {
        // Persists the parameters so initFromStoredParams can rebuild them after a restart.
        saveParams(appId, clientId, env);
        LogUtil2.logDebug("UBT", String.format("UBT inited from init.appid:%s,clientid:%s,env:%s",
                appId,
                clientId,
                env.toString()));
        inited = true;
    }

    static void initFromStoredParams() {
        try {
            Context context = PushSDK.getContext();
            String appId = PushConfig.getUbtAppId(context);
            String clientId = PushConfig.getUbtClientId(context);
            // Throws for a stored name that is not an Environment constant. The catch below
            // swallows it and inited stays false, so the next trace tries again.
            Environment env = Environment.valueOf(PushConfig.getUbtEnv(context));
            UBTMobileAgent.getInstance().init(context, appId, clientId, false, env);
            inited = true;
            LogUtil2.logDebug("UBT", String.format("UBT inited from paramters.appid:%s,clientid:%s,env:%s",
                    appId,
                    clientId,
                    env.toString()));
        } catch (Exception e) {
        }
    }

    private static void saveParams(String appId, String clientId, Environment env) {
        Context context = PushSDK.getContext();
        PushConfig.setUbtAppId(context, appId);
        PushConfig.setUbtClientId(context, clientId);
        PushConfig.setUbtEnv(context, env.toString());

        LogUtil2.logDebug("UBT", String.format("UBT paramters set to local.appid:%s,clientid:%s,env:%s",
                appId,
                clientId,
                env.toString()));
    }

    public static void traceHeartbeat(String result) {
        if (!inited) {
            LogUtil2.logDebug("UBT", "UBT not inited.");
            initFromStoredParams();
        }
        Context context = PushSDK.getContext();
        // Persisted totals are reloaded on each call, so these fields only carry values between
        // this read and the writes below.
        heartbeatSuccess = PushConfig.getHeartbeatSuccessCount(context);
        heartbeatFail = PushConfig.getHeartbeatFailCount(context);
        // "t" in any letter case counts as success, and any other value counts as failure.
        if (result.toLowerCase().equals("t")){
            heartbeatSuccess++;
            sessionSuccess++;
        }
        else{
            heartbeatFail++;
            sessionFail++;
        }

        long nowTime = SystemClock.elapsedRealtime();
        // One hour in milliseconds. For calls at 0.5 h and 1.2 h after the last report, only the
        // second sends T and F and zeroes them.
        if (nowTime - lastHeartbeatTime >= 1 * 60 * 60 * 1000) {
            Map map = new HashMap<String, Integer>();
            map.put("T", heartbeatSuccess);
            map.put("F", heartbeatFail);
            UBTMobileAgent.getInstance().trace("O_PushService_Heartbeat", map);
            lastHeartbeatTime = nowTime;
            LogUtil2.logDebug("UBT", String.format("traceHeartbeat.T:%d,F:%d", heartbeatSuccess, heartbeatFail));
            heartbeatSuccess = 0;
            heartbeatFail = 0;
        } else {
            LogUtil2.logDebug("UBT", String.format("Heartbeat no trace.T:%d,F:%d", heartbeatSuccess, heartbeatFail));
        }
        // Saves either the reset zeros or the grown totals for the next heartbeat.
        PushConfig.setHeartbeatSuccessCount(context, heartbeatSuccess);
        PushConfig.setHeartbeatFailCount(context, heartbeatFail);
        // Session summary sent on every heartbeat, regardless of the hourly gate.
        Map<String,Object> dic = new HashMap<String,Object>();
        dic.put("begin", startTime);
        dic.put("success", sessionSuccess);
        dic.put("fail", sessionFail);
        dic.put("current", "" + System.currentTimeMillis());
        trace2("o_push_hearbeat_key",dic);
    }

    public static void trace2(String key, Map p) {
       // Uses the agent's three-argument trace with the same constant 99 that traceWakeUp passes.
       UBTMobileAgent.getInstance().trace(key, p, (short) 99);
    }

    public static void traceAwaken() {
        if (!inited) {
            LogUtil2.logDebug("UBT", "UBT not inited.");
            initFromStoredParams();
        }
        UBTMobileAgent.getInstance().trace("O_PushService_Awaken", null);
        LogUtil2.logDebug("UBT", "traceDaemon.");
    }

    /**
     * 记录唤醒来源
     */
    public static void traceWakeUp(boolean goesBackgroundAfterPushMessagePop, String appID) {
        Map params = new HashMap();
        // "valid" is "0" when the app went to the background after the push message popped up, and
        // "1" otherwise.
        params.put("valid", goesBackgroundAfterPushMessagePop ? "0" : "1");
        params.put("from", appID);
        // Unlike traceHeartbeat and traceAwaken, no inited check runs before this trace.
        UBTMobileAgent.getInstance().trace("o_wake_up_from", params, (short) 99);
    }
}
