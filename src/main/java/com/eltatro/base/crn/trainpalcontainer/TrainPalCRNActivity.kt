/*
 * Hosts a TrainpalRNFragment in a container whose height and animation come from intent extras.
 * onCreate sizes rn_content from the "height" extra, or from the real screen height when that is
 * zero or less. When "showType" is "present", it slides the container in. It then passes the "url"
 * extra to the fragment as "crnUrl" and swaps the fragment in under the tag "trainPalRNFragment".
 * finish() plays the matching slide-out for "present", and onDestroy unregisters the activity from
 * CtripEventCenter. rnContainer is lateinit and assigned in onCreate, so finish with "present"
 * must not run before it.
 */
package com.eltatro.base.crn.trainpalcontainer

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.R
import com.eltatro.base.util.util.ScreenUtils
import com.tencent.matrix.trace.core.AppMethodBeat

import ctrip.android.basebusiness.eventbus.CtripEventCenter
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController
import ctrip.android.basebusiness.utils.CtripStatusBarUtil

class TrainPalCRNActivity : AppCompatActivity() {
    private var trainpalRNFragment: TrainpalRNFragment? = null
    private lateinit var rnContainer: FrameLayout

    override fun finish() {
        // If PatchProxy reports the call as supported, the method returns here without finishing
        // the activity.
        AppMethodBeat.i(63377); if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 4991, arrayOf<Class<*>>(), Void.TYPE).isSupported) { AppMethodBeat.o(63377); return }
        val showType = intent.getStringExtra("showType")
        if ("present" == showType) {
            // Only the "present" show type gets the bottom slide animation; a missing or other
            // value skips it.
            rnContainer.animation = AnimationUtils.loadAnimation(this, R.anim.common_ctrip_both_bottom_up_slide)
        }
        super.finish()

        // Runs after super.finish(), using the same resource pair that onCreate uses on entry.
        overridePendingTransition(2130771996, 2130771997)
        AppMethodBeat.o(63377)
    }

    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        AppMethodBeat.i(63376); if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 4990, arrayOf<Class<*>>(Bundle::class.java), Void.TYPE).isSupported) { AppMethodBeat.o(63376); return }
        super.onCreate(savedInstanceState)
        setContentView(2131427439)

        val crnUrl = intent.getStringExtra("url")
        rnContainer = findViewById(R.id.rn_content)

        // A missing extra becomes "0". A value such as "640.5" becomes 640 through toFloat then
        // toInt, and a non-numeric string throws NumberFormatException.
        val tempHeight = intent.getStringExtra("height") ?: "0"
        var height = tempHeight.toFloat().toInt()
        if (height <= 0) { // 高度小于等于0 是全屏，透明statusbar则去掉状态栏和导航栏高度
            height = ScreenUtils.getRealScreenHeight(applicationContext)
            // The match ignores case, and a null url skips it. For example, a screen height of
            // 2400, a status bar of 80 and a navigation bar of 120 give 2200.
            if (crnUrl?.contains("transparentstatusbar=1", true) == true) {
                height -= CtripStatusBarUtil.getStatusBarHeight(applicationContext)
                height -= ScreenUtils.getNavigationBarHeight(this)
            }
        } else {
            // For example, a given height of 900 with a 120 navigation bar gives 880.
            height -= ScreenUtils.getNavigationBarHeight(this)
        }
        // The width fills the parent; only the height is computed above.
        rnContainer.layoutParams = (LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            height
        ))

        val showType = intent.getStringExtra("showType")
        if ("present" == showType) {
            overridePendingTransition(2130771996, 2130771997)
            rnContainer.animation = (AnimationUtils.loadAnimation(
                this@TrainPalCRNActivity,
                R.anim.common_ctrip_both_bottom_in_slide
            ))
        }
        if (trainpalRNFragment == null) {
            // After the activity is recreated, the fragment manager may already hold a fragment
            // under this tag, and that instance is reused.
            val fragment = supportFragmentManager.findFragmentByTag("trainPalRNFragment")
            trainpalRNFragment =
                if (fragment is TrainpalRNFragment) fragment else TrainpalRNFragment()
        }
        // Assigning arguments replaces any earlier bundle, and a missing url is stored as null.
        val bundle = Bundle()
        bundle.putString("crnUrl", crnUrl)
        trainpalRNFragment!!.arguments = bundle

        // Uses the same tag as the findFragmentByTag lookup, so a recreated activity finds this
        // fragment again.
        CtripFragmentExchangeController.replaceFragment(
            supportFragmentManager, trainpalRNFragment!!, "trainPalRNFragment", R.id.rn_content
        )
        AppMethodBeat.o(63376)
    }

    override fun onDestroy() {
        AppMethodBeat.i(63378); if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 4992, arrayOf<Class<*>>(), Void.TYPE).isSupported) { AppMethodBeat.o(63378); return }
        super.onDestroy()
        // Drops every registration this activity holds; like super.onDestroy, this is skipped when
        // PatchProxy handles the call.
        CtripEventCenter.getInstance().unregisterAll(this)
        AppMethodBeat.o(63378)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Reports each focus change, together with this activity, to AppMethodBeat.
        AppMethodBeat.at(this, hasFocus)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
