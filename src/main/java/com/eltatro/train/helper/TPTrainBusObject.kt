/*
 * Answers named data-job requests for the train module. One request creates a new favourites
 * fragment, and the other looks up the search page's ViewPager2 in the given activity.
 */
package com.eltatro.train.helper

import android.app.Activity
import android.content.Context
import androidx.viewpager2.widget.ViewPager2
import com.eltatro.train.R
import com.eltatro.base.helper.BaseBusObject
import com.eltatro.train.business.pin.fragment.TPFavoriteFragment

class TPTrainBusObject(host: String) :
    BaseBusObject(host) {

    /**
     * param is read only for the ViewPager2 lookup; a missing first argument, or one that is not
     * an Activity, throws.
     */
    override fun doDataJob(
        context: Context,
        bizName: String,
        vararg param: Any
    ): Any? {
        // An unknown bizName returns null. findSearchViewViewPage takes the search list page as
        // param[0].
        val returnObj = when (bizName) {
            "train/newInstanceFavoriteFragment" -> doInstanceFavoriteFragment()
            "train/findSearchViewViewPage" -> doFindSearchViewViewPage(param[0] as Activity)
            else -> null
        }
        return returnObj
    }

    private fun doInstanceFavoriteFragment(): Any? {
        return TPFavoriteFragment.newInstance()
    }

    /**
     * Returns null when the activity's layout has no view with id view_pager_2.
     */
    private fun doFindSearchViewViewPage(activity: Activity): Any? {
        return activity.findViewById<ViewPager2>(R.id.view_pager_2)
    }
}
