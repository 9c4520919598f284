/*
 * Bundles a base Uri with an API key and secret key; the private constructor leaves the
 * newInstance factories as the only way to create one, and the setters let existing holders, such
 * as the servers IBUServerManager caches, be changed in place.
 */
package com.ctrip.ibu.framework.common.communiaction.config;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.ctrip.ibu.framework.common.util.Initializer;

@Deprecated
public class IBUApiServer {
    private Uri mUri;
    private String mApiKey;
    private String mSecretKey;

    private IBUApiServer() {

    }

    @Initializer
    public static IBUApiServer newInstance(@NonNull Uri uri) {
        // Takes the key pair from BasicConfig, which is how IBUServerManager creates every server
        // it caches.
        return newInstance(uri, BasicConfig.API_KEY, BasicConfig.SECRET_KEY);
    }

    @Initializer
    public static IBUApiServer newInstance(@NonNull Uri uri, @NonNull String apiKey,
                                           @NonNull String secretKey) {
        IBUApiServer server = new IBUApiServer();
        server.mUri = uri;
        server.mApiKey = apiKey;
        server.mSecretKey = secretKey;
        return server;
    }

    public String getApiKey() {
        return mApiKey;
    }

    public String getSecretKey() {
        return mSecretKey;
    }

    public Uri getUri() {
        return mUri;
    }

    public void setApiKey(@NonNull String apiKey) {
        this.mApiKey = apiKey;
    }

    public void setSecretKey(@NonNull String secretKey) {
        this.mSecretKey = secretKey;
    }

    public void setUri(@NonNull Uri uri) {
        this.mUri = uri;
    }
}
