/*
 * Builds the TLS pieces an HTTPS client needs. getSSLSocketFactory returns a socket factory whose
 * SSLContext takes its trust decisions from getTrustManager. getHostnameVerifier returns a
 * verifier that adds an app-level host check in front of the default one. Each method first asks
 * PatchProxy for a replacement result and returns that instead of running its own body when one is
 * supplied. AppMethodBeat.i and AppMethodBeat.o bracket every method with the same id, and every
 * return or throw path calls o first.
 */
package com.eltatro.base.network.orderlist.retrofit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.util.util.PubFun;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

public class SSLSocketTrust {
    /**
     * Passed to each PatchProxy.proxy call below; the isSupported flag of the proxy result decides
     * whether the method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static SSLSocketFactory getSSLSocketFactory() {
        AppMethodBeat.i(68672);
        // An empty argument array and a null target match this static, no-argument method; the
        // same descriptor is used for the other static method.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 7633, new Class[0], SSLSocketFactory.class);
        if (result.isSupported) {
            SSLSocketFactory patched = (SSLSocketFactory) result.result;
            AppMethodBeat.o(68672);
            return patched;
        }
        try {
            SSLContext sslContext = SSLContext.getInstance("SSL");
            // Trust decisions come from getTrustManager. Any failure from getInstance,
            // getTrustManager or init is caught below.
            sslContext.init(null, getTrustManager(), new SecureRandom());
            // A new context is created on every call, so each caller gets its own factory.
            SSLSocketFactory socketFactory = sslContext.getSocketFactory();
            AppMethodBeat.o(68672);
            return socketFactory;
        } catch (Exception e) {
            // Checked security exceptions are wrapped in an unchecked one so the method declares
            // no throws clause; o is still recorded before the throw.
            RuntimeException runtimeException = new RuntimeException(e);
            AppMethodBeat.o(68672);
            throw runtimeException;
        }
    }

    private static TrustManager[] getTrustManager() throws GeneralSecurityException {
        AppMethodBeat.i(68673);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 7634, new Class[0], TrustManager[].class);
        if (result.isSupported) {
            TrustManager[] patched = (TrustManager[]) result.result;
            AppMethodBeat.o(68673);
            return patched;
        }
        // Use the platform's default trust store so server certificates are verified
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // The cast selects the KeyStore overload of init rather than the ManagerFactoryParameters
        // one.
        trustManagerFactory.init((KeyStore) null);
        TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
        AppMethodBeat.o(68673);
        return trustManagers;
    }

    public static HostnameVerifier getHostnameVerifier() {
        AppMethodBeat.i(68674);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 7635, new Class[0], HostnameVerifier.class);
        if (result.isSupported) {
            HostnameVerifier patched = (HostnameVerifier) result.result;
            AppMethodBeat.o(68674);
            return patched;
        }
        // A new verifier instance is created on every call. It accepts a host name that
        // PubFun.checkHostName passes and the session's certificate matches.
        HostnameVerifier hostnameVerifier = new HostnameVerifier() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean verify(String hostname, SSLSession session) {
                AppMethodBeat.i(68671);
                PatchProxyResult result = PatchProxy.proxy(new Object[]{hostname, session}, this, changeQuickRedirect, false, 7636, new Class[]{String.class, SSLSession.class}, boolean.class);
                if (result.isSupported) {
                    boolean patched = (Boolean) result.result;
                    AppMethodBeat.o(68671);
                    return patched;
                }
                // The && short-circuits: a name that PubFun.checkHostName rejects returns false
                // without consulting the default verifier.
                boolean checkHostName = PubFun.checkHostName(hostname) && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                AppMethodBeat.o(68671);
                return checkHostName;
            }
        };
        AppMethodBeat.o(68674);
        return hostnameVerifier;
    }
}
