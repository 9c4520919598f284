/*
 * Embeds a web page in a home tab through a child TPH5Fragment. The URL is built once at
 * construction: the server-environment web address for live-status-list over https, with
 * fromSource=homeTab added. onCreate registers the page with DisplayManager and commits the H5
 * fragment into home_webview_fragment. onViewCreated rebuilds both when onDestroyView has cleared
 * h5Fragment, then posts a task that calls loadWebViewWrap once the fragment's WebView exists.
 * onDestroyView unregisters the page, removes the child and nulls h5Fragment, which makes the next
 * onViewCreated rebuild it.
 */
package com.eltatro.common.business.home.pages

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View

import app.common.ServerEnvConfig

import com.eltatro.base.common.fragment.HomeModuleAbsFragment
import com.eltatro.base.component.web.core.TPH5Fragment
import com.eltatro.common.databinding.FragmentHomeLivetrainLayoutBinding
import com.eltatro.lib.display.DisplayManager
import com.eltatro.lib.display.core.page.BasePageMeta
import com.eltatro.train.R

import ctrip.android.view.h5v2.view.H5Fragment

class TPMainLiveTrainsH5Fragment :
    HomeModuleAbsFragment<FragmentHomeLivetrainLayoutBinding>(FragmentHomeLivetrainLayoutBinding::inflate) {

    override fun getPageName(): String {
        return "TPMainLiveTrainsH5Fragment"
    }

    /**
     * Set in init and never changed afterwards; for example, a base path ending in
     * live-status-list becomes live-status-list?fromSource=homeTab.
     */
    private val webUrl: Uri
    private var h5Fragment: TPH5Fragment? = null



    init {
        val baseUri = Uri.parse(ServerEnvConfig.buildWebUrl("x-product/live-status-list", "https"))
        // 添加fromSource参数
        webUrl = appendQueryParameter(baseUri)
    }

    /**
     * 给URI添加fromSource参数
     */
    private fun appendQueryParameter(oriUri: Uri): Uri {
        // buildUpon keeps any existing query parameters and appends this one after them.
        val newUri = oriUri.buildUpon()
            .appendQueryParameter("fromSource", "homeTab")
            .build()
        return newUri
    }

    /**
     * 初始化H5 Fragment
     */
    private fun initH5Fragment() {
        // commitAllowingStateLoss lets the replace go through even after state is saved, where a
        // plain commit would throw.
        try {
            // Argument keys read by TPH5Fragment; together they load webUrl with its navigation
            // bar hidden.
            val fragmentArgs = Bundle().apply {
                putString("load url", webUrl.toString())
                putBoolean("hide nav bar flag", true)
                putBoolean("hide_navbar_and_back_always", true)
                putBoolean("navbar_style", false)
            }

            // 创建TPH5Fragment实例
            h5Fragment = TPH5Fragment.newInstance(fragmentArgs)

            // 使用FragmentManager替换Fragment
            childFragmentManager.beginTransaction()
                .replace(R.id.home_webview_fragment, h5Fragment!!, H5Fragment.TAG)
                .commitAllowingStateLoss()
        } catch (e: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 注册页面到DisplayManager
        DisplayManager.registerPage(this, object : BasePageMeta() {
            override fun available(): Boolean = isVisible
            override fun getPageName(): String = this@TPMainLiveTrainsH5Fragment.getPageName()
        })

        // 初始化H5Fragment
        initH5Fragment()
    }

    override fun anchor(selection: Map<String, Any?>) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 视图重建时重新注册页面并初始化H5Fragment
        if (h5Fragment == null) {
            // h5Fragment is null here only after onDestroyView, which also unregistered the page.
            // On the first view creation, onCreate has already built the fragment, so this block
            // is skipped.
            DisplayManager.registerPage(this, object : BasePageMeta() {
                override fun available(): Boolean = isVisible
                override fun getPageName(): String = this@TPMainLiveTrainsH5Fragment.getPageName()
            })
            initH5Fragment()
        }
        
        // 使用post延迟加载WebView，WebView未就绪时100ms后重试一次
        view.post(object : Runnable {
            override fun run() {
                // The commit is applied asynchronously, so loading waits for a posted run. If
                // mWebView is still missing, there is one retry after 100 ms, and no load happens
                // if it is null then.
                h5Fragment?.let { fragment ->
                    try {
                        if (fragment.mWebView != null) {
                            fragment.loadWebViewWrap()
                        } else {
                            view.postDelayed({
                                fragment.mWebView?.let {
                                    fragment.loadWebViewWrap()
                                }
                            }, 100)
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering here rather than in onDestroy pairs with the re-registration in
        // onViewCreated.
        DisplayManager.unRegisterPage(getPageName())
        
        // 移除Fragment
        h5Fragment?.let { fragment ->
            try {
                childFragmentManager.beginTransaction()
                    .remove(fragment)
                    .commitAllowingStateLoss()
            } catch (e: Exception) {
                Log.e("TPMainLiveTrainsFragment", "Failed to remove H5 fragment", e)
            }
        }
        
        // Clearing the reference is what triggers the rebuild in the next onViewCreated.
        h5Fragment = null
    }

    /**
     * The web page is loaded from onViewCreated, so nothing happens on first show.
     */
    override fun onFirstPageShow() {

    }
}
