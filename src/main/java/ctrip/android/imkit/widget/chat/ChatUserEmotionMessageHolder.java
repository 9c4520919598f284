/*
 * Shows a sticker-type custom message as a text bubble holding its title, not an image. setData
 * reads the title from the JSON content, or the raw content when that is not JSON, and passes it
 * to URLUtils so links become tappable. The same text is stored for the popup's copy action, and
 * long presses on the text open a popup anchored to the bubble.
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
import ctrip.android.kit.widget.IMTextView;

import java.util.Arrays;
import java.util.List;

/**
 * Emotion (sticker) message, action CBZ05: the content carries no picture field that the kit reads,
 * so the bubble shows the message title, like other custom messages.
 */
public class ChatUserEmotionMessageHolder extends BaseChatUserMessageHolder<IMCustomMessage> {

    private View emotionLayout;
    private IMTextView emotionText;
    /**
     * Holds what the bubble shows, so COPY in the popup copies the displayed text. It is rewritten
     * on every bind.
     */
    private String title;

    public ChatUserEmotionMessageHolder(Context context, boolean isSelf) {
        super(context, isSelf);
        emotionLayout = itemView.findViewById(R.id.emotion_layout);
        emotionText = itemView.findViewById(R.id.emotion_text);
        if (isSelf) {
            // The themed background is applied only to the user's own messages.
            emotionLayout.setBackgroundResource(IMThemeUtil.getUserMsgBg());
        }
        emotionText.setOnLongClickListener(onPopWindowLongClickListener);
    }

    @Override
    public int contentResId() {
        return isSelf ? R.layout.imkit_chat_item_emotion_right : R.layout.imkit_chat_item_emotion_left;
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
    public View popAnchorView() {
        return emotionLayout;
    }

    @Override
    public void setData(ImkitChatMessage baseMessage, IMCustomMessage content) {
        super.setData(baseMessage, content);
        if (getLargeHolderWidth() > 0) {
            // Caps the text at the large holder width less the padding; a width of zero or less
            // leaves the cap unchanged.
            emotionText.setMaxWidth(getLargeHolderWidth() - holderPadding);
        }
        // Cleared first, because when content is null the parse block is skipped and the old title
        // would otherwise remain.
        title = null;
        if (content != null) {
            try {
                JSONObject contentJson = JSON.parseObject(content.getContent());
                if (contentJson != null) {
                    title = contentJson.getString("title");
                }
            } catch (Exception e) {
                // Content that is not JSON is shown as it is.
                title = content.getContent();
            }
        }
        // For example, JSON content with no title key gives an empty title here, so the bubble and
        // the copied text both become Constants.UNKNOWN_MESSAGE_TIP.
        if (TextUtils.isEmpty(title)) {
            title = Constants.UNKNOWN_MESSAGE_TIP;
        }
        // Links, mail addresses and phone numbers in the text become clickable.
        URLUtils.changeHttpOrTelURLView(emotionText, new SpannableString(title), !isSelf, false, getUriListener(baseContext));
    }
}
