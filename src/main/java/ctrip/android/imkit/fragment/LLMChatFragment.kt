/*
 * Runs a chat screen for an LLM service conversation. It keeps the input bar clear of the soft
 * keyboard and the navigation bar, and it tags trace logs with chat data. Three hooks share that
 * layout work: a draw listener on the decor view that compares visible frame heights, a window
 * insets listener on the window root view, and an InsetsAnimationCallback on the fragment view
 * that sets bottom padding on each animation frame. They coordinate through isFolding, which makes
 * the other two hooks leave the root padding alone, and isImeShown, which sets the animation
 * direction. The hooks are added in onAttach, onActivityCreated and onCreateView, and the first
 * two are removed again in onDetach and onDestroyView.
 */
package ctrip.android.imkit.fragment

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import com.ctrip.ibu.framework.baseview.widget.imagepicker.util.Utils
import com.eltatro.train.R
import ctrip.android.imdomain.model.ChatStartOptions
import ctrip.android.imdomain.model.event.ActionLLMAgentClickEvent
import ctrip.android.imdomain.utils.InputMethodUtils
import ctrip.android.imkit.ai.BaseAIFragment
import ctrip.android.imkit.utils.DensityUtils
import ctrip.android.imkit.utils.LLMChatUtil
import ctrip.android.imkit.widget.loading.IMDotLoadingManager
import ctrip.android.imlib.sdk.llm.SendMessage
import ctrip.android.imlib.sdk.model.IMMessage
import ctrip.android.imlib.sdk.ubt.IMActionLogUtil
import org.greenrobot.eventbus.Subscribe

class LLMChatFragment : BaseAIFragment() {
    /**
     * Lazy, so the navigation bar height is read only on first use. That needs an attached
     * context, which requireContext enforces. It is first reached from the draw listener.
     */
    private val navHeightValue by lazy { Utils.getNavigationBarHeight(requireContext()) }
    /**
     * One callback instance is created lazily and reused each time the getter below is read.
     */
    private val windowInsetsAnimationCallbackValue by lazy { InsetsAnimationCallback(this) }
    private var agentBtn: LinearLayout? = null
    private var decorDrawListener: ViewTreeObserver.OnDrawListener? = null
    private var insetsRootView: View? = null
    /**
     * A LinkedHashMap keeps insertion order (gid, bizType, then sessionId) for the trace payloads
     * sent on resend and on history load.
     */
    private val trackData: MutableMap<String, String> = LinkedHashMap()
    private val windowInsetsAnimationCallback: WindowInsetsAnimationCompat.Callback
        get() {
            return windowInsetsAnimationCallbackValue
        }

    /**
     * Set only by the draw listener. It is cleared at the start of every draw and set when the
     * visible frame grows. While it is true, the insets listener and onProgress skip their root
     * padding.
     */
    internal var isFolding = false
    /**
     * Written by the insets listener on each insets dispatch and read by onProgress to choose the
     * animation direction.
     */
    internal var isImeShown = false

    override fun generatePageCode(): String {
        return "implus_aillm_service"
    }

    override fun generatePageInfo(): MutableMap<String, Any> {
        val generatePageInfo = super.generatePageInfo()
        // Adds the current session id to the page info map built by the base class.
        generatePageInfo["sessionId"] = sessionId
        return generatePageInfo
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        with(LLMChatUtil) { requireView().fragmentModification() }
        rvChats.isNestedScrollingEnabled = false

        // 在视图布局完成后处理底部控制台的样式
        activity?.window?.decorView?.let { decorView ->
            var rootViewVisibleHeight = 0
            // The listener runs on every frame. It keeps the last visible height in the captured
            // rootViewVisibleHeight and acts only when that height changes by more than 200 px.
            decorView.viewTreeObserver
                .addOnDrawListener(object : ViewTreeObserver.OnDrawListener {
                    override fun onDraw() {
                        isFolding = false
                        val r = Rect()
                        decorView.getWindowVisibleDisplayFrame(r)
                        val visibleHeight = r.height()
                        // The first draw only records the baseline height and gives the input bar
                        // container a bottom padding of navHeight.
                        if (rootViewVisibleHeight == 0) {
                            rootViewVisibleHeight = visibleHeight
                            val currentView = view?.findViewById<View>(R.id.imkit_chat_input_bar_container)
                            currentView?.setPadding(currentView.paddingLeft, currentView.paddingTop, currentView.paddingRight, navHeight)
                            return
                        }
                        if (rootViewVisibleHeight == visibleHeight) {
                            return
                        }
                        // The frame shrank, for example from 2000 to 1200 (800 > 200). The
                        // container's bottom padding is dropped to 0, and the new height becomes
                        // the baseline.
                        if (rootViewVisibleHeight - visibleHeight > 200) {
                            rootViewVisibleHeight = visibleHeight
                            val currentView = view?.findViewById<View>(R.id.imkit_chat_input_bar_container)
                            currentView?.setPadding(currentView.paddingLeft, currentView.paddingTop, currentView.paddingRight, 0)
                            return
                        }
                        // The frame grew by more than 200 px, for example from 1200 to 2000. The
                        // root padding is cleared and the container padding is restored to
                        // navHeight. isFolding is set so the insets hooks do not overwrite this
                        // padding within the same cycle.
                        if (visibleHeight - rootViewVisibleHeight > 200) {
                            isFolding = true
                            view?.setPadding(view?.paddingLeft ?: 0, view?.paddingTop ?: 0, view?.paddingRight ?: 0, 0)
                            val currentView = view?.findViewById<View>(R.id.imkit_chat_input_bar_container)
                            currentView?.setPadding(currentView.paddingLeft, currentView.paddingTop, currentView.paddingRight, navHeight)
                            if (chatMessageInputBar.getInputText().isNullOrEmpty()) {
                                animateInput(1.0f)
                            }
                            rootViewVisibleHeight = visibleHeight
                        }
                    }
                }.also { decorDrawListener = it })
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // 监听窗口插入变化
        (context as? Activity)?.window?.let { window ->
            insetsRootView = window.decorView.rootView
            // setOnApplyWindowInsetsListener replaces any listener already on the root view, and
            // onDetach clears it again with null.
            ViewCompat.setOnApplyWindowInsetsListener(window.decorView.rootView) { view: View?, insets: WindowInsetsCompat? ->
                isImeShown = insets!!.isVisible(WindowInsetsCompat.Type.ime())
                // Below API 30 (R), the listener pads the root view by the IME bottom inset
                // itself. On R and later it only records isImeShown and passes the insets on.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    val bottomInset: Int = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                    if (!isFolding){
                        this.view?.setPadding(this.view?.paddingLeft ?: 0, this.view?.paddingTop ?: 0, this.view?.paddingRight ?: 0, bottomInset)
                    }
                    if (chatMessageInputBar.getInputText().isNullOrEmpty()) {
                        animateInput(if (isImeShown) 0.0f else 1.0f)
                    }
                }
                // Forwards the insets to the view's default handling and returns the result.
                ViewCompat.onApplyWindowInsets(view!!, insets)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var view = super.onCreateView(inflater, container, savedInstanceState)
        // The callback is attached to the fragment's own root view, so onProgress runs for inset
        // animations dispatched to it.
        view?.let { ViewCompat.setWindowInsetsAnimationCallback(it, windowInsetsAnimationCallback) }
        return view
    }
    /**
     * 处理LLM客服按钮点击事件
     */
    @Subscribe
    fun onEvent(event: ActionLLMAgentClickEvent) {
        // The agent message is sent only when callAgentWithCheck allows it.
        if (callAgentWithCheck()) {
            callAgentBySendAIMsg("llm_agent")
        }
    }

    override fun updateOrderLayout(forceUpdate: Boolean, title: String?, desc: String?, status: String?, url: String?) {

    }

    override fun isFromLlm() = true

    /**
     * Returns no LLM question request for this screen.
     */
    override fun getLLMQuestionRequest(): SendMessage.Request? {
        return null
    }

    /**
     * Leaving the screen hides the keyboard and restores the resting layout. That means a root
     * padding of 0, a container padding of navHeight and scale 1.0 when the input is empty, the
     * same as the draw listener's grow branch.
     */
    override fun onPause() {
        super.onPause()
        InputMethodUtils.hideSoftKeyboard(this.view)
        this.view?.setPadding(this.view?.paddingLeft ?: 0, this.view?.paddingTop ?: 0, this.view?.paddingRight ?: 0, 0)
        val currentView = this.view?.findViewById<View>(R.id.imkit_chat_input_bar_container)
        currentView?.setPadding(currentView.paddingLeft, currentView.paddingTop, currentView.paddingRight, navHeight)
        if (chatMessageInputBar.getInputText().isNullOrEmpty()) {
            animateInput(1.0f)
        }
    }

    /**
     * Callers pass 1.0 when the input area is at rest, 0.0 when the IME is shown, and intermediate
     * fractions while the IME animation runs.
     */
    private fun animateInput(scale : Float){
        // 按比例收缩视图高度，比例为0时恢复原高度并自适应内容
        val resizeInput: (View?, Int) -> Unit = { currentView, heightOrigin ->
            if (currentView != null) {
                val params = currentView.layoutParams as ViewGroup.LayoutParams
                if (scale == 0f){
                    currentView.minimumHeight = heightOrigin
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }else{
                    currentView.minimumHeight=0
                    // Example: with scale 1.0 the lambda computes heightOrigin minus 13 dp in
                    // pixels, and with scale 0.5 it subtracts half of that.
                    params.height = (heightOrigin - DensityUtils.dp2px(13.0) * scale).toInt()
                }
                currentView.layoutParams = params
            }
        }
    }

    override fun shouldResumeStatusBar(): Boolean = false

    val navHeight: Int
        get() = navHeightValue

    companion object {
        @JvmStatic
        fun newInstance(chatOptions: ChatStartOptions?): LLMChatFragment {
            val chatFragment = LLMChatFragment()
            // The options are handed to setArguments. setupChatOptions below copies chatId and
            // bizType from them into trackData.
            chatFragment.setArguments(chatOptions)
            return chatFragment
        }
    }

    override fun setupChatOptions(chatOptions: ChatStartOptions?) {
        super.setupChatOptions(chatOptions)
        // Null options leave trackData without gid and bizType.
        chatOptions?.let {
            trackData["gid"] = "${it.chatId}"
            trackData["bizType"] = "${it.bizType}"
        }
    }

    override fun loadingType(): IMDotLoadingManager.Type {
        return IMDotLoadingManager.Type.THINKING
    }


    /**
     * The timestamp is ignored. Every update requests a new quick input tip.
     */
    override fun updateQuickInput(timestamp: Long?) {
        sendGetQuickInputTip()
    }

    override fun reSendChatMessage(message: IMMessage?, autoResend: Boolean) {
        // The trace is logged before the base class resends, so it is recorded even if the resend
        // fails.
        IMActionLogUtil.logTrace("c_implus_aillm_resend", trackData)
        super.reSendChatMessage(message, autoResend)
    }

    override fun updateSessionId(sessionId: String?): Boolean {
        var success = super.updateSessionId(sessionId)
        // This stores this.sessionId as it stands after the base update, whether or not that
        // update succeeded.
        trackData["sessionId"] = this.sessionId
        return success
    }
    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        // Removes the draw listener from the decor view's tree, so it no longer touches a
        // destroyed view.
        decorDrawListener?.let { activity?.window?.decorView?.viewTreeObserver?.removeOnDrawListener(it) }
        decorDrawListener = null
        super.onDestroyView()
    }

    override fun onDetach() {
        // Clears the window-wide insets listener that onAttach set on the stored root view.
        insetsRootView?.let { ViewCompat.setOnApplyWindowInsetsListener(it, null) }
        insetsRootView = null
        super.onDetach()
    }

    override fun onPullToRefresh() {
        // Only logs a trace with trackData. No history loading happens in this method.
        IMActionLogUtil.logTrace("c_implus_aillm_loadhistory", trackData)
    }

    /**
     * Dispatch mode 0 is DISPATCH_MODE_STOP, so the animation is not passed on to child views.
     * onProgress mirrors the IME inset into the fragment's bottom padding unless isFolding is set.
     */
    class InsetsAnimationCallback constructor(private val fragment: LLMChatFragment) : WindowInsetsAnimationCompat.Callback(0) {
        override fun onProgress(
            insets: WindowInsetsCompat,
            runningAnimations: MutableList<WindowInsetsAnimationCompat>
        ): WindowInsetsCompat {
            val bottomInset: Int = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            if (!fragment.isFolding) {
                fragment.view?.setPadding(
                    fragment.view?.paddingLeft ?: 0,
                    fragment.view?.paddingTop ?: 0,
                    fragment.view?.paddingRight ?: 0, bottomInset
                )
            }
            if (fragment.chatMessageInputBar.getInputText().isNullOrEmpty()) {
                var runningAnimation: WindowInsetsAnimationCompat? = null
                // Only the first running animation whose type mask includes the IME is used. If
                // there is none, the insets are returned unchanged.
                for (animation in runningAnimations) {
                    if ((animation.typeMask and WindowInsetsCompat.Type.ime()) != 0) {
                        runningAnimation = animation
                        break
                    }
                }
                runningAnimation ?: return insets
                val animationProgress: Float = runningAnimation.fraction
                // When the IME is appearing, the scale runs from 1 toward 0, so a fraction of 0.25
                // gives 0.75. When it is hiding, the scale equals the fraction, so it runs from 0
                // toward 1.
                val scale =
                    if (fragment.isImeShown) 1 - animationProgress else animationProgress
                fragment.animateInput(scale)
            }
            return insets
        }
    }
}
