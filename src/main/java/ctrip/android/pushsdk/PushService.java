/*
 * Runs an Android service that keeps one shared LongConnection checking the network and sends
 * heartbeats on a timer. On API 26 and above, heartbeats run on a HeartBeatThread whose Handler
 * re-posts itself after each beat. Below API 26, AlarmManager alarms restart the service with a
 * heartbeat action, and each heartbeat also pushes a 20-minute wakeup alarm further out.
 * onStartCommand picks a path from the intent action: most paths call checkNetwork and then
 * scheduleHeartbeat, while the stop action tears everything down. Every method first asks
 * PatchProxy whether to skip its body.
 */
package ctrip.android.pushsdk;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.pushsdk.connect.ConnectionCallback;
import ctrip.android.pushsdk.connect.LongConnection;
import app.device.BrandChecker;
import ctrip.android.pay.base.util.LogUtil2;

import java.util.List;

public class PushService extends Service implements ConnectionCallback {
    /**
     * Static, so it lasts for the life of the process; it is false only until the first
     * onStartCommand finishes and is passed to traceWakeUp before being set.
     */
    private static boolean started = false;
    /**
     * Shared by the service and HeartBeatThread. Whichever of checkNetwork or ensureLongConnection
     * creates it first fixes which resetHeartBeatAlarm callback the connection will call.
     */
    private static LongConnection longConnection = null;
    /**
     * Created lazily on the first wakeup intent and reused after that; shutdownConnection releases
     * it if it is held.
     */
    private PowerManager.WakeLock wakeLock;
    /**
     * Null until scheduleHeartbeat first runs on API 26+; stopHeartBeatThread sets it back to null
     * so the next schedule starts a fresh thread.
     */
    public static HeartBeatThread heartBeatThread;

    /**
     * Runs on its own looper. Every beat (message what == 1) calls ensureLongConnection and then
     * re-posts itself after the connection's heartbeat interval, so the loop continues until
     * requestStop is seen.
     */
    public static class HeartBeatThread extends HandlerThread {
        private Context context;
        /**
         * Volatile because requestStop writes it from the caller's thread and sendHeartBeat reads
         * it on this thread's looper.
         */
        private volatile boolean stopped = false;
        /**
         * Created on the first sendHeartBeat, which runs on this thread after the looper is
         * prepared, so it is null until then.
         */
        private Handler handler;

        HeartBeatThread(PushService service) {
            // The start time is added to the name, so a thread created after stopHeartBeatThread
            // gets a name different from the old one's.
            super("PushThread_" + System.currentTimeMillis());
            // The application context is kept rather than the service itself, and is the context
            // passed to LongConnection.
            context = service.getApplicationContext();
        }

        /**
         * Does not interrupt the looper. The thread quits only when its next pending beat runs and
         * sees the flag, which can be up to one interval later.
         */
        void requestStop() {
            stopped = true;
        }

        /**
         * Called from scheduleHeartbeat when the thread already exists. It does nothing while
         * handler is still null, because onLooperPrepared will send the first beat anyway.
         */
        void resetHeartBeat() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48048,
                            new Class[0]).isSupported || handler == null) {
                return;
            }
            // The pending delayed beat is removed so the beat sent next does not run twice;
            // sendHeartBeat then schedules the next one from now.
            handler.removeMessages(1);
            handler.sendEmptyMessage(1);
        }

        @Override
        public void onLooperPrepared() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48047,
                            new Class[0]).isSupported) {
                return;
            }
            super.onLooperPrepared();
            LogUtil2.logDebug("PushService", getName() + " : onLooperPrepared");
            // The first beat runs right away on this looper, which also creates the handler.
            sendHeartBeat();
        }

        private void sendHeartBeat() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48049, new Class[0]).isSupported) {
                return;
            }
            try {
                // A stopped thread ends here with quitSafely, which lets messages already due run
                // but drops the delayed ones, so no further beat is posted.
                if (stopped) {
                    quitSafely();
                    return;
                }

                LogUtil2.logDebug("PushService", getName() + " : sendHeatBeat");
                ensureLongConnection(context);
                // The 120000 ms default (two minutes) is used only if longConnection is still null
                // after ensureLongConnection. Otherwise the connection's interval is used as
                // returned; for example, 180000 means one beat every three minutes.
                long interval = (longConnection != null) ? longConnection.getHeartbeatInterval() : 120000;
                LogUtil2.logDebug("PushService", getName() + " : heart beat interval " + interval + " ms");
                if (handler == null) {
                    handler = new Handler(getLooper()) {
                        @Override
                        public void handleMessage(Message msg) {
                            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 48052,
                                            new Class[]{Message.class}).isSupported) {
                                return;
                            }
                            super.handleMessage(msg);
                            if (msg.what == 1) {
                                sendHeartBeat();
                            }
                        }
                    };
                } else {
                    // The existing handler may already hold a delayed beat, for example when a
                    // connection callback calls sendHeartBeat early. Removing it keeps exactly one
                    // pending beat.
                    handler.removeMessages(1);
                }
                // Exceptions anywhere above are swallowed, and then nothing is re-posted, so the
                // loop stops until resetHeartBeat or a connection callback calls sendHeartBeat
                // again.
                handler.sendEmptyMessageDelayed(1, interval);
            } catch (Throwable ignored) {
            }
        }

        /**
         * Same role as the service's checkNetwork. A connection created here calls back into this
         * thread's sendHeartBeat instead of the service's resetHeartBeatAlarm.
         */
        private void ensureLongConnection(Context context) {
            if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 48050, new Class[]{Context.class}).isSupported) {
                return;
            }
            if (longConnection == null) {
                longConnection = new LongConnection(context, new ConnectionCallback() {
                    @Override
                    public void resetHeartBeatAlarm() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48053, new Class[0]).isSupported) {
                            return;
                        }
                        LogUtil2.logDebug("PushService", HeartBeatThread.this.getName() + " : resetHeartBeatAlarm");
                        // This may run on whatever thread the connection calls back on. The
                        // handler is bound to this thread's looper, so the re-posted beats still
                        // run here.
                        sendHeartBeat();
                    }
                });
                LogUtil2.logDebug("PushService", "PushService，创建LongConnection对象。");
            }

            LogUtil2.logDebug("PushService", "PushService，检测网络状态。");
            longConnection.checkNetworkState();
        }

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /**
     * The AIDL methods only store values through PushConfig; none of them touches the current
     * longConnection.
     */
    private final PushInterface.Stub binder = new PushInterface.Stub() {
        @Override
        public void setServerConfig(String server, int port) throws RemoteException {
            if (PatchProxy.proxy(new Object[]{server, new Integer(port)}, this, changeQuickRedirect, false, 48043,
                            new Class[]{String.class, Integer.TYPE}).isSupported) {
                return;
            }

            PushConfig.setServerIp(PushService.this, server);
            PushConfig.setServerPort(PushService.this, port);
        }

        @Override
        public void registerApp(String appId, String acid) throws RemoteException {
            if (PatchProxy.proxy(new Object[]{appId, acid}, this, changeQuickRedirect, false, 48044,
                            new Class[]{String.class, String.class}).isSupported) {
                return;
            }

            PushConfig.setAppId(PushService.this, appId);
            PushConfig.setAcid(PushService.this, acid);
        }

        @Override
        public void setEnv(int envType, String envUrl, String accountId, String hotelId) throws RemoteException {
            // 不再使用
        }

        @Override
        public void registerNotification(String appId, String accountId, String hotelId) {
            // 不再使用
        }
        @Override
        public void enableLog(boolean enabled) throws RemoteException {
            // PatchProxy gets the boolean boxed as a Byte (1 or 0), while the parameter type is
            // given as Boolean.TYPE.
            if (PatchProxy.proxy(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 48045,
                            new Class[]{Boolean.TYPE}).isSupported) {
                return;
            }

            PushConfig.setLogEnabled(PushService.this, enabled);
        }

        @Override
        public void reportApp(String type, String version) throws RemoteException {
            // 不再使用
        }
    };//end binder

    @Override
    public IBinder onBind(Intent intent) {
        // If PatchProxy handles the call, its result is returned as the binder instead of the one
        // below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 48039,
                        new Class[]{Intent.class});
        if (result.isSupported) {
            return (IBinder) result.result;
        }
        LogUtil2.logDebug("PushService", "PushService.onBind()");
        return binder;
    }

    @Override
    public void onCreate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48030, new Class[0]).isSupported) {
            return;
        }
        // The context is handed to PushSDK before anything else, ahead of reading PushConfig and
        // starting UbtTracker.
        PushSDK.setContext(this);
        PushConfig.getAppId(this);
        LogUtil2.logDebug("PushService", "PushService.onCreate()");

        UbtTracker.initFromStoredParams();

        super.onCreate();
    }

    /**
     * LongConnection calls this when the connection was created by checkNetwork. It reschedules
     * through the thread on API 26+ or through a new alarm below it.
     */
    @Override
    public void resetHeartBeatAlarm() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48040, new Class[0]).isSupported) {
            return;
        }
        scheduleHeartbeat();
    }

    /**
     * 获取LongConnection对象的引用。
     * @return 返回LongConnection对象的引用。
     */
    public static LongConnection getLongConnection() {
        return longConnection;
    }

    /**
     * From API 31 (S), a PendingIntent must declare whether it is mutable. For example,
     * FLAG_CANCEL_CURRENT becomes FLAG_CANCEL_CURRENT | FLAG_IMMUTABLE there and stays unchanged
     * on older releases.
     */
    private int withImmutableFlag(int flags) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        return flags;
    }

    private void setAlarm(AlarmManager manager, int type, long triggerAtMillis, PendingIntent operation) {
        if (PatchProxy.proxy(new Object[]{manager, new Integer(type), new Long(triggerAtMillis), operation}, this, changeQuickRedirect, false, 48042,
                        new Class[]{AlarmManager.class, Integer.TYPE, Long.TYPE, PendingIntent.class}).isSupported) {
            return;
        }
        // A null AlarmManager means no alarm is set, and no error is raised.
        if (manager == null) return;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) { // Build.VERSION_CODES.S
            manager.setExact(type, triggerAtMillis, operation);
        } else {
            // On API 31+, exact alarms need the exact-alarm permission. Without it, the code falls
            // back to set(), which the system may deliver later than triggerAtMillis.
            if (manager.canScheduleExactAlarms()) {
                manager.setExact(type, triggerAtMillis, operation);
            } else {
                manager.set(type, triggerAtMillis, operation);
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void scheduleHeartbeat() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48032, new Class[0]).isSupported) {
            return;
        }
        // From API 26, the thread-based heartbeat is used and no alarms are set. The heartbeat and
        // wakeup alarms below are used only on older releases.
        int targetVersion = 26;
        if (Build.VERSION.SDK_INT >= targetVersion) {
            if (heartBeatThread == null) {
                heartBeatThread = new PushService.HeartBeatThread(this);
                heartBeatThread.start();
            } else {
                heartBeatThread.resetHeartBeat();
            }
            return;
        }

        try {
            LogUtil2.logDebug("Alarm", "开始设置*心跳*闹钟");
            Intent intent = new Intent(this, PushService.class);
            intent.setAction("ctrip.android.pushsdk.heartbeat");
            // Request code 7259 and the heartbeat action must match those used in cancelAlarm;
            // otherwise shutdown would not find this alarm.
            PendingIntent pendingIntent = PendingIntent.getService(this, 7259, intent, withImmutableFlag(PendingIntent.FLAG_CANCEL_CURRENT));
            AlarmManager alarmManager = (AlarmManager) getSystemService(Service.ALARM_SERVICE);
            // Cancelling by a matching intent removes any earlier heartbeat alarm, so at most one
            // stays pending.
            alarmManager.cancel(pendingIntent);

            long beatTime = (longConnection != null) ? longConnection.getHeartbeatInterval() : 0;
            if (beatTime > 0) {
                // The minutes are rounded down by integer division; for example, 90000 ms is
                // logged as 1.
                LogUtil2.logDebug("Alarm", "使用服务器心跳间隔：" + longConnection.getHeartbeatInterval() / 60000 + "分钟");
            } else {
                beatTime = 120000; // 每2分钟心跳一次
            }

            // ELAPSED_REALTIME counts time since boot, including sleep, but does not wake the
            // device. The alarm fires when the device is next awake after that time.
            setAlarm(alarmManager, AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + beatTime, pendingIntent);
            LogUtil2.logDebug("Alarm", "*心跳*闹钟已设置：" + beatTime / 60000 + "分钟后启动！");
            LogUtil2.logDebug("Alarm", "顺便推迟*唤醒*闹钟至：20分钟后启动！");
            LogUtil2.logDebug("PushService", "设置*唤醒*闹钟，20分钟后启动一次。");
            //推迟唤醒闹钟
            scheduleWakeup();
        } catch (Exception ignored) {
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void scheduleWakeup() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48031, new Class[0]).isSupported) {
            return;
        }
        try {
            LogUtil2.logDebug("Alarm", "开始设置*唤醒*闹钟");

            Intent intent = new Intent(PushService.this, PushService.class);
            intent.setAction("ctrip.android.pushsdk.wakeup");
            PendingIntent pendingIntent = PendingIntent.getService(PushService.this, 9527, intent, withImmutableFlag(PendingIntent.FLAG_CANCEL_CURRENT));
            AlarmManager am = (AlarmManager) PushService.this.getSystemService(Context.ALARM_SERVICE);
            am.cancel(pendingIntent);

            //间隔20分钟唤醒一次。
            int beatTime = 20;
            // 20 * 60 * 1000 = 1,200,000 ms. This fits in an int before being added to the long
            // elapsed time.
            long targetAlarmTime = SystemClock.elapsedRealtime() + beatTime * 60 * 1000;
            setAlarm(am, AlarmManager.ELAPSED_REALTIME, targetAlarmTime, pendingIntent);
            LogUtil2.logDebug("Alarm", "*唤醒*闹钟已设置：" + beatTime + "分钟后启动！");
        } catch (Exception ignored) {
        }
    }

    /**
     * Destroys the connection, releases the wake lock, stops heartbeats and alarms and stops the
     * service. It then kills every process whose name starts with the package name and ends with
     * ":pushsdk.v1", which can include the calling process.
     */
    private void shutdownConnection() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48038, new Class[0]).isSupported) {
            return;
        }
        try {
            if (longConnection != null) {
                longConnection.destroy();
            }
            longConnection = null;

            if (wakeLock != null && wakeLock.isHeld())
                wakeLock.release();

            // Only sets the thread's stop flag; the thread exits on its next beat.
            stopHeartBeatThread();
            // Both alarms are cancelled before stopSelf; otherwise a pending alarm would start the
            // service again after shutdown.
            cancelAlarm("ctrip.android.pushsdk.heartbeat", 7259);
            cancelAlarm("ctrip.android.pushsdk.wakeup", 9527);

            // stopSelf is called before the kill loop, because the loop can end the current
            // process before later lines run.
            stopSelf();
            ActivityManager activityMgr = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> appProcessInfos = activityMgr.getRunningAppProcesses();
            String defaultPackage = getPackageName();
            for (ActivityManager.RunningAppProcessInfo appProcessInfo : appProcessInfos) {
                if (appProcessInfo.processName.startsWith(defaultPackage) && appProcessInfo.processName.endsWith(":pushsdk.v1")) {
                    android.os.Process.killProcess(appProcessInfo.pid);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Cancels a pending alarm with the given action and request code, if one exists.
     */
    private void cancelAlarm(String action, int requestCode) {
        // The intent must equal the scheduled one (same component and action) and use the same
        // request code for FLAG_NO_CREATE to find it.
        Intent intent = new Intent(this, PushService.class);
        intent.setAction(action);
        PendingIntent pendingIntent = PendingIntent.getService(this, requestCode, intent, withImmutableFlag(PendingIntent.FLAG_NO_CREATE));
        // A null result means no such PendingIntent exists, so nothing is cancelled.
        if (pendingIntent != null) {
            AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            if (am != null) {
                am.cancel(pendingIntent);
            }
            // Cancelling the PendingIntent itself, besides the alarm, means a later FLAG_NO_CREATE
            // lookup returns null.
            pendingIntent.cancel();
        }
    }

    /**
     * Static, so shutdownConnection and any other caller share it. It clears the field right away,
     * even though the old thread can run one more beat before it quits.
     */
    public static void stopHeartBeatThread() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 48041, new Class[0]).isSupported) {
            return;
        }
        if (heartBeatThread != null) {
            heartBeatThread.requestStop();
            heartBeatThread = null;
        }
    }

    /**
     * 获取接收到的系统命令。
     * @param it 系统意图
     * @return 停止命令返回START_NOT_STICKY，其余返回START_STICKY。
     */
    @Override
    public int onStartCommand(Intent it, int flags, int startId) {
        // If PatchProxy handles the call, its Integer result becomes the start mode and none of
        // the action handling runs.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{it, new Integer(flags), new Integer(startId)}, this, changeQuickRedirect, false, 48035,
                        new Class[]{Intent.class, Integer.TYPE, Integer.TYPE});
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        LogUtil2.logDebug("PushService", "PushService.onStartCommand()");

        // The action checks are separate ifs, but each matches a distinct action (or a null intent
        // or null action), so at most one branch runs per call.
        if (it != null && "ctrip.android.pushsdk.wakeup".equals(it.getAction())) {
            try {
                LogUtil2.logDebug("Wakeup", "*唤醒*闹钟响起");
                LogUtil2.logDebug("PushService", "Service被闹钟唤醒！持续2分钟！");
                // 获得唤醒锁，阻止CPU休眠，最长持续2分钟。
                if (wakeLock == null) {
                    PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
                    wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "ctrip:wakelocktag");
                    // With reference counting off, repeated wakeups can call acquire again without
                    // needing matching releases, and a single release frees the lock.
                    wakeLock.setReferenceCounted(false);
                }
                // The two-minute timeout releases the lock on its own if the release thread has
                // not done so by then.
                wakeLock.acquire(120 * 1000);
                LogUtil2.logDebug("connection", "*唤醒*闹钟响起，要求检测网络状态");
                LogUtil2.logDebug("Alarm", "*唤醒*闹钟响起");
                checkNetwork();
                // Each wakeup starts a new thread and overwrites this field, so an earlier thread
                // can still be running its loop.
                releaseThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48046, new Class[0]).isSupported) {
                            return;
                        }
                        try {
                            int sleepTime = 5;
                            LogUtil2.logDebug("PushService", "唤醒锁先睡" + sleepTime + "秒");
                            Thread.sleep(sleepTime * 1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // The loop polls every 2 s until the last packet is at least 5 s old. For
                        // example, a packet 3 s ago means it sleeps and checks again, while a
                        // packet 6 s ago breaks the loop. A null connection gives lastReceivedTime
                        // 0, which ends the loop at once.
                        for (; ; ) {
                            long currentTimeStamp = System.currentTimeMillis();
                            LongConnection connection = longConnection;
                            long lastReceivedTime = (connection != null) ? connection.getLastReceivedTime() : 0;
                            long timeDifference = (currentTimeStamp - lastReceivedTime) / 1000; //  秒
                            LogUtil2.logDebug("PushService", "检查LongConnection最后回包时间:" + timeDifference + "秒前");
                            int time = 5;
                            if (timeDifference >= time) {
                                break;
                            }
                            try {
                                int sleepTime = 2;
                                Thread.sleep(sleepTime * 1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                        LogUtil2.logDebug("PushService", "释放CPU锁");
                        if (wakeLock != null && wakeLock.isHeld()) {
                            wakeLock.release();
                            LogUtil2.logDebug("PushService", "释放成功，进入休眠");
                        }
                        LogUtil2.logDebug("PushService", "退出检查循环");
                    }
                }, "checkReleaseLock");
                releaseThread.start();
                LogUtil2.logDebug("PushService", "设置*心跳*闹钟，2分钟后唤醒一次。");
                // Sets the next heartbeat, which on pre-26 releases also pushes the wakeup alarm
                // another 20 minutes out.
                scheduleHeartbeat();
                LogUtil2.logDebug("Wakeup", "*唤醒*闹钟结束");
            } catch (Exception ignored) {
            }
        }
        if (it != null && "ctrip.android.pushsdk.push.start".equals(it.getAction())) {
            LogUtil2.logDebug("PushService", "PushService，收到启动命令，启动服务。");
            checkNetwork();
            LogUtil2.logDebug("PushService", "设置*心跳*闹钟，2分钟后唤醒一次。");
            scheduleHeartbeat();
            initBackgroundTasks();
        }

        if (it != null && "ctrip.android.pushsdk.push.stop".equals(it.getAction())) {
            LogUtil2.logDebug("PushService", "PushService，收到停止命令，终止服务。");
            shutdownConnection();
            // Only the stop path returns START_NOT_STICKY, so the system will not restart the
            // service on its own after this.
            return Service.START_NOT_STICKY;
        }
        if (it != null && "android.net.conn.CONNECTIVITY_CHANGE".equals(it.getAction())) {
            LogUtil2.logDebug("connection", "网络状态变更，要求检测网络状态");
            checkNetwork();
        }
        if (it != null && "ctrip.android.pushsdk.heartbeat".equals(it.getAction())) {
            LogUtil2.logDebug("Alarm", "PushService收到*心跳*命令，启动服务。");
            LogUtil2.logDebug("PushService", "PushService收到*心跳*命令，启动服务。");
            checkNetwork();
            LogUtil2.logDebug("PushService", "设置*心跳*闹钟，2分钟后唤醒一次。");
            scheduleHeartbeat();
        }

        // An intent that is present but has no action takes this path; it also reports the start
        // through traceAwaken.
        if (it != null && it.getAction() == null) {
            LogUtil2.logDebug("Daemon", "PushService由守护进程启动。");
            LogUtil2.logDebug("PushService", "PushService由守护进程启动。");
            checkNetwork();
            LogUtil2.logDebug("PushService", "设置*心跳*闹钟，2分钟后唤醒一次。");
            scheduleHeartbeat();
            initBackgroundTasks();
            UbtTracker.traceAwaken();
        }

        // start_sticky后，被系统杀掉会启动一次但intent=null，做一次网络检测、重设心跳、重设定时后台任务
        if (it == null) {
            LogUtil2.logDebug("PushService", "PushService，被系统启动。");
            checkNetwork();
            LogUtil2.logDebug("PushService", "设置*心跳*闹钟，2分钟后唤醒一次。");
            scheduleHeartbeat();
            initBackgroundTasks();
        }

        if (it != null && "ctrip.android.view.pushsdk.PushService".equals(it.getAction())) {
            String source = it.getStringExtra("source");
            checkNetwork();
            LogUtil2.logDebug("PushService", "设置*心跳*闹钟，2分钟后唤醒一次。");
            scheduleHeartbeat();
            initBackgroundTasks();
            // An empty or missing source extra is passed to traceWakeUp as an empty string.
            if (TextUtils.isEmpty(source)) {
                source = "";
                LogUtil2.logDebug("PushService", "source is null");
            } else {
                LogUtil2.logDebug("PushService", "PushService，被+" + source + "启动。");
            }
            // started is still false on the first start in this process, so the tracker can tell a
            // fresh start from a repeated one.
            UbtTracker.traceWakeUp(started, source);
        }
        started = true;
        super.onStartCommand(it, flags, startId);
        // START_STICKY makes the system restart the service with a null intent after killing it,
        // which the null-intent branch above handles.
        return Service.START_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 48033,
                        new Class[]{Intent.class});
        if (result.isSupported) {
            // If PatchProxy handles the call, its Boolean result decides whether onRebind is
            // requested.
            return ((Boolean) result.result).booleanValue();
        }
        LogUtil2.logDebug("PushService", "PushService.onUnbind()");
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48034, new Class[0]).isSupported) {
            return;
        }
        LogUtil2.logDebug("PushService", "PushService.onDestroy()");
        // Calls the same teardown as the stop action, so destroying the service also cancels
        // alarms and ends the heartbeat thread.
        shutdownConnection();
        super.onDestroy();
    }

    /**
     * 确保LongConnection对象存在并检测网络状态
     */
    private void checkNetwork() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48036, new Class[0]).isSupported) {
            return;
        }
        if (longConnection == null) {
            // A connection created here gets the service as its callback, so its
            // resetHeartBeatAlarm calls go to scheduleHeartbeat.
            longConnection = new LongConnection(getApplicationContext(), this);
            LogUtil2.logDebug("PushService", "PushService，创建LongConnection对象。");
        }

        LogUtil2.logDebug("PushService", "PushService，检测网络状态。");
        // Runs on every call, whether or not the connection was just created.
        longConnection.checkNetworkState();
    }

    private void initBackgroundTasks() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48037, new Class[0]).isSupported) {
            return;
        }
        BrandChecker.isAllowedBrand();
    }

    /**
     * 检查LongConnection最后回包时间
     */
    private Thread releaseThread;

    /**
     * Passed to every PatchProxy.proxy call in the service; the check uses it to decide whether to
     * take over a method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
