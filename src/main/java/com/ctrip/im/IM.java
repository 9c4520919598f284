package com.ctrip.im;

import androidx.annotation.Keep;

import com.ctrip.socket.CxxCommunicationManager;

import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLContext;

import business.BusinessConfig;
import business.BusinessRegistry;

/**
 * this class handle IM connection, including configuring connection params
 * and providing some basic functionality.
 */
@Keep
public class IM {

    /**
     * this enum provide comprehensive net status
     */
    public enum NetStatus {
        DISCONNECTED,
        CONNECTING,
        CONNECTED,
        DISCONNECTING
    }

    /**
     * JNI status
     */
    public enum JNIStatus {
        NOT_INITIALIZED,
        INITIALIZED
    }

    // single thread executor, all operations run on it in order
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    // self id
    private final String id;
    // net status
    private NetStatus netStatus = NetStatus.DISCONNECTED;
    // native init status
    private JNIStatus jNIStatus = JNIStatus.NOT_INITIALIZED;

    private IMImpl impl = new IMImpl();
    // native IM handle
    private long self;
    // event handler
    private IMEventHandler handler;

    private native boolean clean(long imHandle);
    private native boolean init(long imHandle);

    public IM() {
        CxxCommunicationManager.getInstance();
        // The id keys both the business registration and the SSL config; a random UUID keeps
        // separate IM instances apart.
        id = "IM-" + UUID.randomUUID().toString();
    }

    private void onClosed() {
        // Status is reset before the handler runs so a connect() requested from inside onClosed
        // passes the DISCONNECTED check.
        netStatus = NetStatus.DISCONNECTED;
        // Copying the handler to a local keeps the null check and the call on the same object if
        // setEventHandler swaps it meanwhile.
        IMEventHandler handler = this.handler;
        if (handler != null) {
            handler.onClosed(this);
        }
    }

    private void onError(String code, String message) {
        IMEventHandler handler = this.handler;
        if (handler != null) {
            handler.onError(this, code, message);
        }
    }

    private void onEvent(String event, HashMap<String, String> extras) {
        IMEventHandler handler = this.handler;
        if (handler != null) {
            handler.onEvent(this, event, extras);
        }
    }

    private void onFailed(String code, String message) {
        // Reset first for the same reason as in onClosed, so a retry from the handler is accepted.
        netStatus = NetStatus.DISCONNECTED;
        IMEventHandler handler = this.handler;
        if (handler != null) {
            handler.onFailed(this, code, message);
        }
    }

    private void onMessage(String message) {
        IMEventHandler handler = this.handler;
        if (handler != null) {
            handler.onMessage(this, message);
        }
    }

    private void onOpened(String id, String info) {
        // CONNECTED is the only state send() accepts, so messages sent before this point are
        // dropped, not buffered.
        netStatus = NetStatus.CONNECTED;
        IMEventHandler handler = this.handler;
        if (handler != null) {
            handler.onOpened(this, id, info);
        }
    }

    private void onReconnect(int seconds, int count, String reason) {
        // Marking DISCONNECTED here lets a connect() issued during the reconnect wait go through.
        netStatus = NetStatus.DISCONNECTED;
        IMEventHandler handler = this.handler;
        if (handler != null) {
            handler.onReconnect(this, seconds, count, reason);
        }
    }

    private void onReconnecting() {
        IMEventHandler handler = this.handler;
        if (handler != null) {
            handler.onReconnecting(this);
        }
    }

    /**
     * get im version
     * @return version
     */
    public static String version() {
        return IMImpl.version();
    }

    /**
     * clean all data from IM, call this when you want to destroy IM
     * attention:
     *    obj can't be used after call clean
     */
    public void cleanup() {
        executor.execute(()->{
            if (jNIStatus != JNIStatus.INITIALIZED) {
                // not initialized, return directly
                return;
            }
            if (impl == null) {
                return;
            }
            // The native IM is destroyed while self still holds its handle; self and impl are
            // cleared only afterwards.
            synchronized (this) {
                impl.destroyIM(self);
                clean(self);
                self = 0;
                impl = null;
                netStatus = NetStatus.DISCONNECTED;
                // unregister business
                CxxCommunicationManager.getInstance().removeBusiness(id);
                // Reset last, so tasks queued after cleanup() fail their INITIALIZED check and return.
                jNIStatus = JNIStatus.NOT_INITIALIZED;
            }
        });
    }

    /**
     * close connection
     */
    public void close() {
        executor.execute(()->{
            // impl is the only guard, and cleanup() clears it, so close() after cleanup() does
            // nothing.
            if (impl == null) {
                return;
            }
            impl.close(self);
            // Set directly instead of waiting for onClosed, so a connect() queued right after is
            // not skipped.
            netStatus = NetStatus.DISCONNECTED;
        });
    }

    /**
     * request connect to address, it's non blocked
     * when connected, handler->onOpened will be notified
     * @param address address to connect
     */
    public void connect(String address) {
        executor.execute(()->{
            if (jNIStatus != JNIStatus.INITIALIZED) {
                // not initialized, return directly
                return;
            }
            if (netStatus != NetStatus.DISCONNECTED) {
                // already connecting or connected, return directly
                return;
            }
            // CONNECTING is set before the native call so a second connect() queued meanwhile
            // returns early; it stays until onOpened, onFailed, onClosed, onReconnect or close()
            // changes it.
            netStatus = NetStatus.CONNECTING;
            impl.connect(self, address);
        });
    }

    /**
     * init im with some default params
     */
    public void initialize() {
        executor.execute(()->{
            if (jNIStatus != JNIStatus.NOT_INITIALIZED) {
                // already initialized, return directly
                return;
            }
            self = impl.createIM(id);
            init(self);
            // register to business
            BusinessRegistry.register(id);
            // Set last; setter calls made before initialize() were queued ahead of this task and
            // already dropped, so configure only after calling it.
            synchronized (this) {
                jNIStatus = JNIStatus.INITIALIZED;
            }
        });
    }

    /**
     * @return the connection status
     */
    public synchronized boolean opened() {
        // This runs on the caller's thread, not the executor, so right after initialize() or
        // connect() it may still report the state from before those queued tasks ran.
        if (jNIStatus != JNIStatus.INITIALIZED) {
            return false;
        }
        return impl.opened(self);
    }

    /**
     * register supported message types
     * @param messageTypes message types
     */
    public void registerSupportedMessageType(String[] messageTypes) {
        executor.execute(()->{
            if (jNIStatus != JNIStatus.INITIALIZED) {
                // not initialized, return directly
                return;
            }
            impl.registerSupportedMessageType(self, messageTypes);
        });
    }

    /**
     * send message to server
     * @param message message
     */
    public void send(String message) {
        executor.execute(()->{
            // Only netStatus is checked; messages sent before onOpened or after close() are
            // discarded silently.
            if (netStatus != NetStatus.CONNECTED) {
                // not connected, return directly
                return;
            }
            impl.send(self, message);
        });
    }

    /**
     * set connection open timeout
     * @param seconds seconds
     */
    public void setConnectionOpenTimeout(final int seconds) {
        executor.execute(()->{
            if (jNIStatus != JNIStatus.INITIALIZED) {
                // not initialized, return directly
                return;
            }
            impl.setConnectionOpenTimeout(self, seconds);
        });
    }

    /**
     * set handler, used to handle connection events
     * @param handle handle
     */
    public void setEventHandler(final IMEventHandler handle) {
        executor.execute(()->{
            // Queued like every other call, so events arriving before this task runs still go to
            // the previous handler.
            this.handler = handle;
        });
    }

    /**
     * set ping interval
     * @param interval interval
     */
    public void setPingInterval(final int interval) {
        executor.execute(()->{
            if (jNIStatus != JNIStatus.INITIALIZED) {
                // not initialized, return directly
                return;
            }
            impl.setPingInterval(self, interval);
        });
    }

    /**
     * set ping timeout
     * @param interval interval
     */
    public void setPingTimeout(final int interval) {
        executor.execute(()->{
            if (jNIStatus != JNIStatus.INITIALIZED) {
                // not initialized, return directly
                return;
            }
            impl.setPingTimeout(self, interval);
        });
    }

    /**
     * set max reconnect attempts
     * @param count count
     */
    public void setReconnectAttempts(final int count) {
        executor.execute(()->{
            if (jNIStatus != JNIStatus.INITIALIZED) {
                // not initialized, return directly
                return;
            }
            impl.setReconnectAttempts(self, count);
        });
    }

    /**
     * set reconnect delay
     * @param seconds seconds
     */
    public void setReconnectDelay(final int seconds) {
        executor.execute(()->{
            if (jNIStatus != JNIStatus.INITIALIZED) {
                // not initialized, return directly
                return;
            }
            impl.setReconnectDelay(self, seconds);
        });
    }

    /**
     * set max reconnect delay
     * @param seconds seconds
     */
    public void setReconnectDelayMax(final int seconds) {
        executor.execute(()->{
            if (jNIStatus != JNIStatus.INITIALIZED) {
                // not initialized, return directly
                return;
            }
            impl.setReconnectDelayMax(self, seconds);
        });
    }

    /**
     * set ssl context, registered as a business config under this IM's id.
     * null is ignored.
     * @param sslContext ssl context
     */
    public void setSSLContext(final SSLContext sslContext) {
        executor.execute(()->{
            // Needs no initialize(); the config is keyed by id and removed again by cleanup().
            if (sslContext == null) {
                return;
            }
            BusinessConfig businessConfig = new BusinessConfig.BusinessConfigBuilder()
                    .setId(id)
                    .setSslContext(sslContext)
                    .build();
            CxxCommunicationManager.getInstance().addBusiness(businessConfig);
        });
    }

    /**
     * set user info
     * @param userInfo user info
     */
    public void setUserInfo(final UserInfo userInfo) {
        executor.execute(()->{
            if (jNIStatus != JNIStatus.INITIALIZED) {
                // not initialized, return directly
                return;
            }
            impl.setUserInfo(self, userInfo);
        });
    }
}
