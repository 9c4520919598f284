/*
 * Builds a TLS socket factory and supplies a trust manager and hostname verifier for HTTPS
 * connections. createSSLSocketFactory initialises an SSLContext with TrustAllManager, whose server
 * check defers to the platform's default X509 trust manager and whose client check raises nothing.
 * TrustAllHostnameVerifier applies PubFun.checkHostName before the default verifier. Each method
 * first offers the call to ASMUtils.getInterface under its class key and index, and skips its own
 * body when an object is returned.
 */
package com.eltatro.train.ssl;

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

public class SSLVerification {

    /**
     * Every exception is swallowed, so this returns null when getInstance or init fails, and
     * callers must check for null before installing the factory. The dispatched call passes null
     * as its target because the method is static.
     */
    public static SSLSocketFactory createSSLSocketFactory() {
        if (ASMUtils.getInterface("0c0f7cfd2424057f33ccb9bcdeb37284", 1) != null)
            return (SSLSocketFactory) ASMUtils.getInterface("0c0f7cfd2424057f33ccb9bcdeb37284", 1).accessFunc(1, new Object[]{}, null);

        SSLSocketFactory ssfFactory = null;
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            // A null key manager array leaves key selection to the installed providers' defaults;
            // the new SecureRandom supplies the context's randomness.
            sc.init(null, new TrustManager[]{new TrustAllManager()},
                    new SecureRandom());
            ssfFactory = sc.getSocketFactory();
        } catch (Exception ignored) {
        }
        return ssfFactory;
    }


    public static class TrustAllManager implements X509TrustManager {

        /**
         * Apart from the dispatch check the body is empty, so every client chain and auth type
         * returns without a CertificateException.
         */
        public void checkClientTrusted(X509Certificate[] certificates, String authType) {
            if (ASMUtils.getInterface("c974106cf4d6eaa328c1398248a285be", 1) != null) {
                ASMUtils.getInterface("c974106cf4d6eaa328c1398248a285be", 1).accessFunc(1, new Object[]{certificates, authType}, this);
                return;
            }

        }

        public void checkServerTrusted(X509Certificate[] certificates, String authType)
                throws CertificateException {
            if (ASMUtils.getInterface("c974106cf4d6eaa328c1398248a285be", 2) != null) {
                ASMUtils.getInterface("c974106cf4d6eaa328c1398248a285be", 2).accessFunc(2, new Object[]{certificates, authType}, this);
                return;
            }

            // Server chains are validated against the platform's default trust store
            defaultTrustManager().checkServerTrusted(certificates, authType);
        }

        /**
         * An empty array rather than null is returned, so callers can iterate over it without a
         * null check.
         */
        public X509Certificate[] getAcceptedIssuers() {
            if (ASMUtils.getInterface("c974106cf4d6eaa328c1398248a285be", 3) != null)
                return (X509Certificate[]) ASMUtils.getInterface("c974106cf4d6eaa328c1398248a285be", 3).accessFunc(3, new Object[]{}, this);

            return new X509Certificate[0];
        }

        /**
         * A new TrustManagerFactory is created and initialised on every call, so each server check
         * pays that cost. init with a null KeyStore loads the platform's default trust anchors,
         * and the first X509TrustManager among the factory's managers is used. A
         * GeneralSecurityException is wrapped in CertificateException so it surfaces through
         * checkServerTrusted's declared exception. The same type is thrown when the factory offers
         * no X509 manager.
         */
        private static X509TrustManager defaultTrustManager() throws CertificateException {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                factory.init((KeyStore) null);
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        return (X509TrustManager) manager;
                    }
                }
            } catch (GeneralSecurityException e) {
                throw new CertificateException(e);
            }
            throw new CertificateException("No default X509TrustManager");
        }

    }

    public static class TrustAllHostnameVerifier implements HostnameVerifier {

        /**
         * The hostname must pass PubFun.checkHostName and match the session's certificate.
         */
        public boolean verify(String hostname, SSLSession session) {
            if (ASMUtils.getInterface("84e0b480324c79966b04af5545a36bbf", 1) != null)
                return (Boolean) ASMUtils.getInterface("84e0b480324c79966b04af5545a36bbf", 1).accessFunc(1, new Object[]{hostname, session}, this);

            // The && short-circuits, so the default verifier runs only after PubFun.checkHostName
            // returns true, and a false from either side rejects the host.
            return PubFun.checkHostName(hostname) && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }

    }

}
