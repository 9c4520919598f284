package com.eltatro.base.crn.trainpalcontainer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.json.JSONException;
import org.json.JSONObject;

import ctrip.android.basebusiness.eventbus.CtripEventCenter;
import ctrip.android.reactnative.CRNBaseFragment;

/**
 * Places the CRN page of the params' "crnUrl" in containerId, a view inside the holder view that
 * TrainpalRNFragment gives, sizes the holder to the height the page reports and passes events on to
 * the page.
 */
public class TrainpalRNEntryManager {

    private static final String ENTRY_TAG = "TrainpalRNEntryFragment";

    private final int containerId;
    private CRNBaseFragment rnFragment;
    private CRNBaseFragment.OnReactViewDisplayListener reactViewDisplayListener;
    private View holderView;
    private JSONObject params;
    private boolean init;

    public TrainpalRNEntryManager(int containerId, Fragment hostFragment) {
        this.containerId = containerId;
    }

    public void setReactViewDisplayListener(CRNBaseFragment.OnReactViewDisplayListener listener) {
        reactViewDisplayListener = listener;
    }

    public void init(FragmentManager fragmentManager, View holderView, JSONObject params) {
        if (fragmentManager == null || holderView == null) {
            return;
        }
        this.holderView = holderView;
        this.params = params;
        init = showRNFragment(fragmentManager);
    }

    public boolean isInit() {
        return init;
    }

    private boolean showRNFragment(FragmentManager fragmentManager) {
        // A fragment the manager already holds under the tag (after recreation) is reused.
        Fragment existing = fragmentManager.findFragmentByTag(ENTRY_TAG);
        rnFragment = existing instanceof CRNBaseFragment ? (CRNBaseFragment) existing : new CRNBaseFragment();
        String crnUrl = params != null ? params.optString("crnUrl", "") : "";
        if (!rnFragment.isAdded() && !TextUtils.isEmpty(crnUrl)) {
            Bundle bundle = new Bundle();
            bundle.putString("CRNURLKey", crnUrl);
            rnFragment.setArguments(bundle);
        }
        rnFragment.setReactViewDisplayListener(reactViewDisplayListener);
        try {
            fragmentManager.beginTransaction().replace(containerId, rnFragment, ENTRY_TAG).commitAllowingStateLoss();
        } catch (Exception e) {
            rnFragment = null;
            return false;
        }
        return true;
    }

    /** Height in dp that the page reports; 0 or less keeps the holder as it is. */
    public void setXEntryHeight(float height) {
        if (height <= 0 || holderView == null) {
            return;
        }
        final int heightPx = (int) (height * holderView.getResources().getDisplayMetrics().density + 0.5f);
        holderView.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = holderView.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.height = heightPx;
                    holderView.setLayoutParams(layoutParams);
                }
            }
        });
    }

    /** Puts a fresh page in place of the current one. */
    public void resetRNEntryFragment(FragmentManager fragmentManager) {
        if (fragmentManager == null || !init) {
            return;
        }
        if (rnFragment != null) {
            fragmentManager.beginTransaction().remove(rnFragment).commitNowAllowingStateLoss();
            rnFragment = null;
        }
        init = showRNFragment(fragmentManager);
    }

    /** Sends the event to the page; a body that is not a JSON object goes under "data". */
    public void sendEventToRN(String eventKey, String eventBody) {
        JSONObject body;
        try {
            body = new JSONObject(eventBody);
        } catch (JSONException | NullPointerException e) {
            body = new JSONObject();
            try {
                body.put("data", eventBody);
            } catch (JSONException ignored) {
            }
        }
        CtripEventCenter.getInstance().sendMessage(eventKey, body);
    }
}
