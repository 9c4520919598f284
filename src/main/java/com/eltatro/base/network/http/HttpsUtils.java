/*
 * Builds TLS socket factories and an OkHttp client. getSslSocketFactory turns optional X.509
 * certificate streams into trust managers and an optional BKS key store into client key managers,
 * then initialises a TLS SSLContext with them. When certificates are given, MyTrustManager asks
 * the platform trust manager first and the certificate-based one second. getOkHttpClient instead
 * uses the platform trust manager with TlsSocketFactory and a hostname verifier that needs both
 * PubFun.checkHostName and the default HTTPS verifier to agree. chooseTrustManager, shared by both
 * paths, picks the first X509TrustManager from a factory's array.
 */
package com.eltatro.base.network.http;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.util.util.PubFun;
import app.http.TlsSocketFactory;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public class HttpsUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static SSLSocketFactory getSslSocketFactory(InputStream[] certificates, InputStream bksFile, String password) {
        // When a patch handles this call, its result replaces the whole computation and is
        // returned as it is.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{certificates, bksFile, password}, null, changeQuickRedirect, true, 7537, new Class[]{InputStream[].class, InputStream.class, String.class}, SSLSocketFactory.class);
        if (proxyResult.isSupported) {
            return (SSLSocketFactory) proxyResult.result;
        }
        try {
            // Failures in either prepare method are printed and give null, so a malformed
            // certificate takes the same path as passing no certificates.
            TrustManager[] trustManagers = prepareTrustManager(certificates);
            KeyManager[] keyManagers = prepareKeyManager(bksFile, password);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Without own certificates the platform's default trust managers are used
            TrustManager[] trustManagerArr = null;
            if (trustManagers != null) {
                // The certificate-based manager becomes the fallback that MyTrustManager asks only
                // after the platform manager rejects a chain. The constructor's
                // NoSuchAlgorithmException and KeyStoreException are caught below.
                trustManagerArr = new TrustManager[]{new MyTrustManager(chooseTrustManager(trustManagers))};
            }
            // A null keyManagers array means no client certificate is offered during the
            // handshake.
            sslContext.init(keyManagers, trustManagerArr, new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (NoSuchAlgorithmException e) {
            // These checked exceptions are rethrown as AssertionError, so callers get an Error
            // rather than a null factory.
            AssertionError assertionError = new AssertionError(e);
            throw assertionError;
        } catch (KeyManagementException e2) {
            AssertionError assertionError2 = new AssertionError(e2);
            throw assertionError2;
        } catch (KeyStoreException e3) {
            AssertionError assertionError3 = new AssertionError(e3);
            throw assertionError3;
        }
    }

    private static TrustManager[] prepareTrustManager(InputStream... certificates) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{certificates}, null, changeQuickRedirect, true, 7538, new Class[]{InputStream[].class}, TrustManager[].class);
        if (proxyResult.isSupported) {
            return (TrustManager[]) proxyResult.result;
        } else if (certificates == null || certificates.length <= 0) {
            return null;
        } else {
            try {
                CertificateFactory instance = CertificateFactory.getInstance("X.509");
                KeyStore instance2 = KeyStore.getInstance(KeyStore.getDefaultType());
                // load(null) creates an empty in-memory key store; it must be loaded before
                // setCertificateEntry can add entries.
                instance2.load(null);
                int length = certificates.length;
                int i = 0;
                int alias = 0;
                try {
                while (i < length) {
                    InputStream inputStream = certificates[i];
                    int nextAlias = alias + 1;
                    // Aliases are the decimal indexes of the streams, so three certificates become
                    // entries "0", "1" and "2"; alias and i always advance together.
                    instance2.setCertificateEntry(Integer.toString(alias), instance.generateCertificate(inputStream));
                    if (inputStream != null) {
                        try {
                            // Each stream is closed right after it is parsed. The finally block
                            // below closes every stream again, which also covers streams left
                            // unread when parsing throws part way through.
                            inputStream.close();
                        } catch (IOException e) {
                        }
                    }
                    i++;
                    alias = nextAlias;
                }
                } finally {
                    for (InputStream certificate : certificates) {
                        if (certificate != null) {
                            try {
                                certificate.close();
                            } catch (IOException e) {
                            }
                        }
                    }
                }
                TrustManagerFactory instance3 = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // Initialising with the filled key store makes the returned trust managers accept
                // chains that lead to the loaded certificates rather than to the system store.
                instance3.init(instance2);
                return instance3.getTrustManagers();
            } catch (NoSuchAlgorithmException e2) {
                e2.printStackTrace();
                return null;
            } catch (CertificateException e3) {
                e3.printStackTrace();
                return null;
            } catch (KeyStoreException e4) {
                e4.printStackTrace();
                return null;
            } catch (Exception e5) {
                e5.printStackTrace();
                return null;
            }
        }
    }

    private static KeyManager[] prepareKeyManager(InputStream inputStream, String password) {
        KeyManager[] keyManagers = null;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inputStream, password}, null, changeQuickRedirect, true, 7539, new Class[]{InputStream.class, String.class}, KeyManager[].class);
        if (proxyResult.isSupported) {
            return (KeyManager[]) proxyResult.result;
        } else if (inputStream == null || password == null) {
            return null;
        } else {
            try {
                KeyStore instance = KeyStore.getInstance("BKS");
                // The same password opens the store here and unlocks its private keys in the init
                // call below.
                instance.load(inputStream, password.toCharArray());
                KeyManagerFactory instance2 = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                instance2.init(instance, password.toCharArray());
                return instance2.getKeyManagers();
            } catch (KeyStoreException e) {
                e.printStackTrace();
                return keyManagers;
            } catch (NoSuchAlgorithmException e2) {
                e2.printStackTrace();
                return keyManagers;
            } catch (UnrecoverableKeyException e3) {
                e3.printStackTrace();
                return keyManagers;
            } catch (CertificateException e4) {
                e4.printStackTrace();
                return keyManagers;
            } catch (IOException e5) {
                e5.printStackTrace();
                return keyManagers;
            } catch (Exception e6) {
                e6.printStackTrace();
                return keyManagers;
            }
        }
    }

    public static class UnSafeTrustManager implements X509TrustManager {
        public static ChangeQuickRedirect changeQuickRedirect;

        private UnSafeTrustManager() {
        }

        public void checkClientTrusted(X509Certificate[] x509CertificateArr, String str) throws CertificateException {
        }

        public void checkServerTrusted(X509Certificate[] x509CertificateArr, String str) throws CertificateException {
        }

        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

    /**
     * Returns the first X509TrustManager in array order, or null when the array holds none.
     */
    private static X509TrustManager chooseTrustManager(TrustManager[] trustManagerArr) {
        for (TrustManager trustManager : trustManagerArr) {
            if (trustManager instanceof X509TrustManager) {
                return (X509TrustManager) trustManager;
            }
        }
        return null;
    }

    /**
     * Trusts what the system trusts and, failing that, what the given local trust manager trusts.
     */
    public static class MyTrustManager implements X509TrustManager {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final X509TrustManager defaultTrustManager;
        private final X509TrustManager localTrustManager;

        public MyTrustManager(X509TrustManager x509TrustManager) throws NoSuchAlgorithmException, KeyStoreException {
            // Initialising with a null KeyStore gives the platform's default trust store; a new
            // factory is built for each instance.
            TrustManagerFactory instance = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            instance.init((KeyStore) null);
            this.defaultTrustManager = HttpsUtils.chooseTrustManager(instance.getTrustManagers());
            this.localTrustManager = x509TrustManager;
        }

        public void checkServerTrusted(X509Certificate[] x509CertificateArr, String str) throws CertificateException {
            if (PatchProxy.proxy(new Object[]{x509CertificateArr, str}, this, changeQuickRedirect, false, 7543, new Class[]{X509Certificate[].class, String.class}, Void.TYPE).isSupported) {
                return;
            }
            // Only a CertificateException from the platform check leads to the local check, whose
            // own CertificateException then propagates. A chain is therefore rejected only when
            // both managers reject it.
            try {
                this.defaultTrustManager.checkServerTrusted(x509CertificateArr, str);
            } catch (CertificateException e) {
                this.localTrustManager.checkServerTrusted(x509CertificateArr, str);
            }
        }

        public void checkClientTrusted(X509Certificate[] x509CertificateArr, String str) throws CertificateException {
        }

        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

    /**
     * Each call builds a new OkHttpClient from a fresh instance, so connections are reused only by
     * callers that keep the returned client.
     */
    public static OkHttpClient getOkHttpClient() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 7540, new Class[0], OkHttpClient.class);
        if (proxyResult.isSupported) {
            return (OkHttpClient) proxyResult.result;
        }
        OkHttpClient.Builder newBuilder = new OkHttpClient().newBuilder();
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore selects the platform's default trust store; the chosen manager is
            // passed both into TlsSocketFactory and to OkHttp next to it.
            trustManagerFactory.init((KeyStore) null);
            X509TrustManager trustManager = chooseTrustManager(trustManagerFactory.getTrustManagers());
            newBuilder.sslSocketFactory(new TlsSocketFactory(trustManager), trustManager);
        } catch (Exception e) {
            RuntimeException runtimeException = new RuntimeException(e);
            throw runtimeException;
        }
        newBuilder.hostnameVerifier(new HostnameVerifier() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public boolean verify(String str, SSLSession sSLSession) {
                PatchProxyResult verifyResult = PatchProxy.proxy(new Object[]{str, sSLSession}, this, changeQuickRedirect, false, 7542, new Class[]{String.class, SSLSession.class}, Boolean.TYPE);
                if (verifyResult.isSupported) {
                    return ((Boolean) verifyResult.result).booleanValue();
                }
                // Both checks must pass, and PubFun.checkHostName runs first, so a host it rejects
                // never reaches the default verifier even if the certificate matches it.
                return PubFun.checkHostName(str) && HttpsURLConnection.getDefaultHostnameVerifier().verify(str, sSLSession);
            }
        });
        return newBuilder.build();
    }

    public class UnSafeHostnameVerifier implements HostnameVerifier {
        public static ChangeQuickRedirect changeQuickRedirect;

        private UnSafeHostnameVerifier() {
        }

        public boolean verify(String str, SSLSession sSLSession) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{str, sSLSession}, this, changeQuickRedirect, false, 7544, new Class[]{String.class, SSLSession.class}, Boolean.TYPE);
            if (proxyResult.isSupported) {
                return ((Boolean) proxyResult.result).booleanValue();
            }
            return PubFun.checkHostName(str) && HttpsURLConnection.getDefaultHostnameVerifier().verify(str, sSLSession);
        }
    }
}
