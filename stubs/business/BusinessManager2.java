// Stand-in for the native socket library's business.BusinessManager2 (not served by any registry):
// per-business handler threads and the socket connect that CxxCommunicationManager calls.
package business;

import android.os.Handler;
import android.os.HandlerThread;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import javax.net.ssl.SSLContext;

public class BusinessManager2 {
    private final BusinessConfig config;
    private final Handler connectHandler;
    private final Handler readHandler;
    private final Handler writeHandler;
    private final Handler closeHandler;

    public BusinessManager2(BusinessConfig config) {
        this.config = config;
        connectHandler = newHandler("connect");
        readHandler = newHandler("read");
        writeHandler = newHandler("write");
        closeHandler = newHandler("close");
    }

    private Handler newHandler(String kind) {
        HandlerThread thread = new HandlerThread(config.getName() + "-" + kind);
        thread.start();
        return new Handler(thread.getLooper());
    }

    public Handler connectHandler() {
        return connectHandler;
    }

    public Handler readHandler() {
        return readHandler;
    }

    public Handler writeHandler() {
        return writeHandler;
    }

    public Handler closeHandler() {
        return closeHandler;
    }

    public Socket connect(String serverName, int port, boolean tcpNoDelay) throws IOException {
        SSLContext sslContext = config.getSslContext();
        Socket socket = sslContext != null ? sslContext.getSocketFactory().createSocket() : new Socket();
        socket.setTcpNoDelay(tcpNoDelay);
        socket.connect(new InetSocketAddress(serverName, port));
        return socket;
    }
}
