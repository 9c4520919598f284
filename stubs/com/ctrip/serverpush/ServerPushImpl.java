// Stand-in for com.ctrip.serverpush.ServerPushImpl, the JNI bridge of the native push connection
// library (no registry serves it, and its native code can't be had): hands out handles and keeps
// the settings, and never opens a connection.
package com.ctrip.serverpush;

import java.util.concurrent.atomic.AtomicLong;

public class ServerPushImpl {
    private static final AtomicLong nextHandle = new AtomicLong(1);

    public static String version() {
        return "0";
    }

    public long createServerPush(String id) {
        return nextHandle.getAndIncrement();
    }

    public void destroyServerPush(long self) {
    }

    public void close(long self) {
    }

    public void connect(long self, String endpoint) {
    }

    public boolean opened(long self) {
        return false;
    }

    public void send(long self, String body) {
    }

    public void setConnectionOpenTimeout(long self, int sec) {
    }

    public void setPingInterval(long self, int sec) {
    }

    public void setPingTimeout(long self, int sec) {
    }

    public void setReconnectAttempts(long self, int attempts) {
    }

    public void setReconnectDelay(long self, int sec) {
    }

    public void setReconnectDelayMax(long self, int sec) {
    }

    public void setUserInfo(long self, UserInfo userInfo) {
    }
}
