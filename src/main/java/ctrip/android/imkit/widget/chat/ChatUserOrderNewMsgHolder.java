/*
 * Turns a custom chat message that carries order JSON into an order card. setData parses the
 * message content, reads its ext object and the orderInfo inside it into an AIOrderInfo, and fills
 * the title, description, status and icon. Incoming cards also get a card title, and the button
 * row is handed to ChatUserSelfCardBtnsView. The cached contentJson, extJson and msgAction are
 * shared with clickable, shouldTranslate and onSessionInvalid, so those methods see whatever the
 * last setData call parsed. The button row registers for events on attach and unregisters on
 * detach or release.
 */
package ctrip.android.imkit.widget.chat;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.imdomain.IMFontStyle;
import ctrip.android.imkit.viewmodel.ImkitChatMessage;
import ctrip.android.imdomain.utils.IMViewUtil;
import ctrip.android.imkit.manager.ChatMessageManager;
import ctrip.android.imkit.utils.DensityUtils;
import ctrip.android.imkit.utils.IMImageLoaderUtil;
import ctrip.android.imkit.utils.IMLogWriterUtil;
import ctrip.android.imkit.widget.ChatUserSelfCardBtnsView;
import ctrip.android.imkit.widget.dialog.orders.IMKitPopOrders;
import ctrip.android.imlib.sdk.implus.ai.AIOrderInfo;
import ctrip.android.imlib.sdk.model.IMCustomMessage;
import ctrip.android.imlib.sdk.model.IMMessageContent;
import ctrip.android.imlib.sdk.utils.IMLocaleUtil;
import ctrip.android.kit.widget.IMImageView;
import ctrip.android.kit.widget.IMTextView;

import java.util.Arrays;
import java.util.List;

import accessibility.AccessibilityHelper;

public class ChatUserOrderNewMsgHolder extends BaseChatUserMessageHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private View orderCardLy;
    private RelativeLayout orderInfoBigLayout;

    private LinearLayout orderInfoLy;
    private IMTextView orderTitle;
    private IMTextView orderDesc;
    private IMTextView orderPrice;
    private IMTextView orderStatus;
    private IMTextView cardTitle;
    private IMCustomMessage messageContent;
    private IMImageView orderBU;
    private ChatUserSelfCardBtnsView actionsLayout;
    /**
     * Parsed message content. It is reset to null at the start of each bind and stays null when
     * parsing fails.
     */
    private JSONObject contentJson;
    /**
     * The content's "action" value. clickable, shouldTranslate and onSessionInvalid branch on it,
     * and null means no action was parsed.
     */
    private String msgAction;
    private JSONObject extJson;

    public ChatUserOrderNewMsgHolder(Context context, boolean isSelf) {
        super(context, isSelf);
        orderCardLy = itemView.findViewById(R.ViewIds.order_layout);
        orderInfoBigLayout = (RelativeLayout) itemView.findViewById(R.ViewIds.order_info_layout);
        orderInfoLy = (LinearLayout) itemView.findViewById(R.ViewIds.order_info);
        orderTitle = (IMTextView) itemView.findViewById(R.ViewIds.order_title);
        // Only incoming cards look up cardTitle, so it stays null when isSelf. Every later use of
        // it is guarded by !isSelf. The two sides also read the icon from different view ids.
        if (!isSelf) {
            cardTitle = (IMTextView) itemView.findViewById(R.ViewIds.card_title);
            orderBU = (IMImageView) itemView.findViewById(R.ViewIds.pop_order_bu);
            orderTitle.setTextBold(IMFontStyle.BOLD);
        } else {
            orderBU = (IMImageView) itemView.findViewById(R.ViewIds.order_bu);
            orderTitle.setTextBold(IMFontStyle.MEDIUM);
        }
        orderDesc = (IMTextView) itemView.findViewById(R.ViewIds.order_subtitle1);
        orderPrice = (IMTextView) itemView.findViewById(R.ViewIds.order_price);
        orderPrice.setTextBold(IMFontStyle.BOLD);
        // setData never writes orderPrice, yet its text is still read into the spoken label.
        orderPrice.setVisibility(View.GONE);
        orderStatus = (IMTextView) itemView.findViewById(R.ViewIds.order_status);
        actionsLayout = (ChatUserSelfCardBtnsView) itemView.findViewById(R.ViewIds.notify_actions);
        actionsLayout.setClickable(true);
        orderCardLy.setOnLongClickListener(onPopWindowLongClickListener);
        setupHolderWidth(orderCardLy, true);
    }

    /**
     * Falls back in order from ext.title to ext.text to content.title. It can return null when the
     * JSON lookups find no key and content is null.
     */
    private String getCardTitle(JSONObject extJson, JSONObject content) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{extJson, content}, this, changeQuickRedirect, false,
                40265, new Class[]{JSONObject.class, JSONObject.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        String title = "";
        if (extJson != null) {
            title = extJson.getString("title");
            if (TextUtils.isEmpty(title)) {
                title = extJson.getString("text");
            }
        }
        if (TextUtils.isEmpty(title) && content != null) {
            title = content.getString("title");
            // The check looks for the two characters backslash and n, not a newline. Stored text
            // Flight\nDetails written with a literal backslash becomes "Flight".
            if (!TextUtils.isEmpty(title) && title.contains("\\n")) {
                title = title.substring(0, title.indexOf("\\n"));
            }
        }
        return title;
    }

    @Override
    public boolean largeWidthHolder() {
        return true;
    }

    @Override
    public boolean strokeBackgroundStyle() {
        return true;
    }

    @Override
    public boolean needRecall() {
        return false;
    }

    /**
     * Checks run in order: a translation state makes the card unclickable, and a missing session
     * id on either side allows clicks. A different session blocks clicks, a CARD07 action allows
     * them, and otherwise clicks need the chat status "agent", in any case.
     */
    public boolean clickable() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40266, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        if (checkTranslateClickable()) {
            return false;
        }

        String msgSessionId = this.mMsgSessionId;
        String currentSessionId = presenter.getSessionId();
        if (TextUtils.isEmpty(msgSessionId) || TextUtils.isEmpty(currentSessionId)) {
            return true;
        }

        if (!TextUtils.equals(msgSessionId, currentSessionId)) {
            return false;
        }

        if (ChatUserSelfCardBtnsView.card07(msgAction)) {
            return true;
        }

        String currentChatStatus = presenter.getView().currentChatStatus();
        return "agent".equalsIgnoreCase(currentChatStatus);
    }

    @Override
    public int contentResId() {
        // Outgoing messages use the right-side layout and incoming ones the left v2 layout. This
        // matches the view lookups in the constructor.
        return isSelf ? R.layout.imkit_chat_item_order_new_right : R.layout.imkit_chat_item_order_new_left_v2;
    }

    @Override
    public List<ChatMessageManager.PopActions> getPopActions() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40268, new Class[0]);
        if (result.isSupported) {
            return (List<ChatMessageManager.PopActions>) result.result;
        }

        // Delete is the only long-press action offered. The returned list has a fixed size.
        return Arrays.asList(ChatMessageManager.PopActions.DELETE);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 40267, new Class[]{View.class})
                .isSupported) {
            return;
        }
        super.onClick(v);
    }

    @Override
    public void onReleaseHolder() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40272, new Class[0]).isSupported) {
            return;
        }
        if (actionsLayout != null) {
            // Drops the button row's event registration before the base release runs.
            actionsLayout.unregisterEvent();
        }
        super.onReleaseHolder();
    }

    @Override
    public boolean shouldTranslate() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40273, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Only CARD04 and CARD07 cards offer translation. A null msgAction is not in the list, so
        // it gives false.
        List<String> translateActions = Arrays.asList("CARD04", "CARD07");
        return translateActions.contains(msgAction);
    }

    /**
     * Only CARD07 cards react, and the check uses the action from the previous bind. The buttons
     * are disabled after rebinding, because setData rebuilds the button row.
     */
    public void onSessionInvalid(ImkitChatMessage chatMessage, IMCustomMessage content) {
        if (PatchProxy.proxy(new Object[]{chatMessage, content}, this, changeQuickRedirect, false, 40269,
                new Class[]{ImkitChatMessage.class, IMCustomMessage.class}).isSupported) {
            return;
        }
        if (ChatUserSelfCardBtnsView.card07(msgAction)) {
            setData(chatMessage, content);
            if (actionsLayout != null) {
                actionsLayout.disableButtons();
            }
        }
    }

    @Override
    public void setData(ImkitChatMessage chatMessage, IMMessageContent content) {
        if (PatchProxy.proxy(new Object[]{chatMessage, content}, this, changeQuickRedirect, false, 40274,
                new Class[]{ImkitChatMessage.class, IMMessageContent.class}).isSupported) {
            return;
        }
        // Content that is not an IMCustomMessage throws ClassCastException here.
        setData(chatMessage, (IMCustomMessage) content);
    }

    @Override
    public void onViewDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40270, new Class[0]).isSupported) {
            return;
        }
        if (actionsLayout != null) {
            actionsLayout.unregisterEvent();
        }
        super.onViewDetachedFromWindow();
    }

    @Override
    public void onViewAttachedToWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40271, new Class[0]).isSupported) {
            return;
        }
        if (actionsLayout != null) {
            // Registers the button row's events on attach, pairing with the unregister calls in
            // detach and release.
            actionsLayout.registerEvent();
        }
        super.onViewAttachedToWindow();
    }

    @Override
    public void onSessionInvalid(ImkitChatMessage chatMessage, IMMessageContent content) {
        if (PatchProxy
                .proxy(new Object[] {chatMessage, content}, this, changeQuickRedirect, false, 40275,
                        new Class[] {ImkitChatMessage.class, IMMessageContent.class})
                .isSupported) {
            return;
        }
        // Forwards to the IMCustomMessage overload, with the same cast rule as setData.
        onSessionInvalid(chatMessage, (IMCustomMessage) content);
    }

    public void setData(ImkitChatMessage chatMessage, IMCustomMessage content) {
        if (PatchProxy.proxy(new Object[]{chatMessage, content}, this, changeQuickRedirect, false, 40264,
                new Class[]{ImkitChatMessage.class, IMCustomMessage.class}).isSupported) {
            return;
        }
        // The base binding runs first, even when content is null. clickable later relies on the
        // session id the base class holds.
        super.setData(chatMessage, content);
        messageContent = content;
        setupHolderWidth(orderCardLy, false);
        // A null content returns here and leaves the views showing whatever the previous bind set.
        if (messageContent == null) {
            return;
        }
        AIOrderInfo orderInfo = null;
        // These are cleared so that a recycled holder never keeps the previous message's action or
        // JSON when parsing fails partway.
        contentJson = null;
        extJson = null;
        msgAction = null;
        // Any failure here, such as missing "ext" or malformed orderInfo JSON, is only printed.
        // orderInfo then stays null and the card is cleared of the previous bind.
        try {
            contentJson = JSON.parseObject(content.getContent());
            extJson = contentJson.getJSONObject("ext");
            String orderInfoStr = extJson.getString("orderInfo");

            orderInfo = JSON.parseObject(orderInfoStr, AIOrderInfo.class);
            msgAction = contentJson.getString("action");

            // This runs after orderInfo and msgAction are set, so a failure here keeps them.
            removeDotLoading(extJson.getString("reqMsgId"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (orderInfo == null) {
            orderTitle.setText("");
            orderDesc.setText("");
            IMViewUtil.setText(orderStatus, "", true);
            orderBU.setVisibility(View.GONE);
            // The button row is hidden so a recycled card shows no stale buttons. Click listeners
            // are removed from whichever container this side uses.
            actionsLayout.setVisibility(View.GONE);
            if (!isSelf) {
                IMViewUtil.setText(cardTitle, "", true);
                orderInfoLy.setOnClickListener(null);
            } else {
                orderInfoBigLayout.setOnClickListener(null);
            }
            return;
        }

        orderTitle.setText(orderInfo.title);
        // Description and price come joined from AIOrderInfo into one line.
        orderDesc.setText(orderInfo.getDescAndPrice());
        if (!isSelf) {
            IMViewUtil.setText(cardTitle, getCardTitle(extJson, contentJson), true);
        }
        IMViewUtil.setText(orderStatus, orderInfo.status, true);

        // An empty icon URL hides the icon view. Otherwise the image loads with the current
        // right-to-left setting.
        if (TextUtils.isEmpty(orderInfo.getIconUrl())) {
            orderBU.setVisibility(View.GONE);
        } else {
            orderBU.setVisibility(View.VISIBLE);
            IMImageLoaderUtil.displayCommonImg(orderInfo.getIconUrl(), orderBU, IMLocaleUtil.isRTLOpen());
        }

        // A final copy is needed so the anonymous listener can capture the order.
        final AIOrderInfo finalOrderInfo = orderInfo;
        View.OnClickListener orderInfoClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 40276,
                        new Class[]{View.class}).isSupported) {
                    return;
                }
                // Logs the click with index -1, then opens the order using the view's business
                // type.
                IMLogWriterUtil.logOrderClick(presenter, msgAction, -1, chatMessage.getMessageId());
                IMKitPopOrders.jumpOrder(baseContext, finalOrderInfo, presenter.getView().getBizType());
            }
        };
        // clickable() is evaluated once here, so the button row keeps that state until the next
        // bind. A true return drops the card's bottom padding.
        boolean noDefPaddingBottom = actionsLayout.initViewFromCard04(presenter, chatMessage, content, clickable(),
                contentJson, extJson, getContentWidth(), !isSelf);

        // 按钮区域初始化结果决定底部是否保留padding
        orderCardLy.setPadding(DensityUtils.getPxForRes(R.dimen.imkit_new_msg_horizontal_padding),
                DensityUtils.getPxForRes(R.dimen.imkit_new_msg_vertical_padding),
                DensityUtils.getPxForRes(R.dimen.imkit_new_msg_horizontal_padding),
                noDefPaddingBottom ? 0 : DensityUtils.getPxForRes(R.dimen.imkit_new_msg_vertical_padding));

        // 适老化、委托朗读
        String title = orderStatus.getText().toString() + " " + orderPrice.getText().toString() + " "
                + orderTitle.getText().toString() + " " + orderDesc.getText().toString();
        // The click listener and spoken label go on the inner info container for this side.
        // Incoming cards also make the card title focusable for accessibility.
        if (!isSelf) {
            orderInfoLy.setOnClickListener(orderInfoClickListener);
            AccessibilityHelper.setAccessibleButton(orderInfoLy, title);
            AccessibilityHelper.enableAccessibilityFocus(cardTitle);
        } else {
            orderInfoBigLayout.setOnClickListener(orderInfoClickListener);
            AccessibilityHelper.setAccessibleButton(orderInfoBigLayout, title);
        }
        // Accessibility on the outer card is cleared after the inner container gets its label.
        AccessibilityHelper.clearAccessibility(orderCardLy);
    }

}
