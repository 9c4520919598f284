/*
 * Runs blocking socket I/O in Java and reports each outcome to native code through native
 * callbacks, from one process-wide instance. init registers a ConnectSocket under a fresh token
 * with its own single-thread callback executor; connect, read, write and shutdown look the token
 * up, resolve its BusinessManager2 by business name, and post the blocking work to that manager's
 * connect, read, write or close handler. Results go through *WithCheck wrappers that run the
 * native callback on the token's executor only while the token stays registered. deinit
 * unregisters the token, dropping queued callbacks, then delivers callbackDeinit.
 */
package com.ctrip.socket;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import business.BusinessConfig;
import business.BusinessManager2;

@Keep
public class CxxCommunicationManager {
    private static final CxxCommunicationManager instance = new CxxCommunicationManager();

    /**
     * Tokens start at 1, since incrementAndGet is applied to 0 first, and are never reused.
     */
    private final AtomicInteger mTokenProvider = new AtomicInteger(0);
    private final Map<String, BusinessManager2> mBusinessMap = new ConcurrentHashMap<>();
    /**
     * Presence of a token here is what isTokenValid checks; deinit removing it silences later
     * callbacks.
     */
    private final Map<Integer, ConnectSocket> mSocketMap = new ConcurrentHashMap<>();
    /**
     * One single-thread executor per token, so callbacks for a connection reach native code one at
     * a time in submission order.
     */
    private final Map<Integer, ExecutorService> mCallbackExecutorMap = new ConcurrentHashMap<>();

    /**
     * Passed to native onError when a lookup by token or by business name fails.
     */
    private final static int ERROR_CODE_TOKEN_NOT_FOUND = -1;
    private final static int ERROR_CODE_BIZTYPE_NOT_FOUND = -2;

    private final static int CODE_SUCCESS = 0;
    private final static int CODE_NOT_CONNECT = -1;
    private final static int CODE_READ_ERROR = -200;
    private final static int CODE_WRITE_ERROR = -300;
    private final static int CODE_SHUTDOWN_ERROR = -400;


    private CxxCommunicationManager() {
        initJNI();
    }

    private void callbackConnectWithCheck(final int token, final long handle, final int code, final String message) {
        Executor executorService = getCallbackExecutorService(token);
        if (executorService == null) {
            return;
        }
        // Validity is checked again on the executor thread because deinit may remove the token
        // between submitting and running.
        executorService.execute(() -> {
            if (isTokenValid(token)) {
                callbackConnect(token, handle, code, message);
            }
        });
    }

    private void callbackDeinitWithCheck(final int token, final long handle) {
        Executor executorService = getCallbackExecutorService(token);
        if (executorService == null) {
            return;
        }
        // Removing the executor first means any callback submitted after this finds no executor
        // and is dropped; callbackDeinit itself is not gated by isTokenValid because deinit has
        // already removed the socket.
        mCallbackExecutorMap.remove(token);
        executorService.execute(() -> callbackDeinit(token, handle));
    }

    private void callbackReadWithCheck(final int token, final long handle, final int length, final byte[] body, final int code, final String message) {
        Executor executorService = getCallbackExecutorService(token);
        if (executorService == null) {
            return;
        }
        executorService.execute(() -> {
            if (isTokenValid(token)) {
                callbackRead(token, handle, length, body, code, message);
            }
        });
    }

    private void callbackShutdownWithCheck(final int token, final long handle, final int code, final String message) {
        Executor executorService = getCallbackExecutorService(token);
        if (executorService == null) {
            return;
        }
        executorService.execute(() -> {
            if (isTokenValid(token)) {
                callbackShutdown(token, handle, code, message);
            }
        });
    }

    private void callbackWriteWithCheck(final int token, final long handle, final int code, final String message) {
        Executor executorService = getCallbackExecutorService(token);
        if (executorService == null) {
            return;
        }
        executorService.execute(() -> {
            if (isTokenValid(token)) {
                callbackWrite(token, handle, code, message);
            }
        });
    }

    private static void checkNotNull(Object obj, String message) {
        if (obj == null) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * Returns at once; the blocking connect runs on the business's connect handler and its result
     * arrives via callbackConnect.
     */
    private void connect(final int token, final String serverName, final int port, final boolean tcpNoDelay) {
        BusinessManager2 businessManager = getBusinessManagerByToken(token);
        if (businessManager == null) {
            return;
        }
        businessManager.connectHandler().post(() -> realConnect(token, serverName, port, tcpNoDelay));
    }

    /**
     * Returns 0 on success, 3 when the token is unknown and 4 when the business is gone; the
     * business lookup must come before the socket is removed because it resolves through
     * mSocketMap, and with 4 the token is already invalid and no deinit callback follows.
     */
    private int deinit(final int token) {
        final ConnectSocket socket = getConnectSocket(token);
        if (socket == null) {
            return 3;
        }
        BusinessManager2 businessManager = getBusinessManagerByToken(token);
        mSocketMap.remove(token);
        if (businessManager == null) {
            return 4;
        }
        businessManager.closeHandler().post(() -> callbackDeinitWithCheck(token, socket.handle));

        return 0;
    }

    @Nullable
    private BusinessManager2 getBusinessManager(String name) {
        BusinessManager2 businessManager = mBusinessMap.get(name);
        if (businessManager == null) {
            onError(ERROR_CODE_BIZTYPE_NOT_FOUND, String.format("%s BusinessManager is null", name));
        }
        return businessManager;
    }

    @Nullable
    private BusinessManager2 getBusinessManagerByToken(int token) {
        ConnectSocket connectSocket = getConnectSocket(token);
        if (connectSocket == null) {
            return null;
        }
        return getBusinessManager(connectSocket.businessName);
    }

    @Nullable
    private ExecutorService getCallbackExecutorService(int token) {
        return mCallbackExecutorMap.get(token);
    }

    @Nullable
    private ConnectSocket getConnectSocket(final int token) {
        ConnectSocket socket = mSocketMap.get(token);
        if (socket == null) {
            onError(ERROR_CODE_TOKEN_NOT_FOUND, String.format("%d connectSocket is null", token));
        }
        return socket;
    }

    public static CxxCommunicationManager getInstance() {
        return instance;
    }

    /**
     * Maps the connect outcome to a code: a null exception gives CODE_SUCCESS,
     * UnknownHostException gives -101 and any other IOException -100, with the exception message
     * as text.
     */
    private void handleConnectResult(final int token, final long handle, IOException exception) {
        if (exception == null) {
            callbackConnectWithCheck(token, handle, CODE_SUCCESS, "success");
        } else {
            if (exception instanceof UnknownHostException) {
                callbackConnectWithCheck(token, handle, -101, exception.getMessage());
            } else {
                callbackConnectWithCheck(token, handle, -100, exception.getMessage());
            }
        }
    }

    /**
     * Registers a connection without opening it: socket stays null until realConnect succeeds.
     * Each call, even for the same handle, gets a new token and executor.
     */
    private int init(final long handle, final String businessName) {
        final int token = mTokenProvider.incrementAndGet();
        ConnectSocket socket = new ConnectSocket();
        socket.businessName = businessName;
        socket.handle = handle;
        socket.token = token;
        mSocketMap.put(token, socket);
        mCallbackExecutorMap.put(token, Executors.newSingleThreadExecutor());
        return token;
    }

    public native void initJNI();

    private boolean isTokenValid(int token) {
        return mSocketMap.containsKey(token);
    }

    private void read(final int token, final int length, final int bufferSize) {
        final ConnectSocket socket = getConnectSocket(token);
        if (socket == null) {
            return;
        }

        final BusinessManager2 businessManager = getBusinessManager(socket.businessName);
        if (businessManager == null) {
            return;
        }

        businessManager.readHandler().post(() -> realRead(token, socket, length, bufferSize));
    }

    private void realConnect(final int token, final String serverName, final int port, final boolean tcpNoDelay) {
        ConnectSocket socket = getConnectSocket(token);
        if (socket == null) {
            return;
        }

        BusinessManager2 businessManager = getBusinessManager(socket.businessName);
        if (businessManager == null) {
            return;
        }

        try {
            // On failure socket.socket stays unset, and the error is reported through
            // callbackConnect rather than thrown.
            socket.socket = businessManager.connect(serverName, port, tcpNoDelay);
            handleConnectResult(token, socket.handle, null);
        } catch (IOException e) {
            handleConnectResult(token, socket.handle, e);
        }
    }

    private void realRead(final int token, final ConnectSocket socket, final int length, final int bufferSize) {
        final long handle = socket.handle;
        if (socket.token != token) {

            callbackReadWithCheck(token, handle, 0, null, CODE_NOT_CONNECT, "no connect");
            return;
        }

        try {
            byte[] byteArray = new byte[bufferSize];

            int readLength = 0;
            // Loops until at least length bytes have arrived, each read offering the rest of the
            // buffer, so more than length may be read: with length 4 and bufferSize 16, a single
            // read of 10 bytes stops with readLength 10 and CODE_SUCCESS.
            while (readLength < length) {
                int readlen = socket.socket.getInputStream().read(byteArray, readLength, bufferSize - readLength);
                // End of stream stops early; e.g. length 10 with 3 bytes then -1 reports those 3
                // bytes with CODE_READ_ERROR.
                if (readlen == -1) {
                    break;
                }
                readLength += readlen;
            }

            if (readLength < length) {
                callbackReadWithCheck(token, handle, readLength, byteArray, CODE_READ_ERROR, "not enough data");
            } else {
                callbackReadWithCheck(token, handle, readLength, byteArray, CODE_SUCCESS, "success");
            }
        } catch (IOException e) {
            callbackReadWithCheck(token, handle, 0, null, CODE_READ_ERROR, e.getMessage());
        }
    }

    private void realShutdown(final int token, final ConnectSocket socket) {
        final long handle = socket.handle;

        if (socket.token != token) {
            callbackShutdownWithCheck(token, handle, CODE_NOT_CONNECT, "no connect");
            return;
        }

        try {
            // A socket that never connected is treated as already closed and still reports
            // CODE_SUCCESS; any exception from close, not only IOException, maps to
            // CODE_SHUTDOWN_ERROR.
            if (socket.socket != null) {
                socket.socket.close();
            }
            callbackShutdownWithCheck(token, handle, CODE_SUCCESS, "success");
        } catch (Exception e) {
            callbackShutdownWithCheck(token, handle, CODE_SHUTDOWN_ERROR, e.getMessage());
        }
    }

    private void realWrite(final int token, final ConnectSocket socket, final byte[] buffer, final int length) {
        final long handle = socket.handle;

        if (socket.token != token) {
            callbackWriteWithCheck(token, handle, CODE_NOT_CONNECT, "no connect");
            return;
        }

        try {
            socket.socket.getOutputStream().write(buffer, 0, length);
            callbackWriteWithCheck(token, handle, 0, "success");
        } catch (IOException e) {
            callbackWriteWithCheck(token, handle, CODE_WRITE_ERROR, e.getMessage());
        }
    }

    /**
     * Returns at once; the socket is closed on the business's close handler, and the token stays
     * registered until deinit.
     */
    private void shutdown(final int token) {
        final ConnectSocket socket = getConnectSocket(token);
        if (socket == null) {
            return;
        }

        final BusinessManager2 businessManager = getBusinessManager(socket.businessName);
        if (businessManager == null) {
            return;
        }
        businessManager.closeHandler().post(() -> realShutdown(token, socket));
    }

    private void write(final int token, final byte[] buffer, final int length) {
        final ConnectSocket socket = getConnectSocket(token);
        if (socket == null) {
            return;
        }

        final BusinessManager2 businessManager = getBusinessManager(socket.businessName);
        if (businessManager == null) {
            return;
        }

        // buffer is captured by reference, so the caller's array must not change until the posted
        // write has run.
        businessManager.writeHandler().post(() -> realWrite(token, socket, buffer, length));
    }

    /**
     * Adding a config under an existing name replaces its manager; connections resolve the manager
     * by name each time, so later operations use the new one.
     */
    public void addBusiness(BusinessConfig config) {
        mBusinessMap.put(config.getName(), new BusinessManager2(config));
    }

    /**
     * Connections still naming this business will fail their next lookup with
     * ERROR_CODE_BIZTYPE_NOT_FOUND.
     */
    public void removeBusiness(String name) {
        mBusinessMap.remove(name);
    }

    public native void callbackConnect(int token, long handle, int code, String message);

    public native void callbackDeinit(int token, long handle);

    public native void callbackRead(final int token, final long handle, final int length, final byte[] body, final int code, final String message);

    public native void callbackShutdown(final int token, final long handle, final int code, final String message);

    public native void callbackWrite(final int token, final long handle, final int code, final String message);


    public native void onError(final int code, final String error);

    /**
     * Per-token record: businessName picks the BusinessManager2, handle is echoed back in every
     * callback, and socket is set by realConnect.
     */
    public static class ConnectSocket {
        public String businessName;
        public long handle;

        public int token;
        public Socket socket;
    }
}
