/*
 * Reacts to configuration changes on React Native pages hosted in CRN fragments. Once the
 * application registers the activity hook, every FragmentActivity gets a fragment callback, and
 * each CRNBaseFragment or CRNBaseFragmentV2 created there is hooked. Each time a fragment gets a
 * view, an observer tied to that view's lifecycle listens for application configuration changes
 * while the view lives. It can drop the cached ReactInstanceManager and recreate the activity. A
 * coroutine also sends the current display metrics to the React instance once it is ready.
 */
package com.ctrip.ibu.framework.common

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks
import android.content.res.Configuration
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.ctrip.ibu.framework.common.coroutines.getLifecycleSafeScope
import com.ctrip.ibu.framework.common.coroutines.loopGet
import com.facebook.react.ReactInstanceManager
import ctrip.android.reactnative.CRNBaseFragment
import ctrip.android.reactnative.manager.CRNInstanceCacheManager
import ctrip.android.reactnative.manager.CRNInstanceManager
import ctrip.android.reactnative.preloadv2.CRNBaseFragmentV2
import kotlinx.coroutines.launch

/**
 * Only activities created after this call get the fragment callbacks, so it belongs early in
 * application startup.
 */
fun Application.crnFix() {
    registerActivityLifecycleCallbacks(CrnPagesLifecycleHook)
}

/**
 * Hooks every CRN page fragment as it is created, in every FragmentActivity.
 */
private object CrnPagesLifecycleHook : Application.ActivityLifecycleCallbacks {
    /**
     * One shared instance is registered with every activity's fragment manager; it holds no
     * per-activity state.
     */
    private val fragmentCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
            when (f) {
                is CRNBaseFragment -> hook(f)
                is CRNBaseFragmentV2 -> hook(f)
            }
        }
    }

    /**
     * Passing true also covers fragments nested inside other fragments; activities that are not
     * FragmentActivity are ignored.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        (activity as? FragmentActivity)?.supportFragmentManager
            ?.registerFragmentLifecycleCallbacks(fragmentCallbacks, true)
    }

    /**
     * The remaining activity events need no handling.
     */
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit
}

/**
 * Both shown callers use the default, so the restart feature is on for every hooked fragment.
 */
private fun hook(fragment: CRNBaseFragment, restartWhenSizeChangeFeatureEnabled: Boolean = true) {
    fragment.viewLifecycleOwnerLiveData.observeForever {
        onViewLifecycleOwner(fragment, restartWhenSizeChangeFeatureEnabled, it)
    }
}

private fun onViewLifecycleOwner(
    fragment: CRNBaseFragment,
    restartWhenSizeChangeFeatureEnabled: Boolean,
    owner: LifecycleOwner?
) {
    // A null owner means the fragment currently has no view, so there is nothing to attach to.
    if (owner == null) return

    // The same object is both lifecycle observer and component callback, so its registration with
    // the application lasts exactly from the view's ON_CREATE to its ON_DESTROY. If the lifecycle
    // is already past CREATED, addObserver replays ON_CREATE, so registration still happens.
    owner.lifecycle.addObserver(object : LifecycleEventObserver, ComponentCallbacks {
        val application = fragment.requireActivity().application

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    application.registerComponentCallbacks(this)
                }
                Lifecycle.Event.ON_DESTROY -> {
                    application.unregisterComponentCallbacks(this)
                }
                else -> {
                    // Do nothing
                }
            }
        }

        override fun onConfigurationChanged(newConfig: Configuration) {
            if (restartWhenSizeChangeFeatureEnabled) {
                // A null crnurl compares unequal to true, so such pages never restart.
                if (fragment.crnurl?.restartWhenSizeChange() == true) {
                    // 先移除缓存的 ReactInstanceManager，再重建 Activity
                    fragment.reactInstanceManager?.let(CRNInstanceCacheManager::removeCachedReactInstanceManager)
                    fragment.activity?.recreate()
                }
            }
        }

        override fun onLowMemory() = Unit
    })

    // The job runs once per view, so a recreated activity with a new fragment view sends the
    // metrics again.
    owner.getLifecycleSafeScope().launch {
        val reactInstanceManager: ReactInstanceManager = loopGet {
            // The lambda yields null until the fragment has a manager whose instance reports
            // ready.
            fragment.reactInstanceManager?.takeIf { CRNInstanceManager.isReactInstanceReady(it) }
        }

        CRNInstanceManager.emitDimensionChangeMessage(fragment.resources.displayMetrics, reactInstanceManager)
    }
}

/**
 * Same flow as the CRNBaseFragment overload, applied to CRNBaseFragmentV2.
 */
private fun hook(fragment: CRNBaseFragmentV2, restartWhenSizeChangeFeatureEnabled: Boolean = true) {
    fragment.viewLifecycleOwnerLiveData.observeForever {
        onViewLifecycleOwner(fragment, restartWhenSizeChangeFeatureEnabled, it)
    }
}

/**
 * Mirrors the other onViewLifecycleOwner step for step; a change to one usually needs the same
 * change here.
 */
private fun onViewLifecycleOwner(
    fragment: CRNBaseFragmentV2,
    restartWhenSizeChangeFeatureEnabled: Boolean,
    owner: LifecycleOwner?
) {
    if (owner == null) return

    owner.lifecycle.addObserver(object : LifecycleEventObserver, ComponentCallbacks {
        val application = fragment.requireActivity().application

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    application.registerComponentCallbacks(this)
                }
                Lifecycle.Event.ON_DESTROY -> {
                    application.unregisterComponentCallbacks(this)
                }
                else -> {
                    // Do nothing
                }
            }
        }

        override fun onConfigurationChanged(newConfig: Configuration) {
            if (restartWhenSizeChangeFeatureEnabled) {
                if (fragment.crnurl?.restartWhenSizeChange() == true) {
                    // 先移除缓存的 ReactInstanceManager，再重建 Activity
                    fragment.reactInstanceManager?.let(CRNInstanceCacheManager::removeCachedReactInstanceManager)
                    fragment.activity?.recreate()
                }
            }
        }

        override fun onLowMemory() = Unit
    })

    owner.getLifecycleSafeScope().launch {
        val reactInstanceManager: ReactInstanceManager = loopGet {
            fragment.reactInstanceManager?.takeIf { CRNInstanceManager.isReactInstanceReady(it) }
        }

        CRNInstanceManager.emitDimensionChangeMessage(fragment.resources.displayMetrics, reactInstanceManager)
    }
}
