/*
 * Renders an LLM answer card from a custom message whose content is JSON with an "ext" object.
 * setData reads that object to show styled answer text, a disclaimer, a failure tip, and optional
 * transfer-to-agent and retry buttons. The agent and retry buttons appear only while
 * isMsgSessionValid holds, and onSessionInvalid re-renders the card through setData. Answer
 * styling comes from the "highlightDetails" array: applyStyle turns each entry into bold or
 * italic, heading weight and size, or a ListItemSpan that draws a marker in the leading margin. An
 * arriving answer clears the dot-loading animation keyed by its reqMsgId, and a successful retry
 * adds a new one.
 */
package ctrip.android.imkit.widget.chat

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.LeadingMarginSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.view.View
import android.widget.LinearLayout

import com.eltatro.train.R

import ctrip.android.imkit.viewmodel.ImkitChatMessage
import ctrip.android.imdomain.model.event.ActionLLMAgentClickEvent
import ctrip.android.imdomain.model.event.ActionOrderUpdateEvent
import ctrip.android.imdomain.utils.IconFontUtil
import ctrip.android.imdomain.utils.NoDoubleClickListener
import ctrip.android.imkit.dependent.ChatCommonUtil
import ctrip.android.imkit.manager.ChatMessageManager
import ctrip.android.imkit.utils.DensityUtils
import ctrip.android.imkit.utils.LLMChatUtil
import ctrip.android.imkit.widget.IMKitFontView
import ctrip.android.imkit.widget.loading.IMDotLoadingManager
import ctrip.android.imlib.sdk.manager.EventBusManager
import ctrip.android.imlib.sdk.model.IMCustomMessage
import ctrip.android.imlib.sdk.ubt.IMActionLogUtil
import ctrip.android.imlib.sdk.utils.StringUtil
import ctrip.android.kit.widget.IMTextView

import org.json.JSONArray
import org.json.JSONObject

class ChatLLMAnswerHolder(context: Context) :
    BaseChatUserMessageHolder<IMCustomMessage>(context, false) {
    private val tvAnswer: IMTextView
    private val tvDisclaimer: IMTextView
    private val tvAgent: IMTextView
    private val tvRetry: IMTextView
    private val tvFail: IMTextView
    private val llAgent: LinearLayout
    private val llRetry: LinearLayout
    private val llFailed: LinearLayout
    private var questionLayout: View

    /**
     * Returning true opts this card into the wider layout that the base holder offers.
     */
    override fun largeWidthHolder(): Boolean {
        return true
    }

    init {
        tvAnswer = itemView.findViewById(R.id.imkit_tv_answer)
        // Long press on the answer opens the popup built from getPopActions.
        tvAnswer.setOnLongClickListener(onPopWindowLongClickListener)
        tvDisclaimer = itemView.findViewById(R.id.imkit_tv_disclaimer)
        tvAgent = itemView.findViewById(R.id.imkit_tv_agent)
        tvRetry = itemView.findViewById(R.id.imkit_tv_retry)
        tvFail = itemView.findViewById(R.id.imkit_tv_fail)
        llAgent = itemView.findViewById(R.id.imkit_ll_agent)
        llRetry = itemView.findViewById(R.id.imkit_ll_retry)
        llFailed = itemView.findViewById(R.id.imkit_ll_fail)
        questionLayout = itemView.findViewById(R.id.imkit_llm_chat_question)
        itemView.findViewById<IMKitFontView>(R.id.imkit_ic_agent).setCode(IconFontUtil.icon_quick_agent)
        itemView.findViewById<IMKitFontView>(R.id.imkit_ic_retry).setCode("\uDB84\uDE2C")
        itemView.findViewById<IMKitFontView>(R.id.imkit_ic_fail).setCode("\uDB80\uDE4A")
        // The question area gets the same wide-holder width treatment as the card itself.
        setupHolderWidth(questionLayout, true)
    }

    override fun contentResId(): Int {
        return R.layout.imkit_llm_chat_answer
    }

    /**
     * Rebinding through setData re-checks isMsgSessionValid, so the agent and retry rows hide once
     * the session is no longer valid.
     */
    override fun onSessionInvalid(
        message: ImkitChatMessage,
        messageContent: IMCustomMessage?
    ) {
        setData(message, messageContent)
    }

    /**
     * 更新UI
     * @param baseMessage 消息记录
     * @param baseMessageContent 消息内容
     */
    override fun setData(baseMessage: ImkitChatMessage, baseMessageContent: IMCustomMessage?) {
        super.setData(baseMessage, baseMessageContent)
        // The answer card shows no avatar or title, even when the content is null and the method
        // returns early.
        ivAvatar.visibility = View.GONE
        tvTitle.visibility = View.GONE
        val text = baseMessageContent?.content ?: return
        val json = JSONObject(text)
        val ext = json.optJSONObject("ext") ?: JSONObject()
        // 判断是TCP推送过来的消息还是服务端拉取过来的消息
        if (baseMessage.fromTCP == 1) {
            //快捷问题的业务处理
            val gid = StringUtil.toLong(baseMessage.messageId)
            // The message id is parsed to a Long before it is passed to the quick-input update.
            presenter.view.updateQuickInput(gid)
            // 这里不置0只做到每条消息初次push进来的时候，才会有的，如果刷新页面，就不会有这个逻辑了
            baseMessage.fromTCP = 0
            // When the answer reports a business-type change, an order-update event asks listeners
            // to clear their locally stored business type for this chat.
            if (ext.optBoolean("buBizTypeChange")) {
                EventBusManager.post(
                    ActionOrderUpdateEvent(
                        chatId,
                        "clear_changeBiztype_local",
                        null
                    )
                )
            }
        }
        val responseSample = ext.optJSONObject("responseSample")

        // 回答已返回，移除对应提问的加载动画
        val reqMsgId = ext.optString("reqMsgId")
        // Messages without a reqMsgId leave any loading animations untouched.
        if (reqMsgId.isNotEmpty()) {
            removeDotLoading(reqMsgId)
        }
        // These fields are attached to the retry tap trace, so analytics can tie the tap to this
        // message and session.
        val imgMap = mapOf(
            "gid" to baseMessage.partnerJId,
            "bizType" to baseMessage.bizType,
            "sessionId" to presenter.sessionId,
            "msgid" to baseMessage.messageId
        )

        val sp =
            SpannableStringBuilder(if (responseSample == null) "" else responseSample.optString("text"))
        // An empty text or a missing responseSample hides the answer view. The failure tip,
        // disclaimer and buttons below can still show.
        if (sp.isEmpty()) {
            tvAnswer.visibility = View.GONE
        } else {
            tvAnswer.visibility = View.VISIBLE
            val arr = responseSample?.optJSONArray("highlightDetails") ?: JSONArray()
            // Spans are applied before trim because the highlight offsets index into the untrimmed
            // text. trim on a SpannableStringBuilder returns a subsequence that keeps the spans.
            tvAnswer.text = applyStyle(sp, arr).trim()
        }

        val agentObj = ext.optJSONObject("toAgentBtn")
        // The agent row needs both a non-empty title and a non-empty URL. The URL is only checked
        // here and is not passed to the click event.
        if (agentObj == null || !isMsgSessionValid(baseMessage, baseMessageContent)) {
            llAgent.visibility = View.GONE
        } else {
            val title = agentObj.optString("toAgentTitle")
            val url = agentObj.optString("toAgentUrl")
            if (title.isNotEmpty() && url.isNotEmpty()) {
                llAgent.visibility = View.VISIBLE
                tvAgent.text = title
                llAgent.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View) {
                        EventBusManager.post(ActionLLMAgentClickEvent())
                    }
                })
            } else {
                llAgent.visibility = View.GONE
            }
        }
        val disclaimerStr = ext.optString("disclaimer")
        if (disclaimerStr.isEmpty()) {
            tvDisclaimer.visibility = View.GONE
        } else {
            tvDisclaimer.visibility = View.VISIBLE
            tvDisclaimer.text = disclaimerStr
        }
        // responseSample may be null, so failTip is nullable. Both null and "" hide the failure
        // row.
        val failTip = responseSample?.optString("failTip")
        if (failTip.isNullOrEmpty()) {
            llFailed.visibility = View.GONE
        } else {
            llFailed.visibility = View.VISIBLE
            tvFail.text = failTip
        }

        val retryObj = ext.optJSONObject("retryBtn")
        val reGeneratedClicked = ext.optBoolean("retryClicked", false)

        // Retry is hidden if the title is missing, the session is invalid, or ext already records
        // "retryClicked". That flag keeps the button away after a retry once the message data is
        // updated.
        if (retryObj?.optString("retryTitle").isNullOrEmpty()
            || !isMsgSessionValid(baseMessage, baseMessageContent)
            || reGeneratedClicked
        ) {
            llRetry.visibility = View.GONE
        } else {
            val title = retryObj?.optString("retryTitle").orEmpty()
            llRetry.visibility = View.VISIBLE
            tvRetry.text = title
            llRetry.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    // Without the original request id there is nothing to regenerate, so the tap
                    // does nothing.
                    if (reqMsgId.isNullOrEmpty()) {
                        return
                    }
                    IMActionLogUtil.logTrace("c_implus_aillm_tryagain", imgMap)
                    presenter.reGenerateAnswer(
                        reqMsgId
                    ) { isSuccess: Boolean, isQuestion: Boolean, customMsgId: String ->
                        if (isSuccess) {
                            // On success, a dot-loading indicator is registered under the id that
                            // the presenter returns, flagged by whether it belongs to a question.
                            IMDotLoadingManager.getInstance(presenter).addLoading(
                                customMsgId,
                                isQuestion,
                                true
                            )
                            // The retry row is hidden right away so it cannot be tapped again
                            // before the message is rebound.
                            LLMChatUtil.afterRetry(baseMessage)
                            llRetry.setVisibility(View.GONE)
                        } else {
                            ChatCommonUtil.showToast(R.string.key_common_text_load_fail_please_try_later)
                        }
                    }
                }
            })
        }
    }

    // 按 highlightDetails 给文本加样式：heading、listItem、highLight
    private fun applyStyle(sp: SpannableStringBuilder, arr: JSONArray): SpannableStringBuilder {
        // Entries are applied in array order, so overlapping spans stack. For example, a heading
        // and a highLight over the same range give both weight and bold.
        val len = arr.length()
        for (i in 0 until len) {
            try {
                val obj = arr.optJSONObject(i) ?: JSONObject()
                val type = obj.optString("highlightType", "null")
                // Offsets use -1 when absent. A missing "end" becomes 0 after the +1.
                val start = obj.optInt("start", -1)
                // The JSON "end" is inclusive, and setSpan takes an exclusive end. With start 0
                // and end 4, the span covers characters 0 to 4, with an exclusive end of 5.
                val end = obj.optInt("end", -1) + 1
                when (type) {
                    "highLight" -> {
                        if (obj.optBoolean("bold")) {
                            sp.setSpan(
                                StyleSpan(Typeface.BOLD),
                                start,
                                end,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        if (obj.optBoolean("italic")) {
                            sp.setSpan(
                                StyleSpan(Typeface.ITALIC),
                                start,
                                end,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }

                    "heading" -> {
                        val headingLevel = obj.optInt("headingLevel", 0)
                        // On API 28 and above, Typeface.create with a weight keeps the answer
                        // view's font family. Levels below 3, including the default 0, get weight
                        // 700, and higher levels get 500. Older versions fall back to plain bold.
                        sp.setSpan(
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) (if (headingLevel < 3) TypefaceSpan(
                                Typeface.create(
                                    tvAnswer.typeface,
                                    700,
                                    false
                                )
                            ) else TypefaceSpan(
                                Typeface.create(
                                    tvAnswer.typeface,
                                    500,
                                    false
                                )
                            ))
                            else StyleSpan(Typeface.BOLD), start, end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // 组合使用
                        val fontSize = if (headingLevel == 1) {
                            18
                        } else if (headingLevel == 2) {
                            16
                        } else {
                            15
                        }
                        // The size is in dp because the second argument is true. Level 2 gives
                        // 16dp, and levels 0 and 3 and above give 15dp.
                        sp.setSpan(
                            AbsoluteSizeSpan(fontSize, true),
                            start,
                            end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }

                    "listItem" -> {
                        // Because ListItemSpan is a LeadingMarginSpan, it indents the whole
                        // paragraph containing the range, not just the range itself.
                        sp.setSpan(
                            ListItemSpan(obj.optBoolean("ordered"), obj.optInt("serialNumber")),
                            start,
                            end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }

                    else -> {}
                }
            } catch (e: Throwable) {
            }
        }
        return sp
    }

    //消息卡片的具体操作类型
    override fun getPopActions(): List<ChatMessageManager.PopActions> {
        // Only copy and delete are offered in the long-press popup.
        return listOf(ChatMessageManager.PopActions.COPY, ChatMessageManager.PopActions.DELETE)
    }

    class ListItemSpan(//是否是有序列表
        private val ordered: Boolean, private val serialNumber: Int
    ) :
        LeadingMarginSpan {
        /**
         * The same margin is used for the indent and for centring the marker, so the marker always
         * sits inside the indent.
         */
        private val margin: Int = DensityUtils.dp2px(22.0)

        override fun getLeadingMargin(first: Boolean): Int {
            return margin
        }

        override fun drawLeadingMargin(
            c: Canvas, p: Paint, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int,
            text: CharSequence, start: Int, end: Int, first: Boolean, layout: Layout?
        ) {
            // Only the paragraph's first line draws a marker. Wrapped lines keep the indent but
            // show no marker.
            if (first) {
                // The shared Paint is also used for the line's text, so its bold, style and size
                // are saved here and restored after drawing.
                val oldBold = p.isFakeBoldText
                val oldStyle = p.style
                val oldSize = p.textSize

                p.style = Paint.Style.FILL
                val str: String

                if (ordered) {
                    p.isFakeBoldText = true
                    str = "$serialNumber."
                } else {
                    //小圆点
                    p.textSize = DensityUtils.dp2px(10.0).toFloat()
                    str = "\u25CF"
                }

                // The marker is centred in the margin: x plus dir times half the leftover space.
                // With a 66px margin and a 20px-wide marker, it starts 23px from x, and a dir of
                // -1 mirrors this in right-to-left text.
                c.drawText(
                    str,
                    (x + (dir * ((margin - p.measureText(str)) / 2))).toFloat(),
                    if (ordered) baseline.toFloat() else baseline - DensityUtils.dp2px(2.0)
                        .toFloat(),
                    p
                )
                p.style = oldStyle
                p.isFakeBoldText = oldBold
                p.textSize = oldSize
            }
        }
    }
}
