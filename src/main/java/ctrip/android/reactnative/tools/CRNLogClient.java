/*
 * Keeps one WebSocket per process and sends log lines over it while the debug switch is on. Each
 * send first calls connect, which opens a socket only when none exists, so turning the switch on
 * takes effect at the next log line. restart closes the current socket and opens a new one, for
 * example after the server address changes. Lines sent before the server answers the open are
 * dropped, not queued.
 */
package ctrip.android.reactnative.tools;

import android.text.TextUtils;

import org.json.JSONObject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Sends the log calls of hybrid pages to a developer's log server over a WebSocket, when the
 * debug switch "crn_ws_debug_switch" is on; the server address is "ws-debug-server" in the CRN
 * debug preferences.
 */
public class CRNLogClient {
    private static final CRNLogClient instance = new CRNLogClient();
    private final OkHttpClient client = new OkHttpClient();
    private volatile WebSocket webSocket;
    private volatile boolean connected;

    public static CRNLogClient instance() {
        return instance;
    }

    public static boolean isLogServerAvaiable() {
        return instance.connected;
    }

    /** Sends one log line, as {"action": ..., "data": ...}, when the server is connected. */
    public static void wsUBTLog(String action, String data) {
        instance.send(action, data);
    }

    public synchronized void restart() {
        if (webSocket != null) {
            webSocket.close(1000, "restart");
            webSocket = null;
        }
        connected = false;
        connect();
    }

    private synchronized void connect() {
        // This runs on every send, so it returns at once when a socket already exists or the
        // switch is off.
        if (webSocket != null || !CRNDebugTool.getCRNSP().getBoolean("crn_ws_debug_switch", false)) {
            return;
        }
        String url = CRNDebugTool.getCRNSP().getString("ws-debug-server", "");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            webSocket = client.newWebSocket(new Request.Builder().url(url).build(), new WebSocketListener() {
                @Override
                public void onOpen(WebSocket socket, Response response) {
                    connected = true;
                }

                @Override
                public void onClosed(WebSocket socket, int code, String reason) {
                    disconnected(socket);
                }

                @Override
                public void onFailure(WebSocket socket, Throwable t, Response response) {
                    disconnected(socket);
                }
            });
        } catch (IllegalArgumentException e) {
            // Request.Builder.url throws IllegalArgumentException on a malformed address; the
            // socket stays null and the next send tries again.
            webSocket = null;
        }
    }

    private synchronized void disconnected(WebSocket socket) {
        // The identity check keeps callbacks of a socket that restart already replaced from
        // clearing the newer one.
        if (webSocket == socket) {
            webSocket = null;
            connected = false;
        }
    }

    private void send(String action, String data) {
        connect();
        // The field is copied to a local because a listener callback may set it to null between
        // the check and the send.
        WebSocket socket = webSocket;
        if (socket == null || !connected) {
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("action", action);
            json.put("data", data);
            socket.send(json.toString());
        } catch (Exception ignored) {
        }
    }
}
