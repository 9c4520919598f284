/*
 * Shows a custom message as a content card with a cover image, an optional video play icon and a
 * description. Tapping the card opens the "appUrl" link from the message's "ext" through
 * ChatH5Util. setData parses the content and logs an exposure trace for each bind that has ext,
 * and the click logs a click trace before opening the link. jumpUrl links setData to the click
 * listener, so a tap opens the link from the latest bind, or null if that bind had no ext.
 */
package ctrip.android.imkit.widget.chat;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eltatro.train.R;

import ctrip.android.imkit.viewmodel.ImkitChatMessage;
import ctrip.android.imkit.dependent.ChatH5Util;
import ctrip.android.imkit.manager.ChatMessageManager;
import ctrip.android.imkit.utils.IMImageLoaderUtil;
import ctrip.android.imlib.sdk.model.IMCustomMessage;
import ctrip.android.imlib.sdk.ubt.IMActionLogUtil;
import ctrip.android.imlib.sdk.utils.StringUtil;
import ctrip.android.kit.widget.IMImageView;
import ctrip.android.kit.widget.IMTextView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatUserContentCardHolder extends BaseChatUserMessageHolder<IMCustomMessage> {

    private IMImageView ivCover;
    private IMImageView ivPlay;
    private IMTextView tvDesc;
    private View cardLayout;

    private JSONObject contentJson;
    private JSONObject extJson;
    /**
     * Reset to null at the start of each bind so a card without ext cannot open the previous
     * message's link.
     */
    private String jumpUrl;

    public ChatUserContentCardHolder(Context context, boolean isSelf) {
        super(context, isSelf);
        cardLayout = itemView.findViewById(R.id.content_layout);
        ivCover = itemView.findViewById(R.id.card_img);
        ivPlay = itemView.findViewById(R.id.card_video_play);
        tvDesc = itemView.findViewById(R.id.card_desc);
        cardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logAction(false);
                ChatH5Util.openUrl(baseContext, jumpUrl);
            }
        });
        cardLayout.setOnLongClickListener(onPopWindowLongClickListener);
        setupHolderWidth(cardLayout, true);
    }

    /**
     * The isShow flag picks the exposure event for a bind or the click event for a tap. Both
     * events carry the same session, message, group, channel and business-type parameters.
     */
    private void logAction(boolean isShow) {
        Map<String, String> extraParams = new HashMap<>();
        extraParams.put("sessionid", presenter.getSessionId());
        // The message id is read when logAction is called, so the trace names whichever message is
        // currently bound.
        extraParams.put("messageid", baseMessage.getMessageId());
        extraParams.put("gid", chatId);
        extraParams.put("channel", "app");
        extraParams.put("bizType", String.valueOf(presenter.getView().getBizType()));
        IMActionLogUtil.logTrace(isShow ? "o_implus_productcard" : "c_implus_productcard", extraParams);
    }

    @Override
    public int contentResId() {
        return isSelf ? R.layout.imkit_chat_item_content_card_right : R.layout.imkit_chat_item_content_card_left;
    }

    @Override
    public List<ChatMessageManager.PopActions> getPopActions() {
        return Arrays.asList(ChatMessageManager.PopActions.DELETE);
    }

    @Override
    public void setData(ImkitChatMessage baseMessage, IMCustomMessage baseMessageContent) {
        super.setData(baseMessage, baseMessageContent);
        setupHolderWidth(cardLayout, false);
        if (baseMessageContent == null) {
            return;
        }

        // Null or empty content makes parseObject return null and the next call throw. The catch
        // absorbs it, and the ext check below clears the card and returns.
        extJson = null;
        jumpUrl = null;
        try {
            String content = baseMessageContent.getContent();
            contentJson = JSON.parseObject(content);
            extJson = contentJson.getJSONObject("ext");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Without ext, the cover, play icon and description are all cleared, so nothing from an
        // earlier card is left on screen.
        if (extJson == null) {
            ivCover.setImageDrawable(null);
            ivPlay.setVisibility(View.GONE);
            tvDesc.setText("");
            return;
        }
        // The exposure is logged on every bind that has ext, not just once per message.
        logAction(true);
        String cover = extJson.getString("avatar");
        jumpUrl = extJson.getString("appUrl");
        String desc = extJson.getString("desc");
        // The type check ignores case, so "video" and "VIDEO" both show the play icon and any
        // other value hides it.
        boolean isVideo = StringUtil.equalsIgnoreCase("video", extJson.getString("type"));
        IMImageLoaderUtil.displayCommonImg(cover, ivCover);
        ivPlay.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        tvDesc.setText(desc);
    }

    @Override
    public boolean largeWidthHolder() {
        return true;
    }
}
