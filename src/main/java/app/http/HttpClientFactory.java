/*
 * Builds a new OkHttpClient on each call whose TLS sockets come from TlsSocketFactory, with server
 * certificates judged by the platform's default trust manager and host names accepted only when
 * both CommonUtil2.isKnownHost and the platform's default HTTPS hostname verifier agree. Before
 * building, the Robust PatchProxy may supply a ready client instead. Every return or throw closes
 * the AppMethodBeat mark opened on entry.
 */
package app.http;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import app.util2.CommonUtil2;

/**
 * @desc Http请求工厂
 */
public class HttpClientFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 通用：OkHttpClient
     */
    public static OkHttpClient createClient() {
        AppMethodBeat.i(1474);
        // patch_fix
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 20397, new Class[0]);
        // A supported patch result replaces the whole build, so none of the TLS or hostname
        // settings below apply to it.
        if (proxyResult.isSupported) {
            OkHttpClient patchedClient = (OkHttpClient) proxyResult.result;
            AppMethodBeat.o(1474);
            return patchedClient;
        }
        OkHttpClient.Builder outerBuilder = new OkHttpClient().newBuilder();

        try {
            // Server certificates are checked against the platform's default trust store
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the system's default trusted certificates.
            trustManagerFactory.init((KeyStore) null);
            // Only the first trust manager is used; if it is not an X509TrustManager the cast
            // fails and the catch below rethrows the failure wrapped.
            final X509TrustManager systemTrustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
            X509TrustManager x509TrustManager = new X509TrustManager() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                    // Throws CertificateException for a chain the default store rejects, which
                    // aborts the handshake.
                    systemTrustManager.checkServerTrusted(chain, authType);
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }

            };
            outerBuilder = outerBuilder.sslSocketFactory(new TlsSocketFactory(x509TrustManager), x509TrustManager);
        } catch (Exception e) {
            // Any failure in this block, including the cast above, leaves no client; the trace
            // mark is closed before rethrowing.
            RuntimeException wrapped = new RuntimeException(e);
            AppMethodBeat.o(1474);
            throw wrapped;
        }

        outerBuilder = outerBuilder.hostnameVerifier(new HostnameVerifier() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean verify(String hostname, SSLSession session) {
                AppMethodBeat.i(1467);
                // patch_fix
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{hostname, session}, this, changeQuickRedirect, false,
                        20399, new Class[]{String.class, SSLSession.class});
                if (proxyResult.isSupported) {
                    boolean patchedValue = (Boolean) proxyResult.result;
                    AppMethodBeat.o(1467);
                    return patchedValue;
                }
                // The && short-circuits, so the default verifier runs only for hosts CommonUtil2
                // accepts; an unknown host is refused even when it presents a valid certificate.
                boolean isKnownHost = CommonUtil2.isKnownHost(hostname)
                        && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                AppMethodBeat.o(1467);
                return isKnownHost;
            }
        });
        OkHttpClient client = outerBuilder.build();
        AppMethodBeat.o(1474);
        return client;
    }
}
