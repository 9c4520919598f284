/*
 * Hosts a CRN page inside crn_container, taking its URL from the arguments that newInstance sets
 * and falling back to the shared companion value. When the view is created, it sets the process
 * default Locale from the app's current locale, then installs a CRNBaseFragment that receives the
 * same URL under the same key. UI-watch edge and user-info queries go to a FullScreenUIWatch. Page
 * identity queries (custom watch, product name, URL, type) go to a StaticCrnUrlPage built lazily
 * from that URL.
 */
package com.ctrip.ibu.framework.baseview.widget.calendar

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.ctrip.apm.uiwatch.CTUIWatchInfoProvider
import com.ctrip.ibu.framework.common.uiwatch.FullScreenUIWatch
import com.ctrip.ibu.framework.common.uiwatch.UIWatchFragment
import com.ctrip.ibu.framework.common.uiwatch.page.IbuPageType
import com.ctrip.ibu.framework.common.uiwatch.page.StaticCrnUrlPage
import com.ctrip.ibu.framework.common.view.FragmentSelectContract
import com.ctrip.ibu.localization.site.IBULocaleManager
import com.eltatro.train.R
import ctrip.android.reactnative.CRNBaseFragment
import java.util.Locale

class FlexibleContainerFragment : UIWatchFragment(R.layout.fragment_flexible_container),
    FragmentSelectContract, CTUIWatchInfoProvider, IbuPageType {

    private val fullScreenUIWatch = FullScreenUIWatch()

    companion object {
        // One value shared by all instances. Instances from newInstance keep their own URL in
        // their arguments; this value is only used when no argument is present.
        private var toUrl: String = ""

        // CRN 地址通过 arguments 交给新实例
        fun newInstance(crnUrl: String): FlexibleContainerFragment {
            // Also overwrites the shared fallback, so any later instance without arguments uses
            // the URL from the most recent call.
            FlexibleContainerFragment.toUrl = crnUrl
            val fragment = FlexibleContainerFragment()
            fragment.arguments = Bundle().apply { putString("CRNURLKey", crnUrl) }
            return fragment
        }
    }

    private fun initCRNFragment() {
        // Language tags need hyphens, so en_US becomes en-US before parsing. Locale.setDefault
        // then changes the default for the whole process, not just this fragment.
        val locale: Locale = Locale.forLanguageTag(IBULocaleManager.currentLocale.locale.replace('_', '-'))
        Locale.setDefault(locale)
        val crnFragment: Fragment = CRNBaseFragment()
        val bundle = Bundle()
        bundle.putString("CRNURLKey", arguments?.getString("CRNURLKey") ?: toUrl)
        crnFragment.arguments = bundle
        // The replace runs synchronously, so the CRN child exists when onViewCreated returns. It
        // also does not throw if state has already been saved.
        childFragmentManager.beginTransaction()
            .replace(R.id.crn_container, crnFragment)
            .commitNowAllowingStateLoss()
    }

    /**
     * Each time the view is created, the child in crn_container is replaced with a new
     * CRNBaseFragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initCRNFragment()
    }

    override fun getWatchEdgeTopIgnore(): Float {
        return fullScreenUIWatch.watchEdgeTopIgnore
    }

    override fun getWatchEdgeBottomIgnore(): Float {
        return fullScreenUIWatch.watchEdgeBottomIgnore
    }

    override fun getWatchPageExtUserInfo(): Map<out Any?, Any?>? {
        return fullScreenUIWatch.getWatchPageExtUserInfo()
    }

    /**
     * Built on first use from the URL in the arguments, the same URL that initCRNFragment
     * reads when the view is created.
     */
    private val staticCrnUrlPage by lazy { StaticCrnUrlPage(arguments?.getString("CRNURLKey") ?: toUrl) }

    override fun isCustomWatch(): Boolean {
        return staticCrnUrlPage.isCustomWatch()
    }

    override fun getProductName(): String {
        return staticCrnUrlPage.getProductName()
    }

    override fun getUrl(): String {
        return staticCrnUrlPage.getUrl()
    }

    override fun getType(): String {
        return staticCrnUrlPage.getType()
    }

    /**
     * Reselecting does nothing here.
     */
    override fun onReselect() {}
}
