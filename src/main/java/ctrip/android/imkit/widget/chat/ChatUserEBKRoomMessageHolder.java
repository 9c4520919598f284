/*
 * Shows a hotel room as a card with a title, a description and a picture, all parsed from the
 * custom message's JSON content. setData reads everything into locals, then sets the text and
 * visibility of every view on each bind, so a reused holder never keeps parts of an earlier
 * message. A long press on the card opens a delete-only popup anchored to the card.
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
import ctrip.android.imkit.utils.IMImageLoaderUtil;
import ctrip.android.imkit.viewmodel.ImkitChatMessage;
import ctrip.android.imlib.sdk.model.IMCustomMessage;
import ctrip.android.kit.widget.IMImageView;
import ctrip.android.kit.widget.IMTextView;

import java.util.Arrays;
import java.util.List;

/**
 * A room of a hotel sent in a hotel chat (action ebk_room_message): the room name, detail and picture
 * from the ext, the same fields as the hotel's room card (ChatEBKRoomCardHolder).
 */
public class ChatUserEBKRoomMessageHolder extends BaseChatUserMessageHolder<IMCustomMessage> {

    private View cardLayout;
    private IMImageView ivImage;
    private IMTextView tvTitle;
    private IMTextView tvDesc;

    public ChatUserEBKRoomMessageHolder(Context context, boolean isSelf) {
        super(context, isSelf);
        cardLayout = itemView.findViewById(R.id.ebk_card_layout);
        ivImage = itemView.findViewById(R.id.ebk_card_img);
        tvTitle = itemView.findViewById(R.id.ebk_card_title);
        tvDesc = itemView.findViewById(R.id.ebk_card_desc);
        cardLayout.setOnLongClickListener(onPopWindowLongClickListener);
    }

    @Override
    public int contentResId() {
        return isSelf ? R.layout.imkit_chat_item_ebk_room_right : R.layout.imkit_chat_item_ebk_room_left;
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
        // These start as null on every bind, so fields missing from this message stay empty
        // instead of carrying over.
        String title = null;
        String desc = null;
        String img = null;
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
                        // The description and picture are read only from the ext. Without an ext,
                        // or with non-JSON content, both stay null and are hidden.
                        desc = ext.getString("desc");
                        img = ext.getString("imgUrl");
                    }
                }
            } catch (Exception e) {
                // Content that is not JSON is shown raw as the title.
                title = content.getContent();
            }
        }
        tvTitle.setText(TextUtils.isEmpty(title) ? Constants.UNKNOWN_MESSAGE_TIP : title);
        tvDesc.setText(desc);
        // The description collapses when it is empty, so a card with only a title takes no blank
        // row.
        tvDesc.setVisibility(TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE);
        // Visibility is set on both branches because the view may still show a picture from the
        // previous message. The image is loaded only when a URL exists.
        if (TextUtils.isEmpty(img)) {
            ivImage.setVisibility(View.GONE);
        } else {
            ivImage.setVisibility(View.VISIBLE);
            IMImageLoaderUtil.displayCommonImg(img, ivImage);
        }
    }
}
