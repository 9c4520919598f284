/*
 * Performs a request described by service code, method, URL and JSON body, reporting either the
 * JSON response or an error code and message through the nested Callback.
 */
package com.ctrip.ibu.cargo.delegate;

import android.net.Uri;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public interface CargoNetworkDelegate {
    void request(
            @NonNull String serviceCode,
            @NonNull String method,
            @NonNull Uri url,
            @NonNull JSONObject requestBody,
            @NonNull Callback callback
    );

    interface Callback {
        void onSuccess(@NonNull JSONObject jsonObject);

        void onError(@NonNull String error, @NonNull String msg);
    }
}
