/*
 * Fills a notice row from a custom message's JSON content. The "title" becomes either a loaded
 * picture or a line of text. The "realReqUrl" inside "ext" is kept in jumpUrl for the card's click
 * listener, so a tap opens whatever page the last setData left there. Other content types bind an
 * empty card.
 */
package ctrip.android.imkit.widget.chat;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eltatro.train.R;

import ctrip.android.imkit.dependent.ChatH5Util;
import ctrip.android.imkit.utils.IMImageLoaderUtil;
import ctrip.android.imkit.viewmodel.ImkitChatMessage;
import ctrip.android.imlib.sdk.model.IMCustomMessage;
import ctrip.android.imlib.sdk.model.IMMessageContent;
import ctrip.android.kit.widget.IMImageView;
import ctrip.android.kit.widget.IMTextView;

/**
 * Hotel recommendation card (action CBZ0007), added locally by the AI page: its title is the
 * picture URL of the nearby hotels, or a text when there is no picture, and its ext is the order
 * info with the page to open (realReqUrl). A tap opens that page.
 */
public class ChatEBKRecommendMsgHolder extends BaseChatNoticeMessageHolder<IMMessageContent> {

    private View cardLayout;
    private IMImageView ivImage;
    private IMTextView tvText;
    /**
     * Written by every setData call and read on tap; a null or empty value makes the tap do
     * nothing.
     */
    private String jumpUrl;

    public ChatEBKRecommendMsgHolder(Context context) {
        super(context, R.layout.imkit_chat_item_ebk_recommend);
        cardLayout = itemView.findViewById(R.id.ebk_recommend_layout);
        ivImage = itemView.findViewById(R.id.ebk_recommend_img);
        tvText = itemView.findViewById(R.id.ebk_recommend_text);
        cardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(jumpUrl)) {
                    ChatH5Util.openUrl(baseContext, jumpUrl);
                }
            }
        });
    }

    @Override
    public void setData(ImkitChatMessage chatMessage, IMMessageContent content) {
        super.setData(chatMessage, content);
        String title = null;
        // Reset before parsing, so a reused row never opens the previous message's page when this
        // one has no ext or fails to parse.
        jumpUrl = null;
        if (content instanceof IMCustomMessage) {
            try {
                JSONObject contentJson = JSON.parseObject(((IMCustomMessage) content).getContent());
                if (contentJson != null) {
                    title = contentJson.getString("title");
                    JSONObject ext = contentJson.getJSONObject("ext");
                    if (ext != null) {
                        jumpUrl = ext.getString("realReqUrl");
                    }
                }
            } catch (Exception e) {
                // Malformed content leaves an empty card.
            }
        }
        boolean isPicture = title != null && (title.startsWith("http://") || title.startsWith("https://"));
        if (isPicture) {
            ivImage.setVisibility(View.VISIBLE);
            IMImageLoaderUtil.displayCommonImg(title, ivImage);
            tvText.setVisibility(View.GONE);
        } else {
            ivImage.setVisibility(View.GONE);
            // A null or empty title hides the text as well, leaving the card with neither view
            // shown.
            tvText.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            tvText.setText(title);
        }
    }
}
