/*
 * Builds a TLS socket factory and a hostname verifier for HTTPS connections.
 * createSSLSocketFactory puts TrustAllManager into a TLS SSLContext, and that manager passes every
 * client and server chain check on to the platform's default X509 trust manager.
 * TrustAllHostnameVerifier adds a host test from PubFun.checkHostName in front of the default
 * hostname verifier. Each public method first offers its call to PatchProxy, and returns the
 * patched result instead when one is supported.
 */
package com.eltatro.base.web.ssl;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.util.util.PubFun;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.security.GeneralSecurityException;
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

public class SSLVerification {
    /**
     * Read by PatchProxy.proxy in createSSLSocketFactory to look up a replacement for that static
     * method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static class TrustAllManager implements X509TrustManager {
        public static ChangeQuickRedirect changeQuickRedirect;

        // Certificate chains are checked against the platform's default trust store
        private static X509TrustManager defaultTrustManager() throws CertificateException {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory load the platform's default CA certificates.
                factory.init((KeyStore) null);
                // Returns the first X509 manager found; the factory is rebuilt on every call, so
                // each check pays that setup cost again.
                for (TrustManager trustManager : factory.getTrustManagers()) {
                    if (trustManager instanceof X509TrustManager) {
                        return (X509TrustManager) trustManager;
                    }
                }
            } catch (GeneralSecurityException e) {
                // Algorithm or key store failures surface as CertificateException, so callers of
                // the check methods see a single exception type.
                throw new CertificateException(e);
            }
            // Reached only if no manager in the factory's list is an X509TrustManager.
            throw new CertificateException("No default X509TrustManager");
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            defaultTrustManager().checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            defaultTrustManager().checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

    public static class TrustAllHostnameVerifier implements HostnameVerifier {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public boolean verify(String hostname, SSLSession session) {
            AppMethodBeat.i(73096);
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{hostname, session}, this, changeQuickRedirect, false, 11704, new Class[]{String.class, SSLSession.class}, Boolean.TYPE);
            if (proxy.isSupported) {
                boolean patchedResult = ((Boolean) proxy.result).booleanValue();
                AppMethodBeat.o(73096);
                return patchedResult;
            }
            // The hostname is accepted only when PubFun.checkHostName returns true and the
            // session's certificate matches it.
            boolean checkHostName = PubFun.checkHostName(hostname) && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            AppMethodBeat.o(73096);
            return checkHostName;
        }
    }

    public static SSLSocketFactory createSSLSocketFactory() {
        AppMethodBeat.i(73097);
        // Static patch lookup: the target is null and the static flag is true, since there is no
        // instance.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 11703, new Class[0], SSLSocketFactory.class);
        if (proxy.isSupported) {
            SSLSocketFactory patchedFactory = (SSLSocketFactory) proxy.result;
            AppMethodBeat.o(73097);
            return patchedFactory;
        }
        SSLSocketFactory factory = null;
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // No key managers are given, so no client certificate is offered; a new SecureRandom
            // seeds the context.
            sslContext.init(null, new TrustManager[]{new TrustAllManager()}, new SecureRandom());
            factory = sslContext.getSocketFactory();
        } catch (Exception ignored) {
        }
        AppMethodBeat.o(73097);
        // Returns null when getInstance or init throws, so callers must handle a null factory.
        return factory;
    }
}
