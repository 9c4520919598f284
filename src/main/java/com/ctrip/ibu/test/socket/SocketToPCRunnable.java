/*
 * Holds a message set once by the constructor inside a Runnable, next to static loopback address
 * and port values and socket and stream fields that start as null.
 */
package com.ctrip.ibu.test.socket;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.DataOutputStream;
import java.net.Socket;

public class SocketToPCRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    String message = null;
    public static String IP_ADDRESS = "127.0.0.1";
    public static int PORT = 2346;
    Socket soc = null;
    DataOutputStream dos = null;

    public SocketToPCRunnable(
            String message) {
        this.message = message;
    }

    @Override
    public void run() {
    }


}
