/*
 * Hosts a React Native order-list page as a child fragment inside a home module and forwards tab
 * selections to it. onCreate registers the page with DisplayManager, creates the RN fragment or
 * reuses one held under the tag, and places it into the home_order_rn_fragment container;
 * onDestroy unregisters it under the same page name. When the page is first shown, the container
 * is stretched to the screen height. anchor passes an orderGroup selection to the RN side as a
 * selectTab event. Each patched method defers to PatchProxy when a patch is present and pairs its
 * AppMethodBeat.i/o calls on every return path.
 */
package com.eltatro.common.business.order.fragment

import android.os.Bundle
import com.kwai.koom.base.runOnMainThread
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.common.fragment.HomeModuleAbsFragment
import com.eltatro.common.databinding.FragmentHomeOrderRnLayoutBinding
import com.eltatro.lib.display.DisplayManager
import com.eltatro.lib.display.core.page.BasePageMeta
import com.eltatro.train.R
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.android.basebusiness.eventbus.CtripEventCenter
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController
import ctrip.android.reactnative.CRNBaseFragment
import app.jsbridge.PageUrlResolver
import app.util2.DisplayUtil
import org.json.JSONObject

class TPMainOrderFragment : HomeModuleAbsFragment<FragmentHomeOrderRnLayoutBinding>(FragmentHomeOrderRnLayoutBinding::inflate) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    /**
     * Null until initBottomRNFragment runs in onCreate; while it is null, loadRnFragment does
     * nothing.
     */
    private var mHomeOrderRNFragment: CRNBaseFragment? = null

    /**
     * Looking up the tag first reuses a fragment that the child fragment manager already holds,
     * for example one restored after recreation, instead of adding a second one. Only a newly
     * created fragment gets the CRNURLKey argument; a restored one keeps its saved arguments.
     */
    private fun createRNFragment(): CRNBaseFragment{
        AppMethodBeat.i(9404)
               val result: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 28955, arrayOf())
               if (result.isSupported) {
                   val patched = result.result as CRNBaseFragment
                   AppMethodBeat.o(9404)
                   return patched
               }

        var fragment = childFragmentManager.findFragmentByTag("mOrderRNFragment") as? CRNBaseFragment
        if (fragment == null){
            fragment = CRNBaseFragment()
            val bundle = Bundle()
            // The tag string here must match the one passed in loadRnFragment, or the lookup above
            // will never find the added fragment.
            bundle.putString("CRNURLKey", PageUrlResolver.resolvePage("/rn_tp_orderlist/_crn_config?CRNModuleName=rn_tp_orderlist&CRNType=1&initialPage=OrderList"))
            fragment.arguments = bundle
        }
        AppMethodBeat.o(9404)
        return fragment
    }




    private fun initBottomRNFragment() {
        AppMethodBeat.i(9403)
               if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 28954, arrayOf()).isSupported) {
                   AppMethodBeat.o(9403)
                   return
               }

        // Keeps the first fragment assigned; later calls leave the field unchanged.
        if (mHomeOrderRNFragment == null){
            mHomeOrderRNFragment = createRNFragment()
        }
        AppMethodBeat.o(9403)
    }

    private fun loadRnFragment() {
        AppMethodBeat.i(9405)
               if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 28956, arrayOf()).isSupported) {
                   AppMethodBeat.o(9405)
                   return
               }

        mHomeOrderRNFragment?.let {
            // Adds the fragment under the tag "mOrderRNFragment" into the home_order_rn_fragment
            // container.
            CtripFragmentExchangeController.replaceFragment(
                    childFragmentManager, it, "mOrderRNFragment", R.id.home_order_rn_fragment)
        }
        AppMethodBeat.o(9405)
    }

    /**
     * Wraps action and data in a JSON object and posts it on the rn_event_home_order channel.
     * Because putOpt skips a null value, a null data sends only the action key. For example, an
     * orderGroup of 2 gives {"action":"selectTab","data":2}. Any exception while building or
     * sending is dropped, so a failed send does not reach the caller.
     */
    private fun sendEventToRN(action: String, data: Any?) {
        AppMethodBeat.i(9407)
               if (PatchProxy.proxy(arrayOf(action, data), this, changeQuickRedirect, false, 28958, arrayOf(String::class.java, Any::class.java)).isSupported) {
                   AppMethodBeat.o(9407)
                   return
               }

        try {
            CtripEventCenter.getInstance().sendMessage("rn_event_home_order", JSONObject().also {
                it.putOpt("action", action)
                it.putOpt("data", data)
            })
        } catch (e: Exception) {
        }
        AppMethodBeat.o(9407)
    }

    override fun getPageName(): String {
        return "TPMainOrderFragment"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        AppMethodBeat.i(9401)
               if (PatchProxy.proxy(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 28952, arrayOf(Bundle::class.java)).isSupported) {
                   AppMethodBeat.o(9401)
                   return
               }

        super.onCreate(savedInstanceState)
        // available() reads isVisible on each call rather than caching it, so its answer follows
        // the fragment's current visibility.
        DisplayManager.registerPage(this, object : BasePageMeta() {

            override fun getPageName(): String {
                AppMethodBeat.i(9399)
                       val result: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 28964, arrayOf())
                       if (result.isSupported) {
                           val patched = result.result as String
                           AppMethodBeat.o(9399)
                           return patched
                       }

                val pageName = this@TPMainOrderFragment.getPageName()
                AppMethodBeat.o(9399)
                return pageName
            }

            override fun available(): Boolean {
                AppMethodBeat.i(9398)
                       val result: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 28963, arrayOf())
                       if (result.isSupported) {
                           val patched = result.result as Boolean
                           AppMethodBeat.o(9398)
                           return patched
                       }

                val isVisible = this@TPMainOrderFragment.isVisible
                AppMethodBeat.o(9398)
                return isVisible
            }
        })
        // Order matters: loadRnFragment skips a null field, so the fragment has to be created
        // first.
        initBottomRNFragment()
        loadRnFragment()
        AppMethodBeat.o(9401)
    }

    override fun onDestroyView() {
        AppMethodBeat.i(9408)
               if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 28959, arrayOf()).isSupported) {
                   AppMethodBeat.o(9408)
                   return
               }

        super.onDestroyView()
        AppMethodBeat.o(9408)
    }

    /**
     * Unregisters by name rather than by instance, using the same getPageName value that the
     * registered meta reports.
     */
    override fun onDestroy() {
        super.onDestroy()
        DisplayManager.unRegisterPage(getPageName())
    }

    override fun onFirstPageShow() {
        AppMethodBeat.i(9402)
               if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 28953, arrayOf()).isSupported) {
                   AppMethodBeat.o(9402)
                   return
               }

        binding.apply {
            homeOrderRnFragment.apply {
                // layoutParams is reassigned rather than only changed in place, so the new height
                // goes through the setter. The height is the full screen height, for example 2400
                // px on a 1080x2400 display, whatever the container's position on screen.
                layoutParams = layoutParams.apply {
                    height = DisplayUtil.getScreenHeight(this@TPMainOrderFragment.context)
                }
            }
        }
        AppMethodBeat.o(9402)
    }

    override fun anchor(selection: Map<String, Any?>) {
        AppMethodBeat.i(9406)
               if (PatchProxy.proxy(arrayOf(selection), this, changeQuickRedirect, false, 28957, arrayOf(Map::class.java)).isSupported) {
                   AppMethodBeat.o(9406)
                   return
               }

        // Only an orderGroup entry triggers an event; a missing key or a null value sends nothing.
        // The send is posted to the main thread.
        selection["orderGroup"]?.let { orderGroup ->
            runOnMainThread {
                sendEventToRN("selectTab", orderGroup)
            }
        }
        AppMethodBeat.o(9406)
    }
}
