/*
 * Hosts a React Native page inside a home module fragment. onCreate registers the page with
 * DisplayManager, then builds or reuses a CRN child fragment and swaps it into the
 * home_rn_fragment container. onDestroy unregisters the page under the same page name.
 * createRNFragment starts the CRN application with the shared identify instance before building
 * the fragment, passing the URL and any returned callback key as arguments. onFirstPageShow
 * stretches the container to screen height.
 */
package com.eltatro.common.business.home.pages

import android.os.Bundle
import com.alibaba.fastjson.JSONObject
import com.eltatro.base.common.fragment.HomeModuleAbsFragment
import com.eltatro.common.databinding.FragmentHomeRnLayoutBinding
import com.eltatro.lib.display.DisplayManager
import com.eltatro.lib.display.core.page.BasePageMeta
import com.eltatro.train.R
import ctrip.android.basebusiness.activity.ActivityIdentifyInterface
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController
import ctrip.android.reactnative.CRNURL
import ctrip.android.reactnative.preloadv2.CRNBaseFragmentV2
import ctrip.android.reactnative.preloadv2.CRNInstanceManagerV2
import app.jsbridge.PageUrlResolver
import app.util2.DisplayUtil

class TPMainPinRouteFragment :
    HomeModuleAbsFragment<FragmentHomeRnLayoutBinding>(FragmentHomeRnLayoutBinding::inflate) {

    /**
     * Every instance of this fragment uses the same identify object, so every CRN run started here
     * carries the same identify code.
     */
    private val identify: ActivityIdentifyInterface = MainPinRouteIdentify.instance

    /**
     * Null until onCreate sets it; once set it is kept, so a later onCreate on the same instance
     * builds no second fragment.
     */
    private var mHomeRNFragment: CRNBaseFragmentV2? = null

    private fun createRNFragment(): CRNBaseFragmentV2 {
        val url = PageUrlResolver.resolvePage("/rn_tt_eu_presale/index.android.js?CRNModuleName=rn_tt_eu_presale&CRNType=1&initialPage=PinRouteHomePage")
        // The application is started even when an existing fragment is found below; the returned
        // callback key is used only when a new fragment is built.
        val runCRNApplication = CRNInstanceManagerV2.getInstance().runCRNApplication(identify, CRNURL(url), JSONObject().also {
            it.put("crnurl", url)
        })
        // Reuse an already attached RN fragment if one exists
        val f = childFragmentManager.findFragmentByTag(getPageName())
        return (f as? CRNBaseFragmentV2) ?: CRNBaseFragmentV2().apply {
            val args = Bundle()
            args.putString("CRNURLKey", url)
            args.putBoolean("CRNURLFormFrameWork", true)
            // The callback key is added only when non-empty, so a null or empty result leaves the
            // fragment with just the URL arguments.
            if (!runCRNApplication.isNullOrEmpty()) {
                args.putString("CRNCallbackKey", runCRNApplication)
            }
            arguments = args
        }
    }

    private fun initRNContainerFragment() {
        if (null == mHomeRNFragment) {
            mHomeRNFragment = createRNFragment()
        }
    }

    private fun loadRnFragment() {
        // Replacing under the page name tag is what lets createRNFragment find this child again
        // through findFragmentByTag.
        mHomeRNFragment?.let { CtripFragmentExchangeController.replaceFragment(childFragmentManager, it, getPageName(), R.id.home_rn_fragment) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DisplayManager.registerPage(this, object : BasePageMeta() {
            override fun getPageName() = this@TPMainPinRouteFragment.getPageName()

            // The page reports itself available only while the fragment is visible.
            override fun available() = isVisible

        })
        initRNContainerFragment()
        loadRnFragment()
    }

    override fun onFirstPageShow() {
        binding.homeRnFragment.run {
            val layoutParams = binding.homeRnFragment.layoutParams
            // The container height is set to the full screen height rather than left to its layout
            // value.
            layoutParams.height = DisplayUtil.getScreenHeight(this@TPMainPinRouteFragment.context)
            binding.homeRnFragment.layoutParams = layoutParams
        }
    }

    override fun anchor(selection: Map<String, Any?>) {

    }

    override fun getPageName() = "TPMainPinRouteFragment"


    override fun onDestroy() {
        super.onDestroy()
        // This unregisters under the name registered in onCreate, so getPageName must return the
        // same value at both times.
        DisplayManager.unRegisterPage(getPageName())
    }
}
