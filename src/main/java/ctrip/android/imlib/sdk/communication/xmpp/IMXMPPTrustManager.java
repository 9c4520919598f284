package ctrip.android.imlib.sdk.communication.xmpp;

import android.content.Context;

import java.security.GeneralSecurityException;

import javax.net.ssl.SSLContext;

/**
 * TLS for the IM connection: a context that trusts the certificates the system trusts.
 */
public class IMXMPPTrustManager {

    public static SSLContext createSSLContext(Context context) throws GeneralSecurityException {
        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(null, null, null);
        return sslContext;
    }
}
