package ctrip.foundation.crouter.core;

import androidx.annotation.NonNull;

/**
 * Receives onStart once per request that was not intercepted, followed by onSuccess or onError.
 * The router reports error codes 400 and 404.
 */
public interface CompleteListener {

    /**
     * @param request user parameters starting
     */
    void onStart(@NonNull CTUriRequest request);


    /**
     * @param request user parameters success
     */
    void onSuccess(@NonNull CTUriRequest request);


    /**
     * @param request user parameters failed
     * @param resultCode result code of the failure
     */
    void onError(@NonNull CTUriRequest request, int resultCode);

}
