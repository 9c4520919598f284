package ctrip.android.imkit.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eltatro.train.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import ctrip.android.imdomain.model.event.ActionUnregisterHolder;
import ctrip.android.imdomain.utils.ResourceUtil;
import ctrip.android.imkit.dependent.ChatH5Util;
import ctrip.android.imkit.contract.ChatDetailContact;
import ctrip.android.imkit.utils.DensityUtils;
import ctrip.android.imkit.viewmodel.ImkitChatMessage;
import ctrip.android.imlib.sdk.model.IMCustomSysMessage;
import ctrip.android.imlib.sdk.manager.EventBusManager;
import ctrip.android.imlib.sdk.model.IMMessageContent;

/**
 * The button row under a chat card: one full-width button per client action, stacked, each
 * running its own click listener. Once the user has acted on the card the buttons are disabled.
 */
public class ChatUserSelfCardBtnsView extends LinearLayout {

    /** The card the buttons belong to and the buttons it shows. */
    public static class SelfBTNModel {
        public ImkitChatMessage baseMessage;
        public IMMessageContent baseMessageContent;
        public IMCustomSysMessage baseSysMessageContent;
        public JSONObject contentJson;
        public JSONObject extJson;
        public String msgId;
        public String msgAction;
        /** Color of the lines between the buttons; -1 for none. */
        public int horizontalDivider;
        public List<ClientBtn> clientActions;
    }

    /** One button: its title, what a tap does, its height (0: default) and style. */
    public static class ClientBtn {
        /** 1: a filled, highlighted button; otherwise a plain text button. */
        public int bgType;
        public String actionTitle;
        public View.OnClickListener clickListener;
        /** Told apart from the other buttons when they are disabled after a tap. */
        public String clientTag;
        public int btnHeight;
    }

    private final List<TextView> buttons = new ArrayList<>();
    /** The chat of the card last laid out, and whether the view is on the event bus now. */
    private String chatId;
    private boolean registered;

    /** Whether a card's action is CARD07 (an order change card). */
    public static boolean card07(String msgAction) {
        return "CARD07".equals(msgAction);
    }

    /** Puts the view on the event bus (once) while its card is shown. */
    public void registerEvent() {
        if (!registered) {
            EventBusManager.register(this);
            registered = true;
        }
    }

    /** Takes the view off the event bus. */
    public void unregisterEvent() {
        if (registered) {
            EventBusManager.unregister(this);
            registered = false;
        }
    }

    /** The chat of the card is closing: the view stops listening. */
    @Subscribe
    public void onEvent(ActionUnregisterHolder event) {
        if (event != null && chatId != null && chatId.equalsIgnoreCase(event.chatID)) {
            unregisterEvent();
        }
    }

    /**
     * The buttons of a CARD04 or CARD07 card from its ext "actionList" (each item's
     * "actionButton" text; "actionType" "1" opens "actionParam" as a url), laid out side by side
     * when horizontal is asked, else stacked. Buttons of a card that is not clickable are
     * disabled. Returns true when the buttons stand in one row (the row then closes the card at
     * its bottom).
     */
    public boolean initViewFromCard04(ChatDetailContact.IPresenter presenter, ImkitChatMessage baseMessage, IMMessageContent content,
                                      boolean clickable, JSONObject contentJson, JSONObject extJson, int contentWidth, boolean horizontal) {
        chatId = baseMessage != null ? baseMessage.getPartnerJId() : null;
        SelfBTNModel model = new SelfBTNModel();
        model.baseMessage = baseMessage;
        model.baseMessageContent = content;
        model.contentJson = contentJson;
        model.extJson = extJson;
        model.msgId = baseMessage != null ? baseMessage.getMessageId() : null;
        model.msgAction = contentJson != null ? contentJson.getString("action") : null;
        model.horizontalDivider = -1;
        model.clientActions = new ArrayList<>();
        JSONArray actions = extJson != null ? extJson.getJSONArray("actionList") : null;
        if (actions != null) {
            for (int i = 0; i < actions.size(); i++) {
                JSONObject action = actions.getJSONObject(i);
                if (action == null) {
                    continue;
                }
                ClientBtn btn = new ClientBtn();
                btn.actionTitle = action.getString("actionButton");
                btn.clientTag = action.getString("actionType");
                btn.bgType = i == 0 ? 1 : 0;
                final String actionType = action.getString("actionType");
                final String actionParam = action.getString("actionParam");
                btn.clickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("1".equals(actionType) && !TextUtils.isEmpty(actionParam)) {
                            ChatH5Util.openUrl(getContext(), actionParam);
                        }
                    }
                };
                model.clientActions.add(btn);
            }
        }
        setOrientation(horizontal ? HORIZONTAL : VERTICAL);
        boolean shown = initCommonBtns(presenter, model, horizontal ? 0 : contentWidth);
        if (horizontal) {
            for (TextView button : buttons) {
                LayoutParams params = (LayoutParams) button.getLayoutParams();
                params.width = 0;
                params.weight = 1;
                button.setLayoutParams(params);
            }
        }
        if (shown && !clickable) {
            disableButtons();
        }
        return shown && horizontal;
    }

    public ChatUserSelfCardBtnsView(Context context) {
        this(context, null);
    }

    public ChatUserSelfCardBtnsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Lays out the model's client buttons; returns true when any is shown. */
    public boolean initCommonBtns(ChatDetailContact.IPresenter presenter, SelfBTNModel model, int contentWidth) {
        removeAllViews();
        buttons.clear();
        if (model == null || model.clientActions == null || model.clientActions.isEmpty()) {
            setVisibility(View.GONE);
            return false;
        }
        Context context = getContext();
        int defaultHeight = DensityUtils.dp2px(40.0);
        int blue = ResourceUtil.getColor(context, R.color.imkit_new_msg_main_blue);
        boolean first = true;
        for (ClientBtn clientBtn : model.clientActions) {
            if (clientBtn == null || TextUtils.isEmpty(clientBtn.actionTitle)) {
                continue;
            }
            if (!first && model.horizontalDivider != -1) {
                View divider = new View(context);
                divider.setBackgroundColor(model.horizontalDivider);
                addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
            }
            first = false;
            TextView button = new TextView(context);
            button.setGravity(Gravity.CENTER);
            button.setText(clientBtn.actionTitle);
            button.setTag(clientBtn.clientTag);
            if (clientBtn.bgType == 1) {
                button.setBackgroundColor(blue);
                button.setTextColor(0xFFFFFFFF);
            } else {
                button.setTextColor(blue);
            }
            button.setOnClickListener(clientBtn.clickListener);
            LayoutParams params = new LayoutParams(contentWidth > 0 ? contentWidth : LayoutParams.MATCH_PARENT,
                    clientBtn.btnHeight > 0 ? clientBtn.btnHeight : defaultHeight);
            params.topMargin = DensityUtils.dp2px(8.0);
            addView(button, params);
            buttons.add(button);
        }
        setVisibility(buttons.isEmpty() ? View.GONE : View.VISIBLE);
        return !buttons.isEmpty();
    }

    /** The call-agent card's single button (CBZ45), laid out like the common buttons. */
    public boolean initViewFromCBZ45(ChatDetailContact.IPresenter presenter, SelfBTNModel model, int contentWidth) {
        return initCommonBtns(presenter, model, contentWidth);
    }

    /** Disables every button. */
    public void disableButtons() {
        for (TextView button : buttons) {
            button.setEnabled(false);
            button.setAlpha(0.4f);
        }
    }

    /** Disables every button after a tap on clicked (the one tagged tag stays at full strength). */
    public void disableButtons(View clicked, String tag) {
        for (TextView button : buttons) {
            button.setEnabled(false);
            boolean chosen = button == clicked || (tag != null && tag.equals(button.getTag()));
            button.setAlpha(chosen ? 1f : 0.4f);
        }
    }
}
