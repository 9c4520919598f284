/*
 * Keeps one TCP push connection alive with a synchronized state machine in handleEvent, which
 * moves from IDLE through INITIATIVE to READY and drops to WAITING_CLOSED on errors or timeouts
 * before going back to IDLE with a reconnect alarm. The constructor starts a read thread and a
 * looper thread. The read thread parses framed packets (a 0xFFFF marker, an unsigned 16-bit
 * length, then the body) and routes them through handleResponse. The looper thread performs the
 * socket writes queued by sendRegister, sendHeartbeat and sendPushAck. Connecting and closing each
 * run on their own short-lived thread, and AlarmConnectionReceiver turns the login, heartbeat and
 * reconnect alarms back into events on the instance that PushService.getLongConnection() returns.
 * checkNetworkState is the public entry point that drops a stale connection or one whose network
 * changed and starts a new one.
 */
package ctrip.android.pushsdk.connect;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.pushsdk.PushConfig;
import ctrip.android.pushsdk.PushSDK;
import ctrip.android.pushsdk.PushService;
import ctrip.android.pushsdk.UbtTracker;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import ctrip.android.pay.base.util.LogUtil2;
import ctrip.android.imlib.sdk.utils.NetworkUtil;

/**
 * 长连维护类
 */
public class LongConnection {
    /**
     * Each method first asks PatchProxy with this field; when the result reports isSupported, the
     * method returns that result (or nothing) and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;

    /**
     * Milliseconds between expected server replies. The default is 180000 (3 minutes); a
     * registration reply can replace it, and closeSocket puts it back to 3 minutes.
     * checkNetworkState treats twice this value as the staleness limit.
     */
    private int heartbeatInterval = 180 * 1000;
    /**
     * Wall-clock time of the last packet that parsed fully. It stays 0 until the first packet
     * arrives, and while it is 0 the staleness check in checkNetworkState is skipped.
     */
    private long lastReceivedTime;
    private static int baseRetryInterval;
    /**
     * Static, so the backoff is shared by every instance of the class. handleEvent doubles it on
     * each close, and registration success or resetState sets it back to baseRetryInterval.
     */
    private static int retryInterval;

    /**
     * Replaced by buildConnection on each connect. The read and write threads only use these once
     * isSocketConnected sees the socket and both streams non-null.
     */
    private Socket socket;
    private DataInputStream inputStream;
    private BufferedOutputStream outputStream;
    private ConnectionCallback listener;

    /**
     * Read and written only inside synchronized handleEvent, except for the READY checks in
     * checkNetworkState. The ACTION_* constants are the events and the STATE_* constants are the
     * states.
     */
    private int state = LONG_CONNECT_STATE_IDLE;
    private static final int LONG_CONNECT_ACTION_CONNECT = 0;
    private static final int LONG_CONNECT_ACTION_CONNECT_SUCCESS = 1;
    private static final int LONG_CONNECT_ACTION_CLOSE = 2;
    private static final int LONG_CONNECT_ACTION_REGISTER = 3;
    private static final int LONG_CONNECT_ACTION_REGISTER_SUCCESS = 4;
    private static final int LONG_CONNECT_ACTION_LOGIN_TIMEOUT = 5;
    private static final int LONG_CONNECT_ACTION_HEARTBEAT = 6;
    private static final int LONG_CONNECT_ACTION_HEARTBEAT_ACK = 7;
    private static final int LONG_CONNECT_ACTION_HEARTBEAT_TIMEOUT = 8;
    private static final int LONG_CONNECT_ACTION_PUSH_ARRIVE = 9;
    private static final int LONG_CONNECT_ACTION_PUSH_ACK = 10;

    private static final int LONG_CONNECT_STATE_IDLE = 1;
    private static final int LONG_CONNECT_STATE_INITIATIVE = 2;
    private static final int LONG_CONNECT_STATE_READY = 3;
    private static final int LONG_CONNECT_STATE_WAITING_CLOSED = 4;

    /**
     * Any failure in DNS lookup, connect, stream setup, read, parse or write is reported as this
     * single action.
     */
    private static final int LONG_CONNECT_ACTION_ERROR = 255;

    private Thread readThread;
    private Thread writeThread;

    /**
     * Both flags are volatile because the worker threads set them and waitForThreadsReady polls
     * them from other threads. writeLooperReady only turns true after writeHandler exists, so the
     * send methods never see a null handler once the wait has passed.
     */
    private volatile boolean writeLooperReady = false;
    private volatile boolean readThreadReady = false;
    private Looper writeLooper;
    private Handler writeHandler;
    /**
     * Set before the build thread starts and cleared on every exit path of buildConnection, so a
     * second CONNECT event that arrives during a connect attempt starts no extra thread.
     */
    private volatile boolean connecting = false;

    // 当前使用网络 type
    private int networkType = -1;

    /**
     * The constructor returns at once, but writeHandler and the readiness flags are set later on
     * the new threads. Every path that sends or closes therefore calls waitForThreadsReady first.
     */
    public LongConnection(Context context, ConnectionCallback callback) {
        this.context = context;
        this.listener = callback;

        // Runs readLoop for the life of the object. The loop only ends when the thread is
        // interrupted during its 100 ms sleep, which destroy() causes.
        readThread = new Thread(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48095, new Class[0]).isSupported) {
                    return;
                }

                LogUtil2.logDebug("connection", "启动读取线程");
                readLoop();
            }
        }, "pushread");
        readThread.start();

        // Owns a Looper so that all socket writes happen one at a time on this thread, in the
        // order they were queued. The state machine can post a write without blocking on network
        // I/O.
        writeThread = new Thread(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48096, new Class[0]).isSupported) {
                    return;
                }

                LogUtil2.logDebug("connection", "启动写入线程");
                Looper.prepare();
                writeLooper = Looper.myLooper();
                // Only MESSAGE_WRITE is handled, and its obj must be a byte[] built by
                // encodePacket. Any other message is ignored.
                writeHandler = new Handler(writeLooper) {
                    @Override
                    public void handleMessage(Message inputMessage) {
                        if (PatchProxy.proxy(new Object[]{inputMessage}, this, changeQuickRedirect, false, 48097, new Class[]{Message.class}).isSupported) {
                            return;
                        }

                        switch (inputMessage.what) {
                            case MESSAGE_WRITE:
                                byte[] buffer = (byte[]) inputMessage.obj;
                                writeData(buffer);

                                break;

                        }
                    }
                };
                // Set only after the handler is assigned and just before the loop starts, so
                // anything posted after waitForThreadsReady succeeds lands on a live handler.
                writeLooperReady = true;
                Looper.loop();
            }
        }, "pushwrite");
        writeThread.start();
        LogUtil2.logDebug("connection", "LongConnection构造完成");
    }

    /**
     * Turns a parsed packet into a state-machine event by its command code. Codes other than 2, 4
     * and 6 are dropped, and so is a null message.
     */
    private void handleResponse(BaseMessage msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 48078, new Class[]{BaseMessage.class}).isSupported) {
            return;
        }

        if (msg == null) return;

        switch (msg.command) {
            // 注册回包
            case 2:
                handleEvent(LONG_CONNECT_ACTION_REGISTER_SUCCESS, msg);
                break;
            // 心跳回包
            case 4:
                handleEvent(LONG_CONNECT_ACTION_HEARTBEAT_ACK, null);
                break;
            // 推送消息
            case 6:
                // Command 6 must parse as a DataMessage, otherwise this cast throws inside
                // readLoop and the connection goes through the error path.
                DataMessage message = (DataMessage) msg;
                // The push is only broadcast when the stored acid equals the message's acid. A
                // mismatched or null stored acid still falls through to the acknowledgement below,
                // so the server gets an ack either way.
                if (PushConfig.getAcid(PushSDK.getContext()) != null && PushConfig.getAcid(PushSDK.getContext()).equals(message.acid)) {
                    handleEvent(LONG_CONNECT_ACTION_PUSH_ARRIVE, message);
                }
                handleEvent(LONG_CONNECT_ACTION_PUSH_ACK, message);
                break;
        }
    }

    /**
     * Synchronized because the read thread, the write thread, the build thread and the alarm
     * receiver all call this. Nested calls, such as CONNECT_SUCCESS leading to REGISTER, run at
     * once on the same thread because the lock is reentrant. An action that has no case in the
     * current state is silently ignored; for example, HEARTBEAT_ACK that arrives while the state
     * is INITIATIVE does nothing.
     */
    private synchronized void handleEvent(int action, Object data) {
        if (PatchProxy.proxy(new Object[]{action, data}, this, changeQuickRedirect, false, 48068, new Class[]{int.class, Object.class}).isSupported) {
            return;
        }

        switch (state) {
            case LONG_CONNECT_STATE_IDLE:
                switch (action) {
                    // Connecting does not change the state. It stays IDLE until the build thread
                    // reports CONNECT_SUCCESS or ERROR back into this same case.
                    case LONG_CONNECT_ACTION_CONNECT:
                        cancelReconnectAlarm();
                        LogUtil2.logDebug("connection", "状态：空闲。消息：建立连接");
                        connectInBackground();
                        break;
                    case LONG_CONNECT_ACTION_CONNECT_SUCCESS:
                        cancelReconnectAlarm();
                        LogUtil2.logDebug("connection", "状态：空闲。消息：连接成功");
                        state = LONG_CONNECT_STATE_INITIATIVE;
                        handleEvent(LONG_CONNECT_ACTION_REGISTER, null);
                        break;
                    // When a connect attempt fails, the code passes through WAITING_CLOSED only so
                    // that the CLOSE branch runs. That branch closes any partial socket and
                    // schedules the backoff reconnect.
                    case LONG_CONNECT_ACTION_ERROR:
                        LogUtil2.logDebug("connection", "状态：空闲。消息：错误。建立连接失败，关闭连接。");
                        cancelReconnectAlarm();
                        state = LONG_CONNECT_STATE_WAITING_CLOSED;
                        handleEvent(LONG_CONNECT_ACTION_CLOSE, null);
                        UbtTracker.traceHeartbeat("F");
                        break;

                }
                break;
            // In this state the socket is connected but registration has not been acknowledged.
            // The login-timeout alarm or an error moves it to closing.
            case LONG_CONNECT_STATE_INITIATIVE:
                switch (action) {
                    case LONG_CONNECT_ACTION_REGISTER:
                        LogUtil2.logDebug("connection", "状态：连接已建立。消息：发送注册包。");
                        sendRegister(PushConfig.getAcid(PushSDK.getContext()));
                        // Arms a one-minute alarm on request code 1. If REGISTER_SUCCESS does not
                        // cancel it first, the alarm comes back as LOGIN_TIMEOUT.
                        scheduleLoginTimeoutAlarm();
                        break;
                    // The data must be the CacheConfigMessage for command 2. Its alive value can
                    // change heartbeatInterval before the first heartbeat is sent.
                    case LONG_CONNECT_ACTION_REGISTER_SUCCESS:
                        LogUtil2.logDebug("connection", "状态：连接已建立。消息：注册成功。");
                        // A successful registration ends the backoff, so the next failure starts
                        // again from the base interval.
                        retryInterval = baseRetryInterval;
                        cancelLoginTimeoutAlarm();
                        applyHeartbeatInterval(((CacheConfigMessage) data));
                        state = LONG_CONNECT_STATE_READY;
                        handleEvent(LONG_CONNECT_ACTION_HEARTBEAT, null);
                        if (listener != null) {
                            listener.resetHeartBeatAlarm();
                        }
                        break;
                    // The login timeout does not cancel its own alarm here, because the CLOSE
                    // branch cancels both the login and heartbeat alarms.
                    case LONG_CONNECT_ACTION_LOGIN_TIMEOUT:
                        LogUtil2.logDebug("connection", "状态：连接已建立。消息：注册超时。准备关闭连接。");
                        state = LONG_CONNECT_STATE_WAITING_CLOSED;
                        handleEvent(LONG_CONNECT_ACTION_CLOSE, null);
                        break;
                    case LONG_CONNECT_ACTION_ERROR:
                        cancelLoginTimeoutAlarm();
                        LogUtil2.logDebug("connection", "状态：连接已建立。消息：错误。关闭连接。");
                        state = LONG_CONNECT_STATE_WAITING_CLOSED;
                        handleEvent(LONG_CONNECT_ACTION_CLOSE, null);
                        break;
                }
                break;
            // Only this state forwards pushes, acknowledges them and sends heartbeats. Push and
            // heartbeat events that arrive in any other state are dropped.
            case LONG_CONNECT_STATE_READY:
                switch (action) {
                    case LONG_CONNECT_ACTION_PUSH_ARRIVE:
                        LogUtil2.logDebug("connection", "状态：READY。消息：收到Push信息。");
                        DataMessage message = ((DataMessage) data);

                        sendPushBroadcast(message);
                        break;
                    case LONG_CONNECT_ACTION_PUSH_ACK:
                        LogUtil2.logDebug("connection", "状态：READY。消息：发送Push信息响应包。msgID=" + ((DataMessage) data).mid);
                        sendPushAck(((DataMessage) data).acid, ((DataMessage) data).mid);
                        break;
                    // Each heartbeat first cancels the previous timeout alarm and then arms a
                    // fresh one-minute alarm. Without a HEARTBEAT_ACK within that minute, the
                    // alarm fires HEARTBEAT_TIMEOUT.
                    case LONG_CONNECT_ACTION_HEARTBEAT:
                        LogUtil2.logDebug("connection", "状态：READY。消息：发送心跳包。");
                        cancelHeartbeatTimeoutAlarm();
                        sendHeartbeat();
                        scheduleHeartbeat();
                        break;
                    // Receiving the acknowledgement only cancels the timeout alarm. The next
                    // heartbeat comes from checkNetworkState or another HEARTBEAT event, not from
                    // a timer in this class.
                    case LONG_CONNECT_ACTION_HEARTBEAT_ACK:
                        LogUtil2.logDebug("connection", "状态：READY。消息：收到心跳回包。");
                        cancelHeartbeatTimeoutAlarm();
                        UbtTracker.traceHeartbeat("T");
                        break;
                    case LONG_CONNECT_ACTION_HEARTBEAT_TIMEOUT:
                        LogUtil2.logDebug("connection", "状态：READY。消息：心跳包超时。连接不稳定，准备关闭。");
                        cancelHeartbeatTimeoutAlarm();
                        state = LONG_CONNECT_STATE_WAITING_CLOSED;
                        handleEvent(LONG_CONNECT_ACTION_CLOSE, null);
                        UbtTracker.traceHeartbeat("F");
                        break;
                    case LONG_CONNECT_ACTION_ERROR:
                        LogUtil2.logDebug("connection", "状态：READY。消息：错误。准备关闭连接。");
                        state = LONG_CONNECT_STATE_WAITING_CLOSED;
                        handleEvent(LONG_CONNECT_ACTION_CLOSE, null);
                        break;

                }
                break;
            // WAITING_CLOSED only reacts to CLOSE, and every path into it calls CLOSE at once.
            // Errors that come from the read loop during closing are therefore ignored.
            case LONG_CONNECT_STATE_WAITING_CLOSED:
                switch (action) {
                    case LONG_CONNECT_ACTION_CLOSE:
                        // The logged minutes use the interval before this close doubles it, which
                        // is the same value scheduleReconnectAlarm is about to use.
                        LogUtil2.logDebug("connection", "状态：关闭连接。消息：关闭连接。" + retryInterval / 1000 / 60 + "分钟后重新连接。");
                        closeSocket();
                        try {
                            // The sleep happens while the state lock is held, so for 100 ms no
                            // other event can run while the closing thread that closeSocket
                            // started begins its work.
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            Thread.currentThread().interrupt();
                        }
                        {
                            state = LONG_CONNECT_STATE_IDLE;
                            cancelHeartbeatTimeoutAlarm();
                            cancelLoginTimeoutAlarm();
                            scheduleReconnectAlarm();
                            // The alarm above already uses the old value, and only later
                            // reconnects see the doubled one. Starting from 0, the delays run 5 s,
                            // then 60 s, 120 s and 240 s, and then stay at 240 s because Math.min
                            // caps the doubling at 240000.
                            retryInterval = retryInterval == 0 ? 60 * 1000 : Math.min(retryInterval * 2, 240 * 1000);
                        }
                        break;
                }
                break;
        }

    }

    final static private int HANDLER_MAGIC = 0x1001;
    /**
     * Equals 0x1002. It is the only message code the write handler acts on.
     */
    final static private int MESSAGE_WRITE = HANDLER_MAGIC + 1;

    // 判断长链接状态
    private boolean isSocketConnected() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48084, new Class[0]);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        } else {
            boolean connected = false;
            try {
                // All five conditions must hold; if either stream is null because of a partial
                // build or a close, the socket counts as not connected. A runtime exception from
                // the socket calls is logged and read as false.
                connected = socket != null && !socket.isClosed() && socket.isConnected() && inputStream != null
                        && outputStream != null;
            } catch (Exception e) {
                LogUtil2.logDebug("connection", "获取socket实例异常");
            }
            return connected;
        }
    }

    /**
     * 循环读取报文，并记录接收到数据的时间戳
     */
    private void readLoop() {
        // Runs forever on the read thread. Each pass parses one framed packet, and an I/O or parse
        // failure raises ERROR instead of ending the loop.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48077, new Class[0]).isSupported) {
            return;
        }
        while (true) {
            // Set again on every pass. After destroy() clears it, the flag would come back only if
            // the loop were still running.
            readThreadReady = true;
            try {
                // The 100 ms pause keeps the loop from spinning while there is no socket. An
                // interrupt here is the only way to leave the loop.
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
                break;
            }

            // With no connected socket and streams, the loop goes back to sleep, so reads never
            // touch null streams.
            if (!isSocketConnected()) continue;
            LogUtil2.logDebug("connection", "listen() 开始新一轮监听");
            try {
                // With SO_TIMEOUT set to 0 in buildConnection, this blocks until data arrives or
                // the socket closes. The marker must be the two 0xFF bytes that encodePacket
                // writes.
                short magic = inputStream.readShort();
                LogUtil2.logDebug("connection", "readShort读到数据");
                if (magic != (short) 0xffff) {
                    LogUtil2.logDebug("connection", "读取到头部不为FFFF");
                    throw new IOException("读取到头部不为FFFF");
                }
                // The length is read unsigned, from 0 to 65535, so it always gives a valid array
                // size. A length of 0 gives an empty body that still goes to parseMessage.
                int length = inputStream.readUnsignedShort();
                LogUtil2.logDebug("connection", "读取包头，长度：" + length);
                byte[] body = new byte[length];
                inputStream.readFully(body);
                LogUtil2.logDebug("connection", "readFully读到数据");
                LogUtil2.logDebug("connection", "解析response包体");
                // Parsing and dispatch happen on this thread, so the whole state-machine step for
                // an incoming packet runs before the next read starts.
                handleResponse(PushProtocol.parseMessage(body));
                // Updated only after parsing and dispatch succeed. A packet that throws leaves the
                // timestamp as it was.
                lastReceivedTime = System.currentTimeMillis();
            } catch (IOException e) {
                LogUtil2.logDebug("connection", "读取socket异常");
                e.printStackTrace();
                handleEvent(LONG_CONNECT_ACTION_ERROR, null);
            } catch (ProtocolException e) {
                LogUtil2.logDebug("connection", "解析response异常");
                e.printStackTrace();
                handleEvent(LONG_CONNECT_ACTION_ERROR, null);
            } catch (Exception e) {
                LogUtil2.logDebug("connection", "读取socket异常");
                e.printStackTrace();
                handleEvent(LONG_CONNECT_ACTION_ERROR, null);
            }

        }
    }

    /**
     * Only used for logging. It maps the integers -1 to 9 to readable names, and any other value
     * prints as its decimal number.
     */
    private static String networkTypeName(int type) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{type}, null, changeQuickRedirect, true, 48087, new Class[]{int.class});
        if (proxy.isSupported) {
            return (String) proxy.result;
        } else {
            switch (type) {
                case -1:
                    return "NONE";
                case 0:
                    return "MOBILE";
                case 1:
                    return "WIFI";
                case 2:
                    return "MOBILE_MMS";
                case 3:
                    return "MOBILE_SUPL";
                case 4:
                    return "MOBILE_DUN";
                case 5:
                    return "MOBILE_HIPRI";
                case 6:
                    return "WIMAX";
                case 7:
                    return "BLUETOOTH";
                case 8:
                    return "DUMMY";
                case 9:
                    return "ETHERNET";
                default:
                    return Integer.toString(type);

            }
        }
    }

    /**
     * Only the app's own package receives this broadcast, because setPackage limits delivery to
     * context.getPackageName(). The message fields travel as PARAM_PUSH_MSG_* extras, and a
     * receiver must read these exact keys.
     */
    private void sendPushBroadcast(DataMessage pushMessage) {
        if (PatchProxy.proxy(new Object[]{pushMessage}, this, changeQuickRedirect, false, 48088, new Class[]{DataMessage.class}).isSupported) {
            return;
        }

        LogUtil2.logDebug("PushService", "Ctrip收到推送：" + pushMessage.mid);
        Intent broadCastIntent = new Intent();
        broadCastIntent.setPackage(context.getPackageName());
        broadCastIntent.setAction("ctrip.android.pushsdk.RECEIVE_MESSAGE");
        broadCastIntent.putExtra("PARAM_PUSH_MSG_ACID", pushMessage.acid);
        broadCastIntent.putExtra("PARAM_PUSH_MSG_MID", pushMessage.mid);
        broadCastIntent.putExtra("PARAM_PUSH_MSG_EXPIRED", pushMessage.expired);
        broadCastIntent.putExtra("PARAM_PUSH_MSG_TITLE", pushMessage.title);
        broadCastIntent.putExtra("PARAM_PUSH_MSG_BODY", pushMessage.body);
        broadCastIntent.putExtra("PARAM_PUSH_MSG_EXT", pushMessage.ext);
        // This goes through the Context that the constructor stored, so it works from whichever
        // thread called handleEvent.
        context.sendBroadcast(broadCastIntent);
    }

    /**
     * 重置所有状态和指令
     */
    private void resetState() {
        // Returns the machine to IDLE with no alarms pending and the backoff reset. Unlike the
        // CLOSE branch, it schedules no reconnect, so the caller decides whether to connect again.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48071, new Class[0]).isSupported) {
            return;
        }

        // This wait makes sure the worker threads exist before the state is reset. Without it, a
        // later startConnection could post a write before writeHandler exists.
        waitForThreadsReady();
        cancelHeartbeatTimeoutAlarm();
        cancelLoginTimeoutAlarm();
        cancelReconnectAlarm();
        state = LONG_CONNECT_STATE_IDLE;
        retryInterval = baseRetryInterval;
    }

    // 取消登录超时闹钟
    private void cancelLoginTimeoutAlarm() {
        // Cancels the alarm by building an intent with the same package, action and request code 1
        // as scheduleLoginTimeoutAlarm, because AlarmManager matches on those.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48063, new Class[0]).isSupported) {
            return;
        }

        try {
            LogUtil2.logDebug("Alarm", "#取消#设置*登录超时*闹钟");
            Intent broadIntent = new Intent();
            broadIntent.setPackage(context.getPackageName());
            broadIntent.setAction(
                    AlarmConnectionReceiver.ACTION_LOGIN_TIMEOUT);
            // FLAG_CANCEL_CURRENT replaces any existing PendingIntent for this request, and
            // am.cancel then clears any alarm that matches it. Any exception is logged and
            // ignored.
            PendingIntent senderLogin = PendingIntent.getBroadcast(context, 1, broadIntent,
                    addImmutableFlag(PendingIntent.FLAG_CANCEL_CURRENT));
            if (senderLogin != null) {
                AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                am.cancel(senderLogin);
            }
            LogUtil2.logDebug("Alarm", "*登录超时*闹钟已#取消#");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 取消重连闹钟
    private void cancelReconnectAlarm() {
        // Mirrors the login cancel, using request code 3 and ACTION_RECONNECT to match
        // scheduleReconnectAlarm. Failures are swallowed without logging.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48067, new Class[0]).isSupported) {
            return;
        }

        try {
            LogUtil2.logDebug("Alarm", "#取消#设置*重连接*闹钟");
            Intent broadIntent = new Intent();
            broadIntent.setPackage(context.getPackageName());
            broadIntent.setAction(
                    AlarmConnectionReceiver.ACTION_RECONNECT);
            PendingIntent senderLogin = PendingIntent.getBroadcast(context, 3, broadIntent,
                    addImmutableFlag(PendingIntent.FLAG_CANCEL_CURRENT));
            if (senderLogin != null) {
                AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                am.cancel(senderLogin);
                LogUtil2.logDebug("Alarm", "*重连接*闹钟已#取消#");
            }
        } catch (Exception e) {
        }
    }

    // 取消心跳超时闹钟
    private void cancelHeartbeatTimeoutAlarm() {
        // Uses request code 2 and ACTION_RESPONSE_TIMEOUT to match scheduleHeartbeat.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48065, new Class[0]).isSupported) {
            return;
        }

        try {
            LogUtil2.logDebug("Alarm", "#取消#设置*心跳超时*闹钟");
            Intent broadIntent = new Intent();
            broadIntent.setPackage(context.getPackageName());
            broadIntent.setAction(
                    AlarmConnectionReceiver.ACTION_RESPONSE_TIMEOUT);
            PendingIntent senderHeartbeat = PendingIntent.getBroadcast(context, 2, broadIntent,
                    addImmutableFlag(PendingIntent.FLAG_CANCEL_CURRENT));
            if (senderHeartbeat != null) {
                AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                am.cancel(senderHeartbeat);
                LogUtil2.logDebug("Alarm", "*心跳超时*闹钟已#取消#");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Runs only on the write thread, through MESSAGE_WRITE. A null buffer, or a socket that is not
     * connected, is dropped silently, and the packet is lost.
     */
    private void writeData(byte[] data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 48083, new Class[]{byte[].class}).isSupported) {
            return;
        }

        if (data == null) return;

        if (isSocketConnected()) {
            LogUtil2.logDebug("connection", "写入线程发送数据，data length = " + data.length);
            try {
                outputStream.write(data);
                outputStream.flush();
            } catch (Exception e) {
                LogUtil2.logDebug("connection", "写入socket异常");
                e.printStackTrace();
                // Failures on the write thread also go into the synchronized state machine, so a
                // broken pipe ends in the same close-and-backoff path as a read failure.
                handleEvent(LONG_CONNECT_ACTION_ERROR, null);
            }

        }
    }

    private void sendHeartbeat() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48082, new Class[0]).isSupported) {
            return;
        }

        LogUtil2.logDebug("connection", "发送心跳包");
        // All three send methods frame their body with encodePacket and queue it, so they return
        // before any bytes reach the socket.
        byte[] data = encodePacket(PushProtocol.createHeartbeat());
        // writeHandler is only non-null after the write thread has started its looper, so this
        // relies on an earlier waitForThreadsReady.
        Message m = writeHandler.obtainMessage(MESSAGE_WRITE, data);
        writeHandler.sendMessage(m);
    }

    private void sendRegister(String acid) {
        if (PatchProxy.proxy(new Object[]{acid}, this, changeQuickRedirect, false, 48080, new Class[]{String.class}).isSupported) {
            return;
        }

        LogUtil2.logDebug("connection", "发送注册包");
        byte[] data = encodePacket(PushProtocol.createRegisterRequest(acid));
        Message m = writeHandler.obtainMessage(MESSAGE_WRITE, data);
        writeHandler.sendMessage(m);
    }

    private void sendPushAck(String acid, String msgId) {
        if (PatchProxy.proxy(new Object[]{acid, msgId}, this, changeQuickRedirect, false, 48079, new Class[]{String.class, String.class}).isSupported) {
            return;
        }

        LogUtil2.logDebug("connection", "发送push确认");
        // The push acknowledgement is built with createBindRequest from the message's acid and
        // mid.
        byte[] data = encodePacket(PushProtocol.createBindRequest(acid, msgId));
        Message m = writeHandler.obtainMessage(MESSAGE_WRITE, data);
        writeHandler.sendMessage(m);
    }

    /**
     * A null AlarmManager sets nothing. On Android S and later, an exact alarm is used only when
     * canScheduleExactAlarms allows it, and otherwise the inexact set is used, so the timeout may
     * fire late.
     */
    private void setAlarm(AlarmManager am, int type, long timeMillis, PendingIntent operation) {
        if (PatchProxy.proxy(new Object[]{am, type, timeMillis, operation}, this, changeQuickRedirect, false, 48090, new Class[]{AlarmManager.class, int.class, long.class, PendingIntent.class}).isSupported) {
            return;
        }

        if (am == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (am.canScheduleExactAlarms()) {
                am.setExact(type, timeMillis, operation);
            } else {
                am.set(type, timeMillis, operation);
            }
        } else {
            am.setExact(type, timeMillis, operation);
        }
    }

    // 启动等1分钟登录超时闹钟
    private void scheduleLoginTimeoutAlarm() {
        // Request code 1 and ACTION_LOGIN_TIMEOUT must stay the same as in
        // cancelLoginTimeoutAlarm, or the cancel will not match this alarm.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48062, new Class[0]).isSupported) {
            return;
        }

        try {
            LogUtil2.logDebug("Alarm", "开始设置*登录超时*闹钟");
            // In minutes: delay * 60 * 1000 gives 60000 ms after SystemClock.elapsedRealtime().
            int delay = 1;
            Intent broadIntent = new Intent();
            broadIntent.setPackage(context.getPackageName());
            broadIntent.setAction(
                    AlarmConnectionReceiver.ACTION_LOGIN_TIMEOUT);
            // getAlarmPendingIntent may cancel an existing alarm for this intent before it is set
            // again, so scheduling twice leaves only one alarm in place.
            PendingIntent senderLogin = getAlarmPendingIntent(context, 1, broadIntent);
            if (senderLogin != null) {
                AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                // ELAPSED_REALTIME counts from boot and does not wake the device, so a timeout can
                // be delivered late while the device sleeps.
                setAlarm(am, AlarmManager.ELAPSED_REALTIME,
                        SystemClock.elapsedRealtime() + delay * 60 * 1000, senderLogin);
                LogUtil2.logDebug("Alarm", "*登录超时*闹钟已设置：" + delay + "分钟后检查！");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // 启动重连闹钟，没有重连间隔时等5秒
    private void scheduleReconnectAlarm() {
        // Takes its delay from the shared retryInterval: 5000 ms when it is 0, otherwise the value
        // itself, such as 120000 for a 2-minute retry.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48066, new Class[0]).isSupported) {
            return;
        }

        try {
            LogUtil2.logDebug("Alarm", "开始设置*重连接*闹钟");
            long delay = retryInterval == 0 ? 5 * 1000 : retryInterval;
            Intent broadIntent = new Intent();
            broadIntent.setPackage(context.getPackageName());
            broadIntent.setAction(
                    AlarmConnectionReceiver.ACTION_RECONNECT);
            PendingIntent senderLogin = getAlarmPendingIntent(context, 3, broadIntent);
            if (senderLogin != null) {
                AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                setAlarm(am, AlarmManager.ELAPSED_REALTIME,
                        SystemClock.elapsedRealtime() + delay, senderLogin);
                LogUtil2.logDebug("Alarm", "*重连接*闹钟已设置：" + (delay / 1000) + "秒后重连！");
            }
        } catch (Exception e) {
        }
    }

    // 启动1分钟的心跳包超时闹钟
    private void scheduleHeartbeat() {
        // Arms the heartbeat-response timeout, not the next heartbeat. Request code 2 is shared
        // with cancelHeartbeatTimeoutAlarm.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48064, new Class[0]).isSupported) {
            return;
        }

        try {
            LogUtil2.logDebug("Alarm", "开始设置*心跳超时*闹钟");
            long delay = 1;
            Intent broadIntent = new Intent();
            broadIntent.setPackage(context.getPackageName());
            broadIntent.setAction(
                    AlarmConnectionReceiver.ACTION_RESPONSE_TIMEOUT);
            PendingIntent senderHeartbeat = getAlarmPendingIntent(context, 2, broadIntent);
            if (senderHeartbeat != null) {
                AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                setAlarm(am, AlarmManager.ELAPSED_REALTIME,
                        SystemClock.elapsedRealtime() + delay * 60 * 1000, senderHeartbeat);
                LogUtil2.logDebug("Alarm", "*心跳超时*闹钟已设置：" + delay + "分钟后检查！");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only a CONNECT event is raised here. It starts a connect attempt only if the state is IDLE
     * at that moment and no build is already running.
     */
    private void startConnection() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48069, new Class[0]).isSupported) {
            return;
        }

        LogUtil2.logDebug("connection", "启动长连接");
        waitForThreadsReady();
        handleEvent(LONG_CONNECT_ACTION_CONNECT, null);
    }

    /**
     * Resets the state before closing the socket. A read error caused by the close then arrives in
     * IDLE, where it leads to a further close and reconnect alarm instead of being ignored.
     */
    private void closeConnection() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48070, new Class[0]).isSupported) {
            return;
        }

        LogUtil2.logDebug("connection", "关闭长连接，重置状态机。");
        waitForThreadsReady();
        resetState();
        closeSocket();
    }

    /**
     * Called while handleEvent holds the lock. Running buildConnection on its own thread means DNS
     * lookup and the 10 s connect timeout do not block other events.
     */
    private void connectInBackground() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48074, new Class[0]).isSupported) {
            return;
        }

        // The check and the set are not atomic, but they only run under the handleEvent lock,
        // through the CONNECT action.
        if (connecting) {
            LogUtil2.logDebug("connection", "连接正在构造中，本次不做连接");
            return;
        }
        connecting = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48098, new Class[0]).isSupported) {
                    return;
                }

                LogUtil2.logDebug("connection", "开始构造连接线程");
                buildConnection();
            }
        }, "buildConnection").start();
    }

    /**
     * Closing happens on a new thread, so a close that blocks cannot stall the caller, which often
     * holds the state lock. The caller returns before the streams are actually closed.
     */
    private void closeSocket() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48075, new Class[0]).isSupported) {
            return;
        }

        try {
            LogUtil2.logDebug("connection", "关闭连接");
            waitForThreadsReady();
            // Any interval from the server is dropped here, so each new connection starts at 3
            // minutes until registration supplies a new value.
            heartbeatInterval = 3 * 60 * 1000;
            // The current objects are captured first, so the background close acts on this
            // connection even if buildConnection has already assigned new ones.
            final DataInputStream closingInput = inputStream;
            final BufferedOutputStream closingOutput = outputStream;
            final Socket closingSocket = socket;

            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48099, new Class[0]).isSupported) {
                        return;
                    }

                    if (closingInput != null) {
                        try {
                            closingInput.close();
                        } catch (Exception ignored) {
                        }

                        // A field is cleared only if it still points to the object being closed. A
                        // newer connection's stream is never cleared.
                        if (inputStream == closingInput) {
                            inputStream = null;
                        }
                    }
                    if (closingOutput != null) {
                        try {
                            closingOutput.close();
                        } catch (Exception ignored) {
                        }

                        if (outputStream == closingOutput) {
                            outputStream = null;
                        }
                    }
                    try {
                        if (closingSocket != null) {
                            closingSocket.close();
                        }
                    } catch (Exception e) {
                        if (socket == closingSocket) {
                            socket = null;
                        }
                    }
                }
            }).start();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills socket, outputStream and inputStream in that order. Once both streams are set,
     * isSocketConnected becomes true and the read thread starts reading. Every failure reports
     * ERROR and clears connecting.
     */
    private void buildConnection() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48073, new Class[0]).isSupported) {
            return;
        }

        connecting = true;
        LogUtil2.logDebug("connection", "开始建立连接");
        waitForThreadsReady();
        // 尝试连接
        InetSocketAddress serverAddress;
        try {
            // Server host and port come from PushConfig on each attempt, so changes there take
            // effect at the next reconnect.
            InetAddress ia = InetAddress.getByName(PushConfig.getServerIp(PushSDK.getContext()));
            serverAddress = new InetSocketAddress(ia, PushConfig.getServerPort(PushSDK.getContext()));
            LogUtil2.logDebug("connection", "连接服务器：" + serverAddress.toString());
        } catch (UnknownHostException dns) {
            LogUtil2.logDebug("connection", "DNS解析异常。建立连接失败。");
            dns.printStackTrace();
            handleEvent(LONG_CONNECT_ACTION_ERROR, null);
            connecting = false;
            return;
        } catch (Throwable e) {
            LogUtil2.logDebug("connection", "获取网络地址异常。建立连接失败。");
            handleEvent(LONG_CONNECT_ACTION_ERROR, null);
            connecting = false;
            return;
        }

        try {
            socket = new Socket();
            // The connect waits at most 10000 ms. After that, SO_TIMEOUT 0 makes reads block with
            // no limit, so a dead link is only found through the heartbeat or staleness checks.
            socket.connect(serverAddress, 10 * 1000);
            socket.setSoTimeout(0);
        } catch (Throwable e) {
            LogUtil2.logDebug("connection", "连接服务器失败。");
            handleEvent(LONG_CONNECT_ACTION_ERROR, null);
            connecting = false;
            return;
        }

        try {
            // The output stream is buffered, so writeData must flush after each packet to actually
            // send it.
            outputStream = new BufferedOutputStream(socket.getOutputStream());
            inputStream = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil2.logDebug("connection", "获取读取写入流失败");
            handleEvent(LONG_CONNECT_ACTION_ERROR, null);
            connecting = false;
            return;
        }

        LogUtil2.logDebug("connection", "连接成功！");
        // The success event goes out before connecting is cleared, so a CONNECT that arrives in
        // between still sees a build in progress.
        handleEvent(LONG_CONNECT_ACTION_CONNECT_SUCCESS, null);
        connecting = false;
    }

    /**
     * Polls once a second until both worker threads report ready. If the calling thread is
     * interrupted, it restores the interrupt flag and returns early without the threads being
     * ready.
     */
    private void waitForThreadsReady() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48072, new Class[0]).isSupported) {
            return;
        }

        while (!readThreadReady || !writeLooperReady) {
            LogUtil2.logDebug("connection", "初始化还没完成.readThreadReady:" + readThreadReady + ".writeLooperReady:" + writeLooperReady);
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /**
     * Decides between dropping a stale connection, switching to Wi-Fi, sending a keep-alive
     * heartbeat, or reconnecting on whatever network is active. It remembers the chosen network in
     * networkType.
     */
    public void checkNetworkState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48085, new Class[0]).isSupported) {
            return;
        }

        LogUtil2.logDebug("connection", "开始检测网络状态");
        waitForThreadsReady();
        // The staleness rule applies only in READY and after at least one packet. With the default
        // interval, more than 360000 ms (6 minutes) without data forces a reconnect.
        if (lastReceivedTime != 0
                && System.currentTimeMillis() - lastReceivedTime > heartbeatInterval * 2
                && state == LONG_CONNECT_STATE_READY) {
            LogUtil2.logDebug("connection", "上次回包已经是" + (System.currentTimeMillis() - lastReceivedTime) / 60000
                    + "分钟之前，主动断开。");
            closeConnection();
            if (NetworkUtil.isNetworkAvailable(context)) {
                LogUtil2.logDebug("connection", "找到可用网络，重续前缘。");
                startConnection();
            } else {
                LogUtil2.logDebug("connection", "毫无可用网络，断就断了。");
                UbtTracker.traceHeartbeat("F");
            }

            return;
        }

        // manager is only used in the non-Wi-Fi branch, to look up the remembered network type and
        // the active network.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (NetworkUtil.getNetworkClassByType(context) == NetworkUtil.NETWORK_WIFI) {
            LogUtil2.logDebug("connection", "wifi网络正常。");
            // networkType starts at -1, so the first check on Wi-Fi always counts as a switch and
            // rebuilds the connection.
            if (networkType != ConnectivityManager.TYPE_WIFI) {
                LogUtil2.logDebug("connection",
                        "当前使用网络" + networkTypeName(networkType) + "，发现wifi，切换至wifi网络。");
                networkType = ConnectivityManager.TYPE_WIFI;
                closeConnection();
                startConnection();
            } else {
                LogUtil2.logDebug("connection", "当前已经是WIFI，不做重连。");
                // When the network has not changed, the check becomes a heartbeat, but only if
                // registration is complete.
                if (state == LONG_CONNECT_STATE_READY) {
                    LogUtil2.logDebug("connection", "尝试发个心跳包。");
                    handleEvent(LONG_CONNECT_ACTION_HEARTBEAT, null);
                }
            }
        } else {
            // Looks up the remembered type, not the active network. A null result, or a network
            // that is unavailable or disconnected, falls to the reconnect branch.
            NetworkInfo info = manager.getNetworkInfo(networkType);
            LogUtil2.logDebug("connection", "检查当前使用网络状态：" + info);
            if (info != null && info.isAvailable() && info.isConnected()) {
                LogUtil2.logDebug("connection", "当前网络(" + networkTypeName(networkType)
                        + ")状态未发生变化，不做重连。");
                if (state == LONG_CONNECT_STATE_READY) {
                    LogUtil2.logDebug("connection", "尝试发个心跳包。");
                    handleEvent(LONG_CONNECT_ACTION_HEARTBEAT, null);
                }
            } else {
                LogUtil2.logDebug("connection", "当前使用网络(" + networkTypeName(networkType)
                        + ")已失效，主动断开连接。");
                // networkType is cleared after the close, and it is set again only if an active
                // network exists.
                closeConnection();
                networkType = -1;
                LogUtil2.logDebug("connection", "当前没有使用网络，重新寻找可用网络");
                // 监测当前手机可用网络
                NetworkInfo activeInfo = manager.getActiveNetworkInfo();
                if (activeInfo == null) {
                    LogUtil2.logDebug("connection", "无可用网络，连接暂停");
                    UbtTracker.traceHeartbeat("F");
                } else {
                    LogUtil2.logDebug("connection",
                            "发现可用网络(" + networkTypeName(activeInfo.getType()) + ")，重新连接" + activeInfo);
                    // The active network's type is remembered, so the next check compares against
                    // it.
                    networkType = activeInfo.getType();
                    startConnection();
                }
            }
        }

    }

    /**
     * Shuts the instance down for good. It closes the socket asynchronously, interrupts both
     * threads, clears the readiness flags and quits the write looper, so any later send is not
     * processed.
     */
    public void destroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48076, new Class[0]).isSupported) {
            return;
        }

        LogUtil2.logDebug("connection", "销毁连接");
        closeSocket();
        readThread.interrupt();
        writeThread.interrupt();
        readThreadReady = false;
        writeLooperReady = false;
        // writeLooper is assigned on the write thread, so it is non-null only after that thread
        // has started.
        writeLooper.quit();
        LogUtil2.logDebug("connection", "销毁Looper");
        LogUtil2.logDebug("connection", "销毁receiver");
    }

    /**
     * Returns milliseconds: the server's alive value in seconds times 1000, or the 3-minute
     * default.
     */
    public int getHeartbeatInterval() {
        return heartbeatInterval;
    }

    /**
     * Returns 0 if no packet has been parsed since construction.
     */
    public long getLastReceivedTime() {
        return lastReceivedTime;
    }

    /**
     * Registered elsewhere for these three actions. Because it is nested, it can call the private
     * handleEvent on the PushService instance, and it does nothing when that instance is null.
     */
    public static class AlarmConnectionReceiver extends BroadcastReceiver {
        public static ChangeQuickRedirect changeQuickRedirect;
        // 定时器事件
        public final static String ACTION_RESPONSE_TIMEOUT = "ctrip.android.pushsdk.ACTION_RESPONSE_TIMEOUT";
        public final static String ACTION_LOGIN_TIMEOUT = "ctrip.android.pushsdk.ACTION_LOGIN_TIMEOUT";
        public final static String ACTION_RECONNECT = "ctrip.android.pushsdk.ACTION_RECONNECT";

        @Override
        public void onReceive(Context context, Intent intent) {
            if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 48100, new Class[]{Context.class, Intent.class}).isSupported) {
                return;
            }

            LogUtil2.logDebug("connection", "AlarmReceiver received an action : " + intent.getAction());
            // Each alarm action maps to exactly one event: login timeout, heartbeat timeout or
            // reconnect. The state machine then decides whether that event matters in its current
            // state.
            if (ACTION_LOGIN_TIMEOUT.equals(intent.getAction())) {
                LogUtil2.logDebug("connection", "登录超时");
                LogUtil2.logDebug("Alarm", "*登录超时*闹钟响起");
                if ((PushService.getLongConnection()) != null) {
                    (PushService.getLongConnection()).handleEvent(LONG_CONNECT_ACTION_LOGIN_TIMEOUT, null);
                }
            } else if (ACTION_RESPONSE_TIMEOUT.equals(intent.getAction())) {
                LogUtil2.logDebug("connection", "心跳超时");
                LogUtil2.logDebug("Alarm", "*心跳超时*闹钟响起");
                if ((PushService.getLongConnection()) != null) {
                    (PushService.getLongConnection()).handleEvent(LONG_CONNECT_ACTION_HEARTBEAT_TIMEOUT,
                            null);
                }
            } else if (ACTION_RECONNECT.equals(intent.getAction())) {
                LogUtil2.logDebug("connection", "开始重连接");
                LogUtil2.logDebug("Alarm", "*重连接*闹钟响起");
                if (PushService.getLongConnection() != null) {
                    PushService.getLongConnection().handleEvent(LONG_CONNECT_ACTION_CONNECT,
                            null);
                }
            }

        }

    }

    /**
     * Makes the PendingIntent that schedule methods use. On the board named in the check, it
     * updates the existing one. Otherwise it replaces it and cancels any alarm already set for it,
     * so only the alarm about to be set remains.
     */
    private PendingIntent getAlarmPendingIntent(Context context, int requestCode, Intent intent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, requestCode, intent}, this, changeQuickRedirect, false, 48089, new Class[]{Context.class, int.class, Intent.class});
        if (proxy.isSupported) {
            return (PendingIntent) proxy.result;
        } else {
            PendingIntent senderLogin = null;
            if ("samsung".equalsIgnoreCase(Build.BOARD)) {
                senderLogin = PendingIntent.getBroadcast(context, requestCode, intent, addImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT));
            } else {
                senderLogin = PendingIntent.getBroadcast(context, requestCode, intent, addImmutableFlag(PendingIntent.FLAG_CANCEL_CURRENT));
                if (senderLogin != null) {
                    AlarmManager am = (AlarmManager) this.context.getSystemService(Context.ALARM_SERVICE);
                    am.cancel(senderLogin);
                }
            }

            return senderLogin;
        }

    }

    /**
     * 打包一个报文
     */
    private static byte[] encodePacket(String body) {
        // Frames a string for the wire: two 0xFF bytes, a 16-bit big-endian length and the UTF-8
        // bytes. For example, "abc" becomes FF FF 00 03 61 62 63.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{body}, null, changeQuickRedirect, true, 48086, new Class[]{String.class});
        if (proxy.isSupported) {
            return (byte[]) proxy.result;
        } else {
            byte[] bytes;
            try {
                // If UTF-8 is unavailable, the bytes come from the platform default charset.
                bytes = body.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e1) {
                bytes = body.getBytes();
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);
            try {
                // 打包头部
                dos.writeByte(0xff);
                dos.writeByte(0xff);
                // The length is the byte count, not the character count. Over 65535 bytes, only
                // the low 16 bits are written; for example, 70000 is written as 4464.
                dos.writeShort((short) bytes.length);
                // 打包数据
                dos.write(bytes);
                dos.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // An IOException while writing leaves whatever bytes were written before it, so the
            // result can be shorter than the full frame.
            return baos.toByteArray();
        }

    }

    /**
     * On Android S and later, adds the fixed flag bit to the PendingIntent flags. On older
     * versions the flags are returned unchanged.
     */
    private int addImmutableFlag(int flags) {
        int flag = flags;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flag |= 0x4000000;
        }
        return flag;
    }

    /**
     * A registration reply can shorten or lengthen the heartbeat and staleness window.
     */
    private void applyHeartbeatInterval(CacheConfigMessage message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 48081, new Class[]{CacheConfigMessage.class}).isSupported) {
            return;
        }

        // Only positive values are used. For example, alive = 240 gives 240000 ms, and 0 or a
        // negative value keeps the current interval.
        if (message.alive > 0) {
            heartbeatInterval = message.alive * 1000;
            LogUtil2.logDebug("connection", "服务器下发心跳间隔为：" + heartbeatInterval / 60000 + "分钟");
        }
    }

}
