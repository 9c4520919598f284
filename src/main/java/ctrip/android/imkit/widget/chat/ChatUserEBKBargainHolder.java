/*
 * Shows a hotel promotion card from a custom message whose content is JSON: setData parses it,
 * fills the card title, promotion title, description and picture from its ext, and adds one
 * full-width button per usable btnList entry through createButton. The setText helper hides any
 * text view whose value is empty, so absent fields collapse. setData can run again on the same
 * holder for another message, so it rebuilds the buttons each time.
 */
package ctrip.android.imkit.widget.chat;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eltatro.train.R;

import ctrip.android.imdomain.utils.ResourceUtil;
import ctrip.android.imkit.dependent.ChatH5Util;
import ctrip.android.imkit.manager.ChatMessageManager;
import ctrip.android.imkit.utils.Constants;
import ctrip.android.imkit.utils.DensityUtils;
import ctrip.android.imkit.utils.IMImageLoaderUtil;
import ctrip.android.imkit.viewmodel.ImkitChatMessage;
import ctrip.android.imlib.sdk.model.IMCustomMessage;
import ctrip.android.kit.widget.IMImageView;
import ctrip.android.kit.widget.IMTextView;

import java.util.Arrays;
import java.util.List;

/**
 * Promotion card of a hotel (action local_CBZ26, added by IMPlusUtil). Its ext holds cardTitle,
 * promotionTitle, promotionDesp, promotionImg and btnList, each button a btnTitle and a jumpUrl
 * whose "app" link a tap opens.
 */
public class ChatUserEBKBargainHolder extends BaseChatUserMessageHolder<IMCustomMessage> {

    /**
     * The card root receives the long press, and popAnchorView returns it so the popup is placed
     * against the same view.
     */
    private View cardLayout;
    private IMTextView tvCardTitle;
    private IMImageView ivPromotion;
    private IMTextView tvPromotionTitle;
    private IMTextView tvPromotionDesc;
    private LinearLayout llButtons;

    public ChatUserEBKBargainHolder(Context context, boolean isSelf) {
        super(context, isSelf);
        cardLayout = itemView.findViewById(R.id.ebk_bargain_layout);
        tvCardTitle = itemView.findViewById(R.id.ebk_bargain_card_title);
        ivPromotion = itemView.findViewById(R.id.ebk_bargain_img);
        tvPromotionTitle = itemView.findViewById(R.id.ebk_bargain_title);
        tvPromotionDesc = itemView.findViewById(R.id.ebk_bargain_desc);
        llButtons = itemView.findViewById(R.id.ebk_bargain_buttons);
        cardLayout.setOnLongClickListener(onPopWindowLongClickListener);
    }

    @Override
    public boolean largeWidthHolder() {
        // Reports true to the base class's large-width check; no other holder shown here overrides
        // it.
        return true;
    }

    @Override
    public int contentResId() {
        return isSelf ? R.layout.imkit_chat_item_ebk_bargain_right : R.layout.imkit_chat_item_ebk_bargain_left;
    }

    @Override
    public List<ChatMessageManager.PopActions> getPopActions() {
        // Only deletion is offered, because this holder keeps no text for a copy action.
        return Arrays.asList(ChatMessageManager.PopActions.DELETE);
    }

    @Override
    public View popAnchorView() {
        return cardLayout;
    }

    @Override
    public void setData(ImkitChatMessage baseMessage, IMCustomMessage content) {
        super.setData(baseMessage, content);
        // Drops the buttons of the message shown before; without this, a rebind would append a
        // second set.
        llButtons.removeAllViews();
        JSONObject ext = null;
        String title = null;
        if (content != null) {
            try {
                JSONObject contentJson = JSON.parseObject(content.getContent());
                if (contentJson != null) {
                    title = contentJson.getString("title");
                    ext = contentJson.getJSONObject("ext");
                }
            } catch (Exception e) {
                // Content that is not JSON makes the parser throw, so it becomes the title and ext
                // stays null.
                title = content.getContent();
            }
        }
        // Without an ext only the card title shows. For example, the non-JSON content "hello"
        // gives the title "hello", and an empty title gives Constants.UNKNOWN_MESSAGE_TIP. The
        // other parts are hidden so nothing from an earlier bind remains.
        if (ext == null) {
            setText(tvCardTitle, TextUtils.isEmpty(title) ? Constants.UNKNOWN_MESSAGE_TIP : title);
            setText(tvPromotionTitle, null);
            setText(tvPromotionDesc, null);
            ivPromotion.setVisibility(View.GONE);
            llButtons.setVisibility(View.GONE);
            return;
        }
        String cardTitle = ext.getString("cardTitle");
        // cardTitle "" with title "Deal" shows "Deal". There is no unknown-message fallback here,
        // so when both are empty the row is hidden.
        setText(tvCardTitle, TextUtils.isEmpty(cardTitle) ? title : cardTitle);
        setText(tvPromotionTitle, ext.getString("promotionTitle"));
        setText(tvPromotionDesc, ext.getString("promotionDesp"));
        String img = ext.getString("promotionImg");
        if (TextUtils.isEmpty(img)) {
            ivPromotion.setVisibility(View.GONE);
        } else {
            ivPromotion.setVisibility(View.VISIBLE);
            IMImageLoaderUtil.displayCommonImg(img, ivPromotion);
        }
        JSONArray buttons = ext.getJSONArray("btnList");
        if (buttons != null) {
            // Entries that createButton rejects are skipped, so three entries with one lacking
            // btnTitle give two buttons.
            for (int i = 0; i < buttons.size(); i++) {
                IMTextView button = createButton(buttons.getJSONObject(i));
                if (button != null) {
                    llButtons.addView(button);
                }
            }
        }
        // A btnList that is null, empty or holds only rejected entries leaves no children and
        // hides the row.
        llButtons.setVisibility(llButtons.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    private static void setText(IMTextView view, String text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /**
     * Returns null for a null entry or one without btnTitle, which the caller skips.
     */
    private IMTextView createButton(JSONObject button) {
        if (button == null || TextUtils.isEmpty(button.getString("btnTitle"))) {
            return null;
        }
        JSONObject jumpUrl = button.getJSONObject("jumpUrl");
        // A missing jumpUrl or app key leaves url null, so the button still shows but a tap does
        // nothing.
        final String url = jumpUrl != null ? jumpUrl.getString("app") : null;
        IMTextView view = new IMTextView(baseContext);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        view.setTextColor(ResourceUtil.getColorStateList(baseContext, R.color.imkit_new_common_button_solid_text));
        view.setBackgroundResource(R.drawable.imkit_new_common_button_solid);
        view.setGravity(Gravity.CENTER);
        view.setText(button.getString("btnTitle"));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                DensityUtils.dp2px(baseContext, 32.0));
        params.topMargin = DensityUtils.dp2px(baseContext, 8.0);
        view.setLayoutParams(params);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(url)) {
                    ChatH5Util.openUrl(baseContext, url);
                }
            }
        });
        return view;
    }
}
