// Stand-in for ML Kit's shared context (com.google.mlkit, not served).
package com.google.mlkit.common.sdkinternal;

import android.content.Context;

public class MlKitContext {

    private static MlKitContext instance;

    public static synchronized MlKitContext initializeIfNeeded(Context context) {
        if (instance == null) {
            instance = new MlKitContext();
        }
        return instance;
    }
}
