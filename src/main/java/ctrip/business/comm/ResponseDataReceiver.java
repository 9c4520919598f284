/*
 * Reads response frames from a socket on a background thread and hands each one to a
 * ReadResponseCallback. startReceiveIfNeed submits one ReceiverRunnable per new socket to a cached
 * thread pool. The runnable loops, reading a length header and body through CommUtil and calling
 * onResponse for each frame. When the socket closes or a read fails, it leaves the loop and calls
 * onError once, with a TaskFailEnum chosen from the SOTPException code.
 */
package ctrip.business.comm;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.io.InputStream;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ResponseDataReceiver {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Socket readSocket;
    private static final int READ_BUFFER_LENGTH = 1024;
    /**
     * A cached thread pool gives each submitted runnable its own thread, so a long-lived read loop
     * does not hold up later ones.
     */
    private ExecutorService readResponseQueue;
    private ReceiverRunnable currentReceiveRunnable;
    private ReadResponseCallback readResponseCallback;

    public interface ReadResponseCallback {
        void onResponse(byte[] data, Socket socket, int length, long readTime);

        void onError(Socket socket, TaskFailEnum failEnum, Exception e);
    }

    public class ReceiverRunnable implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        final Socket socket;
        /**
         * Holds the exception that ended the loop. It stays null when the loop ends because the
         * socket closed.
         */
        Exception exception;

        public ReceiverRunnable(Socket socket) {
            this.socket = socket;
        }

        @Override
        public void run() {
            AppMethodBeat.i(100062);
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34522, new Class[0], Void.TYPE).isSupported) {
                AppMethodBeat.o(100062);
                return;
            }
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
            while (socket != null && socket.isConnected() && !socket.isClosed()) {
                try {
                    // A timeout of Integer.MAX_VALUE lets each read block until data arrives,
                    // instead of failing during idle gaps between responses.
                    socket.setSoTimeout(Integer.MAX_VALUE);
                    // readTime starts before the length is read, so it covers waiting for the
                    // frame to begin as well as reading it.
                    long startTime = System.currentTimeMillis();
                    InputStream inputStream = socket.getInputStream();
                    int length = CommUtil.readLength(inputStream);
                    byte[] data = CommUtil.readData(inputStream, length, READ_BUFFER_LENGTH);
                    invokeResponse(data, socket, length, System.currentTimeMillis() - startTime);
                    CommLogUtil.e("AsyncConnetion", "receiveData finish:" + length);
                } catch (Exception e) {
                    exception = e;
                    CommLogUtil.e("AsyncConnetion", "receiveData exception:" + e.getMessage());
                    e.printStackTrace();
                    break;
                }
            }
            // Runs on every exit from the loop, including a normal socket close with a null
            // exception.
            invokeError(socket, exception);
            AppMethodBeat.o(100062);
        }
    }

    private void invokeError(Socket socket, Exception e) {
        AppMethodBeat.i(100065);
        if (PatchProxy.proxy(new Object[]{socket, e}, this, changeQuickRedirect, false, 34518, new Class[]{Socket.class, Exception.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(100065);
            return;
        }
        try {
            if (null != readResponseCallback) {
                // This default covers a null exception, any exception that is not a SOTPException
                // (such as the RuntimeException readData throws on a short body) and unmapped
                // codes. For example, a SOTPException with code 10001 becomes DISCONNECT_FAIL.
                TaskFailEnum failEnum = TaskFailEnum.RECEIVE_BODY_FAIL;
                if (e != null && e instanceof SOTPException) {
                    switch (((SOTPException) e).code) {
                        case 10001:
                            failEnum = TaskFailEnum.DISCONNECT_FAIL;
                            break;
                        case 10002:
                            failEnum = TaskFailEnum.RECEIVE_LENGTH_FAIL;
                            break;
                        case 10003:
                            failEnum = TaskFailEnum.EXCEPTION_DISCONNECT;
                            break;
                    }
                }
                readResponseCallback.onError(socket, failEnum, e);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        AppMethodBeat.o(100065);
    }

    private void invokeResponse(byte[] data, Socket socket, int length, long readTime) {
        AppMethodBeat.i(100066);
        if (PatchProxy.proxy(new Object[]{data, socket, new Integer(length), new Long(readTime)}, this, changeQuickRedirect, false, 34519, new Class[]{byte[].class, Socket.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(100066);
            return;
        }
        // Exceptions from the callback are printed and swallowed, so a failing handler does not
        // end the read loop.
        try {
            if (null != readResponseCallback) {
                readResponseCallback.onResponse(data, socket, length, readTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(100066);
    }


    public ResponseDataReceiver(ReadResponseCallback readResponseCallback) {
        AppMethodBeat.i(100063);
        this.readResponseQueue = Executors.newCachedThreadPool();
        this.readResponseCallback = readResponseCallback;
        AppMethodBeat.o(100063);
    }

    public void startReceiveIfNeed(Socket socket) {
        AppMethodBeat.i(100064);
        if (PatchProxy.proxy(new Object[]{socket}, this, changeQuickRedirect, false, 34517, new Class[]{Socket.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(100064);
            return;
        }
        // Sockets are compared by identity. Passing the same socket again starts nothing, while a
        // new socket starts a new runnable. The previous runnable is not stopped; it keeps reading
        // its own socket until that socket closes or fails.
        if (readSocket != socket) {
            CommLogUtil.e("AsyncConnetion", "startReceive newRunnable");
            readSocket = socket;
            currentReceiveRunnable = new ReceiverRunnable(socket);
            readResponseQueue.submit(currentReceiveRunnable);
        }
        AppMethodBeat.o(100064);
    }
}
