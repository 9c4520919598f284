/*
 * Binds a card bubble to an IMCustomMessage whose JSON content may hold an "ext" object. setData
 * picks the title, the picture URL and the page URL from it, and keeps the page URL in jumpUrl for
 * the click listener to open. A long press opens the shared pop window, anchored on the card, with
 * DELETE as its only action. When parsing fails, the raw content is shown as the title.
 */
package ctrip.android.imkit.widget.chat;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eltatro.train.R;

import ctrip.android.imkit.dependent.ChatH5Util;
import ctrip.android.imkit.manager.ChatMessageManager;
import ctrip.android.imkit.utils.Constants;
import ctrip.android.imkit.utils.IMImageLoaderUtil;
import ctrip.android.imkit.viewmodel.ImkitChatMessage;
import ctrip.android.imlib.sdk.model.IMCustomMessage;
import ctrip.android.kit.widget.IMImageView;
import ctrip.android.kit.widget.IMTextView;

import java.util.Arrays;
import java.util.List;

/**
 * A hotel article (action CBZ27): its title, picture (avatar) and page (url) from the ext, the fields
 * each article of the newer article card (ChatEBKArticleNewHolder) carries. A tap opens the page.
 */
public class ChatUserEBKArticleHolder extends BaseChatUserMessageHolder<IMCustomMessage> {

    private View cardLayout;
    private IMImageView ivImage;
    private IMTextView tvTitle;
    /**
     * Written by every setData call and read on tap; a null or empty value makes the tap do
     * nothing.
     */
    private String jumpUrl;

    public ChatUserEBKArticleHolder(Context context, boolean isSelf) {
        super(context, isSelf);
        cardLayout = itemView.findViewById(R.id.ebk_card_layout);
        ivImage = itemView.findViewById(R.id.ebk_card_img);
        tvTitle = itemView.findViewById(R.id.ebk_card_title);
        cardLayout.setOnLongClickListener(onPopWindowLongClickListener);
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
    public int contentResId() {
        return isSelf ? R.layout.imkit_chat_item_ebk_article_right : R.layout.imkit_chat_item_ebk_article_left;
    }

    @Override
    public List<ChatMessageManager.PopActions> getPopActions() {
        return Arrays.asList(ChatMessageManager.PopActions.DELETE);
    }

    @Override
    public View popAnchorView() {
        return cardLayout;
    }

    @Override
    public void setData(ImkitChatMessage baseMessage, IMCustomMessage content) {
        super.setData(baseMessage, content);
        String title = null;
        String img = null;
        // Reset before parsing, so a reused card whose message has no ext does not open the
        // previous article.
        jumpUrl = null;
        if (content != null) {
            try {
                JSONObject contentJson = JSON.parseObject(content.getContent());
                if (contentJson != null) {
                    title = contentJson.getString("title");
                    JSONObject ext = contentJson.getJSONObject("ext");
                    if (ext != null) {
                        // The ext's own title wins over the message title when it has one.
                        if (!TextUtils.isEmpty(ext.getString("title"))) {
                            title = ext.getString("title");
                        }
                        // A missing avatar leaves img null, which hides the picture below.
                        img = ext.getString("avatar");
                        jumpUrl = ext.getString("url");
                    }
                }
            } catch (Exception e) {
                // The raw content string replaces any title found so far; the card still shows
                // text instead of an empty bubble.
                title = content.getContent();
            }
        }
        // For example, {"title":"A","ext":{"title":""}} shows "A"; with no title anywhere, the
        // unknown-message tip appears.
        tvTitle.setText(TextUtils.isEmpty(title) ? Constants.UNKNOWN_MESSAGE_TIP : title);
        // Visibility is set in both branches because holders are reused; without a picture URL the
        // title has the card to itself.
        if (TextUtils.isEmpty(img)) {
            ivImage.setVisibility(View.GONE);
        } else {
            ivImage.setVisibility(View.VISIBLE);
            IMImageLoaderUtil.displayCommonImg(img, ivImage);
        }
    }
}
