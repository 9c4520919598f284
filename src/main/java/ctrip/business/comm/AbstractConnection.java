/*
 * Holds state shared by a communication connection: its socket, server ip and port, usage
 * timestamps, a request counter and a flag for a timed-out task still using it. The fields are
 * protected and filled by subclasses, and resetConnection here does nothing, so a reset has effect
 * only where a subclass overrides it.
 */
package ctrip.business.comm;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.net.Socket;

/**
 * 通信连接抽象类
 *
 */
public abstract class AbstractConnection {

    public static ChangeQuickRedirect changeQuickRedirect;

    protected Socket socket = null;

    protected String ip = "";

    protected int port = 0;

    /**
     * Starts at -1 until updateLastUseTime stores the current wall-clock time in milliseconds.
     */
    protected long lastUseTime = -1;

    protected long lastReceiveResponseTime = -1;

    protected long requestCount = 0;

    //标志是否有超时任务还在占用当前连接
    protected boolean hasTimeoutTask = false;

    public void resetConnection() {
    }

    public String getIP() {
        return ip;
    }

    public long getLastReceiveResponseTime() {
        return lastReceiveResponseTime;
    }

    public long getLastUseTime() {
        return lastUseTime;
    }

    public int getPort() {
        return port;
    }

    public long getRequestCount() {
        return requestCount;
    }

    public boolean isConnected() {
        // A supported patch result replaces the socket check below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34362, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // A null socket means not connected; Socket.isConnected stays true after a successful
        // connect, even once the socket is closed.
        return socket != null && socket.isConnected();
    }

    public void setHasTimeoutTask(boolean hasTimeoutTask) {
        this.hasTimeoutTask = hasTimeoutTask;
    }

    public void updateLastUseTime() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34363, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        lastUseTime = System.currentTimeMillis();
    }
}
