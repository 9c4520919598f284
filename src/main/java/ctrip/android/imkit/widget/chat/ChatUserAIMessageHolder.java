/*
 * Binds a wide chat bubble to an IMMessageContent. setData derives one title string, stores it in
 * the title field and renders it through URLUtils so links in it become tappable. The stored title
 * is what getCopiedText returns for the COPY pop action, and aiLayout anchors that pop window.
 * Both therefore reflect the last setData call on this holder.
 */
package ctrip.android.imkit.widget.chat;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eltatro.train.R;

import ctrip.android.imkit.manager.ChatMessageManager;
import ctrip.android.imkit.utils.Constants;
import ctrip.android.imkit.utils.IMThemeUtil;
import ctrip.android.imkit.utils.URLUtils;
import ctrip.android.imkit.viewmodel.ImkitChatMessage;
import ctrip.android.imlib.sdk.model.IMCustomMessage;
import ctrip.android.imlib.sdk.model.IMCustomSysMessage;
import ctrip.android.imlib.sdk.model.IMMessageContent;
import ctrip.android.kit.widget.IMTextView;

import java.util.Arrays;
import java.util.List;

/**
 * Rich AI message, action CHT04. It arrives either as a custom message (title in its JSON
 * content) or as a custom system message (its own title); the bubble shows that title with
 * links made clickable.
 */
public class ChatUserAIMessageHolder extends BaseChatUserMessageHolder<IMMessageContent> {

    private View aiLayout;
    private IMTextView aiText;
    /**
     * Last bound text; after setData it is never empty, because it falls back to
     * UNKNOWN_MESSAGE_TIP.
     */
    private String title;

    public ChatUserAIMessageHolder(Context context, boolean isSelf) {
        super(context, isSelf);
        aiLayout = itemView.findViewById(R.id.ai_rich_layout);
        aiText = itemView.findViewById(R.id.ai_rich_text);
        if (isSelf) {
            // Only the user's own bubble takes the theme's background; the other side keeps the
            // one from its layout.
            aiLayout.setBackgroundResource(IMThemeUtil.getUserMsgBg());
        }
        aiText.setOnLongClickListener(onPopWindowLongClickListener);
    }

    @Override
    public boolean largeWidthHolder() {
        return true;
    }

    @Override
    public int contentResId() {
        return isSelf ? R.layout.imkit_chat_item_ai_rich_right : R.layout.imkit_chat_item_ai_rich_left;
    }

    @Override
    public List<ChatMessageManager.PopActions> getPopActions() {
        return Arrays.asList(ChatMessageManager.PopActions.COPY, ChatMessageManager.PopActions.DELETE);
    }

    @Override
    public String getCopiedText() {
        return title;
    }

    @Override
    public boolean needRecall() {
        // AI answers cannot be recalled, as with other AI messages.
        return false;
    }

    @Override
    public View popAnchorView() {
        return aiLayout;
    }

    @Override
    public void setData(ImkitChatMessage baseMessage, IMMessageContent content) {
        super.setData(baseMessage, content);
        // A width of zero or less leaves the text's max width as it was; otherwise the padding is
        // subtracted so the text fits inside the bubble.
        if (getLargeHolderWidth() > 0) {
            aiText.setMaxWidth(getLargeHolderWidth() - holderPadding);
        }
        // Cleared first so a reused holder never shows or copies the previous message's title when
        // the content is neither of the two types.
        title = null;
        if (content instanceof IMCustomSysMessage) {
            title = ((IMCustomSysMessage) content).getTitle();
        } else if (content instanceof IMCustomMessage) {
            String raw = ((IMCustomMessage) content).getContent();
            try {
                JSONObject contentJson = JSON.parseObject(raw);
                if (contentJson != null) {
                    title = contentJson.getString("title");
                }
            } catch (Exception e) {
                // Content that is not JSON is shown as raw text rather than dropped.
                title = raw;
            }
        }
        // Covers null content, other content types, JSON without a "title" and an empty raw
        // string.
        if (TextUtils.isEmpty(title)) {
            title = Constants.UNKNOWN_MESSAGE_TIP;
        }
        // The notice holders always pass true for the third argument; here it is true only for the
        // other side's messages.
        URLUtils.changeHttpOrTelURLView(aiText, new SpannableString(title), !isSelf, false, getUriListener(baseContext));
    }
}
