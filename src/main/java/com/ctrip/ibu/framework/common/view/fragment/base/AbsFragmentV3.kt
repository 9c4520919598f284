/*
 * Reports analytics page views for a fragment each time it becomes visible, and keeps a page-visit
 * identifier for it. Lifecycle callbacks (hidden state, user-visible hint, pause and resume) are
 * forwarded to a lazily created FragmentVisibilityManager, which calls back into
 * onFragmentVisibilityChanged. A visible callback sends a tracking page view built from getPVPair
 * and getPVExtras, plus a Firebase screen_view. onCreate must run before onResume, because it
 * creates the identifier and the UBTPageInfo that onResume later renews.
 */
package com.ctrip.ibu.framework.common.view.fragment.base

import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import com.ctrip.ibu.framework.common.trace.TraceUtil
import com.ctrip.ibu.framework.common.trace.entity.PVEntity
import com.ctrip.ibu.framework.common.trace.entity.PVExtras
import com.ctrip.ibu.framework.common.trace.entity.PVPair
import com.ctrip.ibu.framework.common.trace.entity.PvExtraSupport
import com.ctrip.ibu.framework.common.trace.entity.PvSupport
import com.ctrip.ibu.framework.common.view.mvp.m.MVCModel
import com.ctrip.ibu.framework.router.routertools.trace.IBURouterDeepLinkTrace
import com.ctrip.ibu.localization.site.IBULocaleManager
import com.ctrip.ibu.utility.CTLog
import com.ctrip.ibu.utility.ContextHolder
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData
import com.ctrip.ibu.utility.exceptionhelper.GroupName
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper
import com.ctrip.ubt.mobile.UBTMobileAgent
import com.google.firebase.analytics.FirebaseAnalytics
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import ctrip.foundation.ubt.UBTPageInfo
import ctrip.foundation.util.UBTLogUtil
import java.util.HashMap
import java.util.Locale
import java.util.UUID

open class AbsFragmentV3 @JvmOverloads constructor(contentLayoutId: Int = 0) :
    Fragment(contentLayoutId), FragmentVisibilityManager.IFragmentVisibilityChangeListener, PvSupport,
    PvExtraSupport {

    /**
     * Set by onPause and never cleared, so after the first pause every onResume issues a fresh
     * page-visit identifier.
     */
    private var mNeedCreatePage = false
    /**
     * Page-visit identifier shared by ubtPageInfo, the PVSpecify option and the deep-link landing
     * trace; onCreate sets it and onResume renews it.
     */
    private var pageviewIdentify = 0
    /**
     * Created in onCreate; onResume dereferences it with !!, so it must not be reached before
     * onCreate has run its body.
     */
    private var ubtPageInfo: UBTPageInfo? = null
    private var pVEntity: PVEntity? = null

    @Deprecated("use [this#pVPair] and [this#pVExtras] instead")
    open fun getPVEntity(): PVEntity? = pVEntity
    fun getUBTPageInfo() = ubtPageInfo
    /**
     * Derives the page pair from getPVEntity, so subclasses that override getPVEntity feed this
     * without overriding it; a null entity gives null, and any exception is reported through
     * IbuExceptionHelper and also gives null.
     */
    override fun getPVPair(): PVPair? {
        // PatchProxy.proxy is checked first in most methods here; when its result reports
        // isSupported, that result, or an early return, replaces the whole body, including any
        // super call.
        val hotfixPatch = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 14652,
                arrayOf())
        if (hotfixPatch.isSupported) {
            return hotfixPatch.result as PVPair?
        }
        return try {
            getPVEntity()?.run { PVPair(pageID, pageName) }
        } catch (e: Exception) {
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "ibu.abs.fragment.pv.pair")
                    .addException(e).get())
            null
        }
    }

    override fun getPVExtras(): PVExtras? {
        val hotfixPatch = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 14653,
                arrayOf())
        if (hotfixPatch.isSupported) {
            return hotfixPatch.result as PVExtras?
        }
        return try {
            getPVEntity()?.run {
                // A null or empty pageData map yields null rather than an empty PVExtras.
                pageData?.takeIf { it.isNotEmpty() }?.run {
                    PVExtras().putObjectMap(this)
                }
            }
        } catch (e: Exception) {
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "ibu.abs.fragment.pv.extras")
                    .addException(e).get())
            null
        }
    }

    /**
     * Returns a fresh map holding only the current identifier, e.g. pageviewIdentify 42 gives
     * {"PVSpecify": "42"}.
     */
    open fun getUBTOptionsMap(): Map<String, String>? {
        val hotfixPatch = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 14654,
                arrayOf())
        if (hotfixPatch.isSupported) {
            @Suppress("UNCHECKED_CAST")
            return hotfixPatch.result as Map<String, String>?
        }

        val map: MutableMap<String, String> = HashMap()
        map["PVSpecify"] = pageviewIdentify.toString() + ""
        return map
    }

    /**
     * A null page pair ends the method before anything is sent, so the deep-link trace below is
     * skipped too.
     */
    private fun reportPvPair() {
        val hotfixPatch = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 14650,
                arrayOf())
        if (hotfixPatch.isSupported) {
            return
        }

        val pvPair = getPVPair() ?: return

        val pvExtras = getPVExtras()

        val arguments = arguments
        TraceUtil.startPageView(pvPair, pvExtras, ubtPageInfo)
        if (arguments != null) {
            val linkId = arguments.getString("linkid")
            val wakeupTag = arguments.getString("ibuwakeuptag")
            val ibuApplinkTraceId = arguments.getString("ibuApplinkTraceId")
            val checkRouterDispatcher = arguments.getBoolean("check-router-dispatcher", false)
            // Deep-link landing is traced only when the arguments carry check-router-dispatcher =
            // true; the four keys are then removed from the fragment's own Bundle, so a later
            // visible callback does not record the landing a second time.
            if (checkRouterDispatcher) {
                with(IBURouterDeepLinkTrace) {
                    tracePageView(pvExtras, wakeupTag)
                    landingSuccess(linkId, wakeupTag, ibuApplinkTraceId, pageviewIdentify, pvPair.pageID)
                }
                arguments.remove("linkid")
                arguments.remove("ibuwakeuptag")
                arguments.remove("check-router-dispatcher")
                arguments.remove("ibuApplinkTraceId")
            }
        }
    }

    /**
     * Invoked by FragmentVisibilityManager; only a change to visible does any work, while becoming
     * invisible is just logged.
     */
    override fun onFragmentVisibilityChanged(visible: Boolean) {
        val hotfixPatch = PatchProxy.proxy(arrayOf<Any>((if (visible) 1 else 0).toByte()), this,
                changeQuickRedirect, false, 14649,
                arrayOf(Boolean::class.javaPrimitiveType))
        if (hotfixPatch.isSupported) {
            return
        }

        CTLog.d(TAG, "onFragmentVisibilityChanged: " + javaClass.simpleName + " " + visible)
        if (visible) {
            reportPvPair()

            traceFirebaseScreenView()
        }
    }

    /**
     * Logs nothing when the pair is null or its pageID is null or empty; pageID fills both
     * page_category and page_id, and language and region come from the current locale, lowercased.
     */
    fun traceFirebaseScreenView() {
        val hotfixPatch = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 14651,
                arrayOf())
        if (hotfixPatch.isSupported) {
            return
        }

        getPVPair()?.takeIf { !it.pageID.isNullOrEmpty() }?.apply {
            with(Bundle()) {
                putString(FirebaseAnalytics.Param.SCREEN_NAME, pageName)
                putString("language", IBULocaleManager.getInstance().currentLocale.language.lowercase(Locale.getDefault()))
                putString("region", IBULocaleManager.getInstance().currentLocale.countryCode.lowercase(Locale.getDefault()))
                putString("page_category", pageID)
                putString("page_id", pageID)
                // Uses the tracking agent's previous page-view ID at the moment of logging.
                putString("pvid", UBTMobileAgent.getInstance().prevPageViewID.toString())
                FirebaseAnalytics.getInstance(ContextHolder.sContext).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, this)
            }
        }
    }

    /**
     * Subclasses overriding this must call super so that the visibility manager still learns of
     * hidden changes.
     */
    @CallSuper
    override fun onHiddenChanged(hidden: Boolean) {
        val hotfixPatch = PatchProxy.proxy(arrayOf<Any>((if (hidden) 1 else 0).toByte()), this,
                changeQuickRedirect, false, 14648,
                arrayOf(Boolean::class.javaPrimitiveType))
        if (hotfixPatch.isSupported) {
            return
        }

        super.onHiddenChanged(hidden)
        getFragmentVisibilityManager().onHiddenChanged(hidden)
    }

    @Deprecated("Deprecated in Java")
    @CallSuper
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // Forwarded without any PatchProxy check, unlike the other lifecycle forwards.
        super.setUserVisibleHint(isVisibleToUser)
        getFragmentVisibilityManager().setUserVisibleHint(isVisibleToUser)
    }

    override fun onPause() {
        val hotfixPatch = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 14646,
                arrayOf())
        if (hotfixPatch.isSupported) {
            return
        }

        super.onPause()
        getFragmentVisibilityManager().onPause()
        // Marks that the next onResume must start a new page visit.
        mNeedCreatePage = true
    }

    override fun onResume() {
        val hotfixPatch = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 14645,
                arrayOf())
        if (hotfixPatch.isSupported) {
            return
        }

        // The new identifier is set before super.onResume and the manager's onResume, so anything
        // they set off already sees it.
        if (mNeedCreatePage) {
            pageviewIdentify = UBTLogUtil.createPageviewIdentify()
            ubtPageInfo!!.setPageVisitID(pageviewIdentify)
        }
        super.onResume()
        getFragmentVisibilityManager().onResume()
    }

    override fun onDestroy() {
        val hotfixPatch = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 14647,
                arrayOf())
        if (hotfixPatch.isSupported) {
            return
        }

        // Releases the model before the framework's onDestroy; the first use of getMModel creates
        // the model, so a model is created here even if it was never used before.
        getMModel().release()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val hotfixPatch = PatchProxy.proxy(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 14644,
                arrayOf(Bundle::class.java))
        if (hotfixPatch.isSupported) {
            return
        }

        // A new identifier and a new random UUID form the UBTPageInfo before super.onCreate runs.
        pageviewIdentify = UBTLogUtil.createPageviewIdentify()
        ubtPageInfo = UBTPageInfo(pageviewIdentify, UUID.randomUUID().toString())
        super.onCreate(savedInstanceState)
    }

    private fun getMModel(): MVCModel {
        val hotfixPatch = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 14642,
                arrayOf())
        if (hotfixPatch.isSupported) {
            return hotfixPatch.result as MVCModel
        }
        return mModel.value
    }

    /**
     * Created on first access only, so each fragment gets its own MVCModel.
     */
    private val mModel: Lazy<MVCModel> = lazy {
        val hotfixPatch = PatchProxy.proxy(emptyArray(), null, changeQuickRedirect, true, 14655,
                arrayOf())
        if (hotfixPatch.isSupported) {
            return@lazy hotfixPatch.result as MVCModel
        }

        MVCModel()
    }

    private fun getFragmentVisibilityManager(): FragmentVisibilityManager {
        val hotfixPatch = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 14643,
                arrayOf())
        if (hotfixPatch.isSupported) {
            return hotfixPatch.result as FragmentVisibilityManager
        }

        return fragmentVisibilityManager.value
    }

    /**
     * Created on first access and bound to this fragment, which receives its visibility callbacks.
     */
    private val fragmentVisibilityManager: Lazy<FragmentVisibilityManager> = lazy {
        val hotfixPatch = PatchProxy.proxy(arrayOf(this), null, changeQuickRedirect, true, 14656,
                arrayOf(AbsFragmentV3::class.java))
        if (hotfixPatch.isSupported) {
            return@lazy hotfixPatch.result as FragmentVisibilityManager
        }

        FragmentVisibilityManager(this)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        private const val TAG = "AbsFragmentV3"
    }
}
