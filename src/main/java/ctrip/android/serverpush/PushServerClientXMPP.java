/*
 * Implements PushServerClient by delegating to PushServerService and to an injected
 * PushServerConnection. startServerPush and doConnect send start and connect intents to the
 * service through the config's context, so init must run first or both throw
 * IllegalArgumentException. Sending messages, connection checks and verify go to the connection
 * set through setPushServerConnection. Until a connection is set, isConnected returns false and
 * sendMessage and connectIfNeed do nothing. Listeners are kept per biz code for other code to look
 * up.
 */
package ctrip.android.serverpush;

import android.content.Context;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.concurrent.ConcurrentHashMap;

public class PushServerClientXMPP extends PushServerClient {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ConcurrentHashMap<String, ServerPushMessageListener> listeners = new ConcurrentHashMap<>();
    private PushServerConfig config;
    private PushServerConnection connection;
    private ServerPushLogger logger;

    /**
     * Throws an unchecked exception instead of returning, which stops both service-start paths
     * when init has not run.
     */
    private void checkConfig() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 50789, new Class[0]).isSupported) {
            return;
        }
        if (this.config == null) {
            throw new IllegalArgumentException("Push server configuration must be initialized");
        }
    }

    @Override
    public void doConnect() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 50788, new Class[0]).isSupported) {
            return;
        }
        // checkConfig sits outside the try, so a missing config reaches the caller. A failure to
        // start the service is only logged, and only if a logger is set.
        checkConfig();
        try {
            Intent intent = new Intent(this.config.context, PushServerService.class);
            intent.setAction("SERVER_PUSH_CONNECT_ACTION");
            this.config.context.startService(intent);
        } catch (Throwable th) {
            if (this.logger != null) {
                this.logger.logCat("serverpush", "doConnect: service start failed " + th);
            }
        }
    }

    @Override
    public PushServerConfig getPushServerConfig() {
        return this.config;
    }

    @Override
    public ServerPushMessageListener getPushServerListener(String bizCode) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bizCode}, this, changeQuickRedirect2, false, 50793, new Class[]{String.class});
        if (proxyResult.isSupported) {
            return (ServerPushMessageListener) proxyResult.result;
        }
        return this.listeners.get(bizCode);
    }

    @Override
    public ServerPushLogger getServerPushLogger() {
        return this.logger;
    }

    @Override
    public synchronized void init(PushServerConfig config) {
        if (PatchProxy.proxy(new Object[]{config}, this, changeQuickRedirect, false, 50786, new Class[]{PushServerConfig.class}).isSupported) {
            return;
        }
        // A null config is rejected, so a config once set stays non-null.
        if (config == null) {
            throw new IllegalArgumentException("Push server configuration can not be initialized with null");
        }
        this.config = config;
    }

    @Override
    public boolean isConnected() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect2, false, 50794, new Class[0]);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Reads the field once, so the null check and the call use the same connection even if
        // setPushServerConnection runs between them.
        PushServerConnection pushServerConnection = this.connection;
        if (pushServerConnection != null) {
            return pushServerConnection.isConnected();
        }
        return false;
    }

    @Override
    public void registerPushServerListener(String bizCode, ServerPushMessageListener listener) {
        if (PatchProxy.proxy(new Object[]{bizCode, listener}, this, changeQuickRedirect, false, 50790, new Class[]{String.class, ServerPushMessageListener.class}).isSupported) {
            return;
        }
        this.listeners.put(bizCode, listener);
    }

    @Override
    public void removePushServerListener(String bizCode) {
        if (PatchProxy.proxy(new Object[]{bizCode}, this, changeQuickRedirect, false, 50792, new Class[]{String.class}).isSupported) {
            return;
        }
        this.listeners.remove(bizCode);
    }

    @Override
    public void connectIfNeed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 50795, new Class[0]).isSupported) {
            return;
        }
        PushServerConnection pushServerConnection = this.connection;
        if (pushServerConnection != null) {
            // verify is delegated to the connection. Without a connection this call does nothing.
            pushServerConnection.verify();
        }
    }

    @Override
    public void sendMessage(ServerPushMessage message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 50791, new Class[]{ServerPushMessage.class}).isSupported) {
            return;
        }
        // A null message is rejected even when no connection is set.
        if (message == null) {
            throw new NullPointerException("message is not null");
        }
        PushServerConnection pushServerConnection = this.connection;
        // Without a connection, the message is dropped with no error.
        if (pushServerConnection != null) {
            pushServerConnection.sendToServer(message);
        }
    }

    @Override
    public void setPushServerConnection(PushServerConnection conn) {
        this.connection = conn;
    }

    @Override
    public void setServerPushLogger(ServerPushLogger theLogger) {
        this.logger = theLogger;
    }

    @Override
    public void startServerPush(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 50787, new Class[]{Context.class}).isSupported) {
            return;
        }
        // Same pattern as doConnect, but with the start action.
        checkConfig();
        try {
            Intent intent = new Intent(this.config.context, PushServerService.class);
            intent.setAction("SERVER_PUSH_START_ACTION");
            this.config.context.startService(intent);
        } catch (Throwable th) {
            if (this.logger != null) {
                this.logger.logCat("serverpush", "startServerPush: service start failed " + th);
            }
        }
    }
}
