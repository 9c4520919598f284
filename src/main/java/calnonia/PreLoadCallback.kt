package calnonia

import androidx.fragment.app.FragmentActivity

/**
 * Called once the pay preload page is up, with that page as host.
 */
interface PreLoadCallback {
    fun onPreLoaded(activity: FragmentActivity)
}
