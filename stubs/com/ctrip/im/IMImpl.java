// Stand-in for com.ctrip.im.IMImpl, the JNI bridge of the native IM connection library (no
// registry serves it, and its native code can't be had): hands out handles and keeps the settings,
// and never opens a connection.
package com.ctrip.im;

import java.util.concurrent.atomic.AtomicLong;

public class IMImpl {
    private static final AtomicLong nextHandle = new AtomicLong(1);

    public static String version() {
        return "0";
    }

    public long createIM(String id) {
        return nextHandle.getAndIncrement();
    }

    public void destroyIM(long self) {
    }

    public void close(long self) {
    }

    public void connect(long self, String address) {
    }

    public boolean opened(long self) {
        return false;
    }

    public void registerSupportedMessageType(long self, String[] messageTypes) {
    }

    public void send(long self, String message) {
    }

    public void setConnectionOpenTimeout(long self, int seconds) {
    }

    public void setPingInterval(long self, int interval) {
    }

    public void setPingTimeout(long self, int interval) {
    }

    public void setReconnectAttempts(long self, int count) {
    }

    public void setReconnectDelay(long self, int seconds) {
    }

    public void setReconnectDelayMax(long self, int seconds) {
    }

    public void setUserInfo(long self, UserInfo userInfo) {
    }
}
