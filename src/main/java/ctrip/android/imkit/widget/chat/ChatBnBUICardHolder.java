/*
 * Renders a custom chat message as a card with an image, a title, a second text line and a send
 * button, using the "ext" object inside the message's JSON content. The generic setData casts the
 * content and forwards it to the typed overload, which runs the base binding, parses the content
 * and fills the views. That overload also attaches a click listener to the send button. The
 * listener logs a click code and posts a BNBCardMessageClickEvent on the UI thread, carrying the
 * values read for this message. When "ext" is absent or the JSON cannot be parsed, the image and
 * texts are cleared and the listener is removed.
 */
package ctrip.android.imkit.widget.chat;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.train.R;

import ctrip.android.imkit.viewmodel.ImkitChatMessage;
import ctrip.android.imdomain.model.event.BNBCardMessageClickEvent;
import ctrip.android.imkit.utils.IMImageLoaderUtil;
import ctrip.android.imlib.sdk.manager.EventBusManager;
import ctrip.android.imlib.sdk.model.IMCustomMessage;
import ctrip.android.imlib.sdk.model.IMMessageContent;
import ctrip.android.imlib.sdk.ubt.IMActionLogUtil;
import ctrip.android.kit.widget.IMImageView;
import ctrip.android.kit.widget.IMTextView;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatBnBUICardHolder extends BaseChatNoticeMessageHolder {
    /**
     * Every PatchProxy.proxy call in this class receives this static field; when a call reports
     * isSupported, the method returns before its own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private IMImageView ivImg; // 图片

    private IMTextView tvTitle; // 标题

    private IMTextView tvDescription; // 描述

    private IMTextView tvSend; // 发送按钮

    /**
     * The four views are looked up once, from the layout passed to super; setData then uses them
     * without null checks.
     */
    public ChatBnBUICardHolder(Context context) {
        super(context, R.layout.imkit_chat_item_bnb_card);
        ivImg = (IMImageView) itemView.findViewById(R.id.card_img);
        tvTitle = (IMTextView) itemView.findViewById(R.id.card_title);
        tvDescription = (IMTextView) itemView.findViewById(R.id.card_description);
        tvSend = (IMTextView) itemView.findViewById(R.id.card_send);
    }

    @Override
    public void setData(ImkitChatMessage msg, IMMessageContent content) {
        if (PatchProxy.proxy(new Object[]{msg, content}, this, changeQuickRedirect, false, 39738, new Class[]{ImkitChatMessage.class, IMMessageContent.class}).isSupported) {
            return;
        }
        // Content that is not an IMCustomMessage makes this cast throw a ClassCastException.
        setData(msg, (IMCustomMessage) content);
    }

    public void setData(ImkitChatMessage msg, IMCustomMessage message) {
        if (PatchProxy.proxy(new Object[]{msg, message}, this, changeQuickRedirect, false, 39737, new Class[]{ImkitChatMessage.class, IMCustomMessage.class}).isSupported) {
            return;
        }
        // The base binding runs before the null check, so base state is updated even for a null
        // message. A null message returns without touching the card views.
        super.setData(msg, message);
        if (message == null)
            return;
        String content = message.getContent();
        try {
            // Malformed content is caught below and clears the card as a missing "ext" does.
            JSONObject contentObj = new JSONObject(content);
            JSONObject extObj = contentObj.optJSONObject("ext");
            if (extObj != null) {
                // optString yields an empty string for a missing key, so absent fields reach the
                // views and the click event as empty strings rather than null.
                String title = extObj.optString("cardTitle");
                String description = extObj.optString("cardDescription");
                String img = extObj.optString("cardImg");
                String price = extObj.optString("cardPrice");
                String jumpUrl = extObj.optString("cardDetailUrl");
                IMImageLoaderUtil.displayCommonImg(img, ivImg);
                tvTitle.setText(title);
                tvDescription.setText(price);
                // The listener captures this message's values. It is cleared below when "ext"
                // is absent, so a message without "ext" keeps no earlier listener.
                tvSend.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 39739, new Class[]{View.class}).isSupported) {
                            return;
                        }
                        IMActionLogUtil.logCode("im_click_bnb_room");
                        // The event receives true followed by the captured title, description,
                        // image, URL and price, in that order, so this card's listener always
                        // posts this card's values.
                        EventBusManager.postOnUiThread(new BNBCardMessageClickEvent(true, title, description, img, jumpUrl, price));
                    }
                });
            } else {
                // The views are reset exactly as in the JSONException handler below, so a card
                // with no "ext" and a card with malformed content look the same.
                IMImageLoaderUtil.displayCommonImg("", ivImg);
                tvTitle.setText("");
                tvDescription.setText("");
                tvSend.setOnClickListener(null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            IMImageLoaderUtil.displayCommonImg("", ivImg);
            tvTitle.setText("");
            tvDescription.setText("");
            tvSend.setOnClickListener(null);
        }
    }

}
