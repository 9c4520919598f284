// Stand-in for Firebase's app options (com.google.firebase:firebase-common, not served). No
// Firebase project is configured here, so every option is null.
package com.google.firebase;

import android.content.Context;

public final class FirebaseOptions {

    public static FirebaseOptions fromResource(Context context) {
        return null;
    }

    public String getApiKey() {
        return null;
    }

    public String getApplicationId() {
        return null;
    }

    public String getProjectId() {
        return null;
    }

    @Override
    public String toString() {
        return "FirebaseOptions{}";
    }
}
