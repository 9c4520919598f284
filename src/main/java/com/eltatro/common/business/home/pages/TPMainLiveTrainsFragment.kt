/*
 * Hosts a React Native page inside a home tab. onCreate registers the page with DisplayManager and
 * builds the CRN fragment once, keeping it in mHomeRNFragment. onFirstPageShow swaps that fragment
 * into home_rn_fragment and stretches the container to the screen height. onDestroy unregisters
 * the page under the same name. That name is also the child fragment tag, so the lookup in
 * createRNFragment and the replace in loadRnFragment find the same entry.
 */
package com.eltatro.common.business.home.pages

import android.os.Bundle

import app.util2.DisplayUtil
import app.jsbridge.PageUrlResolver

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

class TPMainLiveTrainsFragment :
    HomeModuleAbsFragment<FragmentHomeRnLayoutBinding>(FragmentHomeRnLayoutBinding::inflate) {

    override fun getPageName(): String {
        // This string is both the DisplayManager key and the child fragment tag, so changing it
        // changes both.
        return "TPMainPinRouteFragment"
    }

    private var mHomeRNFragment: CRNBaseFragmentV2? = null

    /**
     * Identity handed to runCRNApplication; every instance of this fragment passes the same code.
     */
    object PreloadIdentify : ActivityIdentifyInterface {
        override fun getActivityIdentifyCode(): String {
            return "preload-MainLiveTrainsFragment"
        }
    }

    private val identify: ActivityIdentifyInterface = PreloadIdentify

    /**
     * 初始化首页RN的Fragment
     */
    private fun initRNContainerFragment() {
        // Only the first call creates the fragment; later calls keep the stored one.
        if (mHomeRNFragment == null) {
            mHomeRNFragment = createRNFragment()
        }
    }

    private fun createRNFragment(): CRNBaseFragmentV2 {
        val url="/rn_common_business/_crn_config?CRNModuleName=rn_common_business&CRNType=1&initialPage=TPLiveTrainsPage"
        // The flag is joined with "&", matching the query string the input URL already carries.
        val rnUrl = PageUrlResolver.resolvePage(url)+"&isHideNavBar=true"
        // runCRNApplication starts the RN application for this URL and returns a callback string,
        // which is forwarded only when non-empty.
        var callback = CRNInstanceManagerV2.getInstance()
            .runCRNApplication(
                identify,
                CRNURL(rnUrl),
                JSONObject().apply {
                    put("crnurl", rnUrl)
                }
            )

        // 检查是否已经有Fragment了（防止重复创建）
        var fragment = childFragmentManager.findFragmentByTag(getPageName()) as? CRNBaseFragmentV2
        if (fragment == null) {
            fragment = CRNBaseFragmentV2()
            val bundle = Bundle()
            bundle.putString("CRNURLKey", rnUrl)
            bundle.putBoolean("CRNURLFormFrameWork", true)
            // On a null or empty callback, the key is left out of the bundle.
            if (callback != null && callback.isNotEmpty()) {
                bundle.putString("CRNCallbackKey", callback)
            }
            fragment.setArguments(bundle)
        }
        return fragment
    }

    private fun loadRnFragment() {
        // Does nothing if initRNContainerFragment has not stored a fragment yet.
        mHomeRNFragment?.let { fragment ->
            CtripFragmentExchangeController.replaceFragment(
                childFragmentManager,
                fragment,
                getPageName(),
                R.id.home_rn_fragment
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DisplayManager.registerPage(this, object : BasePageMeta() {
            // DisplayManager treats the page as available only while the fragment is visible.
            override fun available(): Boolean = isVisible
            override fun getPageName(): String = this@TPMainLiveTrainsFragment.getPageName()

        })
        initRNContainerFragment()

    }

    override fun anchor(selection: Map<String, Any?>) {
    }

    override fun onDestroy() {
        super.onDestroy()
        DisplayManager.unRegisterPage(getPageName())
    }

    override fun onFirstPageShow() {
        loadRnFragment()
        val mainIfsLayout = binding.homeRnFragment
        val layoutParams = binding.homeRnFragment.layoutParams
        // The container is set to the full screen height after the RN fragment is placed in it.
        layoutParams.height = DisplayUtil.getScreenHeight(context)
        mainIfsLayout.layoutParams = layoutParams
    }
}
