// Stand-in for Firebase's app object (com.google.firebase:firebase-common, not served).
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {

    private static FirebaseApp instance;
    private final FirebaseOptions options = new FirebaseOptions();

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }

    /** As initializeApp(context); the options (null here: no project configured) are not used. */
    public static synchronized FirebaseApp initializeApp(Context context, FirebaseOptions options) {
        return initializeApp(context);
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        return instance;
    }

    public FirebaseOptions getOptions() {
        return options;
    }
}
