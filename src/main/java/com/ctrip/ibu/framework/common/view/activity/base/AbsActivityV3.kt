/*
 * Base activity that ties each screen into page-view tracing, the activity stack, watermarking and
 * memory trimming. A numeric page-view identity is made in onCreate and renewed when the screen
 * comes back after a pause or stop; onResume then reports the page view to the tracing layer and
 * Firebase, using the page pair and extras that subclasses supply by overriding getPVPair and
 * getPVExtras. Back-press handlers registered by callers are polled in order by handleDispatch and
 * dropped on destroy. Every touch event is passed to collectors and republished through a
 * LiveData.
 */
package com.ctrip.ibu.framework.common.view.activity.base

import android.content.ComponentCallbacks2
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View

import androidx.annotation.LayoutRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.ctrip.ibu.framework.common.AppInitCountDownManager
import com.ctrip.ibu.framework.common.rtl.IBURtlManager
import com.ctrip.ibu.framework.common.trace.TraceUtil
import com.ctrip.ibu.framework.common.trace.entity.PVExtras
import com.ctrip.ibu.framework.common.trace.entity.PVPair
import com.ctrip.ibu.framework.common.trace.entity.PvExtraSupport
import com.ctrip.ibu.framework.common.trace.entity.PvSupport
import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil
import com.ctrip.ibu.framework.common.util.AppConfigurationManager
import com.ctrip.ibu.framework.common.view.OnBackPressDispatch
import com.ctrip.ibu.framework.router.routertools.trace.IBURouterDeepLinkTrace
import com.ctrip.ibu.localization.site.IBULocaleManager
import com.ctrip.ibu.utility.ContextHolder
import com.ctrip.ubt.mobile.UBTMobileAgent
import com.google.firebase.analytics.FirebaseAnalytics
import com.eltatro.train.R

import ctrip.android.basebusiness.accessible.AccessibleAppCompatActivity
import com.ctrip.ibu.utility.ActivityStack
import ctrip.android.ibu.widget.CallbackAdapter
import ctrip.android.service.mobileconfig.CtripMobileConfigManager
import ctrip.android.watermark.Watermark
import ctrip.business.imageloader.CtripImageLoader
import ctrip.business.performance.CTMonitor
import ctrip.business.performance.HitchMonitorModule
import ctrip.foundation.collect.UbtCollectUtils
import ctrip.foundation.pagemeta.CTPageMeta
import ctrip.foundation.pagemeta.PageType
import ctrip.foundation.ubt.UBTPageInfo
import ctrip.foundation.util.UBTLogUtil

import java.util.HashMap
import java.util.Locale
import java.util.UUID

import org.json.JSONObject

open class AbsActivityV3 : AccessibleAppCompatActivity(), PvSupport, PvExtraSupport, ActivityStack.ActivityProxy {
    /**
     * Set and read through the ActivityStack.ActivityProxy contract; this class never assigns it
     * itself.
     */
    private var mActivityProxyID: String? = null
    /**
     * Set in onPause and cleared by updateUBTPageVisitID, so onResume renews the page identity
     * only after an actual pause.
     */
    private var mNeedCreatePage: Boolean = false
    private var pageviewIdentify: Int = 0
    /**
     * Keeps the Java getter named getUBTPageInfo instead of the Kotlin default getUbtPageInfo.
     */
    @get:JvmName("getUBTPageInfo")
    var ubtPageInfo: UBTPageInfo? = null
        private set
    /**
     * Polled in registration order by handleDispatch and emptied in onDestroy.
     */
    private val dispatches = mutableListOf<OnBackPressDispatch>()
    private val _touchEventLiveData = MutableLiveData<MotionEvent>()
    /**
     * Read-only view for observers; only dispatchTouchEvent writes the backing MutableLiveData.
     */
    val touchEventLiveData: LiveData<MotionEvent> = _touchEventLiveData

    open fun getUBTOptionsMap(): Map<String, String>? {
        // Sends the current page-view identity as a string, so identity 7 gives PVSpecify "7";
        // subclasses may override to add options.
        return HashMap<String, String>().apply { this["PVSpecify"] = "" + pageviewIdentify }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The identity made here is used for the first onResume, because mNeedCreatePage is still
        // false at that point.
        pageviewIdentify = UBTLogUtil.createPageviewIdentify()
        ubtPageInfo = UBTPageInfo(pageviewIdentify, UUID.randomUUID().toString())

        AppInitCountDownManager.get().ensureColdStartActivityAwait(javaClass.simpleName);
        AppConfigurationManager.updateConfiguration(this)
        ActivityStack.addActivity(this)

        addWatermark()
    }

    private fun addWatermark() {
        try {
            val watermark = Watermark()
            // Watermarking of the home page is deferred by default
            if (Watermark.delayAddWatermarkPages.size == 0) {
                // Sets the deferred list only when it is empty, so a list already filled elsewhere
                // stays as it is.
                Watermark.delayAddWatermarkPages = listOf("com.ctrip.ibu.myctrip.main.module.home.IBUHomeActivity")
            }
            // Any Throwable thrown while watermarking is swallowed below, so onCreate goes on
            // regardless.
            watermark.addWatermark(this, Watermark.PageType.ACTIVITY, javaClass.name, "")
        } catch (t: Throwable) {
        }
    }


    private val pageId: String?
        get() {
            // Stays null unless a subclass overrides getPVPair.
            val pageId = getPVPair()
            if (pageId != null) return pageId.pageID

            return null
        }

    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
        val delegateView = UbtCollectUtils.generateDelegateView(name, context, attrs)
        // Falls back to normal inflation whenever the collector returns no delegate view.
        return delegateView ?: super.onCreateView(parent, name, context, attrs)
    }

    override fun onDestroy() {
        // Handlers are cleared before super.onDestroy, and the activity leaves ActivityStack last.
        releaseBackPress()
        super.onDestroy()
        ActivityStack.removeActivity(this)
    }

    private fun releaseBackPress() {
        dispatches.clear()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (KeyEvent.KEYCODE_BACK == keyCode) UbtCollectUtils.collectBack()
        return super.onKeyDown(keyCode, event)
    }

    private fun traceFirebaseScreenView() {
        // Gives up when there is no page pair or its pageID is empty, which is always the case
        // with the default getPVPair.
        val pageView = getPVPair()
                ?.let { if (TextUtils.isEmpty(it.pageID)) null else it }
                ?: return

        val params = Bundle().apply {
            putString("screen_name", pageView.pageName)

            putString("language",
                    IBULocaleManager.getInstance().currentLocale.language.lowercase(Locale.getDefault()))

            putString("region",
                    IBULocaleManager.getInstance().currentLocale.countryCode.lowercase(Locale.getDefault()))

            putString("page_category", pageView.pageID)

            putString("page_id", pageView.pageID)
            // Sends the agent's previous page-view ID, not this page's identity.
            putString("pvid", UBTMobileAgent.getInstance().prevPageViewID.toString())
        }

        FirebaseAnalytics.getInstance(ContextHolder.sContext)
                .logEvent("screen_view", params)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        CtripImageLoader.getInstance().clearMemorycaches()
        CallbackAdapter.getInstance().clearCache()
    }

    /**
     * 每次进入一个页面需重新生成一个
     */
    private fun updateUBTPageVisitID() {
        try {
            pageviewIdentify = UBTLogUtil.createPageviewIdentify()
            // If ubtPageInfo is null, the exception is printed instead of thrown, and
            // mNeedCreatePage stays true.
            ubtPageInfo!!.pageVisitID = pageviewIdentify
            mNeedCreatePage = false

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()
        mNeedCreatePage = true
    }

    public override fun onRestart() {
        super.onRestart()
        // After a stop, onRestart runs before onResume and clears mNeedCreatePage, so the identity
        // is renewed only once.
        updateUBTPageVisitID()
    }

    override fun onResume() {
        super.onResume()
        // Covers a pause followed by a resume without a stop, where onRestart is not called.
        if (mNeedCreatePage) {
            updateUBTPageVisitID()
        }
        CTPageMeta.getInstance().setPageProductName("", javaClass.name, PageType.Native)
        traceScreenView()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // With the platform constants (RUNNING_LOW 10, UI_HIDDEN 20), BACKGROUND 40 clears caches,
        // RUNNING_CRITICAL 15 asks the remote config, and RUNNING_MODERATE 5 clears nothing.
        val enable = if (level > ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            true
        } else if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW && level <= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            val configModel = CtripMobileConfigManager.getMobileConfigModelByCategory("ImageLoaderClearCache")
            val configStr = configModel?.configContent
            // A missing config entry counts as enabled, while malformed JSON or a missing "enable"
            // key counts as disabled.
            if (configStr == null) {
                true
            } else {
                try { JSONObject(configStr).optBoolean("enable") } catch (e: Exception) { false }
            }
        } else {
            false
        }

        if (enable) {
            UbtUtil.logDevTrace("ibu_activityv3_on_trim_memory", mapOf("level" to level, "clear" to true, "pageID" to UBTMobileAgent.getInstance().pageID))
            CtripImageLoader.getInstance().clearMemorycaches()
            CallbackAdapter.getInstance().clearCache()
        }
    }

    open fun traceScreenView() {
        val PVExtras = getPVExtras()
        val intent = getIntent()
        // Runs on every onResume, so the same activity reports a new page view each time it
        // returns to the foreground.
        TraceUtil.startPageView(getPVPair(), PVExtras, ubtPageInfo)
        traceFirebaseScreenView()
        if (intent != null) {
            val linkId: String? = intent.getStringExtra("linkid")
            val traceTag = intent.getStringExtra("ibuwakeuptag")
            val routeTag =
                intent.getBooleanExtra("check-router-dispatcher", false)
            val applinkTraceID =
                intent.getStringExtra("ibuApplinkTraceId")
            // Deep-link landing is reported only when the router marked the intent.
            if (routeTag) {
                IBURouterDeepLinkTrace.tracePageView(PVExtras, traceTag)
                val hash = pageviewIdentify
                IBURouterDeepLinkTrace.landingSuccess(
                    linkId,
                    traceTag,
                    applinkTraceID,
                    hash,
                    getPVPair()?.pageID
                )
            }
            // Removing the extras keeps the next onResume on the same intent from reporting the
            // landing again.
            intent.removeExtra("linkid")
            intent.removeExtra("ibuwakeuptag")
            intent.removeExtra("check-router-dispatcher")
            intent.removeExtra("ibuApplinkTraceId")
        }
    }

    fun registerBackPress(dispatch: OnBackPressDispatch?) {
        if (dispatch == null) return
        dispatches.add(dispatch)
    }

    fun unregisterBackPress(dispatch: OnBackPressDispatch?) {
        if (dispatch == null) return
        dispatches.remove(dispatch)
    }

    fun handleDispatch(): Boolean {
        // The first handler that returns true consumes the press, and later handlers are not
        // asked.
        for (d in dispatches) {
            if (d.onBackPress()) return true
        }
        return false
    }

    override fun setActivityID(activityID: String?) {
        mActivityProxyID = activityID
    }

    override fun getActivityID(): String? {
        return mActivityProxyID
    }

    override fun onPopBack(pageName: String?, extInfo: JSONObject?) {
    }

    override fun setContentView(@LayoutRes layoutResID: Int) {
        super.setContentView(layoutResID)
        // Both overrides call bindViews after the layout is attached, so subclasses can look up
        // views there.
        bindViews()
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        bindViews()
    }

    /**
     * Called after the content view has been set.
     */
    open fun bindViews() {
    }

    override fun getPVExtras(): PVExtras? {
        return null
    }

    override fun getPVPair(): PVPair? {
        return null
    }

    override fun getActivityPageUrl(): String? {
        return null
    }

    fun applyExitTransition() {
        // overridePendingTransition has to follow finish() or startActivity() to take effect;
        // nothing changes when RTL is off.
        if (IBURtlManager.getInstance().isRtlOpen) {
            overridePendingTransition(R.anim.common_empty_anim, R.anim.common_rtl_out_to_left)
        }
    }

    fun applyRtlTransition() {
        if (IBURtlManager.getInstance().isRtlOpen) {
            overridePendingTransition(R.anim.common_rtl_in_from_left, R.anim.common_empty_anim)
        }
    }

    override fun finishActivity(disableAnim: Boolean) {
        // disableAnim is ignored and a plain finish() is done.
        finish()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        UbtCollectUtils.peekTouchEvent(ev)
        CTMonitor.getModule("hitch")?.let { (it as HitchMonitorModule).handleTouchEvent(ev.action, ev, this) }
        // setValue needs the main thread, where touch dispatch runs; observers see only the latest
        // event.
        _touchEventLiveData.setValue(ev)
        return super.dispatchTouchEvent(ev)
    }
}
