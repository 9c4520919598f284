/*
 * Builds the loading view for a page from a JSON cargo string. The constructor inflates the
 * layout, finds the Lottie view and the two text views, then calls bindData once to fill them.
 * bindData picks the entry for the current locale, falling back to the default entry, loads that
 * entry's icon animation and resolves the title and introduction through Shark. dismiss stops the
 * animation, and each attach to a window sends an exposure trace carrying the page id. Every
 * method first calls PatchProxy and returns early, skipping its own body, when the result is
 * supported.
 */
package com.ctrip.ibu.framework.baseview.widget.usp

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.ctrip.ibu.framework.baseview.widget.lottie.IBULoadingUtil
import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil
import com.ctrip.ibu.localization.Shark
import com.ctrip.ibu.localization.site.IBULocaleManager
import com.ctrip.ibu.utility.JsonUtil
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.train.R

/**
 * pageId only feeds the exposure trace; cargoJSONObjectString is parsed into UspLoadingData by
 * bindData.
 */
class IBUUspLoadingComponent(
    context: Context,
    val pageId: String,
    val cargoJSONObjectString: String
) :
    FrameLayout(context) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    val lottieAnimationView: LottieAnimationView
    val title: TextView
    val introduction: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.ibu_usp_loading_component, this)
        lottieAnimationView = findViewById(R.id.usp_component_lottie)
        title = findViewById(R.id.usp_component_title)
        introduction = findViewById(R.id.usp_component_introduction)
        // Must run after the three findViewById calls, because bindData writes into these views.
        bindData()
    }

    private fun bindData() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                12256,
                arrayOf<Class<*>>()
            ).isSupported
        ) {
            return
        }
        try {
            // Any parse or lookup failure is caught below, which leaves the inflated layout with
            // no animation and its layout-defined texts.
            val uspLoadingData = JsonUtil.fromJson(cargoJSONObjectString, UspLoadingData::class.java)
            // Prefer the entry for the current locale, fall back to the default entry
            val uspLoadingLocalData =
                if (uspLoadingData?.locales != null && uspLoadingData.locales!![IBULocaleManager.getInstance().currentLocale.locale] != null) {
                    uspLoadingData.locales!![IBULocaleManager.getInstance().currentLocale.locale]
                } else uspLoadingData?.default
            if (uspLoadingLocalData != null) {
                // For example, an iconNo of 3 gives the animation name animation_usp_3.
                val animationName = "animation_usp_" + uspLoadingLocalData.iconNo

                IBULoadingUtil.setAnimationWithPatch(lottieAnimationView, animationName)
                lottieAnimationView.playAnimation()
                lottieAnimationView.repeatCount = LottieDrawable.INFINITE

                // The title and introduction fields are keys resolved through Shark, not the text
                // that is shown.
                title.text = Shark.getStringWithAppid("SHARK_APP_ID", uspLoadingLocalData.title)
                introduction.text = Shark.getStringWithAppid("SHARK_APP_ID", uspLoadingLocalData.introduction)
            }
        } catch (ignored: Exception) {

        }
    }

    fun dismiss() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                12257,
                arrayOf<Class<*>>()
            ).isSupported
        ) {
            return
        }
        // Only stops the animation; removing or hiding the view is left to the caller.
        lottieAnimationView.cancelAnimation()
    }

    override fun onAttachedToWindow() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                12258,
                arrayOf<Class<*>>()
            ).isSupported
        ) {
            return
        }
        super.onAttachedToWindow()
        // Sent on every attach, so detaching and re-adding the view traces the exposure again.
        val properties = mutableMapOf<String, Any?>()
        properties["moduletype"] = "loading"
        properties["pageId"] = pageId
        UbtUtil.trace("ibu_pub_app_uspmodule_exposure", properties)
    }
}
