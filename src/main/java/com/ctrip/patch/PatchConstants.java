/*
 * Keeps the application context and the host delegate in static fields so that every class in the
 * package can look them up. The getters return whatever PatchCenter.init last set, and return null
 * before it has run.
 */
package com.ctrip.patch;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import com.ctrip.patch.contract.PatchDelegate;

class PatchConstants {
    @SuppressLint("StaticFieldLeak")
    private static Context applicationContext;
    private static PatchDelegate patchDelegate;

    @NonNull
    static Context getContext() {
        return applicationContext;
    }

    @NonNull
    static PatchDelegate getPatchDelegate() {
        return patchDelegate;
    }

    static void setApplicationContext(@NonNull Context c) {
        // Storing the application context rather than the caller's context keeps an Activity from
        // being held by this static field.
        applicationContext = c.getApplicationContext();
    }

    static void setPatchDelegate(@NonNull PatchDelegate delegate) {
        patchDelegate = delegate;
    }
}
