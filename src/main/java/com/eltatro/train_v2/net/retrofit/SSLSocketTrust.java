/*
 * Supplies the TLS socket factory and host name verifier for the HTTPS client. getSSLSocketFactory
 * initialises an SSLContext with a single X509TrustManager. That manager forwards client and
 * server certificate checks to the platform default, which getDefaultTrustManager finds by
 * scanning the default TrustManagerFactory for the first X509 implementation. getHostnameVerifier
 * puts PubFun.checkHostName in front of the default HttpsURLConnection verifier. Every method
 * first defers to an ASMUtils interface when one is registered under its key and index.
 */
package com.eltatro.train_v2.net.retrofit;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.utils.PubFun;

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

public class SSLSocketTrust {

    public static SSLSocketFactory getSSLSocketFactory() {
        if (ASMUtils.getInterface("34d88c09f10443d86c9e33815de0b776", 1) != null)
            return (SSLSocketFactory)ASMUtils.getInterface("34d88c09f10443d86c9e33815de0b776", 1).accessFunc(1, new Object[0], null);
        try {
            // Any failure in getInstance or init, or in building the trust manager, is rethrown
            // unchecked, so a caller building the client gets a RuntimeException rather than a
            // factory.
            SSLContext sslContext = SSLContext.getInstance("SSL");
            // A null key manager array means no client certificate is presented; the SecureRandom
            // supplies randomness for the handshake.
            sslContext.init(null, getTrustManager(), new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // The platform's default trust manager, backed by the system certificate store
    private static X509TrustManager getDefaultTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Passing a null KeyStore makes the factory load the system default CA certificates.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
        }
        // Reached only when the factory returns no X509TrustManager at all.
        throw new IllegalStateException("No default X509TrustManager");
    }

    private static TrustManager[] getTrustManager() {
        if (ASMUtils.getInterface("34d88c09f10443d86c9e33815de0b776", 2) != null)
            return (TrustManager[])ASMUtils.getInterface("34d88c09f10443d86c9e33815de0b776", 2).accessFunc(2, new Object[0], null);
        TrustManager[] trustManagers = new TrustManager[]{new X509TrustManager() {

            // The platform manager is looked up once, when this anonymous trust manager is
            // created, and reused for every check.
            private final X509TrustManager platformTrustManager = getDefaultTrustManager();

            @Override
            public void checkClientTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
                if (ASMUtils.getInterface("6aa44da70ef5518b6d64c886049ca592", 1) != null) {
                    ASMUtils.getInterface("6aa44da70ef5518b6d64c886049ca592", 1).accessFunc(1, new Object[]{x509Certificates, s}, this);
                    return;
                }
                platformTrustManager.checkClientTrusted(x509Certificates, s);
            }

            @Override
            public void checkServerTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
                if (ASMUtils.getInterface("6aa44da70ef5518b6d64c886049ca592", 2) != null) {
                    ASMUtils.getInterface("6aa44da70ef5518b6d64c886049ca592", 2).accessFunc(2, new Object[]{x509Certificates, s}, this);
                    return;
                }
                // Throws CertificateException when the server chain does not lead to a trusted
                // root, which makes the handshake fail.
                platformTrustManager.checkServerTrusted(x509Certificates, s);
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                if (ASMUtils.getInterface("6aa44da70ef5518b6d64c886049ca592", 3) != null)
                    return (X509Certificate[])ASMUtils.getInterface("6aa44da70ef5518b6d64c886049ca592", 3).accessFunc(3, new Object[0], this);
                return new X509Certificate[0];
            }
        }};
        return trustManagers;
    }

    public static HostnameVerifier getHostnameVerifier() {
        if (ASMUtils.getInterface("34d88c09f10443d86c9e33815de0b776", 3) != null)
            return (HostnameVerifier)ASMUtils.getInterface("34d88c09f10443d86c9e33815de0b776", 3).accessFunc(3, new Object[0], null);
        // A host name is accepted when PubFun.checkHostName passes it and the session's
        // certificate matches it.
        return new HostnameVerifier() {

            @Override
            public boolean verify(String s, SSLSession sslSession) {
                if (ASMUtils.getInterface("3360cee8d828e6042fab6543bb96bf63", 1) != null)
                    return (boolean)ASMUtils.getInterface("3360cee8d828e6042fab6543bb96bf63", 1).accessFunc(1, new Object[]{s, sslSession}, this);
                // The && short-circuits, so the certificate match runs only for host names that
                // PubFun.checkHostName accepts.
                return PubFun.checkHostName(s) && HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
            }
        };
    }
}
