package ctrip.foundation.crouter.core;

import androidx.annotation.NonNull;

/**
 * Opens the URIs it knows; returns false for the others so the next handler can try.
 */
public abstract class CtripUriHandler {
    public abstract boolean handleUri(@NonNull CTUriRequest request);
}
