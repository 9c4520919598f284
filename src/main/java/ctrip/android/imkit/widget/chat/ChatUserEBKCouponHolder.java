/*
 * Shows a hotel coupon card as a single title line taken from the message's JSON content. The
 * title can also come from the ext, or from the raw content when that is not JSON. Long presses on
 * the card open a popup that offers deletion only, and the popup is anchored to the card.
 */
package ctrip.android.imkit.widget.chat;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eltatro.train.R;

import ctrip.android.imkit.manager.ChatMessageManager;
import ctrip.android.imkit.utils.Constants;
import ctrip.android.imkit.viewmodel.ImkitChatMessage;
import ctrip.android.imlib.sdk.model.IMCustomMessage;
import ctrip.android.kit.widget.IMTextView;

import java.util.Arrays;
import java.util.List;

/**
 * Hotel coupon card (action CBZ25): the payload is the hotel's own, so the bubble shows its title
 * (the ext's title when it has one), as the hotel highlight card does.
 */
public class ChatUserEBKCouponHolder extends BaseChatUserMessageHolder<IMCustomMessage> {

    private View cardLayout;
    private IMTextView tvTitle;

    public ChatUserEBKCouponHolder(Context context, boolean isSelf) {
        super(context, isSelf);
        cardLayout = itemView.findViewById(R.id.ebk_card_layout);
        tvTitle = itemView.findViewById(R.id.ebk_card_title);
        // The same view is returned by popAnchorView, so the popup appears against the view that
        // was pressed.
        cardLayout.setOnLongClickListener(onPopWindowLongClickListener);
    }

    @Override
    public int contentResId() {
        return isSelf ? R.layout.imkit_chat_item_ebk_coupon_right : R.layout.imkit_chat_item_ebk_coupon_left;
    }

    @Override
    public List<ChatMessageManager.PopActions> getPopActions() {
        // Deletion only; nothing is kept for copying.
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
                    }
                }
            } catch (Exception e) {
                // Parsing throws on content that is not JSON, so the raw content becomes the
                // title.
                title = content.getContent();
            }
        }
        // With title "A" and an empty ext title, "A" shows. When both are empty, or content is
        // null, Constants.UNKNOWN_MESSAGE_TIP shows. The text is set on every bind, so nothing
        // from a recycled message remains.
        tvTitle.setText(TextUtils.isEmpty(title) ? Constants.UNKNOWN_MESSAGE_TIP : title);
    }
}
