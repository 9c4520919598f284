/*
 * Connects the app to push messages over a websocket by wrapping a ServerPush client behind the
 * PushServerClient interface. The constructor creates the ServerPush client and registers this
 * object to receive its callbacks. init copies the client id and resource from a PushServerConfig
 * into a UserInfo and sets timeouts and the reconnect policy, and startServerPush then opens a wss
 * connection to the config's websocket host, so init must run first. Incoming messages go to the
 * listener registered for their biz code and to a catch-all listener. Connection events and
 * messages are reported as traces or metrics through an optional ServerPushLogger, each tagged
 * with whether the app is in the background.
 */
package ctrip.android.serverpush;

import android.app.Application;
import android.content.Context;

import com.ctrip.serverpush.ServerPush;
import com.ctrip.serverpush.ServerPushHandler;
import com.ctrip.serverpush.UserInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PushServerClientWebsocket extends PushServerClient implements ServerPushHandler {
    /**
     * When a patch is assigned here, each method guarded by PatchProxy.proxy hands the call to it
     * and returns early, or returns the patch's result, instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One listener per biz code, so a later registration replaces the earlier one.
     * ConcurrentHashMap rejects null keys, so registering, removing or looking up a null biz code
     * throws NullPointerException.
     */
    private ConcurrentHashMap<String, ServerPushMessageListener> listeners = new ConcurrentHashMap<>();
    private PushServerConfig config;
    private ServerPush serverPush;
    private ServerPushLogger logger;
    /**
     * Flipped by the ApplicationState listener and read when reports are tagged "1" or "0" and
     * when some reports are suppressed. It starts false, so events before observeAppState runs
     * count as foreground.
     */
    boolean background = false;

    /**
     * True from an onReconnect callback until the next onOpened, so a run of retries is reported
     * only once.
     */
    private boolean reconnecting = false;
    /**
     * True until the first onOpened or onReconnect after startServerPush. Whichever comes first
     * reports is_first_time "1" and clears this flag.
     */
    private boolean firstConnect = true;

    /**
     * Set just before connect and used by onOpened to compute elapsed time for the first open
     * only.
     */
    private long connectStartTime = 0;

    /**
     * Used for failed preconditions in init and startServerPush and for errors raised by
     * ServerPush. All of them share the connection-status trace name with status "Error".
     */
    void reportError(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 50782, new Class[]{String.class}).isSupported) {
            return;
        }
        Map<String, String> data = new HashMap<>();
        data.put("type", "websocket");
        data.put("status", "Error");
        data.put("message", message);
        data.put("is_background", background ? "1" : "0");
        recordTrace("o_serverpush_connection_status", data);
    }

    /**
     * Logs a count of 1.0 under metricName. With no logger set, the metric is dropped.
     */
    void recordMetric(String metricName, Map<String, String> data) {
        if (PatchProxy.proxy(new Object[]{metricName, data}, this, changeQuickRedirect, false, 50784, new Class[]{String.class, Map.class}).isSupported) {
            return;
        }
        ServerPushLogger logger = this.getServerPushLogger();
        if (logger != null) {
            logger.logMetric(metricName, 1.0, data);
        }
    }

    /**
     * Does nothing while no logger is set, so reports made before setServerPushLogger are lost.
     */
    void recordTrace(String metricName, Map<String, String> data) {
        if (PatchProxy.proxy(new Object[]{metricName, data}, this, changeQuickRedirect, false, 50783, new Class[]{String.class, Map.class}).isSupported) {
            return;
        }
        ServerPushLogger logger = getServerPushLogger();
        if (logger != null) {
            logger.logTrace(metricName, data);
        }
    }

    void observeAppState(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 50785, new Class[]{Context.class}).isSupported) {
            return;
        }
        // The cast requires an Application instance. Passing an Activity or another Context throws
        // ClassCastException.
        ApplicationState.init((Application) context).addListener(new ApplicationState.Listener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onBecameForeground() {
                background = false;
            }

            @Override
            public void onBecameBackground() {
                background = true;
            }
        });
    }

    /**
     * Creates the client eagerly and registers this object as its handler, so connection events
     * arrive through the on* methods below.
     */
    public PushServerClientWebsocket() {
        serverPush = new ServerPush();
        serverPush.initialize();
        serverPush.setEventHandler(this);
    }

    /**
     * Has an empty body, as does connectIfNeed. The connection is opened only by startServerPush,
     * and retries follow the reconnect settings given to ServerPush in init.
     */
    @Override
    public void doConnect() {
    }


    @Override
    public PushServerConfig getPushServerConfig() {
        return config;
    }

    @Override
    public ServerPushMessageListener getPushServerListener(String bizCode) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bizCode}, this, changeQuickRedirect2, false, 50768, new Class[]{String.class});
        if (proxyResult.isSupported) {
            return (ServerPushMessageListener) proxyResult.result;
        }
        // Returns null when no listener is registered for bizCode.
        return listeners.get(bizCode);
    }

    @Override
    public ServerPushLogger getServerPushLogger() {
        return logger;
    }

    @Override
    public void init(PushServerConfig config) {
        if (PatchProxy.proxy(new Object[]{config}, this, changeQuickRedirect, false, 50769, new Class[]{PushServerConfig.class}).isSupported) {
            return;
        }
        // The check runs before config is stored, so a failed init leaves config unset and a later
        // startServerPush reports that too.
        if (serverPush == null) {
            reportError("init: serverPush == null");
            return;
        }
        this.config = config;

        UserInfo userInfo = new UserInfo();
        // config must be non-null. A null config fails here with NullPointerException.
        userInfo.acid = this.config.clientId;
        userInfo.resource = this.config.getResource();
        userInfo.type = "SERVERPUSH";
        System.out.println("[WSK]: ServerPush clientId = " + userInfo.acid);
        serverPush.setUserInfo(userInfo);
        serverPush.setSSLContext(null);
        // All values are in milliseconds: 10 s to open the connection, with a ping every 30 s and
        // 30 s to wait for its answer.
        serverPush.setConnectionOpenTimeout(10 * 1000);
        serverPush.setPingInterval(30 * 1000);
        serverPush.setPingTimeout(30 * 1000);

        // Reconnect backoff starts at 100 ms and is capped at 15 s. The -1 attempt count is passed
        // to ServerPush unchanged.
        serverPush.setReconnectDelay(100);
        serverPush.setReconnectDelayMax(15 * 1000);
        serverPush.setReconnectAttempts(-1);
    }

    @Override
    public boolean isConnected() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect2, false, 50773, new Class[0]);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (serverPush == null) {
            return false;
        }
        return serverPush.opened();
    }

    @Override
    public void onClosed(ServerPush server) {
        if (PatchProxy.proxy(new Object[]{server}, this, changeQuickRedirect, false, 50776, new Class[]{ServerPush.class}).isSupported) {
            return;
        }
        System.out.println("[WSK]: ServerPush 已经关闭");
    }

    @Override
    public void onError(ServerPush server, String error) {
        if (PatchProxy.proxy(new Object[]{server, error}, this, changeQuickRedirect, false, 50780, new Class[]{ServerPush.class, String.class}).isSupported) {
            return;
        }
        System.out.println("[WSK]: ServerPush 收到异常消息: error:" + error);
        // The "onError: " prefix separates library errors from the "init:" and "startServerPush:"
        // precondition reports that use the same trace.
        reportError("onError: " + error);
    }

    @Override
    public void onEvent(ServerPush server, String event, HashMap<String, String> info) {
        if (PatchProxy.proxy(new Object[]{server, event, info}, this, changeQuickRedirect, false, 50781, new Class[]{ServerPush.class, String.class, HashMap.class}).isSupported) {
            return;
        }
        // Forwards the library's event name as the metric name and its info map as the tags.
        recordMetric(event, info);
    }

    @Override
    public void onMessage(ServerPush server, String bizCode, String data) {
        if (PatchProxy.proxy(new Object[]{server, bizCode, data}, this, changeQuickRedirect, false, 50779, new Class[]{ServerPush.class, String.class, String.class}).isSupported) {
            return;
        }
        System.out.println("[WSK]: ServerPush 收到消息: bizCode:" + bizCode + ", data:" + data);
        ServerPushMessage serverPushMessage = new ServerPushMessage();
        serverPushMessage.bizCode = bizCode;
        serverPushMessage.messageData = data;
        // The listener for the exact biz code runs first, then the one under
        // "universalBizCode_inner". Both get the same ServerPushMessage object, so a change made
        // by the first listener is seen by the second. For example, a message for "order" with
        // both listeners registered calls both, then records one receive trace.
        ServerPushMessageListener serverPushMessageListener = getPushServerListener(serverPushMessage.bizCode);
        if (serverPushMessageListener != null) {
            serverPushMessageListener.onReceiveMessage(serverPushMessage);
        }
        ServerPushMessageListener universalListener = getPushServerListener("universalBizCode_inner");
        if (universalListener != null) {
            universalListener.onReceiveMessage(serverPushMessage);
        }
        // The trace carries the full message body as well as the biz code.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("bizcode", serverPushMessage.bizCode);
        map.put("message", serverPushMessage.messageData);
        map.put("type", "websocket");
        map.put("is_background", background ? "1" : "0");
        recordTrace("o_serverpush_receive_message", map);
    }

    @Override
    public void onOpened(ServerPush server) {
        if (PatchProxy.proxy(new Object[]{server}, this, changeQuickRedirect, false, 50775, new Class[]{ServerPush.class}).isSupported) {
            return;
        }
        System.out.println("[WSK]: ServerPush 打开成功");
        // A successful open ends the reconnect run, so the next onReconnect is reported again.
        reconnecting = false;

        boolean firstTime = false;
        long elapsed = 0;
        // Only the first open after startServerPush carries a real elapsed time, and later opens
        // report "0". For example, with connectStartTime at 1000 and the first open at 1350, the
        // trace holds elapsed "350" and is_first_time "1".
        if (firstConnect) {
            firstConnect = false;
            firstTime = true;
            elapsed = System.currentTimeMillis() - connectStartTime;
        }

        // A reopen is not reported while the app is in the background and secureScheme is set. The
        // first open is always reported, and reconnecting has already been cleared above.
        if (secureScheme && !firstTime && background) {
            return;

        }

        Map<String, String> data = new HashMap<>();
        data.put("type", "websocket");
        data.put("status", "Success");
        data.put("is_first_time", firstTime ? "1" : "0");
        data.put("elapsed", String.valueOf(elapsed));
        data.put("is_background", background ? "1" : "0");
        recordTrace("o_serverpush_connection_status", data);

    }

    @Override
    public void onReconnect(ServerPush server, int made, int delay, String reason) {
        Object[] objArr = {server, Integer.valueOf(made), Integer.valueOf(delay), reason};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = new Class[4];
        clsArr[0] = ServerPush.class;
        clsArr[1] = Integer.TYPE;
        clsArr[2] = Integer.TYPE;
        clsArr[3] = String.class;
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 50777, clsArr).isSupported) {
            return;
        }
        System.out.println("[WSK]: ServerPush 准备重连: made:" + made + ", delay:" + delay + ", reason:" + reason);

        // The first callback after a start is reported with is_first_time "1" and clears
        // firstConnect, so a later onOpened reports is_first_time "0" with elapsed "0". After
        // that, a retry is reported only when no run is in progress, and never when secureScheme
        // and background both hold.
        boolean needReport = false;
        boolean firstTime = false;

        // Only the first reconnect of a streak is reported
        if (firstConnect) {
            firstConnect = false;
            firstTime = true;
            needReport = true;
        } else if (!reconnecting && (!secureScheme || !background)) {
            needReport = true;
        }

        // Set after the decision, so the check above sees the state from before this callback.
        reconnecting = true;
        if (needReport) {
            Map<String, String> data = new HashMap<>();
            data.put("type", "websocket");
            data.put("status", "Reconnecting");
            data.put("is_first_time", firstTime ? "1" : "0");
            data.put("message", reason);
            data.put("is_background", background ? "1" : "0");
            recordTrace("o_serverpush_connection_status", data);
        }
    }

    @Override
    public void onReconnecting(ServerPush server) {
        if (PatchProxy.proxy(new Object[]{server}, this, changeQuickRedirect, false, 50778, new Class[]{ServerPush.class}).isSupported) {
            return;
        }
        System.out.println("[WSK]: ServerPush 正在重连");
    }

    @Override
    public void registerPushServerListener(String bizCode, ServerPushMessageListener listener) {
        if (PatchProxy.proxy(new Object[]{bizCode, listener}, this, changeQuickRedirect, false, 50771, new Class[]{String.class, ServerPushMessageListener.class}).isSupported) {
            return;
        }
        listeners.put(bizCode, listener);
    }

    @Override
    public void removePushServerListener(String bizCode) {
        if (PatchProxy.proxy(new Object[]{bizCode}, this, changeQuickRedirect, false, 50772, new Class[]{String.class}).isSupported) {
            return;
        }
        listeners.remove(bizCode);
    }

    @Override
    public void connectIfNeed() {
    }

    @Override
    public void sendMessage(ServerPushMessage message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 50774, new Class[]{ServerPushMessage.class}).isSupported) {
            return;
        }
        // Records a send trace from the message's biz code and data, so message must be non-null.
        // The message is not passed to serverPush here.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("bizcode", message.bizCode);
        map.put("message", message.messageData);
        map.put("type", "websocket");
        recordTrace("o_serverpush_send_message", map);
    }

    @Override
    public void setPushServerConnection(PushServerConnection conn) {
    }

    @Override
    public void setServerPushLogger(ServerPushLogger theLogger) {
        this.logger = theLogger;
    }

    @Override
    public void startServerPush(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 50770, new Class[]{Context.class}).isSupported) {
            return;
        }
        System.out.println("[WSK]: ServerPush startServerPush");

        // Checks run in order and each failure reports its own message, so a missing client is
        // reported before a missing config.
        if (serverPush == null) {
            reportError("startServerPush: serverPush == null");
            return;
        }
        if (config == null) {
            reportError("startServerPush: pushServerConfig == null");
            return;
        }
        // Resets the flags so the first open or retry of each start is reported as the first time.
        firstConnect = true;
        reconnecting = false;

        Map<String, String> data = new HashMap<>();
        data.put("type", "websocket");
        data.put("status", "Connecting");
        data.put("is_background", background ? "1" : "0");
        recordTrace("o_serverpush_connection_status", data);

        String uri = "wss://" + this.config.getWebsocketHost() + "/ws-xmpp";
        System.out.println("[WSK]: ServerPush uri = " + uri);
        // Taken right before connect, so the elapsed time reported on the first open covers only
        // connecting.
        connectStartTime = System.currentTimeMillis();
        serverPush.connect(uri);

        // App-state tracking starts only after connect, so callbacks that arrive earlier see the
        // previous background value, which is false on a first start.
        observeAppState(context);
    }
}
