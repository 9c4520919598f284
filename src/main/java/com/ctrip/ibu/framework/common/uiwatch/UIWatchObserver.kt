/*
 * Forwards the lifecycle events of an activity or fragment host to the CTUIWatch singleton, always
 * passing the activity that owns the host. On create it registers the host and then rewrites that
 * activity's watch entry from the owner's page description. Pause cancels watching, and stop and
 * destroy report the host by class name.
 */
package com.ctrip.ibu.framework.common.uiwatch

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.ctrip.apm.uiwatch.CTUIWatch
import com.ctrip.apm.uiwatch.UIWatchManager
import com.ctrip.ibu.framework.common.uiwatch.page.DefaultNativePage
import com.ctrip.ibu.framework.common.uiwatch.page.IbuPageType

class UIWatchObserver : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // A fragment that is not attached to an activity gives null here, so it throws just as an
        // unsupported owner type does.
        val activity = when (source) {
            is Activity -> source
            is Fragment -> source.activity
            else -> null
        } ?: throw RuntimeException("invalid host: ${source.javaClass}")
        when (event) {
            Lifecycle.Event.ON_CREATE -> onCreate(source, activity)
            Lifecycle.Event.ON_PAUSE -> onPause(activity)
            Lifecycle.Event.ON_STOP -> onStop(source, activity)
            Lifecycle.Event.ON_DESTROY -> onDestroy(source, activity)
            else -> {}
        }
    }

    private fun onCreate(owner: LifecycleOwner, activity: Activity) {
        CTUIWatch.getInstance().onHostCreated(activity, owner, owner.javaClass.name, true, true)
        resetWatchEntry(owner, activity)
    }

    private fun onDestroy(owner: LifecycleOwner, activity: Activity) {
        CTUIWatch.getInstance().onHostDestory(activity, owner, owner.javaClass.name)
    }

    private fun onPause(activity: Activity) {
        CTUIWatch.getInstance().cancelWatch(activity)
    }

    private fun onStop(owner: LifecycleOwner, activity: Activity) {
        CTUIWatch.getInstance().onHostStop(activity, owner, owner.javaClass.name)
    }

    private fun resetWatchEntry(owner: Any, activity: Activity) {
        // The entry is keyed by the activity, so an activity and its fragments share one entry,
        // and the host created last overwrites the earlier values.
        val watchEntry = UIWatchManager.getInstance().getWatchEntry(activity.hashCode())
        // Owners that do not implement IbuPageType are described as a plain native page.
        val pageType = owner as? IbuPageType ?: DefaultNativePage
        watchEntry.setPageType(pageType.getType())
        watchEntry.setProductName(pageType.getProductName())
        watchEntry.setUrl(pageType.getUrl())
        watchEntry.setCustomWatch(pageType.isCustomWatch())
        watchEntry.setClassName(owner.javaClass.simpleName)
        // Clears extra params left by an earlier host; if there are none, nothing is done.
        watchEntry.extParams?.clear()
    }
}
