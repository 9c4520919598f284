/*
 * Tracks outgoing XMPP stanzas until the server confirms them, and recovers the connection when a
 * confirmation is late. sendMessage records each message in pendingMessages and arms two
 * main-thread timers: code 1008 after 15 s and code 1009 after 30 s. When a timer fires,
 * reconnectTask runs on a background thread; it disconnects, reconnects and logs in, and then
 * either resends the pending messages once or reports them as failed. onSendSuccess removes
 * confirmed messages and cancels both timers once nothing is pending. Each method first lets
 * PatchProxy handle the call and returns early when it does.
 */
package ctrip.android.serverpush;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.jivesoftware.smack.ReconnectionManager;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.util.Async;

/**
 * Singleton that records every outgoing stanza until the server confirms it. A confirmation that
 * leaves nothing pending clears the timers. Otherwise the timers force a reconnect and one resend
 * round, and then the messages are reported as failed.
 */
public class PushServerSender {
    /*smack的定时消息发送器，已经出发可能存在的缺陷，此处加入发送中的消息记录，发送超时(15s)之后触发重连*/

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * True while no reconnect run is marked busy; volatile because the main-thread handler and the
     * reconnect thread both read and write it.
     */
    private volatile boolean reconnectIdle = true;
    private Thread reconnectThread;
    /**
     * Counts resend rounds since the last success or failure report; only retryPendingMessages
     * raises it, and only from 0 to 1, while onSendSuccess and failPendingMessages reset it to 0.
     */
    private int retryCount = 0;

    /**
     * Keyed by stanza id, so resending a message replaces its entry instead of adding a second
     * one.
     */
    private ConcurrentHashMap<String, org.jivesoftware.smack.packet.Message> pendingMessages = new ConcurrentHashMap<>();
    private XMPPTCPConnection connection;

    private volatile static PushServerSender instance;

    private PushServerSender(XMPPTCPConnection connection) {
        this.connection = connection;
    }

    /**
     * Only the first call's connection is kept; later calls return the existing instance and
     * ignore their argument.
     */
    public static PushServerSender getInstance(XMPPTCPConnection connection) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{connection}, null, changeQuickRedirect, true, 50830, new Class[]{XMPPTCPConnection.class});
        if (patchProxyResult.isSupported) {
            return (PushServerSender) patchProxyResult.result;
        } else if (instance == null) {
            synchronized (PushServerClient.class) {
                if (instance == null) {
                    instance = new PushServerSender(connection);
                }
            }

        }
        return instance;
    }

    private void logTrace(String logName, Map attributes) {
        if (PatchProxy.proxy(new Object[]{logName, attributes}, this, changeQuickRedirect, false, 50837, new Class[]{String.class, Map.class}).isSupported) {
            return;
        }
        if (PushServerClient.getInstance().getServerPushLogger() != null) {
            PushServerClient.getInstance().getServerPushLogger().logTrace(logName, attributes);
        }
    }

    private void logMonitor(String logName, Double value, Map<String, String> tags) {
        if (PatchProxy.proxy(new Object[]{logName, value, tags}, this, changeQuickRedirect, false, 50838, new Class[]{String.class, Double.class, Map.class}).isSupported) {
            return;
        }
        if (PushServerClient.getInstance().getServerPushLogger() != null) {
            PushServerClient.getInstance().getServerPushLogger().logMonitor(logName, value, tags);
        }
    }

    private void trackPendingMessage(org.jivesoftware.smack.packet.Message sendMessage) {
        if (PatchProxy.proxy(new Object[]{sendMessage}, this, changeQuickRedirect, false, 50836, new Class[]{org.jivesoftware.smack.packet.Message.class}).isSupported) {
            return;
        }
        // A resent message keeps its first send time, so the logged durations cover the whole time
        // since the original send.
        if (sendMessage.messageSendTime == 0) sendMessage.messageSendTime = System.currentTimeMillis();
        pendingMessages.put(sendMessage.getStanzaId(), sendMessage);

        // 1008: reconnect check for pending messages
        handler.sendEmptyMessageDelayed(1008, 15 * 1000);

        // 1009: forced reconnect, interrupting a running reconnect
        if (!handler.hasMessages(1009)) {
            // Only armed when none is queued, so it fires 30 s after the first unconfirmed send
            // rather than being pushed back by every later send.
            handler.sendEmptyMessageDelayed(1009, 30 * 1000);
        }

    }


    private synchronized void startReconnectThread() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 50831, new Class[0]).isSupported) {
            return;
        }
        // While no thread is marked busy, a new thread is started and marked busy at once;
        // otherwise one is started only when the previous thread is gone.
        if (reconnectIdle == true) {
            // Marking busy inside this synchronized method means a second trigger arriving before
            // the thread runs takes the isAlive branch instead of starting a duplicate.
            reconnectIdle = false;
            reconnectThread = Async.go(reconnectTask, "reconnect-push-thread");
            return;
        }
        // When a run is marked busy, a new thread starts only if the last one was cleared by the
        // 1009 handler or has finished.
        if (reconnectThread == null || reconnectThread.isAlive() == false) {
            reconnectThread = Async.go(reconnectTask, "reconnect-push-thread");
        }
    }

    private synchronized void failPendingMessages() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 50835, new Class[0])
                .isSupported) {
            return;
        }
        handler.removeMessages(1009);
        // Copied before the reset so the report can still say whether these messages went through
        // a resend round.
        int retried = retryCount;
        retryCount = 0;
        if (pendingMessages.size() > 0) {

            for (Map.Entry<String, org.jivesoftware.smack.packet.Message> entry : pendingMessages.entrySet()) {
                org.jivesoftware.smack.packet.Message message = entry.getValue();
                Map attributes = new HashMap();
                attributes.put("type", "sendfail");
                attributes.put("msgId", message.getStanzaId());
                attributes.put("isRetry", retried > 0 ? "1" : "0");
                String type = message.getType() != null ? message.getType().toString() : "";
                attributes.put("msgType", type);
                attributes.put("body", message.toString() + message.getBody());

                // Reports the age in seconds, e.g. a message first sent 20 500 ms ago is logged as
                // 20.5.
                logMonitor("o_pushserver_fail", (System.currentTimeMillis() - message.messageSendTime) / 1000d, attributes);
            }
            pendingMessages.clear();
        }
    }

    private synchronized void retryPendingMessages() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 50832, new Class[0]).isSupported) {
            return;
        }
        // A second retry request after one resend round gives up and reports everything still
        // pending as failed.
        if (retryCount >= 1) {
            failPendingMessages();
            return;
        }
        if (pendingMessages.size() > 0) {
            retryCount += 1;
            for (Map.Entry<String, org.jivesoftware.smack.packet.Message> entry : pendingMessages.entrySet()) {
                org.jivesoftware.smack.packet.Message message = entry.getValue();
                // sendMessage tracks the message again, which re-arms the 1008 timer and the 1009
                // timer if none is queued, so an unconfirmed resend leads back here with
                // retryCount at 1.
                sendMessage(message);
            }
        }
        return;
    }

    /*
     * 消息发送成功
     */
    void onSendSuccess(org.jivesoftware.smack.packet.Message message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 50834, new Class[]{org.jivesoftware.smack.packet.Message.class}).isSupported) {
            return;
        }
        int retried = retryCount;
        retryCount = 0;
        String messageId = message.getStanzaId();
        // Returns null when the id was never tracked or was already cleared, which the monitor
        // branch below handles.
        org.jivesoftware.smack.packet.Message sentMessage = pendingMessages.remove(messageId);
        // Timers are only cancelled when every pending message is confirmed; one outstanding
        // message keeps both running.
        if (pendingMessages.isEmpty()) {
            handler.removeMessages(1008);
            handler.removeMessages(1009);
        }

        // send the monitor
        Map attributes = new HashMap();
        attributes.put("msgId", messageId);
        attributes.put("sendType", "tcp");
        attributes.put("isRetry", retried > 0 ? "1" : "0");
        long elapsed;
        if (sentMessage != null) {
            String type = sentMessage.getType() != null ? sentMessage.getType().toString() : "";
            attributes.put("type", type);
            attributes.put("body", sentMessage.toString() + sentMessage.getBody());
            elapsed = System.currentTimeMillis() - sentMessage.messageSendTime;
        } else {
            // An untracked confirmation is still reported, with zero elapsed time and no type or
            // body.
            elapsed = 0L;
        }
        logMonitor("o_pushserver_success", elapsed / 1000d, attributes);
    }

    /**
     * Runs on the main looper, so timer handling and the delayed retry are serialized there while
     * reconnects run on their own thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 50845, new Class[]{Message.class}).isSupported) {
                return;
            }
            switch (msg.what) {
                case 1008:
                    startReconnectThread();
                    break;
                case 1009:
                    // Interrupting wakes the old thread from its sleep between attempts; dropping
                    // the reference lets startReconnectThread launch a fresh one.
                    if (reconnectThread != null) {
                        reconnectThread.interrupt();
                        reconnectThread = null;
                    }
                    startReconnectThread();
                    break;
                default:
                    break;
            }
        }
    };

    private int getRetryDelay() {
        // 1500 ms between failed connect attempts.
        return 500 * 3;
    }

    /**
     * Returns true only when connect and login complete without throwing; any exception is
     * reported as false.
     */
    private boolean connectAndLogin(XMPPTCPConnection connection) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{connection}, this, changeQuickRedirect, false, 50843, new Class[]{XMPPTCPConnection.class});
        if (patchProxyResult.isSupported) {
            return (Boolean) patchProxyResult.result;
        }
        try {
            if (!connection.isConnected()) {
                try {
                    // AlreadyConnectedException is swallowed so the login step below still runs.
                    connection.connect();
                } catch (SmackException.AlreadyConnectedException e) {
                }
            }
            if (!connection.isAuthenticated()) {
                connection.login();
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Disconnects, reconnects and logs in, then either schedules one resend of the pending
     * messages or reports them as failed.
     */
    private final Runnable reconnectTask = new Thread() {
        @Override
        public void run(){
            if(PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,50842,
            new Class[]{}).isSupported){
            return;
        }
            // The forced-reconnect timer is cancelled because a reconnect is already under way.
            handler.removeMessages(1009);
            reconnectIdle = false;
            XMPPTCPConnection connection = PushServerSender.this.connection;
            // force disconnect
            if (connection.isConnected() || connection.isAuthenticated()) {
                // Disconnecting first makes the following connect start from a fresh socket even
                // if the old one still looked connected.
                connection.disconnect();
            }
            long start = System.currentTimeMillis();
            // On the first round it makes up to 10 attempts while no more than 15 000 ms have
            // passed, sleeping 1500 ms after each failure; with fast failures that is 10 tries
            // over about 15 s.
            if (retryCount < 1) {
                for (int i = 0; i < 10; i++) {
                    long past = System.currentTimeMillis() - start;
                    if (past <= 5 * 3000) {
                        boolean success = connectAndLogin(connection);
                        if (success) {
                            break;
                        } else {
                            try {
                                Thread.sleep(getRetryDelay());
                            } catch (InterruptedException e) {
                            }
                        }
                    } else {
                        break;
                    }
                }
            } else {
                // After a resend round has already happened, only a single attempt is made.
                connectAndLogin(connection);
            }
            if (connection.isAuthenticated() == false) {
                // Without a login, pending messages are reported as failed and Smack's
                // ReconnectionManager takes over reconnecting.
                failPendingMessages();
                reconnectIdle = true;
                // not logged in yet
                ReconnectionManager.getInstanceFor(PushServerSender.this.connection).reconnect();
            } else {
                // Once logged in, the 15 s check is no longer needed; the resend runs on the main
                // thread 500 ms later.
                handler.removeMessages(1008);
                // relogin already, retry pending messages, if it is necessary
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run(){
                        if(PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,50844,
                        new Class[]{}).isSupported){
                        return;
                    }
                        retryPendingMessages();
                    }
                }, 500);
            }
            reconnectIdle = true;
        }
    };

    /**
     * Tracks the message, sends it and logs a trace; if the connection is down or the send is
     * interrupted, it starts a reconnect instead of throwing.
     */
    public void sendMessage(final org.jivesoftware.smack.packet.Message message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 50833, new Class[]{org.jivesoftware.smack.packet.Message.class}).isSupported) {
            return;
        }
        try {
            // Tracking happens before the send, so a message whose send throws stays pending and
            // is retried or failed by the timers.
            trackPendingMessage(message);
            PushServerSender.this.connection.sendStanza(message);
            Map attributes = new HashMap();
            // The trace uses the local id, while pending tracking and confirmation use the stanza
            // id.
            attributes.put("msgId", message.getLocalId());
            String type = message.getType() != null ? message.getType().toString() : "";
            attributes.put("type", type);
            attributes.put("body", message.toString() + message.getBody());
            logTrace("o_pushserver_send_message", attributes);
        } catch (SmackException.NotConnectedException e) {
            startReconnectThread();
        } catch (InterruptedException ex) {
            startReconnectThread();
        }

    }
}
