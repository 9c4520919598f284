/*
 * A headless fragment that launches activities for results on behalf of ActivityResultManager and
 * routes each result to the callback registered for its request code. startActivityForResult
 * records the callback before launching, and onActivityResult looks it up, removes it and calls
 * it.
 */
package com.ctrip.ibu.flight.flutter.manager;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 实现startActivityForResult的Fragment
 */

public class ReportResultFragment extends Fragment {

    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final SparseArray<ActivityResultManager.Callback> mCallbacks = new SparseArray<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 2221,
                new Class[]{int.class, int.class, Intent.class}).isSupported) {
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);
        ActivityResultManager.Callback callback = mCallbacks.get(requestCode);
        // The entry is removed before the result code is checked, so a cancelled or failed result
        // also discards the callback.
        mCallbacks.remove(requestCode);
        // Only RESULT_OK reaches the callback; for any other result code the caller is never told.
        if (Activity.RESULT_OK == resultCode && callback != null) {
            callback.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2220,
                new Class[]{Bundle.class}).isSupported) {
            return;
        }

        super.onCreate(savedInstanceState);
        // Keeps this fragment across configuration changes, so the callback table survives
        // activity recreation.
        setRetainInstance(true);
    }

    public void startActivityForResult(Intent intent, int requestCode, ActivityResultManager.Callback callback) {
        if (PatchProxy.proxy(new Object[]{intent, new Integer(requestCode), callback}, this, changeQuickRedirect, false, 2222,
                new Class[]{Intent.class, int.class, ActivityResultManager.Callback.class}).isSupported) {
            return;
        }

        mCallbacks.put(requestCode, callback);
        this.startActivityForResult(intent, requestCode);
    }
}
