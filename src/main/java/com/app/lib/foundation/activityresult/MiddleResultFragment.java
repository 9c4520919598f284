/*
 * Routes activity results to one-shot listeners keyed by request code. Callers register a
 * ResultListener with addResultListener before the activity is started. onActivityResult then
 * looks the listener up, removes it and calls it outside the lock.
 */
package com.app.lib.foundation.activityresult;

import android.content.Intent;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import com.eltatro.base.route.result.ResultListener;

/**
 * 按 requestCode 分发 activity 结果的代理 Fragment
 */
public class MiddleResultFragment extends Fragment {

    private final Integer sLock = 1; // 锁对象, 用于多线程调用时的同步

    private SparseArray<ResultListener> mResultListenerArray;

    public MiddleResultFragment() {
        mResultListenerArray = new SparseArray<>();
    }

    public void addResultListener(final int requestCode, final ResultListener listener) {
        synchronized (sLock) {
            // SparseArray.append acts like put when the key is not larger than the existing keys,
            // so registering the same requestCode twice keeps only the later listener.
            mResultListenerArray.append(requestCode, listener);
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ResultListener listener = null;
        synchronized (sLock) {
            listener = mResultListenerArray.get(requestCode);
            // The entry is removed as soon as it is read, so a listener fires at most once even if
            // another result arrives with the same code.
            mResultListenerArray.remove(requestCode);
        }
        if (listener != null) {
            listener.onResult(resultCode, data);
        }
    }
}
