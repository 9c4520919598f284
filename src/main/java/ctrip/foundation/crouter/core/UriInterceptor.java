package ctrip.foundation.crouter.core;

import androidx.annotation.NonNull;

/**
 * Replaces default dispatch. Call handlerCenter.dispatchToHandlers to continue to the handlers.
 */
public interface UriInterceptor {

    /**
     * @return true if the request was handled
     */
    boolean intercept(@NonNull CTUriRequest request, @NonNull HandlerCenter handlerCenter);
}
