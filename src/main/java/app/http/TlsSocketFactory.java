/*
 * Wraps a TLS SSLContext built around a given trust manager and narrows every socket it creates to
 * a protocol list computed once when the class loads. The static initializer probes an unconnected
 * socket from the platform's default factory and keeps each supported protocol whose name does not
 * contain "SSL"; all instances share that list. Each of the five createSocket overloads first lets
 * PatchProxy supply a socket; otherwise it asks the delegate factory and, for an SSLSocket result,
 * calls enableProtocols.
 */
package app.http;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.util.LinkedList;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

/**
 * @desc TLS连接工厂
 */
public class TlsSocketFactory extends SSLSocketFactory {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Socket factory of the SSLContext made in the constructor; it does the actual socket creation
     * for every overload.
     */
    private final SSLSocketFactory delegate;
    /**
     * Stays null if the probe socket was null, in which case sockets keep the protocols the
     * delegate enabled.
     */
    static String[] enabledProtocols;
    static String[] cipherSuites;

    public TlsSocketFactory(X509TrustManager x509TrustManager) {
        AppMethodBeat.i(1477);
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            // Passing no key managers means no client certificate is offered; a null trust manager
            // array and a null SecureRandom make the context use the platform defaults.
            sc.init(null,
                    x509TrustManager != null ? new X509TrustManager[]{x509TrustManager} : null,
                    null);
            delegate = sc.getSocketFactory();
        } catch (GeneralSecurityException e) {
            // Any GeneralSecurityException, such as TLS being unavailable, surfaces as an
            // AssertionError without a cause, after the trace mark is closed.
            AssertionError error = new AssertionError();
            AppMethodBeat.o(1477);
            throw error;
        }
        AppMethodBeat.o(1477);
    }

    static {
        AppMethodBeat.i(1484);
        enabledProtocols = null;
        cipherSuites = null;

        try {
            // createSocket() with no arguments returns an unconnected socket, used here only to
            // read which protocols the platform supports.
            SSLSocket socket = (SSLSocket) SSLSocketFactory.getDefault().createSocket();
            if (socket != null) {
                List<String> enabledProtocolList = new LinkedList<>();
                String[] supportedProtocols = socket.getSupportedProtocols();
                for (String supportedProtocol : supportedProtocols) {
                    // Upper-casing makes the match case-insensitive; for example, supported
                    // {SSLv3, TLSv1, TLSv1.2} yields {TLSv1, TLSv1.2}.
                    if (!supportedProtocol.toUpperCase().contains("SSL")) {
                        enabledProtocolList.add(supportedProtocol);
                    }
                }
                enabledProtocols = enabledProtocolList.toArray(new String[enabledProtocolList.size()]);
                try {
                    socket.close();
                } catch (IOException ignored) {
                    // The probe was never connected; the protocol list is already read.
                }
            }
        } catch (IOException e) {
            // An IOException from the probe escapes the static initializer, so loading the class
            // fails with ExceptionInInitializerError and no instance can be made.
            RuntimeException wrapped = new RuntimeException(e);
            AppMethodBeat.o(1484);
            throw wrapped;
        }
        AppMethodBeat.o(1484);
    }

    private void enableProtocols(SSLSocket socket) {
        AppMethodBeat.i(1478);
        // The protocol list is applied only when no patch handles this call and the static probe
        // produced a list.
        if (!PatchProxy.proxy(new Object[]{socket}, this, changeQuickRedirect, false, 20404,
                new Class[]{SSLSocket.class}).isSupported && enabledProtocols != null) {
            socket.setEnabledProtocols(enabledProtocols);
        }
        AppMethodBeat.o(1478);
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return cipherSuites;
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return cipherSuites;
    }

    /**
     * Layers TLS over the already-open socket s for host and port; autoClose decides whether
     * closing the TLS socket also closes s.
     */
    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        AppMethodBeat.i(1479);
        // patch_fix
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{s, host, new Integer(port), new Byte(autoClose ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 20405, new Class[]{Socket.class, String.class, Integer.TYPE, Boolean.TYPE});
        if (proxyResult.isSupported) {
            Socket patchedSocket = (Socket) proxyResult.result;
            AppMethodBeat.o(1479);
            return patchedSocket;
        }
        Socket socket = delegate.createSocket(s, host, port, autoClose);
        // The delegate's declared return type is Socket, so the cast is guarded; a socket that is
        // not an SSLSocket is returned unchanged.
        if (socket instanceof SSLSocket) {
            enableProtocols((SSLSocket) socket);
        }
        AppMethodBeat.o(1479);
        return socket;
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        AppMethodBeat.i(1480);
        // patch_fix
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{host, new Integer(port)}, this, changeQuickRedirect, false, 20406, new Class[]{String.class, Integer.TYPE});
        if (proxyResult.isSupported) {
            Socket patchedSocket = (Socket) proxyResult.result;
            AppMethodBeat.o(1480);
            return patchedSocket;
        }
        Socket socket = delegate.createSocket(host, port);
        if (socket instanceof SSLSocket) {
            enableProtocols((SSLSocket) socket);
        }
        AppMethodBeat.o(1480);
        return socket;
    }

    /**
     * Binds the local side to localHost and localPort; otherwise it follows the same flow as the
     * two-argument form.
     */
    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        AppMethodBeat.i(1481);
        // patch_fix
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{host, new Integer(port), localHost, new Integer(localPort)}, this, changeQuickRedirect, false, 20407, new Class[]{String.class, Integer.TYPE, InetAddress.class, Integer.TYPE});
        if (proxyResult.isSupported) {
            Socket patchedSocket = (Socket) proxyResult.result;
            AppMethodBeat.o(1481);
            return patchedSocket;
        }
        Socket socket = delegate.createSocket(host, port, localHost, localPort);
        if (socket instanceof SSLSocket) {
            enableProtocols((SSLSocket) socket);
        }
        AppMethodBeat.o(1481);
        return socket;
    }

    /**
     * Same flow as the host-name form, but it connects to an already-resolved address.
     */
    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        AppMethodBeat.i(1482);
        // patch_fix
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{host, new Integer(port)}, this, changeQuickRedirect, false, 20408, new Class[]{InetAddress.class, Integer.TYPE});
        if (proxyResult.isSupported) {
            Socket patchedSocket = (Socket) proxyResult.result;
            AppMethodBeat.o(1482);
            return patchedSocket;
        }
        Socket socket = delegate.createSocket(host, port);
        if (socket instanceof SSLSocket) {
            enableProtocols((SSLSocket) socket);
        }
        AppMethodBeat.o(1482);
        return socket;
    }

    /**
     * Address-based counterpart of the four-argument host-name overload, also binding the local
     * address and port.
     */
    @Override
    public Socket createSocket(InetAddress address, int port,
                               InetAddress localAddress, int localPort) throws IOException {
        AppMethodBeat.i(1483);
        // patch_fix
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{address, new Integer(port), localAddress, new Integer(localPort)}, this, changeQuickRedirect, false, 20409, new Class[]{InetAddress.class, Integer.TYPE, InetAddress.class, Integer.TYPE});
        if (proxyResult.isSupported) {
            Socket patchedSocket = (Socket) proxyResult.result;
            AppMethodBeat.o(1483);
            return patchedSocket;
        }
        Socket socket = delegate.createSocket(address, port, localAddress, localPort);
        if (socket instanceof SSLSocket) {
            // As in every overload, protocols are narrowed right after creation, before any
            // handshake, which for an SSLSocket begins only on first I/O or startHandshake.
            enableProtocols((SSLSocket) socket);
        }
        AppMethodBeat.o(1483);
        return socket;
    }
}
