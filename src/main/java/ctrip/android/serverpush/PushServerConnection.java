/*
 * Wraps a Smack XMPP TCP connection that carries a server-push channel for one PushServerConfig.
 * The constructor builds the connection and registers the listeners, but nothing opens it until
 * connect() opens the socket and logs in. Incoming Message stanzas of type serverpush become
 * ServerPushMessage objects for the MessageReceive callback and are then acknowledged. Client acks
 * and outgoing payloads both go through PushServerSender. Liveness is handled by the ping-failure
 * listener and by verify(), which both fall back to restart() (disconnect then connect);
 * reconnect() and verify() run their work on ConnectionExcuteService.
 */
package ctrip.android.serverpush;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.ReconnectionManager;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.filter.FlexibleStanzaTypeFilter;
import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.debugger.android.Logger;
import org.jivesoftware.smackx.ping.PingFailedListener;
import org.jivesoftware.smackx.ping.PingManager;

/**
 * Push服务
 */
public class PushServerConnection {
    /**
     * Hook read by PatchProxy.proxy at the top of each method here. When the returned result
     * reports isSupported, the method returns at once, and isConnected returns the proxy's result
     * instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null if building it in initConnection throws, so most methods check it for null before
     * use.
     */
    private XMPPTCPConnection connection;
    private PushServerConfig config;
    private ReconnectionManager reconnectionManager; //断线再连接

    /**
     * Only builds and wires the connection; the caller must still call connect() to open the
     * session.
     */
    public PushServerConnection(PushServerConfig config) {
        this.config = config;
        initConnection();
    }

    //=======================================================Private===================================================//
    private void initConnection() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 50807, new Class[0]).isSupported) {
            return;
        }

        try {
            // These are static defaults read by XMPPTCPConnection, so they must be set before the
            // connection below is created, and they also apply to any later connection in the
            // process.
            XMPPTCPConnection.setUseStreamManagementDefault(false);
            XMPPTCPConnection.setUseStreamManagementResumptionDefault(false);
            XMPPTCPConnectionConfiguration.isNeedReConnect = true;
            // The debug logger writes under the app's private files directory, in a ServerPushLog
            // subpath.
            Logger.getLogger().setFilePath(config.context.getFilesDir().getAbsolutePath() + "/ServerPushLog");
            // The clientId is used as both username and password, and security mode is disabled,
            // so the stream is not TLS-encrypted.
            XMPPTCPConnectionConfiguration configuration =
                    XMPPTCPConnectionConfiguration.builder()
                            .setUsernameAndPassword(config.clientId, config.clientId)
                            .setXmppDomain(config.getDomain())
                            .setHost(config.getHost())
                            .setResource(config.getResource())
                            .setPort(config.getPort())
                            .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled)
                            .setDebuggerEnabled(config.debuggable)
                            .build();
            connection = new XMPPTCPConnection(configuration);
            //测试环境用自己的地址特殊处理一下
            if (config.env != PushServerConfig.PushEnv.PRO && config.getPort() != 8080) {
                // The field is looked up by name. If Smack lacks it, NoSuchFieldException goes to
                // the catch below. By then the connection field is already set, but no listeners
                // or managers are attached.
                Field hostportField = AbstractXMPPConnection.class.getDeclaredField("portWeights");
                hostportField.setAccessible(true);
                Object hostportMap = hostportField.get(connection);
                // clear is invoked through HashMap's method, so the field value must be a HashMap
                // or invoke throws.
                HashMap.class.getMethod("clear").invoke(hostportMap);
            }
            //接收serverpush消息
            connection.addAsyncStanzaListener(stanzaListener, stanzaFilter);
            //连接状态
            connection.addConnectionListener(connectionListener);
            // Kept so enableReconnect and disableReconnect can toggle automatic reconnection
            // later.
            reconnectionManager = ReconnectionManager.getInstanceFor(connection);

            PingManager pingManager = PingManager.getInstanceFor(connection);
            // A failed server ping triggers a full restart on whichever thread PingManager reports
            // from.
            pingManager.registerPingFailedListener(new PingFailedListener() {
                @Override
                public void pingFailed() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 50822, new Class[0]).isSupported) {
                        return;
                    }
                    restart();
                }
            });
        } catch (Exception e) {
            // This local map shadows the config field only inside the catch block.
            Map config = new HashMap<String, String>();
            config.put("error", e.toString());
            logTrace3("o_push_server_configerror", config);
            e.printStackTrace();
        }
    }

    /**
     * Forwards a metric and its fields to PushServerClient's logger; the event is silently dropped
     * when no logger is set.
     */
    private void logTrace3(String metricName, Map<String, String> config) {
        if (PatchProxy.proxy(new Object[]{metricName, config}, this, changeQuickRedirect, false, 50817, new Class[]{String.class, Map.class}).isSupported) {
            return;
        }

        if (PushServerClient.getInstance().getServerPushLogger() != null) {
            PushServerClient.getInstance().getServerPushLogger().logTrace(metricName, config);
        }
    }

    private void logInfo(String tag, String log) {
        if (PatchProxy.proxy(new Object[]{tag, log}, this, changeQuickRedirect, false, 50818, new Class[]{String.class, String.class}).isSupported) {
            return;
        }

        if (PushServerClient.getInstance().getServerPushLogger() != null) {
            PushServerClient.getInstance().getServerPushLogger().logCat(tag, log);
        }


    }

    /**
     * Runs synchronously, so the calling thread blocks for the whole connect and login.
     */
    private void restart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 50814, new Class[0]).isSupported) {
            return;
        }

        disconnect();
        connect();
    }

    /**
     * Replies to the sender with a serverpush_ack carrying the original stanza id, local id and
     * biz type. A send failure is only printed and is not retried.
     */
    private void sendAck(Message message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 50816, new Class[]{Message.class}).isSupported) {
            return;
        }

        try {
            Message message1 = new Message();
            message1.setType(Message.Type.serverpush_ack);
            message1.setTo(message.getFrom());
            message1.setStanzaId(message.getStanzaId());
            message1.setLocalIdId(message.getLocalId());
            message1.setBizType(message.getBizType());
            connection.sendStanza(message1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Synchronized so that restarts from the ping thread, the executor and callers cannot
     * interleave connect and login.
     */
    public synchronized void connect() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 50806, new Class[0]).isSupported) {
            return;
        }

        try {
            if (connection != null) {
                // Each step runs only when it is still needed, so calling this on a live,
                // authenticated session does nothing.
                if (!connection.isConnected()) {
                    try {
                        // AlreadyConnectedException is ignored because the connection may come up
                        // between the isConnected check and this call.
                        connection.connect();
                    } catch (SmackException.AlreadyConnectedException e) {
                    }
                }
                if (!connection.isAuthenticated()) {
                    connection.login();
                    logInfo("serverpush", "server push is connected");
                }
            }
        } catch (IOException | XMPPException | InterruptedException | SmackException e) {
            Map config = new HashMap<String, String>();
            config.put("reason", e.toString());
            logTrace3("o_pushserver_connect_fail", config);
            ReconnectionManager.getInstanceFor(connection).reconnect();
            logInfo("serverpush", "server push is not connected" + e.toString());
        } catch (Exception e) {
            Map config = new HashMap<String, String>();
            config.put("error", e.toString());
            logTrace3("o_push_server_configerror", config);
            e.printStackTrace();
        }
    }

    /**
     * 关闭自动重连
     */
    public void disableReconnect() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 50813, new Class[0]).isSupported) {
            return;
        }

        if (reconnectionManager != null) {
            reconnectionManager.disableAutomaticReconnection();
        }
    }

    public void disconnect() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 50810, new Class[0]).isSupported) {
            return;
        }

        // Calls disconnect only if either the transport or the login is still up.
        if (connection != null && (connection.isConnected() || connection.isAuthenticated())) {
            connection.disconnect();
        }

    }

    /**
     * 开启自动重连
     */
    public void enableReconnect() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 50812, new Class[0]).isSupported) {
            return;
        }

        if (reconnectionManager != null) {
            reconnectionManager.enableAutomaticReconnection();
        }
    }

    /**
     * Reports only the transport state; a connected but unauthenticated session still returns
     * true.
     */
    public boolean isConnected() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 50809, new Class[0]);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }

        boolean isConnected = false;
        if (connection != null) {
            isConnected = connection.isConnected();
        }
        return isConnected;
    }

    /**
     * Drops the payload silently when there is no connection. The local id is copied from the new
     * message's own stanza id, and the stanza is addressed to the service domain. PushServerSender
     * then sends it and later receives the matching serverpush_client_ack through onSendSuccess.
     */
    void sendToServer(ServerPushMessage playload) {
        if (PatchProxy.proxy(new Object[]{playload}, this, changeQuickRedirect, false, 50808, new Class[]{ServerPushMessage.class}).isSupported) {
            return;
        }

        if (connection != null) {
            Message message = new Message();
            message.setBizType(playload.bizCode);
            message.setType(Message.Type.serverpush_client);
            message.setLocalIdId(message.getStanzaId());
            message.setBody(playload.messageData);
            message.setTo(connection.getXMPPServiceDomain());
            PushServerSender.getInstance(connection).sendMessage(message);
        }
    }

    public void reconnect() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 50811, new Class[0]).isSupported) {
            return;
        }

        // Unlike restart(), this returns at once and leaves the blocking disconnect and connect to
        // the executor.
        ConnectionExcuteService.instance.runOn(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 50823, new Class[0]).isSupported) {
                    return;
                }

                restart();
            }
        });
    }

    /**
     * While no callback is set, incoming serverpush messages are neither delivered nor
     * acknowledged.
     */
    public void setMessageReceive(MessageReceive messageReceive) {
        this.messageReceive = messageReceive;
    }

    /**
     * Server是否活着
     */
    public void verify() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 50815, new Class[0]).isSupported) {
            return;
        }

        if (connection == null) {
            return;
        }

        // The check-and-set under verifyLock lets only one verification be in flight; extra calls
        // return at once until the flag is cleared.
        synchronized (verifyLock) {
            if (verifying) {
                return;
            }
            verifying = true;
        }

        ConnectionExcuteService.instance.runOn(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 50824, new Class[0]).isSupported) {
                    return;
                }

                // If the transport is down, Smack's reconnection is requested. If it is up, a
                // server ping that returns false, is interrupted or finds no connection leads to
                // restart(). Other exceptions from the ping are ignored.
                synchronized (lock) {
                    if (!connection.isConnected()) {
                        ReconnectionManager.getInstanceFor(connection).reconnect();
                    } else {
                        try {
                            if (!PingManager.getInstanceFor(connection).pingMyServer(false)) {
                                restart();
                            }

                        } catch (InterruptedException | SmackException.NotConnectedException e) {
                            restart();
                        } catch (Exception e) {

                        }
                    }
                }
                // Clearing the flag lets the next verify() schedule a new check; the field is
                // volatile so the clear is visible to callers on other threads.
                verifying = false;
            }
        });
    }

//========================================Listener=================================================

    private Object lock = new Object();

    /**
     * Guards only the read and update of verifying, separate from lock, so verify() callers never
     * wait behind a running check.
     */
    private final Object verifyLock = new Object();

    private volatile boolean verifying = false;

    /**
     * Runs on Smack's asynchronous listener thread. The Message cast relies on stanzaFilter, which
     * passes only Message stanzas.
     */
    private final StanzaListener stanzaListener = new StanzaListener() {
        @Override
        public void processPacket(Stanza packet) throws SmackException.NotConnectedException, InterruptedException {
            if (PatchProxy.proxy(new Object[]{packet}, this, changeQuickRedirect, false, 50826, new Class[]{Stanza.class}).isSupported) {
                return;
            }

            if (packet != null) {
                Message receive = ((Message) packet);
                // The ack is sent only after notify returns, so if the callback throws, the server
                // gets no ack for that message.
                if (receive.getType() == Message.Type.serverpush) {
                    if (messageReceive != null) {
                        ServerPushMessage feedback = new ServerPushMessage();
                        feedback.bizCode = receive.getBizType();
                        feedback.messageData = receive.getBody();
                        messageReceive.notify(feedback);
                        sendAck((Message) packet);
                    }
                } else if (receive.getType() == Message.Type.serverpush_client_ack) {
                    PushServerSender.getInstance(connection).onSendSuccess(receive);
                }
            }
        }
    };
    /**
     * Accepts every Message stanza; type dispatch happens in stanzaListener.
     */
    private final StanzaFilter stanzaFilter = new FlexibleStanzaTypeFilter<Message>() {
        @Override
        public boolean acceptSpecific(Message message) {
            return true;
        }
    };

    /**
     * Only authentication, normal close and close on error are reported, as trace metrics; the
     * other events are empty.
     */
    private final ConnectionListener connectionListener = new ConnectionListener() {

        @Override
        public void connected(XMPPConnection connection) {
        }

        @Override
        public void authenticated(XMPPConnection connection, boolean resumed) {
            // The boolean is packed as a Byte of 1 or 0 to fit the Object[] argument array.
            if (PatchProxy.proxy(new Object[]{connection, new Byte(resumed ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 50827, new Class[]{XMPPConnection.class, boolean.class}).isSupported) {
                return;
            }

            Map config = new HashMap<String, String>();
            logTrace3("o_pushserver_connected", config);
        }

        @Override
        public void connectionClosed() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 50828, new Class[0]).isSupported) {
                return;
            }

            Map config = new HashMap<String, String>();
            logTrace3("o_pushserver_closed", config);
        }

        @Override
        public void connectionClosedOnError(Exception e) {
            if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 50829, new Class[]{Exception.class}).isSupported) {
                return;
            }

            Map config = new HashMap<String, String>();
            config.put("reason", e.toString());
            logTrace3("o_pushserver_disconnected", config);

        }

        @Override
        public void reconnectionSuccessful() {

        }

        @Override
        public void reconnectingIn(int seconds) {

        }

        @Override
        public void reconnectionFailed(Exception e) {

        }

    };
    private MessageReceive messageReceive;

    /**
     * Called once for each incoming serverpush message, before the ack is sent.
     */
    public interface MessageReceive {
        void notify(ServerPushMessage message);
    }
}
