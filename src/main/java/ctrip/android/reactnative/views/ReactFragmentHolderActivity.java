package ctrip.android.reactnative.views;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.bus.BusObject;

/**
 * Holds the region picker page (province, city, canton) that CRN's Business.chooseRegion opens,
 * and hands the choice back to the listener given to start: six strings, province ID and name,
 * city ID and name, canton ID and name. The listener reaches the page through a static field, not
 * the Intent, as in CtripFragmentHolderActivity; a second start before the page opens replaces the
 * first listener.
 * <p>
 * This build has no province/city/canton picker page to hold (the app's own region page,
 * /common/TPRegionActivity, picks a country and its phone code), so the holder answers with no
 * choice at once and closes; the caller reports that as a failure.
 */
public class ReactFragmentHolderActivity extends CtripBaseActivity {

    private static final String ACTION_CHOOSE_REGION = "chooseRegion";
    private static BusObject.AsyncCallResultListener pendingListener;

    public static void start(Activity activity, BusObject.AsyncCallResultListener listener) {
        if (activity == null) {
            return;
        }
        pendingListener = listener;
        activity.startActivity(new Intent(activity, ReactFragmentHolderActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BusObject.AsyncCallResultListener listener = pendingListener;
        pendingListener = null;
        if (listener != null) {
            listener.asyncCallResult(ACTION_CHOOSE_REGION);
        }
        finish();
    }
}
