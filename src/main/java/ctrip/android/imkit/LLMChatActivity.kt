/*
 * Shows a chat screen inside a full-height bottom sheet that sits over an edge-to-edge activity
 * with transparent system bars. The static start method puts the group id into the chat options,
 * adds them to an intent and launches the activity. The addFragment override then shows a
 * Container. The Container creates an empty frame in onCreateView and places the supplied chat
 * fragment into it in onViewCreated. Dismissing the sheet calls back() on that fragment and
 * finishes the activity, so both close together. Open and finish transitions use zero animations.
 */
package ctrip.android.imkit

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat

import com.ctrip.ibu.framework.router.routertools.tools.IBURouterDispatcher
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.eltatro.train.R

import ctrip.android.imdomain.model.ChatStartOptions
import ctrip.android.imdomain.utils.LogUtil
import ctrip.android.imdomain.utils.ResourceUtil
import ctrip.android.imkit.fragment.BaseChatFragment
import ctrip.android.imkit.fragment.BaseFragment
import ctrip.android.imkit.utils.DensityUtils
import ctrip.android.imkit.widget.IMFitSysWindowFrameLayout
import ctrip.android.imlib.sdk.utils.BaseContextUtil

class LLMChatActivity : ChatActivity() {

    /**
     * getFragment must be set before the Container is shown, because onViewCreated and onDismiss
     * both read it. If it is null, no chat fragment is added and back() is not called.
     */
    class Container : BottomSheetDialogFragment() {

        var getFragment: (() -> BaseChatFragment?)? = null

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val context = requireContext()
            val dialog = object : BottomSheetDialog(context, R.style.BottomSheetDialogTheme) {

                // Window setup waits until the dialog is attached, when its window and the sheet's
                // views can be found. Turning off decor fitting and fitsSystemWindows lets the
                // sheet draw under the system bars instead of being padded by their insets.
                override fun onAttachedToWindow() {
                    super.onAttachedToWindow()
                    val window = window
                    if (window != null) {
                        val fragment = this@Container
                        WindowCompat.setDecorFitsSystemWindows(window, false)
                        window.statusBarColor = Color.TRANSPARENT
                        window.setSoftInputMode(48)
                        val contentView = window.findViewById<View>(R.id.container)
                        if (contentView != null) {
                            contentView.fitsSystemWindows = false
                            // Drop the bottom inset padding so the sheet reaches the screen edge
                            ViewCompat.setOnApplyWindowInsetsListener(contentView) { view, windowInsets ->
                                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, 0)
                                ViewCompat.onApplyWindowInsets(view, windowInsets)
                            }
                        }
                        val coordinatorView = window.findViewById<View>(R.id.coordinator)
                        if (coordinatorView != null) {
                            coordinatorView.fitsSystemWindows = false
                        }
                        // This is the Material frame that holds the sheet content. Bottom and
                        // center gravity keep it anchored to the bottom edge.
                        val view = window.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                        val params = view.layoutParams
                        val coordinatorLayoutParams = params as? CoordinatorLayout.LayoutParams
                        if (coordinatorLayoutParams != null) {
                            coordinatorLayoutParams.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                        }
                        view.background = ResourceUtil.getDrawable(fragment.activity, R.drawable.imkit_llm_chat_bg)
                    }
                }
            }
            // Touching the dimmed area around the sheet does not dismiss it.
            dialog.setCanceledOnTouchOutside(false)
            val behavior: BottomSheetBehavior<FrameLayout> = dialog.behavior
            behavior.isDraggable = false
            // The callback below restores the expanded state after any change.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // The peek height is the screen height minus 81dp. For example, with a 2400 px screen
            // and dp2px(81.0) returning 243, the peek height is 2157 px.
            behavior.peekHeight = DensityUtils.getScreenHeight() - DensityUtils.dp2px(81.0)
            behavior.skipCollapsed = true
            // When fit-to-contents is off, the expanded state can use the full parent height
            // instead of the content's height.
            behavior.isFitToContents = false
            behavior.isHideable = false
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Keep the sheet expanded
                    if (newState != BottomSheetBehavior.STATE_EXPANDED) {
                        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
            return dialog
        }

        /**
         * Returns a new full-size frame with a generated id. onViewCreated uses that id as the
         * container for the chat fragment.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val fitSysWindowFrameLayout: View = IMFitSysWindowFrameLayout(inflater.context)
            fitSysWindowFrameLayout.id = View.generateViewId()
            fitSysWindowFrameLayout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return fitSysWindowFrameLayout
        }

        /**
         * super.onDismiss runs first. Then the chat fragment is told to go back, and then the host
         * activity finishes, so dismissing the sheet also leaves the screen.
         */
        override fun onDismiss(dialog: DialogInterface) {
            super.onDismiss(dialog)
            getFragment?.invoke()?.back()
            activity?.finish()
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            val fragment: BaseFragment? = getFragment?.invoke()
            if (fragment != null) {
                try {
                    // commitAllowingStateLoss lets the add go ahead even if state was already
                    // saved. If the transaction still throws IllegalStateException, the error is
                    // logged and the sheet stays empty.
                    childFragmentManager.beginTransaction().add(view.id, fragment, fragment.generateTag()).commitAllowingStateLoss()
                } catch (e: IllegalStateException) {
                    LogUtil.e("error when add fragment", e)
                }
            }
        }
    }

    /**
     * Rather than adding the fragment to the activity layout, this wraps it in a new Container
     * shown with an empty tag. The cast requires addedFragment to be a BaseChatFragment when the
     * lambda runs.
     */
    override fun addFragment(addedFragment: BaseFragment) {
        val container = Container()
        container.getFragment = { addedFragment as BaseChatFragment }
        container.show(supportFragmentManager, "")
    }

    /**
     * The zero animations are applied after super.finish(), so the activity closes without an exit
     * transition.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    /**
     * Suppressing the transition before super.onCreate matches the zero animation set in start, so
     * the screen appears without animation. The sheet's own animation is not affected.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(0, 0)
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.navigationBarColor = Color.TRANSPARENT
        window.statusBarColor = Color.TRANSPARENT
    }

    companion object {

        @JvmStatic
        fun start(activity: Context, groupId: String, options: ChatStartOptions?, params: Bundle?) {
            var context = activity
            val intent: Intent
            if (activity is Activity) {
                intent = Intent(activity, LLMChatActivity::class.java)
                activity.overridePendingTransition(0, 0)
            } else {
                context = BaseContextUtil.getApplicationContext()
                intent = Intent(activity, LLMChatActivity::class.java)
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // The chat-group page is passed by its enum ordinal, so the reader must look it up by
            // the same ordinal.
            intent.putExtra("goto_page", ChatActivity.PAGE.CHAT_GROUP.ordinal)
            val chatOptions = (options ?: ChatStartOptions()).apply {
                chatId = groupId
                bizType = 9001
            }
            intent.putExtra("chatOptions", chatOptions)
            IBURouterDispatcher.identifyContext(intent, params)
            context.startActivity(intent)
        }
    }
}
