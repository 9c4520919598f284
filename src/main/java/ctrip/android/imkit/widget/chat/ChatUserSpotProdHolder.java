/*
 * Shows a product card for a custom chat message whose JSON "ext" object maps onto
 * AISpotProdModel: image, title, price, a struck-through old price and tag chips. setData parses
 * the model and blanks the card when parsing yields nothing; otherwise it fills the views and logs
 * the "o_implus_productcard" trace. A tap on the card logs "c_implus_productcard" and opens the
 * model's appJumpUrl. prodModel is the state shared between setData and onClick, so a tap uses the
 * product bound most recently.
 */
package ctrip.android.imkit.widget.chat;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.google.android.flexbox.FlexboxLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.imkit.viewmodel.ImkitChatMessage;
import ctrip.android.imdomain.utils.IMViewUtil;
import ctrip.android.imdomain.utils.ResourceUtil;
import ctrip.android.imkit.dependent.ChatH5Util;
import ctrip.android.imkit.manager.ChatMessageManager;
import ctrip.android.imkit.utils.DensityUtils;
import ctrip.android.imkit.utils.IMImageLoaderUtil;
import ctrip.android.imkit.utils.Utils;
import ctrip.android.imkit.widget.IMKitFlexBoxLayout;
import ctrip.android.imlib.sdk.implus.ai.AISpotProdModel;
import ctrip.android.imlib.sdk.model.IMCustomMessage;
import ctrip.android.imlib.sdk.model.IMMessageContent;
import ctrip.android.imlib.sdk.ubt.IMActionLogUtil;
import ctrip.android.kit.widget.IMImageView;
import ctrip.android.kit.widget.IMTextView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatUserSpotProdHolder extends BaseChatUserMessageHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private View vHolder;

    private IMImageView ivProd;
    private IMKitFlexBoxLayout flbTags;
    private IMTextView tvTitle;
    private IMTextView tvPrice;
    private IMTextView tvPriceDel;
    /**
     * Product of the last bound message; it stays null after a failed parse, which makes onClick
     * do nothing.
     */
    private AISpotProdModel prodModel;

    public ChatUserSpotProdHolder(Context context, boolean isSelf) {
        super(context, isSelf);
        vHolder = itemView.findViewById(R.id.prod_layout);
        ivProd = itemView.findViewById(R.id.prod_img);
        flbTags = itemView.findViewById(R.id.prod_tags);
        tvTitle = itemView.findViewById(R.id.prod_title);
        tvPrice = itemView.findViewById(R.id.prod_price);
        tvPriceDel = itemView.findViewById(R.id.prod_price_del);
        // Strike-through is added to the existing paint flags, so the old price is drawn crossed
        // out.
        tvPriceDel.getPaint().setFlags(tvPriceDel.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The holder is its own click listener, so taps reach onClick below.
        vHolder.setOnClickListener(this);
        vHolder.setOnLongClickListener(onPopWindowLongClickListener);
        setupHolderWidth(vHolder, true);
    }

    @Override
    public boolean largeWidthHolder() {
        return true;
    }

    @Override
    public int contentResId() {
        return isSelf ? R.layout.imkit_chat_item_spot_prod_right : R.layout.imkit_chat_item_spot_prod_left;
    }

    @Override
    public List<ChatMessageManager.PopActions> getPopActions() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40536, new Class[0]);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        // The long-press menu offers deletion only.
        return Arrays.asList(ChatMessageManager.PopActions.DELETE);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 40535, new Class[]{View.class}).isSupported) {
            return;
        }
        if (prodModel == null) return;
        // The click trace is logged before the URL is opened.
        logAction(false);
        ChatH5Util.openUrl(baseContext, prodModel.appJumpUrl);
    }

    @Override
    public void setData(ImkitChatMessage message, IMMessageContent messageContent) {
        if (PatchProxy.proxy(new Object[]{message, messageContent}, this, changeQuickRedirect, false, 40538, new Class[]{ImkitChatMessage.class, IMMessageContent.class}).isSupported) {
            return;
        }
        setData(message, (IMCustomMessage) messageContent);
    }

    public void setData(ImkitChatMessage baseMessage, IMCustomMessage spotProdMessage) {
        if (PatchProxy.proxy(new Object[]{baseMessage, spotProdMessage}, this, changeQuickRedirect, false, 40534, new Class[]{ImkitChatMessage.class, IMCustomMessage.class}).isSupported) {
            return;
        }
        super.setData(baseMessage, spotProdMessage);
        setupHolderWidth(vHolder, false);
        if (spotProdMessage == null) return;
        prodModel = null;
        try {
            // The content is parsed, its ext object is serialized back to a string and that string
            // is mapped onto AISpotProdModel. If ext is missing, getJSONObject returns null and
            // toString throws; the exception is caught and prodModel stays null.
            prodModel = JSON.parseObject(JSON.parseObject(spotProdMessage.getContent()).getJSONObject("ext").toString(), AISpotProdModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A failed parse also clears the card, so it shows nothing of the previous product.
        if (prodModel == null) {
            IMViewUtil.setText(tvTitle, null, false);
            tvPrice.setVisibility(View.GONE);
            flbTags.setVisibility(View.GONE);
            IMViewUtil.setText(tvPriceDel, null, true);
            ivProd.setImageDrawable(null);
            return;
        }
        logAction(true);
        IMViewUtil.setText(tvTitle, prodModel.productTitle, false);
        // A null price hides the price view instead of showing empty text.
        if (prodModel.getPrice() == null) {
            tvPrice.setVisibility(View.GONE);
        } else {
            tvPrice.setVisibility(View.VISIBLE);
            tvPrice.setText(prodModel.getPrice());
        }

        // The chips are rebuilt on each bind that has a non-empty tag list; empty tag strings are
        // skipped, and an empty or null list hides the whole row.
        if (!Utils.emptyList(prodModel.tags)) {
            flbTags.removeAllViews();
            flbTags.setVisibility(View.VISIBLE);
            // The limit is 2 while chips are added and is lowered to 1 once they are all in.
            flbTags.setMaxLines(2);
            for (String tag : prodModel.tags) {
                if (TextUtils.isEmpty(tag)) continue;
                IMTextView tagTV = new IMTextView(baseContext);
                tagTV.setTextColor(ResourceUtil.getColor(baseContext, R.color.imkit_0086F6));
                tagTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                tagTV.setText(tag);
                tagTV.setSingleLine();
                FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // A shrink factor of 0 combined with single-line text keeps each chip at its full
                // width instead of letting the flexbox squeeze or wrap it.
                lp.setFlexShrink(0);
                tagTV.setLayoutParams(lp);
                flbTags.addView(tagTV);
            }
            flbTags.setMaxLines(1);
        } else {
            flbTags.setVisibility(View.GONE);
        }

        IMViewUtil.setText(tvPriceDel, prodModel.getDelPrice(), true);
        IMImageLoaderUtil.displayCommonImg(prodModel.productImg, ivProd, DensityUtils.dp2px(4.0));
    }

    /**
     * Builds the trace map from the session id, message id, chat id, the fixed "app" channel and
     * the biz type. true comes from a successful setData and logs "o_implus_productcard"; false
     * comes from onClick and logs "c_implus_productcard".
     */
    private void logAction(boolean isSendMsg) {
        // The boolean is passed to the patch proxy as the byte 1 or 0.
        if (PatchProxy.proxy(new Object[]{isSendMsg ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 40537, new Class[]{boolean.class}).isSupported) {
            return;
        }
        Map<String, String> logMap = new HashMap<>();
        logMap.put("sessionid", presenter.getSessionId());
        logMap.put("messageid", baseMessage.getMessageId());
        logMap.put("gid", chatId);
        logMap.put("channel", "app");
        logMap.put("bizType", String.valueOf(presenter.getView().getBizType()));
        IMActionLogUtil.logTrace(isSendMsg ? "o_implus_productcard" : "c_implus_productcard", logMap);
    }
}
