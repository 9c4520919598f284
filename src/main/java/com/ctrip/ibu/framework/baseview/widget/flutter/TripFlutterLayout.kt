/*
 * A FrameLayout that shows a Flutter fragment for a given URL. Construction makes sure the view
 * has an id. renderFlutterUrl then uses that id as the container when it puts in a fragment built
 * by the shared FlutterFragmentCreator.
 */
package com.ctrip.ibu.framework.baseview.widget.flutter

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.train.R
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.android.RenderMode

class TripFlutterLayout : FrameLayout {
    private var flutterFragment: FlutterFragment? = null

    constructor(context: Context) : super(context) { init(context, null) }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { init(context, attrs) }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { init(context, attrs) }

    private fun init(context: Context, attrs: AttributeSet?) { val patchResult = PatchProxy.proxy(arrayOf<Any?>(context, attrs), this, changeQuickRedirect, false, 7828, arrayOf<Class<*>>(Context::class.java, AttributeSet::class.java))
        if (patchResult.isSupported) {
            return
        }
        // only assign a default id when none was set
        if (id == -1) {
            // -1 is View.NO_ID. The fallback id lets renderFlutterUrl call replace even when the
            // layout was created in code without an id.
            super.setId(R.id.trip_flutter_layout)
        }
    }

    fun renderFlutterUrl(fragmentManager: FragmentManager, url: String) { val patchResult = PatchProxy.proxy(arrayOf<Any?>(fragmentManager, url), this, changeQuickRedirect, false, 7829, arrayOf<Class<*>>(FragmentManager::class.java, String::class.java))
        if (patchResult.isSupported) {
            return
        }
        // A URL the factory does not recognize leaves the layout and any earlier fragment
        // untouched.
        if (FlutterFragmentCreator.instance.isTripFlutterUrl(url)) {
            // Unlike the default in createTripFlutterFragment, forView is passed as true here.
            flutterFragment = FlutterFragmentCreator.instance.createFlutterFragment(url, null, true, RenderMode.surface, true, true)
            val transaction = fragmentManager.beginTransaction()
            // commitNowAllowingStateLoss runs the replace at once and does not throw if the host's
            // state has already been saved.
            transaction.replace(id, flutterFragment!!).commitNowAllowingStateLoss()
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
