/*
 * Hosts a web page in an activity that reads two display flags from the URL and passes them, plus
 * any user agent, to a TPH5Fragment it adds. While alive, between onCreate and onDestroy, it is
 * registered on EventBus and answers login events whose source is "activitys" by calling back into
 * the page with the event's callback tag.
 */
package com.eltatro.base.web.core

import android.os.Bundle
import android.text.TextUtils
import com.eltatro.base.model.event.TPCommonLoginEvent
import ctrip.android.view.h5v2.view.H5Container
import ctrip.android.view.h5v2.view.H5Fragment
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class TPH5Container: H5Container() {

    private var isHideNavBar: Boolean = false
    private var isImmersiveMode: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun initFragment(bundle: Bundle) {
        isImmersiveMode = isImmersiveMode(loadURL)
        isHideNavBar = isNeedHideNavBar(loadURL)
        val userAgent = intent.getStringExtra("user_agent")
        if (!TextUtils.isEmpty(userAgent)) {
            bundle.putString("user_agent", userAgent)
        }
        // Both flags default to true, and only an explicit "=no" in the URL turns one off; either
        // flag left on sets hide_navbar_and_back_always.
        bundle.putBoolean("hide_navbar_and_back_always", (isImmersiveMode || isHideNavBar))
        bundle.putBoolean("isImmersiveMode", isImmersiveMode)
        bundle.putBoolean("hide nav bar flag", isHideNavBar)
        // Stored in the inherited h5Fragment field, which onH5LoginSuccess later reads to reach
        // the web view.
        h5Fragment = TPH5Fragment.newInstance(bundle)
        val ft = supportFragmentManager.beginTransaction()
        ft.add(R.id.h5_content, h5Fragment, H5Fragment.TAG)
        // Allows the add to go through even if the activity state was already saved.
        ft.commitAllowingStateLoss()
    }

    /**
     * h5设置了activity全屏模式
     */
    private fun isImmersiveMode(url: String): Boolean {
        // An empty URL keeps true; e.g. "...?IsImmersiveMode=NO" lowercases to contain
        // "isimmersivemode=no" and returns false, and the match is a plain substring anywhere in
        // the URL.
        var ret = true
        if (!TextUtils.isEmpty(url)) {
            val lowerUrl = url.lowercase(Locale.ROOT)
            ret = !lowerUrl.contains("isimmersivemode=no")
        }
        return ret
    }


    /**
     * h5设置了-不需要usebar模式,隐藏nav和usebar
     */
    private fun isNeedHideNavBar(url: String): Boolean {
        var ret = true
        if (!TextUtils.isEmpty(url)) {
            val lowerUrl = url.lowercase(Locale.ROOT)
            ret = !lowerUrl.contains("ishidenavbar=no")
        }
        return ret
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }


    /**
     * Delivered on the main thread, so the web view call below runs on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onH5LoginSuccess(eventMessage: TPCommonLoginEvent) {
        val localSignInModel = eventMessage.getLocalSignInModel()
        // The source is compared ignoring case, and a null model or any other source is ignored.
        if (localSignInModel != null && "activitys".equals(localSignInModel.getSource(), ignoreCase = true)) {
            h5Fragment.mWebView.loadJsHolder.callBackToH5(localSignInModel.getCallbackTagName(), null)
        }
    }


}
