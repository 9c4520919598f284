/*
 * Hosts a React Native page in a child fragment and bridges it to native code. The holder is
 * created at construction with a URL from the router, then shown in the binding's container during
 * init if the fragment is attached. Its display callback sets isReactViewDisplayed and notifies
 * crnPageDisplayedListener. A JS handler registered in onViewCreated and removed in onDestroyView
 * lets the page report its height, which sizes the holder's top area and starts the transparency
 * transition.
 */
package com.eltatro.common.business.account.rn

import android.os.Bundle
import android.view.View
import com.alibaba.fastjson.JSONObject
import com.facebook.react.bridge.Callback
import com.meituan.robust.ChangeQuickRedirect
import com.eltatro.base.BaseFragment
import com.eltatro.common.business.home.rn.RnCallback
import com.eltatro.common.databinding.FragmentAccountRnModuleBinding
import com.eltatro.train.R
import ctrip.android.reactnative.manager.CRNPluginManager
import app.jsbridge.JsBridgeRegistry
import app.jsbridge.JsHandler
import app.jsbridge.RnRouter

class RNModulesFragment : BaseFragment() {
    private val mHomeEntry: RnFragmentHolder
    var crnPageDisplayedListener: RnCallback? = null
    var isReactViewDisplayed = false
        private set

    init {
        // rNUrl can be read here though it is declared below, because it is a computed getter with
        // no backing field to initialize.
        mHomeEntry = RnFragmentHolder.create(R.id.rn_fragment_module, "AccountRNModule", rNUrl)
    }

    override fun initViewBinding(): FragmentAccountRnModuleBinding {
        return FragmentAccountRnModuleBinding.inflate(layoutInflater)
    }

    override fun initView() {

    }

    override fun initData() {

    }

    override fun init() {
        initHomeEntryManager()
    }

    override fun initListener() {

    }

    private val rNUrl: String
        get() {
            return RnRouter.getPageBundleUrl("TPHomeSecondPage") + "&initialPage=TPAccountPage&isTransparentBg=YES"
        }

    private fun initHomeEntryManager() {
        mHomeEntry.setReactViewDisplayListener {
            isReactViewDisplayed = true
            crnPageDisplayedListener?.onComplete()
        }
        // The flag is reset before showing, so it turns true only after the listener set above
        // fires for this display.
        if (isAdded) {
            isReactViewDisplayed = false
            mHomeEntry.showIn(childFragmentManager, (binding as FragmentAccountRnModuleBinding).accountEntryHolder)
        }
    }

    val xEntryYInWindow: Int
        get() {
            val location = IntArray(2)
            (binding as FragmentAccountRnModuleBinding).accountEntryHolder?.getLocationInWindow(location)
            // Index 1 of the window location is the y coordinate; it stays 0 if the holder is
            // null.
            return location[1]
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindNativeMethod()
    }

    fun sendEventToRN(tag: String, action: String, data: Any) {
        // Messages sent while detached or before the holder has loaded are dropped, not queued.
        if (isAdded && mHomeEntry.isLoaded) {
            mHomeEntry.sendMessage2(tag, action, data)
        }
    }

    fun setReactViewDisplayedListener(listener: RnCallback) {
        crnPageDisplayedListener = listener
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbindNativeMethod()
    }

    // Lets the RN page report the height of its content
    private fun bindNativeMethod(){
        JsBridgeRegistry.getInstance().register(
            "setAccountRNModuleHeight",
            object : JsHandler {
                override fun handle(params: JSONObject, callback: Callback?) {
                    val height = params.getFloat("height")
                    mHomeEntry.setTopHeight(height!!)
                    callback?.invoke(CRNPluginManager.buildSuccessMap("ok"), "")
                    setFragmentTransparent()
                }
            }
        )
    }

    /**
     * Removing the handler by the same name stops a later RN call from reaching the holder of this
     * destroyed view.
     */
    private fun unbindNativeMethod(){
        JsBridgeRegistry.getInstance().unregister("setAccountRNModuleHeight")
    }

    fun setFragmentTransparent() {
        mHomeEntry.scheduleClearTopView()
        mHomeEntry.startPlantTreeAnimation()
    }

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
