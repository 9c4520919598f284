/*
 * Supplies a trust manager and a WebView SSL-error policy. The trust manager accepts any client
 * chain. For a server chain it asks the platform's default trust manager to verify the chain, then
 * checks that the first certificate is within its validity period. handleWebViewSSLError cancels
 * the load on the Google market channel, or when isExpander is true, and returns true. Otherwise
 * it leaves the handler untouched and returns false, so the caller must answer it.
 */
package com.eltatro.base.web.core.utils;

import android.webkit.SslErrorHandler;

import ctrip.android.basebusiness.market.CTMarketManager;
import ctrip.foundation.util.LogUtil;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * SSL工具类
 */

public class SSLUtil {
    private static final String TAG = "SSLUtil";
    /**
     * 返回一个{@link X509TrustManager}，不校验客户端证书，
     * 服务端证书链交给系统默认的信任管理器校验，并检查证书链中第一个证书的有效期。
     *
     * @return
     */
    public static X509TrustManager getEmptyX509TrustManager() {
        return new EmptyX509TrustManager();
    }

    private static class EmptyX509TrustManager implements X509TrustManager {

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType)
                throws CertificateException {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType)
                throws CertificateException {
            try {
                // Any exception here is caught below, including an empty array reaching chain[0]
                // or a failure to build the default manager.
                getDefaultTrustManager().checkServerTrusted(chain, authType);
                chain[0].checkValidity();
            } catch (Exception e) {
                // Every failure becomes this one message with no cause attached, so the original
                // reason is lost to callers.
                throw new CertificateException("Certificate not valid or trusted.");
            }
        }

        // 系统默认的信任管理器
        private static X509TrustManager getDefaultTrustManager() throws Exception {
            // A new factory is built on every server check; init with a null KeyStore makes it use
            // the platform's installed trust anchors.
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            // The first X509 manager the factory yields is used; if there is none, the throw is
            // rewrapped by checkServerTrusted.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
            throw new CertificateException("Certificate not valid or trusted.");
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            // Reports no accepted issuers; the delegate's own issuer list is not passed on.
            return new X509Certificate[]{};
        }
    }

    //专门处理 SSL 错误
    public static boolean handleWebViewSSLError(SslErrorHandler handler,boolean isExpander){
        if (CTMarketManager.INSTANCE.isGoogleChannel()){
            LogUtil.d(TAG,"handleWebViewSSLError=====cancel");
            handler.cancel();
            return true;
        }else {
            if (isExpander){
                LogUtil.d(TAG,"handleWebViewSSLError=====cancel");
                handler.cancel();
                return true;
            }
        }
        // False tells the caller that this method did not call proceed or cancel on the handler.
        return false;
    }
}
