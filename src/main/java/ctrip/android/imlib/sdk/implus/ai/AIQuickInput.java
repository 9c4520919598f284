package ctrip.android.imlib.sdk.implus.ai;

import ctrip.android.imlib.sdk.implus.AIMsgModel;

import android.view.View;

import java.io.Serializable;

import ctrip.android.imbridge.model.selfmenu.IActionData;

/**
 * The quick-input row under an AI chat: the actions the server sends for it and what a tap on the
 * row does.
 */
public class AIQuickInput {

    /** The question an action asks, with the id of its relation to the knowledge base. */
    public static class AIQ implements Serializable {
        public String relationGuid;
        public String question;
    }

    /** Extra data of an action: contact details of the vendor, and the order button's texts. */
    public static class ExtInfo implements Serializable {
        public String entranceType;
        public String emailAddress;
        public String telephone;
        public String bindingCode;
        public String contactVendorEmailTitle;
        public String contactVendorPhoneTitle;
        /** Title of the contact panel, set by the row from the action's title. */
        public String appLocalWidgetTitle;
        /** Order button text without an order chosen (ps) and with (as); "manual" in agent mode. */
        public String psTitle;
        public String asTitle;
        public String psManualTitle;
        public String asManualTitle;
    }

    /**
     * One action of the row. actionType is the fixed button it stands for (5 order, 6 agent,
     * 7 history, 8 contact vendor, 10 switch business line; others are plain buttons); visible 0
     * draws it; category groups it ("faq", "orderAction", "iwant", "common"); type names the
     * marketing menu it came from.
     */
    public static class QuickAction implements IActionData, Serializable {
        public int actionType;
        public int visible;
        public String category;
        public String type;
        public String title;
        public String tag;
        public String itemId;
        /** Picture shown beside the title where a row of actions has room for one. */
        public String icon;
        public ExtInfo ext;
        public AIQ aiInfo;

        /**
         * The question this action asks, as the model the chat sends to the AI service: the
         * action's question (its title when it carries none) and its relation key.
         */
        public AIMsgModel toOriginModel() {
            AIMsgModel model = new AIMsgModel();
            model.questionValue = aiInfo != null && aiInfo.question != null && !aiInfo.question.isEmpty() ? aiInfo.question : title;
            model.questionKey = aiInfo != null ? aiInfo.relationGuid : null;
            model.category = category;
            return model;
        }

        @Override
        public int getType() {
            return actionType;
        }

        @Override
        public int getVisible() {
            return visible;
        }

        @Override
        public String getCategory() {
            return category;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public String getTag() {
            return tag;
        }

        @Override
        public String getItemId() {
            return itemId;
        }
    }

    /** What a tap on the row does, and which of the fixed actions the server sent. */
    public interface InputClick {
        void onClickRate(View view);

        void onClickClose(View view);

        void onClickAgent(View view);

        void onClickContact(ExtInfo contactVendorExtInfo);

        void onChooseOrder(View view);

        void onChooseHistory(View view);

        void onSwitchBiztype(View view);

        void onClickWechat(IActionData wechatData, View view);

        void onClickItem(int pos, int actionCount, IActionData actionData);

        void onOrderShow(boolean showOrder);

        void onHistoryShow(boolean showHistory);

        void onSwitchBiztypeShow(boolean show);
    }
}
