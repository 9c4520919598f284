/*
 * Lets code that only holds an Activity launch another activity and receive its result through a
 * callback. It does this by attaching a headless ReportResultFragment to that activity and sending
 * each request through it. The constructor finds or adds the fragment under a fixed tag.
 * startActivityForResult then hands the intent, request code and callback to the fragment, which
 * stores the callback and calls it when the result arrives.
 */
package com.ctrip.ibu.flight.flutter.manager;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ActivityResultManager {

    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String REPORT_RESULT_FRAGMENT_TAG = "flight_report_fragment_tag";

    @Nullable
    private ReportResultFragment mReportResultFragment;

    public ActivityResultManager(@NonNull Activity activity) {
        init(activity);

    }

    private void init(@NonNull Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 2218,
                new Class[]{Activity.class}).isSupported) {
            return;
        }

        // Reuses a fragment already attached under the tag, so several managers on one activity
        // share a single fragment and its callback table.
        mReportResultFragment = (ReportResultFragment) activity.getFragmentManager().findFragmentByTag(REPORT_RESULT_FRAGMENT_TAG);
        if (mReportResultFragment == null) {
            mReportResultFragment = new ReportResultFragment();
            FragmentManager fragmentManager = activity.getFragmentManager();
            fragmentManager.beginTransaction()
                    .add(mReportResultFragment, REPORT_RESULT_FRAGMENT_TAG)
                    .commitAllowingStateLoss();
            // Runs the add at once, so the fragment is attached before the constructor returns and
            // isAdded is true for a following startActivityForResult.
            fragmentManager.executePendingTransactions();
        }

    }

    public void startActivityForResult(Intent intent, int requestCode, Callback callback) {
        if (PatchProxy.proxy(new Object[]{intent, new Integer(requestCode), callback}, this, changeQuickRedirect, false, 2219,
                new Class[]{Intent.class, int.class, Callback.class}).isSupported) {
            return;
        }

        // If the fragment is missing or not attached, the request is dropped silently and the
        // callback never runs.
        if (mReportResultFragment != null && mReportResultFragment.isAdded()) {
            mReportResultFragment.startActivityForResult(intent, requestCode, callback);
        }
    }


    /**
     * startActivityForResult接口回调
     */
    public interface Callback {

        void onActivityResult(int requestCode, int resultCode, @Nullable Intent data);

    }

}
