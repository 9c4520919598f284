/*
 * Renders a custom message as a stack of article rows taken from the "articles" array inside the
 * content's "ext" object, parsed with fastjson. setData clears the container and parses the
 * content. It then logs an exposure trace once per message, tracked by the presenter's view using
 * the message id and the local id. Next it adds one row per article built by generateArticleView.
 * The first article uses the top layout, and the others use the common layout. Tapping a row opens
 * its URL through ChatH5Util and logs a click code; both kinds of log are sent by logCard on the
 * network thread.
 */
package ctrip.android.imkit.widget.chat;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.imkit.viewmodel.ImkitChatMessage;
import ctrip.android.imkit.dependent.ChatH5Util;
import ctrip.android.imkit.utils.IMImageLoaderUtil;
import ctrip.android.imlib.sdk.model.IMCustomMessage;
import ctrip.android.imlib.sdk.model.IMMessageContent;
import ctrip.android.imlib.sdk.ubt.IMActionLogUtil;
import ctrip.android.imlib.sdk.utils.ThreadUtils;
import ctrip.android.kit.widget.IMImageView;
import ctrip.android.kit.widget.IMTextView;

import java.util.HashMap;
import java.util.Map;

public class ChatEBKArticleNewHolder extends BaseChatNoticeMessageHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Container that receives one child view per article on each bind.
     */
    private LinearLayout llArticleLayout;

    public ChatEBKArticleNewHolder(Context context) {
        super(context, R.layout.imkit_chat_item_ebk_article_new);
        llArticleLayout = (LinearLayout) itemView.findViewById(R.id.ebk_article_layout);
    }

    private View generateArticleView(final Context context,
                                     final ImkitChatMessage baseMessage, JSONObject jsonObject,
                                     boolean isFirst, boolean isSingle) {
        // The boolean arguments are boxed as Byte values 1 or 0 for the proxy call.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, baseMessage, jsonObject, new Byte(isFirst ? (byte) 1 : (byte) 0), new Byte(isSingle ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 39763, new Class[]{Context.class, ImkitChatMessage.class, JSONObject.class, Boolean.TYPE, Boolean.TYPE});
        if (result.isSupported) {
            return (View) result.result;
        } else if (null == context || null == jsonObject) {
            return null;
        }
        final String title = jsonObject.getString("title");
        String img = jsonObject.getString("avatar");
        final String jumpUrl = jsonObject.getString("url");
        final String articleId = jsonObject.getString("articleId");
        View itemView;
        // The first article uses the top layout and every later article uses the common layout.
        if (isFirst) {
            itemView = LayoutInflater.from(context).inflate(R.layout.imkit_chat_item_ebk_article_top, null);
        } else {
            itemView = LayoutInflater.from(context).inflate(R.layout.imkit_chat_item_ebk_article_common, null);
        }
        if (itemView == null) {
            return null;
        }

        IMImageView ivImage = (IMImageView) itemView.findViewById(R.id.ebk_article_img);
        IMTextView tvTitle;
        if (isFirst) {
            // The top layout holds two title views. For example, with one article the outer title
            // is used. With three articles the first row uses the inner title, and the other two
            // rows use the title in the common layout.
            tvTitle = (IMTextView) itemView.findViewById(isSingle ? R.id.ebk_article_title_outer : R.id.ebk_article_title_inner);
        } else {
            tvTitle = (IMTextView) itemView.findViewById(R.id.ebk_article_title);
        }
        // Each view is filled only if the inflated layout contains it, so a layout missing the
        // image or title view still yields a clickable row.
        if (ivImage != null) {
            IMImageLoaderUtil.displayCommonImg(img, ivImage);
        }
        if (tvTitle != null) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }

        // The listener captures this article's URL and id, so each row opens and logs its own
        // article.
        itemView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 39767, new Class[]{View.class}).isSupported) {
                    return;
                }
                // 跳转h5
                ChatH5Util.openUrl(context, jumpUrl, null);
                // 日志
                logCard(false, "c_implus_article_new", baseMessage, articleId);
            }
        });
        return itemView;
    }

    private void logCard(final boolean isShow, final String key, final ImkitChatMessage imkitChatMessage,
                         final String articleId) {
        if (PatchProxy.proxy(new Object[]{new Byte(isShow ? (byte) 1 : (byte) 0), key, imkitChatMessage, articleId}, this, changeQuickRedirect, false, 39764, new Class[]{Boolean.TYPE, String.class, ImkitChatMessage.class, String.class}).isSupported) {
            return;
        }
        // The map is built and logged on the network thread, including the session id read from
        // the presenter at that point. isShow true sends a trace with logTrace, and false sends a
        // code with logCode.
        ThreadUtils.runOnNetwork(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39768, new Class[0]).isSupported) {
                    return;
                }
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("msgid", imkitChatMessage.getMessageId());
                map.put("groupid", imkitChatMessage.getPartnerJId());
                map.put("sessionid", presenter.getSessionId());
                // Exposure logging passes a null articleId, so the exposure entry carries a null
                // "articleid".
                map.put("articleid", articleId);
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
        if (PatchProxy.proxy(new Object[]{msg, msgContent}, this, changeQuickRedirect, false, 39765, new Class[]{ImkitChatMessage.class, IMMessageContent.class}).isSupported) {
            return;
        }
        // Content that is not an IMCustomMessage makes this cast throw a ClassCastException.
        setData(msg, (IMCustomMessage) msgContent);
    }

    public void setData(ImkitChatMessage chatMsg, IMCustomMessage msg) {
        if (PatchProxy.proxy(new Object[]{chatMsg, msg}, this, changeQuickRedirect, false, 39762, new Class[]{ImkitChatMessage.class, IMCustomMessage.class}).isSupported) {
            return;
        }
        super.setData(chatMsg, msg);
        // This is the whole content string; the "ext" object is read from inside it after parsing.
        String ext = msg.getContent();
        // Clearing before any early return means empty, malformed or ext-less content leaves an
        // empty container instead of a previous message's articles.
        llArticleLayout.removeAllViews();

        if (TextUtils.isEmpty(ext))
            return;
        // Malformed content is caught here; such a message shows no articles.
        JSONObject contentJson;
        try {
            contentJson = JSON.parseObject(ext);
        } catch (Exception e) {
            return;
        }
        if (contentJson == null) {
            return;
        }
        JSONObject extJson = contentJson.getJSONObject("ext");
        if (extJson == null)
            return;

        // 每条卡片只记录一次曝光
        if (!presenter.getView().isEBKCardMsgShown(chatMsg.getMessageId(), chatMsg.getLocalId())) {
            // The message is marked before the log is queued, so a rebind of the same message
            // finds it already shown.
            presenter.getView().markEBKCardMsgShown(chatMsg.getMessageId(), chatMsg.getLocalId());
            logCard(true, "o_implus_article_new", chatMsg, null);
        }

        // The exposure above is logged even when "articles" is missing and no rows are added.
        JSONArray jsonArray = extJson.getJSONArray("articles");
        if (jsonArray != null) {
            int count = jsonArray.size();
            llArticleLayout.removeAllViews(); // 清空原卡片防止复用冲突
            for (int i = 0; i < count; i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // A null element or a failed inflate gives no card, and that index is skipped.
                // Because the flags use the array index, a skipped first element still leaves
                // index 1 on the common layout.
                View card = generateArticleView(baseContext, chatMsg, jsonObject, i == 0, count == 1);
                if (card != null) {
                    llArticleLayout.addView(card);
                }
            }
        }
    }
}
