/*
 * Decides whether to show a one-time video guide of a given page type and reports the outcome
 * through GuideShowListener. A volatile guideShowing flag blocks new guides while one is shown. A
 * missing display config or a page-type rule cancels the guide. Otherwise a persisted boolean
 * keyed by bizType plus extendKey decides, and it is written true once the guide is shown.
 */
package com.ctrip.basecomponents.tallarel.view.manager

import com.ctrip.basecomponents.tallarel.view.bean.GuidePageType
import com.ctrip.basecomponents.tallarel.view.config.CTTallaRelWidgetDisplayConfig
import com.ctrip.basecomponents.tallarel.view.util.TallaRelTraceUtil
import app.util.CommonSpStorage
import ctrip.foundation.util.threadUtils.ThreadUtils
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

object VideoGuideManager {

    /**
     * 引导页是否显示中
     */
    @JvmField
    @Volatile
    var guideShowing: Boolean = false


    @JvmStatic
    fun show(
        bizType: String?,
        requestListType: String?,
        goodsId: String?,
        articlesCode: String?,
        guidePageType: GuidePageType,
        extendKey: String?,
        ctTallaRelWidgetDisplayConfig: CTTallaRelWidgetDisplayConfig?,
        traceUtil: TallaRelTraceUtil?,
        guideShowListener: GuideShowListener
    ) {
        // When a guide is already showing, the call ends silently and invokes neither callback.
        if (guideShowing) {
            return
        }
        // A null display config cancels the guide.
        ctTallaRelWidgetDisplayConfig ?: let {
            guideShowListener.onGuideCancel()
            return
        }
        when (guidePageType) {
            GuidePageType.GUIDE_PAGE_TYPE_SCROLL -> {
                // The scroll guide needs the upglide switch on and a list type other than
                // "nolist"; the check ignores case, so "NoList" also cancels.
                if (!ctTallaRelWidgetDisplayConfig.isShowUpglideGuide
                    || "nolist".equals(
                        requestListType,
                        ignoreCase = true
                    )
                ) {
                    guideShowListener.onGuideCancel()
                    return
                }
            }

            GuidePageType.GUIDE_PAGE_TYPE_DOUBLE_CLICK_LIKE,
            GuidePageType.GUIDE_PAGE_TYPE_SHARE_DOUBLE_CLICK_LIKE -> {
                // Both like guide types need the like button and the like guide enabled.
                if (!ctTallaRelWidgetDisplayConfig.isShowLikeButton
                    || !ctTallaRelWidgetDisplayConfig.isShowLikeGuide
                ) {
                    guideShowListener.onGuideCancel()
                    return
                }
            }

            GuidePageType.GUIDE_PAGE_TYPE_AUTO_SCROLL -> {
                // The auto-scroll guide cancels when config disables it, when the list type is
                // "nolist", or outside variant B of ABTestSwitches.
                if(ctTallaRelWidgetDisplayConfig.isDisableAutoScrollGuide || "nolist".equals(requestListType, ignoreCase = true) || !ABTestSwitches.isCjsshVariantB()){
                    guideShowListener.onGuideCancel()
                    return
                }

            }
            else -> {
            }
        }
        // The key is plain concatenation, so bizType "a" and extendKey "b" read key "ab"; a stored
        // true means this guide was already shown.
        if (!CommonSpStorage.getBoolean2(
                bizType + extendKey,
                false
            )
        ) {
            guideShowing = true
            // onGuideShow is posted to the UI thread, so it may run after the trace and the
            // storage write below.
            ThreadUtils.runOnUiThread {
                guideShowListener.onGuideShow(guidePageType)
            }
            traceUtil?.traceVideoGuide(goodsId, articlesCode, guidePageType.value)
            // Storing true makes later calls with the same key take the cancel branch.
            CommonSpStorage.putBoolean(
                bizType + extendKey,
                true
            )
        } else {
            guideShowing = false
            guideShowListener.onGuideCancel()
        }
    }

    /**
     * Exactly one of these callbacks fires for each call that gets past the guideShowing check.
     */
    interface GuideShowListener {
        fun onGuideShow(guidePageType: GuidePageType)
        fun onGuideCancel()
    }

}
