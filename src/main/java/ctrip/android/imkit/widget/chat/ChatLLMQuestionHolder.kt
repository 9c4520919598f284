/*
 * Displays a user-side chat bubble whose text comes from the "title" field of a custom message's
 * JSON content. The avatar is hidden on every bind, and the text is the long-press target for a
 * pop-up offering copy and delete. The layout is sized through the base class's setupHolderWidth,
 * first with true at construction and then with false on each setData call.
 */
package ctrip.android.imkit.widget.chat

import android.content.Context
import android.view.View
import com.eltatro.train.R
import ctrip.android.imkit.viewmodel.ImkitChatMessage
import ctrip.android.imkit.manager.ChatMessageManager
import ctrip.android.imlib.sdk.model.IMCustomMessage
import ctrip.android.kit.widget.IMTextView
import org.json.JSONObject

class ChatLLMQuestionHolder(context: Context): BaseChatUserMessageHolder<IMCustomMessage>(context, true) {
    //问题消息布局
    private lateinit var questionLayout: View
    //问题消息文本
    private val tvMessage: IMTextView

    init {
        questionLayout = itemView.findViewById<View>(R.id.imkit_llm_chat_question)
        tvMessage = itemView.findViewById<IMTextView>(R.id.imkit_text)
        // Long-pressing the text triggers the base class's pop-window listener; the entries for
        // this holder come from getPopActions.
        tvMessage.setOnLongClickListener(onPopWindowLongClickListener)
        setupHolderWidth(questionLayout, true)

    }


    override fun getPopActions(): List<ChatMessageManager.PopActions> {
        return listOf(ChatMessageManager.PopActions.COPY, ChatMessageManager.PopActions.DELETE)
    }


    override fun setData(baseMessage: ImkitChatMessage, baseMessageContent: IMCustomMessage?) {
        super.setData(baseMessage, baseMessageContent)
        setupHolderWidth(questionLayout, false)
        ivAvatar.setVisibility(View.GONE)
        // When content is null the text is left as is, so a recycled holder keeps its earlier
        // text. Only "title" is read, and optString gives an empty string if it is absent, e.g.
        // {"title":"Hi"} shows "Hi" and {} shows nothing.
        baseMessageContent?.content?.let {
            tvMessage.setText(JSONObject(it).optString("title"))
        }
    }


    override fun contentResId(): Int {
        return R.layout.imkit_llm_chat_question
    }

    override fun largeWidthHolder(): Boolean {
        return true
    }
}
