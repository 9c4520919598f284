package ctrip.android.imkit.viewmodel;

import android.text.style.LeadingMarginSpan;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.List;

import ctrip.android.imlib.sdk.implus.ai.AIOrderInfo;

/**
 * Decorations of an AI answer (cards, choosers, maps and their buttons), parsed from the answer's
 * "decorates" JSON.
 */
public class ChatQADecorate {

    /**
     * What a card's chooser sends back to the AI service when the user picks: the callback type
     * and data, in the session the card came from.
     */
    public static class RobotCardParam implements Serializable {
        public String type;
        public String data;
        public String sessionId;
    }

    /** How the items of a list paragraph are marked: DEC numbers them ("3."), DISC puts a dot. */
    public enum ItemType {
        DEC(""), DISC("\u2022");

        private final String flag;

        ItemType(String flag) {
            this.flag = flag;
        }

        /** The mark shown before a DISC item. */
        public String getFlag() {
            return flag;
        }
    }

    /** Where a part of an answer stands in a list paragraph, and how its mark is drawn. */
    public static class ParagraphData implements Serializable {
        /** The part is a list item. */
        public boolean isItemParagraph;
        /** The part starts its paragraph. */
        public boolean firstInParagraph;
        public ItemType paragraphItemType;
        /** Number of a DEC item; below 0 for none. */
        public int paragraphIndex = -1;
        /** Color of the mark, as a color string. */
        public String paragraphFlagColor;
        /** The indent span once set on the part (set once, then reused). */
        public transient LeadingMarginSpan.Standard marginSpan;
    }

    /** A button of an AI card: its text and attributes (e.g. "params" for what a tap sends). */
    public static class RobotCardBtn implements Serializable {
        public String txt;
        public String type;
        public JSONObject attrs;
    }

    /** One business line a chooser card offers. */
    public static class BuItemData implements Serializable {
        public String txt;
        public String tag;
        public String iconCode;
        /** The business line the item stands for, as logged with a tap. */
        public String businessType;
    }

    /** The business lines a chooser card offers. */
    public static class BuData implements Serializable {
        public List<BuItemData> items;
    }

    /**
     * A card that asks which business line the question is about: its choices, its "more" button,
     * what a choice sends back, and (kept with the message) whether it is still enabled and which
     * choice was made.
     */
    public static class BuSelectData implements Serializable {
        public BuData data;
        public List<RobotCardBtn> btns;
        public RobotCardParam params;
        private boolean enable = true;
        private int selectPosition = -1;

        public boolean getEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public int getSelectPosition() {
            return selectPosition;
        }

        public void setSelectPosition(int selectPosition) {
            this.selectPosition = selectPosition;
        }
    }

    /** A card listing the user's orders to confirm which one the question is about. */
    public static class OrderConfirmSelectData implements Serializable {
        public List<AIOrderInfo> orderInfoList;
        /** The "more orders" button (the first is shown). */
        public List<RobotCardBtn> btns;
        public RobotCardParam params;
    }

    /** Where a tap on a map card (or one of its tabs) leads. */
    public static class AIMapJumpInfo implements Serializable {
        public String url;
        /** What the tap is, as logged with it. */
        public String clickSubtype;

        public String getUrl() {
            return url;
        }
    }

    /** The map picture of a map card: image, address, the text over it, and where a tap leads. */
    public static class AIMapImg implements Serializable {
        public String url;
        public String address;
        public String floatTxt;
        public AIMapJumpInfo mapJumpInfo;
    }

    /** A tab under a map card (landmarks, dining, shopping ...). */
    public static class AIMapBtn implements Serializable {
        public String btnTxt;
        public String iconType;
        public AIMapJumpInfo mapJumpInfo;
    }

    /** A map card of an AI answer. */
    public static class AIMap implements Serializable {
        public AIMapImg mapImg;
        public List<AIMapBtn> mapBtns;
    }
}
