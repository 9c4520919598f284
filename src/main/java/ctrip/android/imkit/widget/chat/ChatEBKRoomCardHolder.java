/*
 * Renders a custom chat message as a room card: setData parses the message body as JSON, takes
 * title, description and image URL from its "ext" object, and builds one button per entry of
 * "ext.actionList" through createActionButton. The parsed title, description and image URL are
 * kept in fields so that button click listeners can read them later. A button with actionType "1"
 * opens its actionParam as a web page, and one with "2" sends a card message built from those
 * stored fields plus its actionParam.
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
import ctrip.android.imdomain.utils.ResourceUtil;
import ctrip.android.imkit.dependent.ChatH5Util;
import ctrip.android.imkit.utils.DensityUtils;
import ctrip.android.imkit.utils.IMImageLoaderUtil;
import ctrip.android.imlib.sdk.model.IMCustomMessage;
import ctrip.android.imlib.sdk.model.IMMessageContent;
import ctrip.android.kit.widget.IMImageView;
import ctrip.android.kit.widget.IMTextView;

public class ChatEBKRoomCardHolder extends BaseChatNoticeMessageHolder {
    private IMImageView ivRoomImg;
    private IMTextView tvRoomTitle;
    private IMTextView tvRoomDetail;
    private LinearLayout llActionLayout;
    /**
     * Kept for building buttons and converting dp to pixels after construction.
     */
    private Context context;
    /**
     * These three are set on each bind that has an "ext" object and are read by button listeners
     * at click time, so they always hold the values of the message currently bound.
     */
    private String sRoomName;
    private String sRoomDetail;
    private String sRoomImg;

    public ChatEBKRoomCardHolder(Context context) {
        super(context, R.layout.imkit_chat_item_ebk_room_card);
        this.context = context;
        ivRoomImg = itemView.findViewById(R.id.ebk_room_img);
        tvRoomTitle = itemView.findViewById(R.id.ebk_room_name);
        tvRoomDetail = itemView.findViewById(R.id.ebk_room_detail);
        llActionLayout = itemView.findViewById(R.id.ebk_room_action);
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
    }

    @Override
    public void setData(ImkitChatMessage message, IMMessageContent content) {
        // Narrows the content to a custom message; any other content type fails this cast with a
        // ClassCastException.
        setData(message, (IMCustomMessage) content);
    }

    /**
     * The card is cleared first, so content that is not a JSON object or has no "ext" shows
     * nothing of the previous message on this holder and keeps none of its buttons.
     */
    public void setData(ImkitChatMessage message, IMCustomMessage content) {
        super.setData(message, content);
        // The fields are reset along with the views because button listeners read them when
        // clicked.
        sRoomName = null;
        sRoomDetail = null;
        sRoomImg = null;
        tvRoomTitle.setText("");
        tvRoomDetail.setText("");
        ivRoomImg.setImageDrawable(null);
        llActionLayout.setVisibility(View.GONE);
        JSONObject contentObj = null;
        try {
            // A parse failure is caught and leaves contentObj null, so nothing below fills the
            // card.
            contentObj = JSON.parseObject(content.getContent());
        } catch (Exception e) {
            contentObj = null;
        }
        if (contentObj != null) {
            JSONObject jsonObject = contentObj.getJSONObject("ext");
            if (jsonObject != null) {
                sRoomName = jsonObject.getString("title");
                tvRoomTitle.setText(sRoomName);
                sRoomDetail = jsonObject.getString("desc");
                tvRoomDetail.setText(sRoomDetail);
                sRoomImg = jsonObject.getString("imgUrl");

                // Buttons from the previous bind are removed here, before the new ones are added.
                llActionLayout.removeAllViews();
                IMImageLoaderUtil.displayCommonImg(sRoomImg, ivRoomImg);
                JSONArray buttonArray = jsonObject.getJSONArray("actionList");
                // A missing or empty actionList hides the action row.
                if (buttonArray != null && buttonArray.size() > 0) {
                    llActionLayout.setVisibility(View.VISIBLE);

                    int length = buttonArray.size();
                    for (int j = 0; j < length; j++) {
                        // Every button is given the total entry count so all share one width; a
                        // null entry yields no button but still counts, e.g. three entries with
                        // one null give two buttons at the three-button width.
                        IMTextView textView = createActionButton(buttonArray.getJSONObject(j), length);
                        if (null != textView) {
                            llActionLayout.addView(textView);
                        }
                    }
                } else {
                    llActionLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Builds one 12sp centered button from an actionList entry, or returns null for a null entry.
     * Width is 115dp when the card has at most two entries and 90dp otherwise, height 27dp, with
     * 8dp margins left and right; two buttons thus take 2 × (115 + 16) = 262dp of row width and
     * three take 3 × (90 + 16) = 318dp.
     */
    private IMTextView createActionButton(JSONObject jsonObject, int buttonCount) {
        if (null == jsonObject) {
            return null;
        }
        int buttonWidth = DensityUtils.dp2px(context, 90.0);
        if (buttonCount <= 2) {
            buttonWidth = DensityUtils.dp2px(context, 115.0);
        }

        String actionButton = jsonObject.getString("actionButton");
        String actionParam = jsonObject.getString("actionParam");
        String actionType = jsonObject.getString("actionType");

        IMTextView actionButtonView = new IMTextView(context);
        actionButtonView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // actionType "1" gets the stroke style; every other value, including a missing one, gets
        // the solid style.
        if (TextUtils.equals("1", actionType)) {
            actionButtonView.setTextColor(ResourceUtil.getColorStateList(context, R.color.imkit_new_common_button_stroke_text));
            actionButtonView.setBackgroundResource(R.drawable.imkit_new_common_button_stroke);
        } else {
            actionButtonView.setTextColor(ResourceUtil.getColorStateList(context, R.color.imkit_new_common_button_solid_text));
            actionButtonView.setBackgroundResource(R.drawable.imkit_new_common_button_solid);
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
                // Only types "1" and "2" act; any other actionType, including a missing one, makes
                // the button do nothing when clicked.
                if (TextUtils.equals("1", actionType)) {
                    ChatH5Util.openUrl(context, actionParam, null);
                } else if (TextUtils.equals("2", actionType)) {
                    // The holder fields are read at click time, so the sent card carries the
                    // title, description and image of the message bound when the click happens.
                    presenter.sendCardMessage(sRoomName, sRoomDetail, sRoomImg, actionParam, null);
                }
            }
        });
        return actionButtonView;
    }
}
