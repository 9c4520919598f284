/*
 * Wraps a native push connection and tracks two Java-side states: jNIStatus (whether initialize()
 * has created the native instance) and netStatus (the connection state). initialize() stores the
 * native handle in self, which every later impl call passes back; until then connect and most
 * setters do nothing, and send is dropped unless CONNECTED. The private on* methods update
 * netStatus and forward to the handler if one is set. cleanup() destroys the native side,
 * unregisters the id from the shared CxxCommunicationManager and allows a fresh initialize().
 */
package com.ctrip.serverpush;

import androidx.annotation.Keep;

import com.ctrip.socket.CxxCommunicationManager;

import java.util.HashMap;
import java.util.UUID;

import javax.net.ssl.SSLContext;

import business.BusinessConfig;

@Keep
public class ServerPush {
    /**
     * Native handle returned by createServerPush; zero before initialize() and after cleanup().
     */
    private long self;
    NetStatus netStatus = NetStatus.DISCONNECTED;
    JNIStatus jNIStatus = JNIStatus.NOT_INITIALIZED;
    private ServerPushHandler handler;
    private ServerPushImpl impl;
    /**
     * Unique per instance; doubles as the business name under which setSSLContext registers this
     * connection's config and cleanup removes it.
     */
    private final String id;

    public ServerPush() {
        this.impl = new ServerPushImpl();
        this.id = "ServerPush-" + UUID.randomUUID().toString();

        // Makes sure the shared communication manager exists
        CxxCommunicationManager.getInstance();
    }

    private void onClosed() {
        System.out.println("[Wrap] 连接已关闭");
        this.netStatus = NetStatus.DISCONNECTED;

        if (this.handler != null) {
            this.handler.onClosed(this);
        }
    }

    private void onError(String err) {
        if (this.handler != null) {
            this.handler.onError(this, err);
        }
    }

    private void onEvent(String name, HashMap<String, String> event) {
        if (this.handler != null) {
            this.handler.onEvent(this, name, event);
        }
    }

    private void onMessage(String bytes, String message) {
        if (this.handler != null) {
            this.handler.onMessage(this, bytes, message);
        }
    }

    private void onOpened() {
        System.out.println("[Wrap] 打开连接成功");
        this.netStatus = NetStatus.CONNECTED;

        if (this.handler != null) {
            this.handler.onOpened(this);
        }
    }

    private void onReconnect(int attempt, int maxAttempt, String err) {
        this.netStatus = NetStatus.DISCONNECTED;

        if (this.handler != null) {
            this.handler.onReconnect(this, attempt, maxAttempt, err);
        }
    }

    private void onReconnecting() {
        if (this.handler != null) {
            this.handler.onReconnecting(this);
        }
    }

    public static String version() {
        return ServerPushImpl.version();
    }

    public void cleanup() {
        if (this.jNIStatus != JNIStatus.INITIALIZED) {
            return;
        }

        if (this.impl == null) {
            return;
        }

        // Order matters: the native instance is destroyed and cleaned while self is still valid,
        // then self is zeroed and impl nulled so a later initialize() builds a new impl.
        this.impl.destroyServerPush(this.self);
        this.clean(this.self);
        this.self = 0L;
        this.impl = null;
        this.netStatus = NetStatus.DISCONNECTED;

        // Drops the SSL business config registered by setSSLContext, so a reinitialized instance
        // must call setSSLContext again.
        CxxCommunicationManager.getInstance().removeBusiness(this.id);
        this.jNIStatus = JNIStatus.NOT_INITIALIZED;
    }

    public void close() {
        // Checks only that impl exists, not jNIStatus; the instance stays initialized, so
        // connect() may be called again afterwards.
        if (this.impl == null) {
            return;
        }

        this.impl.close(this.self);
        this.netStatus = NetStatus.DISCONNECTED;
    }

    public void connect(String endpoint) {
        if (this.jNIStatus != JNIStatus.INITIALIZED) {
            return;
        }

        // Only one connect at a time: CONNECTING or CONNECTED makes this a no-op; onOpened moves
        // the state to CONNECTED, and onClosed or onReconnect moves it back to DISCONNECTED.
        if (this.netStatus != NetStatus.DISCONNECTED) {
            return;
        }

        this.netStatus = NetStatus.CONNECTING;
        this.impl.connect(this.self, endpoint);
    }

    private native boolean init(long self);

    private native boolean clean(long self);

    public void initialize() {
        if (this.jNIStatus != JNIStatus.NOT_INITIALIZED) {
            return;
        }

        if (this.impl == null) {
            this.impl = new ServerPushImpl();
        }

        // createServerPush receives the same id that setSSLContext and cleanup use as the business
        // name.
        this.self = this.impl.createServerPush(this.id);
        this.init(this.self);
        this.jNIStatus = JNIStatus.INITIALIZED;
    }

    public boolean opened() {
        if (this.jNIStatus != JNIStatus.INITIALIZED) {
            return false;
        }

        return this.impl.opened(this.self);
    }

    public void send(String body) {
        // Messages sent while CONNECTING or DISCONNECTED are dropped without error, not queued.
        if (this.netStatus != NetStatus.CONNECTED) {
            return;
        }

        this.impl.send(this.self, body);
    }

    /**
     * Like the other timing and reconnect setters below, this is ignored until initialize() has
     * run.
     */
    public void setConnectionOpenTimeout(int sec) {
        if (this.jNIStatus != JNIStatus.INITIALIZED) {
            return;
        }

        this.impl.setConnectionOpenTimeout(this.self, sec);
    }

    /**
     * May be set at any time; each on* callback checks for null, so events arriving without a
     * handler are dropped.
     */
    public void setEventHandler(ServerPushHandler eventhandler) {
        this.handler = eventhandler;
    }

    public void setPingInterval(int sec) {
        if (this.jNIStatus != JNIStatus.INITIALIZED) {
            return;
        }

        this.impl.setPingInterval(this.self, sec);
    }

    public void setPingTimeout(int sec) {
        if (this.jNIStatus != JNIStatus.INITIALIZED) {
            return;
        }

        this.impl.setPingTimeout(this.self, sec);
    }

    public void setReconnectAttempts(int attempts) {
        if (this.jNIStatus != JNIStatus.INITIALIZED) {
            return;
        }

        this.impl.setReconnectAttempts(this.self, attempts);
    }

    public void setReconnectDelay(int sec) {
        if (this.jNIStatus != JNIStatus.INITIALIZED) {
            return;
        }

        this.impl.setReconnectDelay(this.self, sec);
    }

    public void setReconnectDelayMax(int sec) {
        if (this.jNIStatus != JNIStatus.INITIALIZED) {
            return;
        }

        this.impl.setReconnectDelayMax(this.self, sec);
    }

    /**
     * Works before initialize(), unlike the other setters: it registers a new BusinessManager2
     * keyed by id, replacing any earlier one for this instance.
     */
    public void setSSLContext(SSLContext sslContext) {
        BusinessConfig businessConfig = new BusinessConfig.BusinessConfigBuilder()
                .businessName(id).sslContext(sslContext).build();
        CxxCommunicationManager.getInstance().addBusiness(businessConfig);
    }

    public void setUserInfo(UserInfo userInfo) {
        if (this.jNIStatus != JNIStatus.INITIALIZED) {
            return;
        }

        this.impl.setUserInfo(this.self, userInfo);
    }

    public enum JNIStatus {
        NOT_INITIALIZED, INITIALIZED
    }

    public enum NetStatus {
        DISCONNECTED, CONNECTING, CONNECTED, DISCONNECTING
    }

}
