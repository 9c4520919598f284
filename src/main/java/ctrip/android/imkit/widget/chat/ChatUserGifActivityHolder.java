/*
 * Renders a custom message as an activity card with a title, a description, a GIF image and an
 * optional action button, all read from the "ext" object of the message's JSON content. When
 * parsing fails or "ext" is missing, the card is hidden through setVisibility(false). The button
 * appears only when its text is non-empty. Its URL comes from senderUrl for the user's own
 * messages and from receiverUrl otherwise, with the message id appended on request. A click opens
 * that URL and hands tracing to logAction, which sends it from a worker thread, or shows an
 * unsupported toast when there is no URL.
 */
package ctrip.android.imkit.widget.chat;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.imkit.viewmodel.ImkitChatMessage;
import ctrip.android.imdomain.utils.IMViewUtil;
import ctrip.android.imkit.dependent.ChatCommonUtil;
import ctrip.android.imkit.dependent.ChatH5Util;
import ctrip.android.imkit.manager.ChatMessageManager;
import ctrip.android.imkit.utils.IMImageLoaderUtil;
import ctrip.android.imkit.utils.Utils;
import ctrip.android.imlib.sdk.model.IMCustomMessage;
import ctrip.android.imlib.sdk.model.IMMessageContent;
import ctrip.android.imlib.sdk.ubt.IMActionLogUtil;
import ctrip.android.imlib.sdk.utils.ThreadUtils;
import ctrip.android.kit.widget.IMTextView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import accessibility.AccessibilityHelper;

/**
 * App gif活动qc holder
 *
 */
public class ChatUserGifActivityHolder extends BaseChatUserMessageHolder {

    /**
     * Robust hotfix hook: any PatchProxy.proxy call here that reports isSupported skips the method
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private View rootLayout;
    private IMTextView cardTitle, cardDesc, cardBtn;
    private ImageView cardImg;
    /**
     * The "ext" object of the current bind, reset to null at the start of each setData.
     */
    private JSONObject extJ;

    public ChatUserGifActivityHolder(Context psgContext, boolean isRightLayout) {
        super(psgContext, isRightLayout);
        rootLayout = itemView.findViewById(R.id.root_layout);
        cardTitle = (IMTextView) itemView.findViewById(R.id.card_title);
        cardImg = (ImageView) itemView.findViewById(R.id.card_img);
        AccessibilityHelper.clearAccessibility(cardImg); //取消无意义消息，无障碍播报
        cardDesc = (IMTextView) itemView.findViewById(R.id.card_desc);
        cardBtn = (IMTextView) itemView.findViewById(R.id.card_btn);
        // Here the long press is attached to the whole item view, not an inner layout.
        itemView.setOnLongClickListener(onPopWindowLongClickListener);
        setupHolderWidth(rootLayout, true);
    }

    @Override
    public int contentResId() {
        // isSelf selects the right-hand layout for the user's own messages.
        return isSelf ? R.layout.imkit_chat_item_gif_activity_right : R.layout.imkit_chat_item_gif_activity_left;
    }

    @Override
    public boolean largeWidthHolder() {
        return true;
    }

    @Override
    public List<ChatMessageManager.PopActions> getPopActions() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40226, new Class[0]);
        if (result.isSupported) {
            return (List<ChatMessageManager.PopActions>) result.result;
        }
        // Only delete is offered for this card.
        return Arrays.asList(new ChatMessageManager.PopActions[]{ChatMessageManager.PopActions.DELETE});
    }

    @Override
    public void setData(ImkitChatMessage msg, IMMessageContent content) {
        if (PatchProxy.proxy(new Object[]{msg, content}, this, changeQuickRedirect, false, 40228,
                new Class[]{ImkitChatMessage.class, IMMessageContent.class}).isSupported) {
            return;
        }
        // The content must be an IMCustomMessage or this cast throws ClassCastException.
        setData(msg, (IMCustomMessage) content);
    }

    public void setData(ImkitChatMessage msg, IMCustomMessage content) {
        if (PatchProxy.proxy(new Object[]{msg, content}, this, changeQuickRedirect, false, 40225,
                new Class[]{ImkitChatMessage.class, IMCustomMessage.class}).isSupported) {
            return;
        }
        super.setData(msg, content);
        setupHolderWidth(rootLayout, false);

        extJ = null;
        // Parse errors, or a null parse result causing NullPointerException, are swallowed without
        // logging and leave extJ null.
        try {
            JSONObject extC = JSON.parseObject(content.getContent());
            extJ = extC.getJSONObject("ext");
        } catch (Exception e) {
        }

        if (extJ == null) {
            // A card without ext data is hidden instead of showing empty views.
            setVisibility(false);
            return;
        }
        setVisibility(true);
        IMViewUtil.setText(cardTitle, extJ.getString("title"), true);
        IMViewUtil.setText(cardDesc, extJ.getString("desc"), false);

        String img = extJ.getString("img");
        IMImageLoaderUtil.displayGifImage(img, cardImg);
        // Captured for the click trace only; it is not displayed.
        final String prodId = extJ.getString("prodId");

        final String finalBtnText;
        final String finalBtnUrl;
        // Any missing level (no "btn", no direction URL object, no "app") just leaves the text or
        // URL null.
        JSONObject btnObj = extJ.getJSONObject("btn");
        String btnText = null;
        boolean isAppendMsgId = false;
        String btnUrl = null;
        if (btnObj != null) {
            btnText = btnObj.getString("text");
            // Only the string "1" in any case enables appending; "true" or a number other than 1
            // do not.
            isAppendMsgId = "1".equalsIgnoreCase(btnObj.getString("appendMsgId"));
            // Direction picks the link: senderUrl for the user's own message, receiverUrl for the
            // other side.
            JSONObject urlObj = isSelf ? btnObj.getJSONObject("senderUrl")
                    : btnObj.getJSONObject("receiverUrl");
            if (urlObj != null) {
                btnUrl = urlObj.getString("app");
            }
        }

        finalBtnText = btnText;
        // The button depends only on its text; an empty URL is handled at click time with a toast.
        if (!TextUtils.isEmpty(btnText)) {
            cardBtn.setText(btnText);
            cardBtn.setVisibility(View.VISIBLE);
            String params = null;
            if (isAppendMsgId) {
                // Example: message id 123 gives "imMsgId=123"; without appendMsgId, null is passed
                // to Utils.urlAppendParam.
                params = "imMsgId=" + messageId();
            }
            finalBtnUrl = Utils.urlAppendParam(btnUrl, params);
            // The listener is replaced on every bind, so it always uses this message's text, URL
            // and product id.
            cardBtn.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 40230,
                            new Class[]{View.class}).isSupported) {
                        return;
                    }
                    if (!TextUtils.isEmpty(finalBtnUrl)) {
                        ChatH5Util.openUrl(baseContext, finalBtnUrl);
                        logAction(finalBtnText, finalBtnUrl, prodId);
                    } else {
                        ChatCommonUtil.showToast(R.string.key_im_app_nonsupport);
                    }
                }
            });
        } else {
            // Without text the button is removed from layout; its earlier listener stays but
            // cannot be tapped.
            cardBtn.setVisibility(View.GONE);
        }
    }


    /**
     * Collects the trace fields on a worker thread through ThreadUtils.threadWork so logging does
     * not run on the click's thread.
     */
    private void logAction(final String finalBtnText, final String finalBtnUrl, final String prodId) {
        if (PatchProxy.proxy(new Object[]{finalBtnText, finalBtnUrl, prodId}, this, changeQuickRedirect, false, 40227,
                new Class[]{String.class, String.class, String.class}).isSupported) {
            return;
        }
        ThreadUtils.threadWork(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40231, new Class[0]).isSupported) {
                    return;
                }
                Map<String, Object> extObj = new HashMap<>();
                // With no presenter the gid, bizType and sessionId keys are left out; the message
                // and button fields are still sent.
                if (presenter != null) {
                    // The group id here comes from presenter.getPartnerId().
                    extObj.put("gid", presenter.getPartnerId());
                    extObj.put("bizType", presenter.getView().getBizType());
                    extObj.put("sessionId", presenter.getSessionId());
                }
                // messageId() is read when the task runs on the worker thread, not at the moment
                // of the click.
                extObj.put("msgid", messageId());
                extObj.put("productId", prodId);
                extObj.put("btntext", finalBtnText);
                extObj.put("btnurl", finalBtnUrl);
                // The channel is always sent as the fixed value "APP".
                extObj.put("channel", "APP");
                IMActionLogUtil.logTrace("c_implus_cbz83_click", extObj);
            }
        });

    }
}
