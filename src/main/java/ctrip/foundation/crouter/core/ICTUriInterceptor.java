package ctrip.foundation.crouter.core;

import androidx.annotation.NonNull;

/**
 * Takes over a request instead of the handler center; it may call handlerCenter.process to fall
 * back to the handlers.
 */
public interface ICTUriInterceptor {
    boolean intercept(@NonNull CTUriRequest request, @NonNull CTRouterHandlerCenter handlerCenter);
}
