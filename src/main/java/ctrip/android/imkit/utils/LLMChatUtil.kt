/*
 * Restyles an inflated chat screen into a bottom-anchored sheet with a close icon and a compact
 * input bar, and records that a retry was clicked on a custom message. fragmentModification only
 * edits views found by id under the receiver. afterRetry filters its input on the caller's thread.
 * It then rewrites the message's JSON content and persists it on a worker thread.
 */
package ctrip.android.imkit.utils

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.eltatro.train.R
import ctrip.android.imkit.viewmodel.ImkitChatMessage
import ctrip.android.imdomain.utils.IMTextUtil
import ctrip.android.imdomain.utils.IconFontUtil
import ctrip.android.imkit.widget.IMKitFontView
import ctrip.android.imkit.widget.chat.ChatEditText
import ctrip.android.imkit.widget.chat.ChatMessageInputBar
import ctrip.android.imkit.widget.pulltorefresh.PullToRefreshLayout
import ctrip.android.imlib.sdk.db.store.CTChatMessageDbStore
import ctrip.android.imlib.sdk.model.IMCustomMessage
import ctrip.android.imlib.sdk.utils.IMLibUtil
import ctrip.android.imlib.sdk.utils.ThreadUtils
import ctrip.android.kit.widget.IMImageView
import org.json.JSONObject

object LLMChatUtil {
    /**
     * The receiver's layoutParams must be FrameLayout.LayoutParams, or the cast throws; every
     * looked-up id must exist in this tree, or the property access fails.
     */
    fun View.fragmentModification() {
        findViewById<View>(R.id.chat_back_text).visibility = View.GONE
        findViewById<View>(R.id.title_avatar_layout).visibility = View.GONE
        setBackgroundResource(R.drawable.imkit_llm_chat_bg)
        (this.layoutParams as FrameLayout.LayoutParams).apply {
            gravity = Gravity.BOTTOM
            // With a 2400px screen and 81dp equal to 243px, the height is 2157px, and the BOTTOM
            // gravity leaves that 81dp gap at the top.
            height = DensityUtils.getScreenHeight() - DensityUtils.dp2px(81.0)
            this@fragmentModification.layoutParams = this
        }
        findViewById<View>(R.id.title_layout).apply {
            (this.layoutParams as ViewGroup.LayoutParams).let { params ->
                params.height = DensityUtils.dp2px(56.0)
                this.layoutParams = params
            }
        }
        findViewById<IMKitFontView>(R.id.chat_back).apply {
            (this.layoutParams as LinearLayout.LayoutParams).let { params ->
                // only the start margin changes, the other relative margins are written back unchanged
                val start = DensityUtils.dp2px(12.0)
                val top = params.topMargin
                val end = params.marginEnd
                val bottom = params.bottomMargin
                params.marginStart = start
                params.topMargin = top
                params.marginEnd = end
                params.bottomMargin = bottom
                this.layoutParams = params
            }
            setCode(IconFontUtil.icon_close)
        }
        findViewById<IMImageView>(R.id.chat_title_bg).visibility = View.GONE

        findViewById<LinearLayout>(R.id.imkit_ll_title).gravity = Gravity.CENTER


        findViewById<View>(R.id.imkit_chat_input_dvider).visibility = View.GONE


        findViewById<PullToRefreshLayout>(R.id.chat_ptr_layout).apply {

        }

        // The inputBar label lets the inner block reach the input bar itself, because `this` there
        // is the chat_input_common view.
        findViewById<ChatMessageInputBar>(R.id.input_pan).apply inputBar@{
            setInputTip(IMTextUtil.getString(R.string.key_im_llm_inputnotes))
            findViewById<View>(R.id.chat_input_common).apply {
                (this.layoutParams as LinearLayout.LayoutParams).let { params ->
                    this@inputBar.minimumHeight = 0
                    params.height = DensityUtils.dp2px(47.0)
                    this@apply.layoutParams = params
                }
            }
        }

        findViewById<ChatEditText>(R.id.chat_input).apply {

        }

    }

    /**
     * Null messages, non-custom content and ids rejected by effectiveID return before any work is
     * scheduled.
     */
    fun afterRetry(message: ImkitChatMessage?) {
        if (message == null) return

        if (message.content !is IMCustomMessage) return

        if (!IMLibUtil.effectiveID(message.messageId)) {
            return
        }

        // Parsing and the database write run off the calling thread, and any exception, including
        // malformed content JSON, is silently dropped.
        ThreadUtils.threadWork {
            try {
                val imCustomMessage = message.content as IMCustomMessage
                val originObject = JSONObject(imCustomMessage.content)
                // A missing or non-object ext is replaced by a new object; existing keys in a
                // present ext are kept.
                val msgExt = originObject.optJSONObject("ext") ?: JSONObject()
                // 标记重试已点击
                msgExt.put("retryClicked", true)
                originObject.put("ext", msgExt)
                // The content is written back into the in-memory message before the store update,
                // so the update sees the marked JSON.
                imCustomMessage.content = originObject.toString()
                message.content = imCustomMessage
                CTChatMessageDbStore.instance().updateMsgExtendForConversationAndMsgId(message)
            } catch (e: Exception) {

            }
        }
    }
}
