/*
 * Renders a custom chat message as an order card and lets the user confirm that order, pick
 * another one, or say the question is about no order. setData parses the message JSON. The "order"
 * object under "ext" fills the card, and the "revisit" entry supplies the guide text and button
 * list. Each button's click listener either posts an ActionOrderChangeEvent on the event bus or
 * asks the chat view to open its order chooser. Show and click traces are logged on a worker
 * thread and carry both the card's order id and the chat's current order id. Every method first
 * asks PatchProxy.proxy and returns at once when it reports the call as supported.
 */
package ctrip.android.imkit.widget.chat;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.train.R;

import ctrip.android.imkit.viewmodel.ImkitChatMessage;
import ctrip.android.imdomain.utils.IMViewUtil;
import ctrip.android.imkit.manager.ChatMessageManager;
import ctrip.android.imkit.utils.IMImageLoaderUtil;
import ctrip.android.imkit.utils.Utils;
import ctrip.android.imkit.viewmodel.events.ActionOrderChangeEvent;
import ctrip.android.imkit.widget.ChatUserSelfCardBtnsView;
import ctrip.android.imkit.widget.dialog.orders.IMKitPopOrders;
import ctrip.android.imkit.widget.dialog.orders.IMOrderDialogCloseData;
import ctrip.android.imkit.widget.dialog.orders.IMOrderDialogReqData;
import ctrip.android.imlib.sdk.implus.ai.AIOrderInfo;
import ctrip.android.imlib.sdk.implus.ai.BTN;
import ctrip.android.imlib.sdk.implus.ai.Revisit;
import ctrip.android.imlib.sdk.manager.EventBusManager;
import ctrip.android.imlib.sdk.model.IMCustomMessage;
import ctrip.android.imlib.sdk.model.IMMessageContent;
import ctrip.android.imlib.sdk.ubt.IMActionLogUtil;
import ctrip.android.imlib.sdk.utils.ThreadUtils;
import ctrip.android.kit.widget.IMImageView;
import ctrip.android.kit.widget.IMTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import accessibility.AccessibilityHelper;

public class ChatUserOrderSelectHolder extends BaseChatUserMessageHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Sent as the event source, the no-order source and the order-chooser source, so receivers can
     * tell that a request came from this card.
     */
    private static final String source = "reordconfirm";

    /**
     * Kept from the last bind so they can be handed to the button view model together with
     * msgAction.
     */
    private JSONObject contentJson;
    private JSONObject extJson;

    private String msgAction;
    /**
     * Reset to null on each bind before parsing; it stays null when the content has no usable
     * order.
     */
    private String msgOrderId;  //本卡片上所对应的订单号
    /**
     * Read at click time by the card and button listeners, so a listener always acts on the most
     * recent bind.
     */
    private AIOrderInfo orderInfo;
    // 订单卡片
    private View orderCard;
    private View orderInfoView;
    private IMTextView orderGuide;
    private IMTextView orderTitle;
    private IMTextView orderStatus;
    private IMTextView orderDesc;
    private IMTextView orderPrice;
    private IMImageView orderBU;
    private ChatUserSelfCardBtnsView actionsLayout;

    public ChatUserOrderSelectHolder(Context context, boolean isSelf) {
        super(context, isSelf);
        orderCard = itemView.findViewById(R.id.order_layout);
        orderInfoView = itemView.findViewById(R.id.order_info);
        orderGuide = (IMTextView) itemView.findViewById(R.id.order_guide);
        orderTitle = (IMTextView) itemView.findViewById(R.id.order_title);
        orderDesc = (IMTextView) itemView.findViewById(R.id.order_subtitle1);
        orderPrice = (IMTextView) itemView.findViewById(R.id.order_price);
        // orderPrice不展示
        orderPrice.setVisibility(View.GONE);
        orderStatus = (IMTextView) itemView.findViewById(R.id.order_status);
        orderBU = (IMImageView) itemView.findViewById(R.id.order_bu);
        actionsLayout = (ChatUserSelfCardBtnsView) itemView.findViewById(R.id.notify_actions);
        actionsLayout.setClickable(true);
        // A placeholder listener; setData replaces it with one that opens the bound order.
        orderCard.setOnClickListener(this);
        orderCard.setOnLongClickListener(onPopWindowLongClickListener);
        setupHolderWidth(orderCard, true);
        AccessibilityHelper.enableAccessibilityFocus(orderGuide);
        AccessibilityHelper.enableAccessibilityFocus(orderInfoView);
    }

    @Override
    public List<ChatMessageManager.PopActions> getPopActions() {
        return null;
    }

    /**
     * Posts an order change event for the card's order. confirmSameOrder tells receivers whether
     * the user confirmed the order the chat is already about. For example, card "A1" and chat "A1"
     * give true, and card "A1" and chat "B2" give false. TextUtils.equals also treats two nulls as
     * equal.
     */
    private void confirmOrderEnquire(AIOrderInfo orderInfo) {
        if (PatchProxy.proxy(new Object[]{orderInfo}, this, changeQuickRedirect, false, 40279, new Class[]{AIOrderInfo.class}).isSupported) {
            return;
        }
        ActionOrderChangeEvent event = new ActionOrderChangeEvent(orderInfo, chatId, 0);
        event.source = ChatUserOrderSelectHolder.source;
        event.confirmSameOrder = TextUtils.equals(orderInfo.orderID, presenter.getView().getOrderIdStr());
        EventBusManager.post(event);
    }

    private void logCardShow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40280, new Class[0]).isSupported) {
            return;
        }
        // The trace runs on a worker thread. The card's order id is taken when the trace is
        // queued, so a later rebind of the holder does not change it.
        final String cardOrderId = msgOrderId;
        ThreadUtils.threadWork(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40287, new Class[0]).isSupported) {
                    return;
                }
                Map<String, Object> traceMap = new HashMap<>();
                traceMap.put("gid", chatId);
                traceMap.put("bizType", presenter.getView().getBizType());
                traceMap.put("sessionId", presenter.getSessionId());
                traceMap.put("cardord", cardOrderId);
                traceMap.put("chatord", presenter.getView().getOrderIdStr());
                IMActionLogUtil.logTrace("o_implus_reordconfirm", traceMap);
            }
        });
    }

    /**
     * Unlike logCardShow, msgOrderId is read when the runnable runs, not when it is queued, so a
     * rebind that happens first changes the cardord value. The action argument is one of
     * "confirm", "other" or "noord".
     */
    private void logCardClick(final String action) {
        if (PatchProxy.proxy(new Object[]{action}, this, changeQuickRedirect, false, 40281, new Class[]{String.class}).isSupported) {
            return;
        }
        ThreadUtils.threadWork(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40288, new Class[0]).isSupported) {
                    return;
                }
                Map<String, Object> traceMap = new HashMap<>();
                traceMap.put("gid", chatId);
                traceMap.put("bizType", presenter.getView().getBizType());
                traceMap.put("sessionId", presenter.getSessionId());
                traceMap.put("cardord", msgOrderId);
                traceMap.put("chatord", presenter.getView().getOrderIdStr());
                traceMap.put("action", action);
                IMActionLogUtil.logTrace("c_implus_reordconfirm", traceMap);
            }
        });
    }

    /**
     * Static so it needs no bound card: the event carries a null order and the given service code.
     * The "ps" button passes 1.
     */
    public static void nonOrderEnquire(String chatId, int nonOrderService) {
        if (PatchProxy.proxy(new Object[]{chatId, nonOrderService}, null, changeQuickRedirect, true, 40278, new Class[]{String.class, int.class}).isSupported) {
            return;
        }
        ActionOrderChangeEvent event = new ActionOrderChangeEvent((AIOrderInfo) null, chatId, 0);
        event.noneOrderService = nonOrderService;
        event.source = ChatUserOrderSelectHolder.source;
        event.noneOrderSource = ChatUserOrderSelectHolder.source;
        EventBusManager.post(event);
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
    public int contentResId() {
        return isSelf ? R.layout.imkit_chat_item_order_select_right : R.layout.imkit_chat_item_order_select_left;
    }

    /**
     * Casts to IMCustomMessage, so any other content type fails here with a ClassCastException.
     */
    @Override
    public void setData(ImkitChatMessage baseMessage, IMMessageContent baseMessageContent) {
        if (PatchProxy.proxy(new Object[]{baseMessage, baseMessageContent}, this, changeQuickRedirect, false, 40282, new Class[]{ImkitChatMessage.class, IMMessageContent.class}).isSupported) {
            return;
        }
        setData(baseMessage, (IMCustomMessage) baseMessageContent);
    }

    public void setData(ImkitChatMessage baseMessage, IMCustomMessage baseMessageContent) {
        if (PatchProxy.proxy(new Object[]{baseMessage, baseMessageContent}, this, changeQuickRedirect, false, 40277, new Class[]{ImkitChatMessage.class, IMCustomMessage.class}).isSupported) {
            return;
        }
        super.setData(baseMessage, baseMessageContent);
        setupHolderWidth(orderCard, false);
        if (baseMessageContent == null) {
            return;
        }

        // Clearing both fields first keeps a reused holder from showing the previous message's
        // order when this content fails to parse.
        Revisit revisit = null;
        orderInfo = null;
        msgOrderId = null;
        // Missing content or a missing "ext" throws inside this block; the catch swallows it and
        // orderInfo stays null. If the revisit parse fails after the order was read, the card
        // still shows, but with no guide text and no buttons.
        try {
            contentJson = JSON.parseObject(baseMessageContent.getContent());
            msgAction = contentJson.getString("action");
            extJson = contentJson.getJSONObject("ext");
            JSONObject orderJson = extJson.getJSONObject("order");
            if (null != orderJson) {
                orderInfo = JSON.parseObject(orderJson.toString(), AIOrderInfo.class);
                if (null != orderInfo) {
                    // The "orderId" and "desc" keys override whatever the bean parse put into
                    // orderID and desp1.
                    msgOrderId = orderJson.getString("orderId");
                    orderInfo.orderID = msgOrderId;
                    orderInfo.desp1 = orderJson.getString("desc");
                }
            }
            revisit = JSON.parseObject(extJson.getString("revisit"), Revisit.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A message without an order hides the whole holder, and no show trace is logged.
        if (orderInfo == null) {
            setVisibility(false);
            return;
        }
        logCardShow();
        IMViewUtil.setText(orderGuide, revisit != null ? revisit.title : null, true);
        orderTitle.setText(orderInfo.title);
        IMViewUtil.setText(orderStatus, orderInfo.status, true);
        orderDesc.setText(orderInfo.getDescAndPrice());
        // With no icon URL, the business icon is removed from the layout instead of showing an
        // empty image.
        if (TextUtils.isEmpty(orderInfo.getIconUrl())) {
            orderBU.setVisibility(View.GONE);
        } else {
            orderBU.setVisibility(View.VISIBLE);
            IMImageLoaderUtil.displayCommonImg(orderInfo.getIconUrl(), orderBU);
        }
        orderCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 40285, new Class[]{View.class}).isSupported) {
                    return;
                }
                IMKitPopOrders.jumpOrder(baseContext, orderInfo, presenter.getView().getBizType());
            }
        });
        List<BTN> btnList = revisit != null ? revisit.btnList : null;
        // With no buttons, the divider above the action row is hidden as well.
        if (Utils.emptyList(btnList)) {
            actionsLayout.setVisibility(View.GONE);
            itemView.findViewById(R.id.order_divider).setVisibility(View.GONE);
        } else {
            ChatUserSelfCardBtnsView.SelfBTNModel btnsModel = new ChatUserSelfCardBtnsView.SelfBTNModel();
            btnsModel.baseMessage = baseMessage;
            btnsModel.baseMessageContent = baseMessageContent;
            btnsModel.contentJson = contentJson;
            btnsModel.extJson = extJson;
            btnsModel.msgId = baseMessage.getMessageId();
            btnsModel.msgAction = msgAction;
            btnsModel.horizontalDivider = -1;
            btnsModel.clientActions = new ArrayList<>();
            // Null entries in the list are skipped, so the button count can be lower than
            // btnList.size().
            for (int i = 0; i < btnList.size(); i++) {
                ChatUserSelfCardBtnsView.ClientBtn clientBtn = new ChatUserSelfCardBtnsView.ClientBtn();
                final BTN btn = btnList.get(i);
                if (btn == null) {
                    continue;
                }
                clientBtn.bgType = 1;
                clientBtn.clientTag = btn.action;
                clientBtn.actionTitle = btn.title;
                clientBtn.clickListener = new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 40286, new Class[]{View.class}).isSupported) {
                            return;
                        }
                        // Only three action strings have handlers; a button with any other action
                        // is drawn but does nothing here. "continue" and "ps" disable the row
                        // after use. "as" leaves the buttons enabled, so the user can open the
                        // chooser again.
                        if ("continue".equals(btn.action)) {
                            confirmOrderEnquire(orderInfo);
                            actionsLayout.disableButtons(v, btn.action);
                            logCardClick("confirm");
                        } else if ("as".equals(btn.action)) {
                            IMOrderDialogCloseData closeData = new IMOrderDialogCloseData(IMOrderDialogCloseData.Scene.ALLSelect_Order);
                            closeData.sourceCallPop = ChatUserOrderSelectHolder.source;
                            closeData.msgIdCallPop = messageId();
                            // Tells the chooser which order the card already shows, through
                            // currentOrderId.
                            IMOrderDialogReqData reqData = new IMOrderDialogReqData(2);
                            reqData.currentOrderId = msgOrderId;
                            presenter.getView().chooseOtherOrder(null, reqData, null);
                            logCardClick("other");
                        } else if ("ps".equals(btn.action)) {
                            nonOrderEnquire(chatId, 1);
                            actionsLayout.disableButtons(v, btn.action);
                            logCardClick("noord");
                        }
                    }
                };
                btnsModel.clientActions.add(clientBtn);
            }
            // initCommonBtns decides whether the row is shown, and the divider follows that
            // result.
            boolean shouldShow = actionsLayout.initCommonBtns(presenter, btnsModel, getContentWidth());
            itemView.findViewById(R.id.order_divider).setVisibility(shouldShow ? View.VISIBLE : View.GONE);
        }
    }

}
