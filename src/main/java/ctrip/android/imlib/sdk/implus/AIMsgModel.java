/*
 * Holds the AI-chat data attached to an outgoing message: the question text and key, multi-round
 * state, tokens, the message scene, and optional order or product cards. The constructors set the
 * question value and key, and one of them goes through setQuestionKey, which chooses between a
 * free-text key and an FAQ reference by id. isAnyQ classifies the message as a question by
 * comparing msgScene with the wire strings of the nested MsgScene enum, or by an active
 * multi-round type.
 */
package ctrip.android.imlib.sdk.implus;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.imlib.sdk.implus.ai.AIOrderInfo;
import ctrip.android.imlib.sdk.implus.ai.AIProductInfo;
import ctrip.android.imlib.sdk.implus.ai.RobotMessageAPI;

public class AIMsgModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean forceTCP = false; // 是否强制走 tcp 发送
    /**
     * Values above zero mark a multi-round exchange, and isAnyQ then treats the message as a
     * question whatever msgScene holds.
     */
    public int multiRoundType;

    public int solvedCode;
    public String questionId;
    public String currentQTPToken;
    public String multiType;
    public String multiData;

    public boolean specialNoneKeyQ;
    public String msgScene; // 消息类型，取值见MsgScene
    public RobotMessageAPI.AICMD aiCmd;// ai特殊消息的cmd
    public AIOrderInfo aiOrderInfo;
    public AIProductInfo aiProductInfo;

    public String currentQAIToken;

    public String gptToken;

    public String questionValue;
    public String questionKey;
    public String category;
    public String passthrough;
    public String rateTags;
    public String disclaimer;
    public boolean specialNoneQusQ;
    public int qType;
    public String entrance;

    public AIMsgModel() {}

    public boolean isAnyQ() {
        // When the Robust PatchProxy reports this call as supported, it supplies the boolean and
        // the comparisons below are skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42299, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // TextUtils.equals is null-safe, so a null msgScene matches no scene and only
        // multiRoundType can make this true. REL_Q is matched by its wire string
        // RELATIVE_QUESTION, not by its constant name.
        return TextUtils.equals(msgScene, MsgScene.REL_Q.getScene()) ||
                TextUtils.equals(msgScene, MsgScene.FAQ.getScene()) ||
                TextUtils.equals(msgScene, MsgScene.ALL_FAQ.getScene()) ||
                TextUtils.equals(msgScene, MsgScene.ENTRANCE.getScene()) ||
                TextUtils.equals(msgScene, MsgScene.MENU.getScene()) || multiRoundType > 0;
    }

    /**
     * For text input the caller's key is stored and questionId is left untouched. Otherwise the id
     * is kept and the key is forced to the literal FAQ, ignoring the key argument:
     * setQuestionKey("k", "42", false) gives questionId 42 and questionKey FAQ.
     */
    public void setQuestionKey(String key, String id, boolean isText) {
        if (isText) {
            this.questionKey = key;
        } else {
            this.questionId = id;
            this.questionKey = "FAQ";
        }
    }

    /**
     * Sets the three multi-round fields together. A round of 0 or less turns off the multi-round
     * branch of isAnyQ, while type and data are still stored.
     */
    public void updateMultiRound(String type, String data, int round) {
        multiRoundType = round;
        multiType = type;
        multiData = data;
    }

    public AIMsgModel(String value, String key) {
        this.questionValue = value;
        this.questionKey = key;
    }

    /**
     * Routes through setQuestionKey, so the text-or-FAQ choice follows the same rule as a later
     * call to it.
     */
    public AIMsgModel(String value, String key, String id, boolean isText) {
        this.questionValue = value;
        setQuestionKey(key, id, isText);
    }

    public enum MsgScene {
        /**
         * 普通文字
         */
        TEXT("TEXT"),
        /***
         * 普通图片
         */
        PICTURE("PICTURE"),
        /***
         * 卡片消息
         */
        CARD("CARD"),
        /***
         * 语音消息
         */
        VOICE("VOICE"),
        /***
         * 视频消息
         */
        VIDEO("VIDEO"),
        /***
         * 文件消息
         */
        FILE("FILE"),
        /***
         * 位置消息
         */
        LOCATION("LOCATION"),
        SPEECH("SPEECH"),
        YOUYOU("YOUYOU"),
        /***
         * 相关问题
         */
        REL_Q("RELATIVE_QUESTION"),
        FAQ("FAQ"),
        /***
         * 所有问题
         */
        ALL_FAQ("ALL_FAQ"),
        /***
         * 评论
         */
        COMMENT("COMMENT"),
        /***
         * 礼物消息
         */
        GIFT("GIFT"),
        /***
         * 入口
         */
        ENTRANCE("ENTRANCE"),


        /**
         * 订单变更
         */
        ORDER_CHANGE("ORDER_CHANGE"),

        /**
         * 产品变更
         */
        PRODUCT_CHANGE("PRODUCT_CHANGE"),

        /**
         * 菜单
         */
        MENU("MENU"),
        /**
         * 转人工
         */
        AGENT("AGENT"),

        /**
         * 回答中的按钮点击
         */
        ANSWER_BTN_Q("ANSWER_BTN_Q"),
        /**
         * 回答中的菜单点击
         */
        ANSWER_MENU_Q("ANSWER_MENU_Q"),
        /**
         * 回答中的表单提交
         */
        ANSWER_FORM_Q("ANSWER_FORM_Q"),

        /**
         * 切换bu
         */
        BU_CHANGE("BU_CHANGE"),

        /**
         * 关闭浮窗
         */
        CLOSE_FLOAT("CLOSE_FLOAT");

        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Wire string stored in AIMsgModel.msgScene and compared by isAnyQ. It equals the constant
         * name for every constant except REL_Q.
         */
        String scene;

        MsgScene(String scene) {
            this.scene = scene;
        }

        public String getScene() {
            return scene;
        }
    }
}
