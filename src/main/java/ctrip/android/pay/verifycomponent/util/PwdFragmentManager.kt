/*
 * Shows verification fragments in the half-screen container of PwdEntryActivity, opening the home
 * panel first when it is not yet visible and otherwise animating the fragment in on top. The home
 * panel counts as shown only for a PwdEntryActivity, so for any other activity the show and close
 * calls take their no-home paths. Both close paths ask the activity to close its home panel, then
 * clear every half-screen fragment before any further callback runs. findActiveFragment picks the
 * topmost fragment that is not being removed, and hidePwdFragment relies on it.
 */
package ctrip.android.pay.verifycomponent.util

import android.app.Activity
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.eltatro.train.R
import ctrip.android.pay.base.util.FragmentUtil
import ctrip.android.pay.base.util.ViewUtil2
import ctrip.android.pay.verifycomponent.activity.PwdEntryActivity
import ctrip.android.pay.verifycomponent.verify.PayPasswordFragment
import ctrip.android.pay.verifycomponent.view.PWDBaseFragment

class PwdFragmentManager {

    companion object {
        @JvmStatic
        fun showPwdFragment(activity: FragmentActivity?, fragment: PWDBaseFragment?,
                            tag: String? = fragment?.getTagName(), isFullPage: Boolean? = false) {
            // A null activity or fragment makes the call a no-op.
            if (activity == null || fragment == null) return
            val manager = activity.supportFragmentManager
            // 首页未展示时，先通过首页展示
            if (!isHomeFragmentShown(activity)) {
                go2HomeFragment(activity, fragment, tag, isFullPage)
                return
            }
            // 首页已展示时，带动画添加
            FragmentUtil.addFragmentWithAnimation(manager, fragment, R.id.pay_halfscreen_content_fl,
                    tag, R.anim.pay_fragment_in, R.anim.pay_fragment_out, R.anim.pay_fragment_close_in, R.anim.pay_fragment_close_out)
        }

        /**
         * 通过跳转到多半屏的方式展示首页
         */
        fun go2HomeFragment(activity: FragmentActivity?, fragment: PWDBaseFragment?, tag: String? = fragment?.getTagName(),
                isFullScreen: Boolean?) {
            // The fragment is added before the home panel is shown; its close listener closes the
            // panel, removes all half-screen fragments, then calls closeView.
            if (activity !is PwdEntryActivity)  return
            FragmentUtil.addFragment(activity.supportFragmentManager, fragment,
                    R.id.pay_halfscreen_content_fl, tag)
            activity.showHomeFragment(isFullScreen)
            fragment?.setHomeCloseViewListener {
                activity.closeHomeFragment(isFullScreen) {
                    removeAllHalfScreenFragments(activity)
                    fragment.closeView()
                }
            }
        }

        fun closeHomeFragment(activity: FragmentActivity?, isFullScreen: Boolean?, addEndListener: () -> Unit) {
            // With no home panel there is nothing to close, so the callback runs at once.
            if (!isHomeFragmentShown(activity)) {
                addEndListener()
                return
            }

            // A shown home panel implies a PwdEntryActivity, so this branch runs here and
            // fragments are cleared before the callback.
            if (activity is PwdEntryActivity) {
                activity.closeHomeFragment(isFullScreen) {
                    removeAllHalfScreenFragments(activity)
                    addEndListener()
                }
            }
        }

        fun getFragmentHeight(isFullPage: Boolean?): Int {
            // The half-screen height is 72% of the screen width, truncated: a 1080-pixel width
            // gives 777.
            return if (isFullPage == true) ViewGroup.LayoutParams.MATCH_PARENT
            else (ViewUtil2.getScreenWidth() * 0.72).toInt()
        }

        @JvmStatic
        fun findActiveFragment(fragmentManager: FragmentManager?): Fragment? {
            // Null when the manager is null or every fragment is being removed.
            return fragmentManager?.fragments?.findLast {
                !it.isRemoving
            }
        }

        @JvmStatic
        fun isHomeFragmentShown(activity: FragmentActivity?): Boolean {
            if (activity is PwdEntryActivity) return activity.isHomeFragment()
            return false
        }

        private var attachedActivity: java.lang.ref.WeakReference<Activity>? = null

        /**
         * Records the activity a verification starts from; it is held weakly.
         */
        @JvmStatic
        fun attachActivity(activity: Activity?) {
            attachedActivity = activity?.let { java.lang.ref.WeakReference(it) }
        }

        /**
         * Hides the password fragment that is on top, so another verification can show in its
         * place; any other top fragment is left as it is.
         */
        @JvmStatic
        fun hidePwdFragment(activity: FragmentActivity?) {
            val manager = activity?.supportFragmentManager ?: return
            val fragment = findActiveFragment(manager)
            // commitAllowingStateLoss commits even after state is saved, so the hide may not
            // survive a restore.
            if (fragment is PayPasswordFragment && !fragment.isHidden) {
                manager.beginTransaction().hide(fragment).commitAllowingStateLoss()
            }
        }

        @JvmStatic
        fun removeAllHalfScreenFragments(activity: FragmentActivity?) {
            if (activity is PwdEntryActivity) activity.removeHalfScreenAllFragment()
        }

    }
}
