/*
 * Puts a CRN fragment into a caller-supplied container so that a custom mask can overlay the
 * screen. The constructor fixes the activity and the container. Each showCustomMask call adds a
 * new fragment built from the given parameter string, tagged "CameraCustomMaskView", and does not
 * remove earlier ones.
 */
package com.ctrip.basecomponents.pic.album.ui;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ctrip.android.reactnative.CRNBaseFragment;

/**
 * CRN自定控件 Helper
 */
public class CustomMaskHelper {

    private final FragmentActivity activity;
    private final FrameLayout container;

    public CustomMaskHelper(FragmentActivity activity, FrameLayout container) {
        this.activity = activity;
        this.container = container;
    }

    private void addFragment(FragmentActivity activity, String crnJsonParams, int containerId) {
        final FragmentManager manager = activity.getSupportFragmentManager();
        final FragmentTransaction transaction = manager.beginTransaction();
        final CRNBaseFragment fragment = (CRNBaseFragment) Fragment.instantiate(activity, CRNBaseFragment.class.getName());

        Bundle args = new Bundle();
        args.putString("CRNURLKey", crnJsonParams);
        fragment.setArguments(args);

        transaction.add(containerId, fragment, "CameraCustomMaskView");
        // Allowing state loss lets the add go through even after the activity has saved its state,
        // where a plain commit would throw.
        transaction.commitAllowingStateLoss();
    }

    public void showCustomMask(String crnJsonParams) {
        // The container must have a view id, because the transaction targets it by id.
        addFragment(activity, crnJsonParams, container.getId());
    }
}
