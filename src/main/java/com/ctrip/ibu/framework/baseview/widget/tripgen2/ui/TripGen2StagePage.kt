/*
 * Hosts the TripGen assistant stage as a fragment over an activity's content view and swaps an
 * assistant or board child page in and out as the mode and visibility change. It reads a parcelled
 * Attr from its arguments. onViewCreated connects the token's event-center flows to the shared
 * view model, starts the side-effect view models, registers with the event bus and starts gesture
 * monitoring. It then combines the current mode with a visibility flow and passes each value to
 * openPageByMode through collectLatest, so every new value cancels the page loop that is running.
 * launchPage attaches a child fragment and announces it on a shared flow, so an older page with
 * the same tag removes itself; it then suspends until the child's view is destroyed and removes
 * the child in finally. The companion holds process-wide state (override attributes, an H5 scroll
 * LiveData, the page-created flow), and the top-level calculateMode applies an ordered chain of
 * gates that logs why the icon is hidden.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import android.os.Bundle
import android.os.Parcelable
import android.view.MotionEvent
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.ctrip.ibu.framework.baseview.widget.tripgen2.sideeffect.DistrictGuideEffectViewModel
import com.ctrip.ibu.framework.baseview.widget.tripgen2.sideeffect.POIEffectViewModel
import com.ctrip.ibu.framework.baseview.widget.tripgen2.sideeffect.TNTEffectViewModel
import com.ctrip.ibu.framework.baseview.widget.tripgen2.sideeffect.TripMomentsEffectViewModel
import com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.communication.TripGen2NativeApi
import com.ctrip.ibu.framework.baseview.widget.tripgen2.util.TripGen2Log
import com.ctrip.ibu.framework.baseview.widget.tripgen2.vo.TripGen2Event
import com.ctrip.ibu.framework.cmpc.CMPC
import com.ctrip.ibu.framework.common.coroutines.lifecycleSafeScope
import com.ctrip.ibu.framework.common.trace.ubt.UBTPageViewEvent
import com.ctrip.ibu.framework.common.util.await
import com.ctrip.ibu.framework.common.util.awaitAtLeast
import com.ctrip.ibu.framework.common.util.awaitViewLifecycleOwner
import com.ctrip.ibu.framework.common.util.toJSONObject
import com.ctrip.ibu.framework.common.view.activity.base.AbsActivityV3
import com.ctrip.ibu.framework.common.view.activity.base.IBUCRNBaseActivity
import com.ctrip.ibu.framework.common.view.activity.base.IBUCRNBaseActivityV2
import com.ctrip.ibu.utility.ActivityStack
import com.eltatro.train.R
import ctrip.android.basebusiness.eventbus.CtripEventBus
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.config.TripGen2Configs
import com.ctrip.ibu.localization.site.IBULocaleManager
import com.ctrip.ibu.utility.ContextHolder
import ctrip.foundation.util.UBTLogUtil

class TripGen2StagePage : Fragment(R.layout.layout_tripgen2_stage) {

    @Suppress("UNCHECKED_CAST")
    private val tripGen2ViewModel by createViewModelLazy(
        TripGen2ViewModel::class,
        `TripGen2StagePage$special$$inlined$activityViewModels$default$1`(this) as () -> ViewModelStore,
        `TripGen2StagePage$special$$inlined$activityViewModels$default$2`(this) as () -> ViewModelProvider.Factory
    )

    /**
     * Each effect view model comes from attrViewModels, which needs a non-null tripGen2Attr on
     * first access; onViewCreated returns before the init calls when the attr is missing, so these
     * are only built when an attr exists.
     */
    private val tripMomentsEffectViewModel by attrViewModels(creator = { TripMomentsEffectViewModel(it) })

    private val districtGuideEffectViewModel by attrViewModels(creator = { DistrictGuideEffectViewModel(it) })

    private val poiEffectViewModel by attrViewModels(creator = { POIEffectViewModel(it) })

    private val tntEffectViewModel by attrViewModels(creator = { TNTEffectViewModel(it) })

    @Suppress("UNCHECKED_CAST")
    private val stageViewModel by createViewModelLazy(
        TripGenieStageViewModel::class,
        `TripGen2StagePage$special$$inlined$activityViewModels$default$3`(this) as () -> ViewModelStore,
        `TripGen2StagePage$special$$inlined$activityViewModels$default$4`(this) as () -> ViewModelProvider.Factory
    )

    /**
     * Hold the position of the last ACTION_DOWN. ACTION_MOVE does not update them, so each move is
     * measured from where the gesture started, not from the previous move.
     */
    private var lastX: Float = 0F

    private var lastY: Float = 0F

    /**
     * Passed to every child page under KEY_IS_FIRST_LAUNCH. It is true for the first page launched
     * and becomes false once any launched page's view has been created.
     */
    private var _isFirstLaunch : Boolean = true

    /**
     * The mode captured in onPause and put back in onResume, so a mode change made while this page
     * was paused is overwritten on return; forceAssistant replaces the captured value.
     */
    private var onResumeModel: TripGen2Mode? = null

    var isCanShowTip : Boolean = true

    /**
     * Receives touch events forwarded from the host activity. It ignores them when detached, while
     * iconTouchFlow is true, or for a null event. A vertical-dominant move toward the bottom sets
     * Normal, and one toward the top sets Pale. For example, down at (50,100) and move to (60,160)
     * gives deltaX 10 and deltaY 60, which is vertical and positive, so the icon is set to Normal.
     */
    internal fun eventHandler(event: MotionEvent?) {
        if(activity == null) {
        } else if (stageViewModel.iconTouchFlow.value == true) {

        } else if (event == null) {

        } else {
            val x = event.x
            val y = event.y
            val action: Int = event.action
            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    lastX = x
                    lastY = y
                }
                MotionEvent.ACTION_MOVE -> {
                    val deltaX = x - lastX
                    val deltaY = y - lastY
                    // Horizontal-dominant moves and equal deltas leave the icon mode unchanged.
                    if (Math.abs(deltaY) > Math.abs(deltaX)) {
                        if(activity != null) {
                            stageViewModel.iconModeFlow.value = if(deltaY > 0) {
                                IconMode.Normal
                            } else IconMode.Pale
                        }
                    }
                }

            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Empties the restored bundle before super reads it, so nothing saved by an earlier
        // instance is restored here; together with the disabled view saving in onViewCreated, the
        // stage always starts from scratch.
        savedInstanceState?.clear()
        super.onCreate(savedInstanceState)
    }

    /**
     * Delivered on the main thread by CtripEventBus only between register in onViewCreated and
     * unregister in onDestroyView. Every page view resets the icon to Normal. When the app goes to
     * the background and the board dialog is attached, the Flutter side is told first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPageViewChange(event: UBTPageViewEvent) {
        if(activity != null) {
            stageViewModel.iconModeFlow.value = IconMode.Normal
            if("sdk_enter_background" == event.pageName) {
                childFragmentManager.findFragmentByTag("TripGen2BoardDialog")?.run {
                    if(isAdded) {
                        TripGen2NativeApi.flutterApi.willEnterBackground()
                    }
                }
            }
            // The page view that follows a return from background is not reported as a page
            // change.
            if ("sdk_enter_background" != event.prevPageName) {
                stageViewModel.pageIdChange.value = event.pageName
            }
        }

    }

    override fun onPause() {
        super.onPause()
        onResumeModel = TripGen2Mode.currentMode.value
    }

    override fun onResume() {
        super.onResume()
        onResumeModel?.run {
            TripGen2Mode.setMode(this)
            onResumeModel = null
        }
    }

    override fun onDestroyView() {
        // Pairs with the register call in onViewCreated, so no event reaches this page after its
        // view is gone.
        CtripEventBus.unregister(this)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Keeps the stage view hierarchy out of saved state, matching the cleared bundle in
        // onCreate.
        view.isSaveEnabled = false
        view.isSaveFromParentEnabled = false

        // Without an attr nothing below runs: no flows, no event-bus registration and no child
        // page.
        val attr = tripGen2Attr
            ?: // no attr
            return
        TripGen2Log.logD(this) { "onViewCreated, host:${activity?.javaClass?.name}, attr: \n${attr.toJSONObject().toString(4)}" }
        // 进 TripGen 时默认为 assistant 状态
        TripGen2Mode.setMode(TripGen2Mode.Assistant)
        val token = attr.token

        // Page-disappear events for this stage's token are turned into a user close on the shared
        // view model; the collection lives as long as lifecycleSafeScope.
        TripGen2EventCenter.eventsOf<TripGen2Event.OnPageDisappear>(token)
            .onEach {
                // close self
                TripGen2Log.logD(this) { "perform closeSelf, host:${activity?.javaClass?.name}, attr: \n${attr.toJSONObject().toString(4)}" }
            }.onEach {
                tripGen2ViewModel.onUserCloseTripGen2()
            }.launchIn(lifecycleSafeScope)

          // Close events are only logged here.
          tripGen2ViewModel.closeEvent
                .onEach {
                    TripGen2Log.logD(this) { "perform close, host:${activity?.javaClass?.name}, attr: \n${attr.toJSONObject().toString(4)}" }
                }
                .launchIn(lifecycleSafeScope)

        // Visibility for this token, started eagerly with true, so the stage counts as visible
        // until the first SetVisibility event arrives.
        val isVisibleFlow: StateFlow<Boolean> = TripGen2EventCenter.eventsOf<TripGen2Event.SetVisibility>(token)
            .map {
                it.visible
            }.onEach {
                TripGen2Log.logD(this) { "change visibility, visible: $it" }
            }.stateIn(lifecycleSafeScope, SharingStarted.Eagerly, true)

        initTripMoments()
        initDistrictGuide()
        initPOI()
        initTNT()
        // Registered after the side effects start; page-view events can change the icon mode from
        // here on.
        CtripEventBus.register(this)
        initGestureMonitor()

        // Because of collectLatest, each new combined value cancels the running openPageByMode,
        // and launchPage's finally removes the current page. For example, Assistant with visible
        // true shows the assistant; SetVisibility false emits null, which removes it and shows
        // nothing; visible true again relaunches it.
        lifecycleSafeScope.launch {
            TripGen2Log.logD(this@TripGen2StagePage) { "launch, host: ${this@TripGen2StagePage.activity?.javaClass?.simpleName}, hostState: ${this@TripGen2StagePage.activity?.lifecycle?.currentState}" }

            // 不可见时传 null，不展示页面
            combine(TripGen2Mode.currentMode, isVisibleFlow) { mode, isVisible ->
                if (isVisible) mode else null
            }
                .onEach {
                    TripGen2Log.logD(this@TripGen2StagePage) { "mode: $it, token: ${attr.token}" }
                }
                .collectLatest(this@TripGen2StagePage::openPageByMode)

        }
    }

    private fun initDistrictGuide() {
        districtGuideEffectViewModel.getDistrictGuideGreeting()
    }

    /**
     * Picks the touch LiveData that matches the host activity type, and the first matching branch
     * wins; observers are tied to viewLifecycleOwner. Any other host falls back to the shared H5
     * scroll events. There the sign is reversed: scrollY going from 300 to 200 with no horizontal
     * change gives deltaY -100, which sets Normal.
     */
    private fun initGestureMonitor() {
        when(activity) {
            is AbsActivityV3 -> {
                (activity as AbsActivityV3).touchEventLiveData.observe(viewLifecycleOwner, ::eventHandler)
            }
            is IBUCRNBaseActivity -> {
                (activity as IBUCRNBaseActivity).crnActivityV1TouchEventLiveData.observe(viewLifecycleOwner, ::eventHandler)
            }
            is IBUCRNBaseActivityV2 -> {
                (activity as IBUCRNBaseActivityV2).crnActivityV2TouchEventLiveData.observe(viewLifecycleOwner, ::eventHandler)
            }
            else -> {
                h5ContainerEvent.observe(viewLifecycleOwner, Observer<H5MotionEvent> {
                    val deltaY = it.scrollY - it.oldScrollY
                    val deltaX = it.scrollX - it.oldScrollX
                    if (Math.abs(deltaY) > Math.abs(deltaX)) {
                        if(activity != null) {
                            stageViewModel.iconModeFlow.value = if(deltaY < 0) {
                                IconMode.Normal
                            } else IconMode.Pale
                        }
                    }
                })

            }
        }

    }

    private fun initPOI() {
        poiEffectViewModel.reportPOI()
    }

    private fun initTNT() {
        tntEffectViewModel.triggerContentGenQuiz()
    }

    private fun initTripMoments() {
        tripMomentsEffectViewModel.reportTripMomentsInfo()
    }

    /**
     * Parcelled under KEY_ATTR. token keys the event-center flows and the duplicate check in
     * openTripGen2Stage. isFullMode forces Board in calculateMode, and isFromUBT skips the
     * allowed-page, flight and locale gates.
     */
    @Parcelize
    data class Attr(
    val fromPageId: String,
    val token: String,
    val pageAlias: String,
    val eventName: String,
    val greeting: String?,
    val _flightSegmentNo: Int?,
    val isFullMode: Boolean,
    val assistantInteractionMode: String,
    val autoCloseContainer: Boolean,
    val originJson: String?,
    val isFromUBT: Boolean,
    ) : Parcelable


    /**
     * Override set through updateAttrs. fromPageId and pageAlias always replace the parcelled
     * values, while greeting and assistantInteractionMode replace them only when non-null.
     */
    @Parcelize
    data class Attr2(
        val fromPageId: String, val pageAlias: String, val greeting: String? = null,
        val assistantInteractionMode: String? = null
    ) : Parcelable


    /**
     * Suspends for the whole life of one child page. It returns normally when the child's view is
     * destroyed and is cancelled when the mode or visibility changes. In both cases finally
     * removes the fragment that holds the tag.
     */
    private suspend inline fun <reified T : Fragment> launchPage(currentPageTag: String) {
        try {
            TripGen2Log.logD(this) { "schedulePageByMode, attach new page $currentPageTag, host: ${activity?.javaClass?.simpleName}" }
            val viewLifecycleOwner = awaitViewLifecycleOwner()

            // 等待页面可见才切换
            viewLifecycleOwner.awaitAtLeast(Lifecycle.State.RESUMED)

            TripGen2Log.logD(this) { "schedulePageByMode, switching to $currentPageTag, host: ${activity?.javaClass?.simpleName}" }
            // The flag is read at launch time, so only pages launched before the first child view
            // exists see true.
            val bundle = bundleOf(KEY_IS_FIRST_LAUNCH to _isFirstLaunch)
            val fragmentManager = childFragmentManager
            val containerViewId = requireView().id
            val fragment =
                fragmentManager
                    .fragmentFactory
                    .instantiate(T::class.java.classLoader!!, T::class.java.name)
                    .apply {
                        arguments = bundle
                    } as T
            val transaction = fragmentManager.beginTransaction()
            (fragmentManager.findFragmentByTag(currentPageTag) as? T)?.let {
                transaction.remove(it)
            }
            // Dialog pages are added without a container; other pages go into this stage's own
            // root view.
            when (fragment) {
                is DialogFragment -> transaction.add(fragment, currentPageTag)
                else -> transaction.add(containerViewId, fragment, currentPageTag)
            }
            // Allowing state loss means the commit does not throw after state has been saved, but
            // the change may then be dropped.
            transaction.commitAllowingStateLoss()

            // _isFirstLaunch flips only after the child view exists, so a launch cancelled earlier
            // keeps the flag true.
            val fragmentViewLifecycleOwner = fragment.awaitViewLifecycleOwner()
            // 已经创建，不是第一次加载
            _isFirstLaunch = false
            // Collected on the child's view lifecycle. onCreatePage lives in the companion, so a
            // later page with the same tag from any stage instance removes this one; the identity
            // check stops a page from removing itself on its own emission.
            onCreatePage
                .onEach {
                    val (createdFragment, tag) = it
                    // 同一 tag 的新页面已创建，移除当前页面
                    if (tag == currentPageTag && createdFragment !== fragment) {
                        childFragmentManager.beginTransaction()
                            .remove(fragment)
                            .commitAllowingStateLoss()
                    }
                }
                .launchIn(fragmentViewLifecycleOwner.lifecycleSafeScope)
            // publish 页面创建事件
            onCreatePage.emit(fragment to currentPageTag)
            // 等待页面 destroy
            fragmentViewLifecycleOwner.await(Lifecycle.State.DESTROYED)
        } finally {
            TripGen2Log.logD(this) { "schedulePageByMode, remove page $currentPageTag, host: ${activity?.javaClass?.simpleName}" }
            // runCatching covers the case where the fragment is no longer attached and
            // childFragmentManager throws; removal is then skipped.
            runCatching { childFragmentManager }.getOrNull()?.run {
                (findFragmentByTag(currentPageTag) as? T)?.let {
                    beginTransaction()
                        .remove(it)
                        .commitAllowingStateLoss()
                }
            }
        }
    }

    // 按模式展示对应页面，页面销毁后只要协程仍在运行就重新展示
    internal suspend fun openPageByMode(mode: TripGen2Mode?) {
        TripGen2Log.logD(this) { "schedulePageByMode, mode: $mode" }
        mode ?: return
        while (coroutineContext.isActive) {
            when (mode) {
                TripGen2Mode.Assistant -> {
                    logTgVisibility(true, null, mode)
                    launchPage<TripGen2AssistantDialog>("TripGen2AssistantDialog")
                }
                TripGen2Mode.Board -> {
                    logTgVisibility(true, null, mode)
                    launchPage<TripGen2BoardDialog>("TripGen2BoardDialog")
                }
            }
        }
    }

    data class H5MotionEvent(val scrollX: Int, val scrollY: Int, val oldScrollX: Int, val oldScrollY: Int)

    /**
     * Takes effect on the next onResume, which then sets Assistant instead of the mode saved in
     * onPause.
     */
    fun forceAssistant() {
        onResumeModel = TripGen2Mode.Assistant
    }

    companion object {
        private const val KEY_ATTR = "key-attr"
        private const val KEY_IS_FIRST_LAUNCH = "key-isFirstLaunch"
        private const val TAG = "TripGen2StageFragment"
        /**
         * Process-wide override shared by every stage page; null means the parcelled attr is used
         * as it is.
         */
        private var newAttrs: TripGen2StagePage.Attr2? = null
        /**
         * Static, so scroll events from any H5 container reach every stage page that is currently
         * observing.
         */
        val h5ContainerEvent = MutableLiveData<H5MotionEvent>()

        private val onCreatePage = MutableSharedFlow<Pair<Fragment, String>>()
        /**
         * Evaluated once when the companion is initialised; it is null when the call returns
         * anything other than a List.
         */
        val tgUBTWhiteList = CMPC.call("myctrip", "getTripGenWhiteList", emptyMap<String, Any>()) as? List<String>

        /**
         * 检测尝试重置并恢复动画的机制
         */
        private fun forceReset() {
            // Acts only on the currently visible activity, and only when it is a FragmentActivity
            // that has an assistant showing.
            val currentVisibleActivity = ActivityStack.getCurrentVisibleActivity()
            val host = currentVisibleActivity as? FragmentActivity
            if (host != null) {
                TripGen2AssistantDialog.findCurrentAssistant(host)?.resetAnimation()
            }
        }

        // 获取 Fragment 自身或父 Fragment 中携带的 attr
        internal val Fragment.tripGen2Attr: TripGen2StagePage.Attr?
            get() {
                // A stage page reads its own arguments, and any other fragment walks up its
                // parents, so a fragment with no stage ancestor gets null. Merging the override
                // again at each level gives the same values. For example, an attr greeting of "Hi"
                // with an override greeting of null keeps "Hi", while fromPageId always takes the
                // override.
                val attr: Attr? = when (this) {
                    is TripGen2StagePage -> {
                        // 容器场景
                        arguments?.getParcelable(KEY_ATTR)
                    }
                    else -> {
                        parentFragment?.tripGen2Attr
                    }
                }

                val newAttr = newAttrs
                if (attr != null && newAttr != null) {
                    return attr.copy(fromPageId = newAttr.fromPageId,
                        pageAlias = newAttr.pageAlias,
                        greeting = newAttr.greeting ?: attr.greeting,
                        assistantInteractionMode = newAttr.assistantInteractionMode ?: attr.assistantInteractionMode)
                }
                return attr
            }

        val  FragmentActivity.stagePage : TripGen2StagePage?
            get() {
                // runCatching guards access to supportFragmentManager; any failure yields null.
                val result = runCatching {
                    supportFragmentManager
                }.getOrNull()?.findFragmentByTag(TAG) as? TripGen2StagePage
                return result
            }

        // 获取 Activity 中 stage fragment 携带的 attr
        internal val FragmentActivity.tripGen2Attr: TripGen2StagePage.Attr?
            get() {
                val frag = runCatching {
                     supportFragmentManager
                }.getOrNull()?.findFragmentByTag(TAG)
                // The fragment's getter has already merged the override, so merging again here
                // changes nothing.
                val attr = (frag as? TripGen2StagePage)?.tripGen2Attr
                val newAttr = newAttrs
                if (attr != null && newAttr != null) {
                    return attr.copy(
                        fromPageId = newAttr.fromPageId,
                        pageAlias = newAttr.pageAlias,
                        greeting = newAttr.greeting ?: attr.greeting,
                        assistantInteractionMode = newAttr.assistantInteractionMode ?: attr.assistantInteractionMode
                    )
                }
                return attr

            }


        /**
         * Null when the fragment has no arguments; pages started by launchPage always carry the
         * flag.
         */
        internal val Fragment.isTripSubPageFirstLaunch: Boolean?
            get() = arguments?.getBoolean(KEY_IS_FIRST_LAUNCH)

        /**
         * These wrappers give Java callers fixed names for the extension members.
         */
        @JvmName("stagePageOf")
        internal fun getStagePage(activity: FragmentActivity): TripGen2StagePage? = activity.stagePage

        @JvmName("tripGen2AttrOfActivity")
        internal fun getTripGen2Attr(activity: FragmentActivity): TripGen2StagePage.Attr? = activity.tripGen2Attr

        @JvmName("tripGen2AttrOfFragment")
        internal fun getTripGen2Attr(fragment: Fragment): TripGen2StagePage.Attr? = fragment.tripGen2Attr

        @JvmName("isTripSubPageFirstLaunchOf")
        internal fun isTripSubPageFirstLaunch(fragment: Fragment): Boolean? = fragment.isTripSubPageFirstLaunch

        @JvmName("openTripGen2StageOn")
        internal fun openTripGen2Stage(host: FragmentActivity, attr: TripGen2StagePage.Attr) = host.openTripGen2Stage(attr)

        /**
         * A stage that already exists with the same token is left alone. If the token differs, the
         * old stage is removed and a new one is added to android.R.id.content in one transaction.
         * For example, if token A is showing, opening A does nothing, while opening B replaces the
         * stage.
         */
        internal fun FragmentActivity.openTripGen2Stage(attr: TripGen2StagePage.Attr) {
            val fragmentManager = supportFragmentManager
            val fragment = fragmentManager.findFragmentByTag(TAG)

            if (fragment != null) {
                val stageFragment = fragment as? TripGen2StagePage
                val stageFragmentToken = stageFragment?.tripGen2Attr?.token
                val attrToken = attr.token
                if (stageFragmentToken == attrToken) {
                    // 当前已有同一容器未关闭且需要再次打开 stage fragment, 直接返回
                    return
                }
            }


            val args = Bundle().apply { putParcelable(KEY_ATTR, attr) }
            val tripGen2StageFragment = supportFragmentManager.fragmentFactory
                .instantiate(TripGen2StagePage::class.java.classLoader!!, TripGen2StagePage::class.java.name)
                .apply {
                    this.arguments = args
                }
            // 设置或更新默认承载 container
            val transaction = fragmentManager.beginTransaction()
            (fragmentManager.findFragmentByTag(TAG) as? TripGen2StagePage)?.let {
                transaction.remove(it)
            }
            transaction
                .add(android.R.id.content, tripGen2StageFragment, TAG)
                .commitAllowingStateLoss()
        }

        /**
         * Clearing the override brings back the parcelled attr values on the next read, and the
         * animation reset is then attempted.
         */
        fun resetAttrs() {
            newAttrs = null
            forceReset()
        }

        /**
         * Existing effect view models keep the attr they were created with; only later reads of
         * tripGen2Attr see this override.
         */
        fun updateAttrs(attr2: Attr2) {
            newAttrs = attr2
            forceReset()
        }

        /**
         * Scoped to ownerProducer, which defaults to this fragment. The attr is read once when the
         * view model is created, and requireNotNull throws IllegalArgumentException if it is null
         * at that moment.
         */
        internal inline fun <reified VM : ViewModel> Fragment.attrViewModels(
            noinline ownerProducer: () -> ViewModelStoreOwner = { this },
            noinline creator: ((attr: Attr) -> VM),
        ): Lazy<VM> = viewModels(ownerProducer) {
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return creator(requireNotNull(this@attrViewModels.tripGen2Attr)) as T
                }
            }
        }

    }

}

/**
 * Gates run in order and the first failing one returns null after logging its reason. isFullMode
 * returns Board before the blacklist and allowed-page checks and logs nothing. isFromUBT returns
 * uiMode before the allowed-page, flight and locale gates.
 */
fun calculateMode(
    uiMode: TripGen2Mode?,
    visible: Boolean,
    attr: TripGen2StagePage.Attr
): TripGen2Mode? {
    if (ContextHolder.closeTripGenieIcon) {
        logTgVisibility(
            isShow = false,
            reason = "mcd package reason",
            type = uiMode
        )
        return null
    }

    if (!visible) {
        logTgVisibility(
            isShow = false,
            reason = "event setVisibility false",
            type = uiMode
        )
        return null
    }

    if (TripGen2Configs.remoteAllowMode.value == null) {
        logTgVisibility(
            isShow = false,
            reason = "remote allow mode:false",
            type = uiMode
        )
        return null
    }

    if (uiMode == null) {
        logTgVisibility(
            isShow = false,
            reason = "uiMode is null",
            type = uiMode,
            extra = mapOf(
                "isDisableByUser" to TripGen2Configs.isDisableByUser.value
            )
        )
        return null
    }

    if (attr.isFullMode) {
        return TripGen2Mode.Board
    }

    // Null entries are dropped, and a missing config or list counts as empty, so nothing is
    // blacklisted.
    val isInBlackList = TripGen2Configs.cargoConfig?.blackList?.filterNotNull().orEmpty().contains(attr.pageAlias)
    if (isInBlackList) {
        logTgVisibility(
            isShow = false,
            reason = "hit blacklist",
            type = uiMode,
            extra = mapOf(
                "page" to attr.pageAlias
            )
        )
        return null
    }

    if (attr.isFromUBT) {
        return uiMode
    }

    val allowedPagesConfig = TripGen2NativeApi.allowedPages.value
    if (attr.pageAlias !in allowedPagesConfig) {
        logTgVisibility(
            isShow = false,
            reason = "pageAlias not in allowedPages",
            type = uiMode
        )
        return null
    }

    // A missing segment number becomes -1. For example, FLIGHT_LIST with segment null or 2 is
    // hidden, while segment 1 passes.
    if (attr.pageAlias == "FLIGHT_LIST" &&
        (attr._flightSegmentNo ?: -1) != 1
    ) {
        logTgVisibility(
            isShow = false,
            reason = "flight segmentNo illegal",
            type = uiMode,
            extra = mapOf(
                "segmentNo" to attr._flightSegmentNo
            )
        )
        return null
    }

    if (attr.pageAlias == "ITINERARY_AI_EDIT_PAGE" && !isEnLocale()) {
        logTgVisibility(
            isShow = false,
            reason = "itinerary_ai_edit_page locale illegal",
            type = uiMode
        )
        return null
    }

    return uiMode
}

/**
 * Case-insensitive prefix check; a missing locale counts as not English.
 */
private fun isEnLocale(): Boolean {
    return IBULocaleManager.getInstance().currentLocale?.locale.orEmpty().startsWith("en", true)
}

private fun logTgVisibility(
    isShow: Boolean,
    reason: String?,
    type: TripGen2Mode?,
    extra: Map<String, Any?>? = null
) {
    // Entries from extra are added after the base keys, so an extra key with the same name
    // replaces isShow, reason or type.
    val map = if (extra == null) {
        mutableMapOf(
            "isShow" to isShow,
            "reason" to reason,
            "type" to type?.name
        )
    } else {
        mutableMapOf<String, Any?>(
            "isShow" to isShow,
            "reason" to reason,
            "type" to type?.name
        ).apply {
            putAll(extra)
        }
    }
    UBTLogUtil.logDevTrace("tripgen_page_visibility", map)
}
