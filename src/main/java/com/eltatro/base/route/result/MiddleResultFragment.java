/*
 * Keeps one listener per request code and hands each activity result to the listener registered
 * for that code, then drops it, so each registration fires at most once.
 */
package com.eltatro.base.route.result;

import android.content.Intent;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import app.result.ActivityResultListener;

public class MiddleResultFragment extends Fragment {
    private final Integer sLock = 1;
    private final SparseArray<ActivityResultListener> mResultListenerArray = new SparseArray<>();

    public void addResultListener(int requestCode, ActivityResultListener listener) {
        synchronized (sLock) {
            mResultListenerArray.append(requestCode, listener);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityResultListener listener;
        synchronized (sLock) {
            listener = mResultListenerArray.get(requestCode);
            // The listener is removed under the lock before the callback runs, so a listener is
            // called at most once, and results whose code has no listener are ignored.
            mResultListenerArray.remove(requestCode);
        }
        if (listener != null) {
            listener.onResult(resultCode, data);
        }
    }
}
