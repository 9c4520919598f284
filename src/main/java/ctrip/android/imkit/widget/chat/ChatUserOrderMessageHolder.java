/*
 * Renders a custom message as an order card. The body is parsed with org.json, and its "ext"
 * object is handed to OrderMessage.parseJson together with two localized date labels. The
 * resulting order fills the title, price, status, date or product image, business-type label and
 * order ID. orderDetail is the state shared with onClick: setData resets and refills it on each
 * bind, and a tap on the sender's card passes it to the presenter's view to open the order detail.
 * A failed parse clears the text fields and hides the image so a reused holder shows nothing
 * stale.
 */
package ctrip.android.imkit.widget.chat;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;

import com.eltatro.train.R;

import ctrip.android.imkit.viewmodel.ImkitChatMessage;
import ctrip.android.imdomain.utils.IMTextUtil;
import ctrip.android.imkit.manager.ChatMessageManager;
import ctrip.android.imkit.utils.IMImageLoaderUtil;
import ctrip.android.imkit.widget.IMKitFontView;
import ctrip.android.imlib.sdk.implus.OrderMessage;
import ctrip.android.imlib.sdk.model.IMCustomMessage;
import ctrip.android.imlib.sdk.model.IMMessageContent;
import ctrip.android.imlib.sdk.utils.BaseContextUtil;
import ctrip.android.imlib.sdk.utils.IMLocaleUtil;
import ctrip.android.kit.widget.IMImageView;
import ctrip.android.kit.widget.IMTextView;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单卡片
 */
public class ChatUserOrderMessageHolder extends BaseChatUserMessageHolder {

    private IMCustomMessage messageContent;
    /**
     * Set by setData and read by onClick; it is null after a failed parse.
     */
    private OrderMessage orderDetail;

    private View orderCard;
    private IMTextView orderTitle;
    private IMTextView orderDate;
    private IMTextView orderPrice;
    private IMTextView orderStatus;
    private IMTextView orderTypeBU;
    private IMTextView orderID;

    private IMImageView orderImg;
    private IMKitFontView orderTypeImg;
    /**
     * Recomputed on each bind from whether the order has a product image URL.
     */
    private boolean needOrderImg = false;

    public ChatUserOrderMessageHolder(Context context, boolean isSelf) {
        super(context, isSelf);
        orderCard = itemView.findViewById(R.id.order_layout);
        orderTitle = itemView.findViewById(R.id.order_title);
        orderDate = itemView.findViewById(R.id.order_date);
        orderPrice = itemView.findViewById(R.id.order_price);
        orderStatus = itemView.findViewById(R.id.order_status);
        orderTypeBU = itemView.findViewById(R.id.order_type_bu);
        orderID = itemView.findViewById(R.id.order_id);
        orderImg = itemView.findViewById(R.id.order_img);

        orderTypeImg = itemView.findViewById(R.id.order_type_img);
        // The type icon is a fixed font glyph set once here rather than on each bind.
        orderTypeImg.setCode("\ue94b");

        // Taps on the card go to this holder's onClick; a long press uses the base class's
        // pop-window listener.
        orderCard.setOnClickListener(this);
        orderCard.setOnLongClickListener(onPopWindowLongClickListener);
    }

    @Override
    public int contentResId() {
        return isSelf ? R.layout.imkit_chat_item_order_right : R.layout.imkit_chat_item_order_left;
    }

    @Override
    public boolean strokeBackgroundStyle() {
        return true;
    }

    @Override
    public List<ChatMessageManager.PopActions> getPopActions() {
        return Arrays.asList(ChatMessageManager.PopActions.DELETE);
    }

    @Override
    public void onClick(View v) {
        // Receiver-side cards ignore taps entirely, including the base handling in super.onClick.
        if (!isSelf) return;
        // 订单卡片，跳转到订单详情
        if (v != null && v.equals(orderCard)) {
            // 跳转到订单页面
            presenter.getView().gotoOrderDetail(orderDetail);
        }
        // The base click handling runs after the order navigation.
        super.onClick(v);
    }

    @Override
    public void setData(ImkitChatMessage message, IMMessageContent content) {
        // The cast is unchecked, so content of another type throws ClassCastException here.
        setData(message, (IMCustomMessage) content);
    }

    public void setData(ImkitChatMessage message, IMCustomMessage currMsg) {
        super.setData(message, currMsg);
        messageContent = currMsg;
        if (messageContent == null) {
            return;
        }
        String content = messageContent.getContent();
        // Reset before parsing so a failed parse cannot leave the previous message's order for
        // onClick to open.
        orderDetail = null;
        try {
            JSONObject contentJson = new JSONObject(content);
            // Only the "ext" object is parsed. The two localized strings are handed to the parser.
            // A malformed body or a missing "ext" leaves orderDetail null, and the card is cleared
            // below.
            orderDetail = OrderMessage.parseJson(contentJson.optJSONObject("ext"), IMTextUtil.getString(R.string.key_im_servicechat_order_useDate), IMTextUtil.getString(R.string.key_im_servicechat_order_expireDate));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // orderTypeImg keeps its glyph; only the text fields and the image are cleared.
        if (orderDetail == null) {
            orderTitle.setText("");
            orderDate.setText("");
            orderPrice.setText("");
            orderStatus.setText("");
            orderTypeBU.setText("");
            orderID.setText("");
            orderImg.setVisibility(View.GONE);
            return;
        }
        needOrderImg = !TextUtils.isEmpty(orderDetail.getOrderProductImgUrl());

        orderTitle.setText(orderDetail.getOrderTitle());

        if (TextUtils.isEmpty(orderDetail.getOrderPrice())) {
            orderPrice.setText("");
        } else {
            // The amount is the currency followed by the price, styled in two parts: for currency
            // "¥" and price "120" the string is "¥120", imkit_text_13_ff7d13 covers indices 0 to 1
            // and imkit_text_16_ff7d13 covers 1 to 4.
            SpannableString spanString = new SpannableString(orderDetail.getOrderCurrency() + orderDetail.getOrderPrice());
            int len1 = TextUtils.isEmpty(orderDetail.getOrderCurrency()) ? 0 : orderDetail.getOrderCurrency().length();
            int len2 = TextUtils.isEmpty(orderDetail.getOrderPrice()) ? 0 : orderDetail.getOrderPrice().length();
            Context applicationContext = BaseContextUtil.getApplicationContext();
            spanString.setSpan(new TextAppearanceSpan(applicationContext, R.style.imkit_text_13_ff7d13), 0, len1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            if (len2 > 0) {
                spanString.setSpan(new TextAppearanceSpan(applicationContext, R.style.imkit_text_16_ff7d13), len1, len1 + len2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            orderPrice.setText(spanString);
        }

        orderStatus.setText(orderDetail.getOrderStatus());

        // With an image, the date line instead shows the product count through the
        // imkit_chat_order_product_sum format string.
        if (needOrderImg) {
            orderImg.setVisibility(View.VISIBLE);
            IMImageLoaderUtil.displayCommonImg(orderDetail.getOrderProductImgUrl(), orderImg, IMLocaleUtil.isRTLOpen());
            orderDate.setText(String.format(IMTextUtil.getString(R.string.imkit_chat_order_product_sum), orderDetail.getOrderProductNum()));
        } else {
            orderImg.setVisibility(View.GONE);
            String date = orderDetail.getOrderDate();
            // Without an image, the date is shown, falling back to the order description when the
            // date is empty.
            if (TextUtils.isEmpty(date)) {
                date = orderDetail.getOrderDescription();
            }
            orderDate.setText(date);
        }

        // The business type name is followed by a localized suffix string.
        orderTypeBU.setText(orderDetail.getOrderBizTypeCN() + IMTextUtil.getString(R.string.chat_send_msg_order));
        orderID.setText(orderDetail.getOrderID());
    }

}
