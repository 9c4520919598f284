/*
 * Binds a hotel highlight card from a custom message whose content is JSON. setData parses it,
 * takes the title from ext.title or else the top-level title, and shows ext.avatar as the picture,
 * hiding the picture when there is none. logCard sends the show and tap events from a task handed
 * to ThreadUtils.runOnNetwork instead of running them on the caller's thread.
 */
package ctrip.android.imkit.widget.chat;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eltatro.train.R;

import java.util.HashMap;
import java.util.Map;

import ctrip.android.imkit.utils.IMImageLoaderUtil;
import ctrip.android.imkit.viewmodel.ImkitChatMessage;
import ctrip.android.imlib.sdk.model.IMCustomMessage;
import ctrip.android.imlib.sdk.model.IMMessageContent;
import ctrip.android.imlib.sdk.ubt.IMActionLogUtil;
import ctrip.android.imlib.sdk.utils.ThreadUtils;
import ctrip.android.kit.widget.IMImageView;
import ctrip.android.kit.widget.IMTextView;

/**
 * A hotel's highlight card in a chat with the hotel (EBK): the title and picture its ext carries,
 * falling back to the card's own title.
 */
public class ChatEBKHighLightHolder extends BaseChatNoticeMessageHolder {

    private final IMImageView image;
    private final IMTextView title;

    public ChatEBKHighLightHolder(Context context) {
        super(context, R.layout.imkit_chat_item_ebk_article_common);
        image = itemView.findViewById(R.id.ebk_article_img);
        title = itemView.findViewById(R.id.ebk_article_title);
    }

    /** Logs the card's showing (trace) or a tap on it (code). */
    public static void logCard(final boolean isShow, final String key, final String sessionId, final String supplierId, final String chatId) {
        // Building the map and sending the event both run on the thread runOnNetwork picks. The
        // values reach the task through the final parameters.
        ThreadUtils.runOnNetwork(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> map = new HashMap<>();
                map.put("groupid", chatId);
                map.put("sessionid", sessionId);
                map.put("masterhotelid", supplierId);
                // isShow picks logTrace for a showing and logCode for a tap; key names the event,
                // and the map carries the chat, session and hotel ids.
                if (isShow) {
                    IMActionLogUtil.logTrace(key, map);
                } else {
                    IMActionLogUtil.logCode(key, map);
                }
            }
        });
    }

    @Override
    public void setData(ImkitChatMessage msg, IMMessageContent msgContent) {
        // The cast requires msgContent to be an IMCustomMessage or null; anything else throws
        // ClassCastException.
        setData(msg, (IMCustomMessage) msgContent);
    }

    public void setData(ImkitChatMessage chatMsg, IMCustomMessage msg) {
        super.setData(chatMsg, msg);
        // On missing or unparsable content the method returns before touching the views, so the
        // title and picture keep whatever they showed before.
        if (msg == null || TextUtils.isEmpty(msg.getContent())) {
            return;
        }
        JSONObject content;
        try {
            content = JSON.parseObject(msg.getContent());
        } catch (Exception e) {
            return;
        }
        if (content == null) {
            return;
        }
        JSONObject ext = content.getJSONObject("ext");
        // The ext title wins only when it is non-empty. For example,
        // {"title":"A","ext":{"title":""}} shows "A", and content with no ext also falls back to
        // the top-level title.
        String text = ext != null && !TextUtils.isEmpty(ext.getString("title")) ? ext.getString("title") : content.getString("title");
        if (title != null) {
            title.setText(text);
        }
        String img = ext != null ? ext.getString("avatar") : null;
        // The picture is loaded only when ext carries a non-empty avatar string; otherwise the
        // picture view is hidden.
        if (image != null) {
            if (TextUtils.isEmpty(img)) {
                image.setVisibility(View.GONE);
            } else {
                image.setVisibility(View.VISIBLE);
                IMImageLoaderUtil.displayCommonImg(img, image);
            }
        }
    }
}
