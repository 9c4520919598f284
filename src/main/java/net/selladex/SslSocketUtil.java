/*
 * Builds a TLS SSLSocketFactory whose certificate checks are delegated to the platform's default
 * X509TrustManager. It also provides a hostname verifier that accepts a host only when
 * CommonUtil2.isKnownHost passes and the platform's default verifier matches the session. When the
 * platform trust manager cannot be found, every certificate check throws a CertificateException.
 * verify and createSslSocketFactory are wrapped in Robust patch and AppMethodBeat trace hooks.
 */
package net.selladex;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import app.util2.CommonUtil2;

public class SslSocketUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Despite its name, this verifier rejects a host unless both the known-host test and the
     * platform hostname check pass.
     */
    public static class LenientHostnameVerifier implements HostnameVerifier {
        public static ChangeQuickRedirect changeQuickRedirect;

        // Platform verifier captured at class load, before any instance can be installed as default
        private static final HostnameVerifier PLATFORM_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

        public LenientHostnameVerifier() {
        }

        @Override
        public boolean verify(String str, SSLSession sSLSession) {
            AppMethodBeat.i(2197);
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, sSLSession}, this, changeQuickRedirect, false, 21142, new Class[]{String.class, SSLSession.class});
            if (proxy.isSupported) {
                boolean boolpatchProxyResoult = ((Boolean) proxy.result).booleanValue();
                AppMethodBeat.o(2197);
                return boolpatchProxyResoult;
            }
            // Acceptance requires CommonUtil2.isKnownHost for the host name and a session
            // certificate that matches that host name.
            boolean isKnownHost = CommonUtil2.isKnownHost(str) && PLATFORM_VERIFIER.verify(str, sSLSession);
            AppMethodBeat.o(2197);
            return isKnownHost;
        }
    }

    public static class SystemTrustManager implements X509TrustManager {
        public static ChangeQuickRedirect changeQuickRedirect;

        // Platform default trust manager that performs the actual certificate checks
        private final X509TrustManager platformTrustManager = findPlatformTrustManager();

        public SystemTrustManager() {
        }

        /**
         * Passing a null KeyStore makes the factory use the platform's default trust store. The
         * first X509TrustManager found is returned; if none is found or any exception occurs, the
         * result is null.
         */
        private static X509TrustManager findPlatformTrustManager() {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                factory.init((KeyStore) null);
                for (TrustManager trustManager : factory.getTrustManagers()) {
                    if (trustManager instanceof X509TrustManager) {
                        return (X509TrustManager) trustManager;
                    }
                }
            } catch (Exception unused) {
            }
            return null;
        }

        /**
         * Turns a missing delegate into a CertificateException, so client and server checks fail
         * instead of passing or throwing NullPointerException.
         */
        private X509TrustManager requirePlatformTrustManager() throws CertificateException {
            if (platformTrustManager == null) {
                throw new CertificateException("No platform trust manager available");
            }
            return platformTrustManager;
        }

        @Override
        public void checkClientTrusted(X509Certificate[] x509CertificateArr, String str) throws CertificateException {
            requirePlatformTrustManager().checkClientTrusted(x509CertificateArr, str);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] x509CertificateArr, String str) throws CertificateException {
            requirePlatformTrustManager().checkServerTrusted(x509CertificateArr, str);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            // Returns an empty array when no delegate exists, because this method cannot throw
            // CertificateException.
            return platformTrustManager != null ? platformTrustManager.getAcceptedIssuers() : new X509Certificate[0];
        }
    }

    /**
     * Creates a new SystemTrustManager, and so a new platform lookup, on every call. Key managers
     * are left null, so the provider supplies its defaults. Any failure in getInstance or init
     * makes the method return null, which callers must handle.
     */
    public static SSLSocketFactory createSslSocketFactory() {
        AppMethodBeat.i(2198);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 21141, new Class[0]);
        if (proxy.isSupported) {
            SSLSocketFactory sSLSocketFactory = (SSLSocketFactory) proxy.result;
            AppMethodBeat.o(2198);
            return sSLSocketFactory;
        }
        SSLSocketFactory sSLSocketFactory2 = null;
        try {
            SSLContext instance = SSLContext.getInstance("TLS");
            instance.init(null, new TrustManager[]{new SystemTrustManager()}, new SecureRandom());
            sSLSocketFactory2 = instance.getSocketFactory();
        } catch (Exception unused) {
        }
        AppMethodBeat.o(2198);
        return sSLSocketFactory2;
    }

    public SslSocketUtil() {
    }
}
