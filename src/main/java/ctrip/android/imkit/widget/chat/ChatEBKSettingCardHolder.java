/*
 * Renders a custom chat message as a settings card with switch buttons: setData parses the JSON
 * body, fills image, title and description from its "ext" object and builds one button per
 * "ext.btnList" entry. A button whose "action" is "1" posts a SWITCH_OPEN event for the message's
 * partner through EventBusManager, any other posts SWITCH_CLOSE, and either click then disables
 * every button. The disabled state is stored on the message as currentHolderStatus, and setData
 * reapplies it after building buttons, so a card already clicked stays disabled when its holder is
 * rebound.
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

import ctrip.android.imkit.viewmodel.ImkitChatMessage;
import ctrip.android.imdomain.model.event.ActionEBKSettingEvent;
import ctrip.android.imdomain.utils.ResourceUtil;
import ctrip.android.imkit.utils.DensityUtils;
import ctrip.android.imkit.utils.IMImageLoaderUtil;
import ctrip.android.imlib.sdk.manager.EventBusManager;
import ctrip.android.imlib.sdk.model.IMCustomMessage;
import ctrip.android.imlib.sdk.model.IMMessageContent;
import ctrip.android.kit.widget.IMImageView;
import ctrip.android.kit.widget.IMTextView;

public class ChatEBKSettingCardHolder extends BaseChatNoticeMessageHolder {
    private IMImageView ivImg;
    private IMTextView tvTitle;
    private IMTextView tvDesc;
    private LinearLayout llActions;
    private Context context;
    /**
     * The bound message; enableButton writes its currentHolderStatus and click listeners read its
     * partner JId.
     */
    private ImkitChatMessage mIMMessage;
    /**
     * Parsed body of the bound message, or null when parsing fails.
     */
    private JSONObject contentJson;

    public ChatEBKSettingCardHolder(Context context) {
        super(context, R.layout.imkit_chat_item_ebk_setting_card);
        this.context = context;
        ivImg = itemView.findViewById(R.id.ebk_setting_img);
        tvTitle = itemView.findViewById(R.id.ebk_setting_title);
        tvDesc = itemView.findViewById(R.id.ebk_setting_desc);
        llActions = itemView.findViewById(R.id.ebk_setting_action);
    }

    /**
     * Disables and greys out every IMTextView in the action row and records the clicked state on
     * the bound message. Called with true it changes nothing, so a row only becomes enabled again
     * by being rebuilt in setData.
     */
    private void enableButton(boolean enable) {
        // Newly created buttons are already enabled; only disabling needs work
        if (enable) {
            return;
        }
        // With enable false this always stores 1; 0 is never written here.
        mIMMessage.currentHolderStatus = !enable ? 1 : 0;
        if (llActions != null && llActions.getChildCount() > 0) {
            for (int i = 0; i < llActions.getChildCount(); i++) {
                View actionButton = llActions.getChildAt(i);
                if (actionButton != null && actionButton instanceof IMTextView) {
                    IMTextView actionButtonView = (IMTextView) actionButton;
                    actionButtonView.setEnabled(enable);
                    actionButtonView.setTextColor(ResourceUtil.getColor(context,
                            enable ? R.color.imkit_new_msg_main_blue : R.color.imkit_999999));
                }
            }
        }
    }

    @Override
    public void setData(ImkitChatMessage message, IMMessageContent content) {
        // Narrows the content to a custom message; any other content type fails this cast with a
        // ClassCastException.
        setData(message, (IMCustomMessage) content);
    }

    public void setData(ImkitChatMessage message, IMCustomMessage content) {
        super.setData(message, content);
        // Stored for enableButton and for the click listeners created below.
        mIMMessage = message;
        try {
            // A parse failure is caught and leaves contentJson null, which takes the clearing
            // branch below.
            contentJson = JSON.parseObject(content.getContent());
        } catch (Exception e) {
            contentJson = null;
        }
        // Without an "ext" the card is cleared and its buttons hidden, so nothing of the previous
        // message shows or acts.
        JSONObject contentObj = contentJson != null ? contentJson.getJSONObject("ext") : null;

        if (contentObj == null) {
            if (ivImg != null) {
                ivImg.setImageDrawable(null);
            }
            if (tvTitle != null) {
                tvTitle.setText("");
            }
            if (tvDesc != null) {
                tvDesc.setText("");
            }
            llActions.setVisibility(View.GONE);
            return;
        }

        if (ivImg != null) {
            String imgUrl = contentObj.getString("imgUrl");
            // An empty URL skips loading and clears the image left from a previous message.
            if (!TextUtils.isEmpty(imgUrl)) {
                IMImageLoaderUtil.displayImage(imgUrl, ivImg, R.drawable.imkit_chat_coupon_img);
            } else {
                ivImg.setImageDrawable(null);
            }
        }

        String title = contentObj.getString("title");
        String desc = contentObj.getString("desc");
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        if (tvDesc != null) {
            tvDesc.setText(desc);
        }
        JSONArray jsonArray = contentObj.getJSONArray("btnList");
        // Old buttons are removed only when a non-empty btnList replaces them; an empty or missing
        // list just hides the row.
        if (jsonArray != null && jsonArray.size() > 0) {
            llActions.setVisibility(View.VISIBLE);
            llActions.removeAllViews();

            int length = jsonArray.size();
            for (int j = 0; j < length; j++) {
                // A null entry yields no button but still counts toward the width choice, e.g.
                // three entries with one null give two 90dp buttons.
                IMTextView textView = createActionButton(jsonArray.getJSONObject(j), length);
                if (null != textView) {
                    llActions.addView(textView);
                }
            }
        } else {
            llActions.setVisibility(View.GONE);
        }
        // currentHolderStatus 0 means not yet clicked; after a click has stored 1, rebinding the
        // same message builds the buttons and then immediately disables and greys them.
        enableButton(mIMMessage.currentHolderStatus == 0);
    }

    /**
     * Builds a 12sp centered button from a btnList entry, or null for a null entry: 115dp wide for
     * up to two entries, 90dp for three or more, 27dp tall with 8dp side margins.
     */
    private IMTextView createActionButton(JSONObject jsonObject, int buttonCount) {
        if (null == jsonObject) {
            return null;
        }
        int buttonWidth = DensityUtils.dp2px(context, 90.0);
        if (buttonCount <= 2) {
            buttonWidth = DensityUtils.dp2px(context, 115.0);
        }

        String actionButton = jsonObject.getString("title");
        // Any action other than "1", including a missing one, counts as a close button and gets
        // the stroke style; "1" gets the solid style.
        boolean isOpen = "1".equals(jsonObject.getString("action"));

        IMTextView actionButtonView = new IMTextView(context);
        actionButtonView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        if (isOpen) {
            actionButtonView.setTextColor(ResourceUtil.getColorStateList(context, R.color.imkit_new_common_button_solid_text));
            actionButtonView.setBackgroundResource(R.drawable.imkit_new_common_button_solid);
        } else {
            actionButtonView.setTextColor(ResourceUtil.getColorStateList(context, R.color.imkit_new_common_button_stroke_text));
            actionButtonView.setBackgroundResource(R.drawable.imkit_new_common_button_stroke);
        }
        actionButtonView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams actionButtonViewParams = new LinearLayout.LayoutParams(buttonWidth,
                DensityUtils.dp2px(context, 27.0));
        int margin = DensityUtils.dp2px(context, 8.0);
        actionButtonViewParams.setMargins(margin, 0, margin, 0);
        actionButtonView.setLayoutParams(actionButtonViewParams);
        actionButtonView.setText(actionButton);

        actionButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mIMMessage is reassigned on each bind, so the event uses the partner JId of the
                // message bound at click time.
                ActionEBKSettingEvent event =
                        new ActionEBKSettingEvent(mIMMessage.getPartnerJId(),
                                isOpen ? ActionEBKSettingEvent.Action.SWITCH_OPEN : ActionEBKSettingEvent.Action.SWITCH_CLOSE);
                EventBusManager.post(event);
                // Disables the whole row right after posting, so further clicks on this card are
                // blocked.
                enableButton(false);
            }
        });
        return actionButtonView;
    }
}
