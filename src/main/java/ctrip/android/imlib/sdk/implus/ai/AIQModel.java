package ctrip.android.imlib.sdk.implus.ai;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

import ctrip.android.imlib.sdk.implus.AIMsgModel;

/**
 * One question the AI customer service offers (a FAQ entry, a menu item, a button of a
 * multi-round answer). Tapping it sends questionStr back as an AIMsgModel, keyed by relationGuid
 * and questionId, or carrying the multi-round type and data.
 */
public class AIQModel implements Serializable {
    public String questionStr;
    public String questionId;
    public String relationGuid;
    /** A leaf question is sent as text; a non-leaf opens further questions. */
    public boolean isleaf;
    /** "menu" puts the question in the answer's menu row. */
    public String category;
    /** "order" opens the order chooser, "toman" hands over to an agent. */
    public String action;
    /** 0 for a plain question, 1 for a multi-round answer, 2 for a callback command. */
    public int multiRoundType;
    public String multiType;
    public String multiData;
    public AIMsgModel.MsgScene msgScene;
    /** The answer's extension data, sent back with the question. */
    public JSONObject aiAnswerExt;
    /** Shown like a FAQ entry but built from the answer's buttons. */
    public boolean isFakeFAQ;
    /** Already tapped once. */
    public boolean qClicked;
}
