/*
 * Holds an Activity weakly, so getActivity yields null when unset or already collected, beside two
 * counters only this class can change.
 */
package app.activity

import android.app.Activity

import java.lang.ref.WeakReference

class ActivityHolder {
    companion object

    private var activity: WeakReference<Activity>? = null


    fun getActivity() = activity?.get()

    var count = 0
        private set
    var total = 0
        private set

}
