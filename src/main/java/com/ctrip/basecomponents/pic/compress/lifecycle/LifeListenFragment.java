/*
 * A platform Fragment that relays its own lifecycle callbacks to an attached LifecycleDispatcher.
 * Each of activity-created, start, resume, pause, stop and destroy calls the matching dispatch
 * method after the superclass callback. Callbacks that arrive before setLifeListenerManager is
 * called, or after destroy, are dropped.
 */
package com.ctrip.basecomponents.pic.compress.lifecycle;

import android.app.Fragment;
import android.os.Bundle;

import lifecycle.LifecycleDispatcher;

/**
 * 将Fragment的生命周期回调转发给监听管理器
 */
public class LifeListenFragment extends Fragment {
    private LifecycleDispatcher lifeListenerManager;

    public LifecycleDispatcher getLifeListenerManager() {
        return lifeListenerManager;
    }

    public void setLifeListenerManager(LifecycleDispatcher lifeListenerManager) {
        this.lifeListenerManager = lifeListenerManager;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The null check lets the fragment run with no dispatcher attached. Create is forwarded
        // together with the saved-state bundle.
        if (lifeListenerManager != null) {
            lifeListenerManager.dispatchCreate(savedInstanceState);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (lifeListenerManager != null) {
            lifeListenerManager.dispatchStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (lifeListenerManager != null) {
            lifeListenerManager.dispatchResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (lifeListenerManager != null) {
            lifeListenerManager.dispatchPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (lifeListenerManager != null) {
             lifeListenerManager.dispatchStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (lifeListenerManager != null) {
            // After destroy is dispatched, the reference is cleared so the fragment no longer
            // holds the dispatcher.
            lifeListenerManager.dispatchDestroy();
            lifeListenerManager = null;
        }
    }
}
