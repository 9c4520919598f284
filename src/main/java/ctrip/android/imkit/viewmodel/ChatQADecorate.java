package ctrip.android.imkit.viewmodel;

import android.text.style.LeadingMarginSpan;

import com.alibaba.fastjson.JSONObject;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import ctrip.android.imdomain.commonview.model.IMAISectionType;
import ctrip.android.imkit.widget.chat.ButtonInfo;
import ctrip.android.imkit.widget.chat.ChatFormType;
import ctrip.android.imkit.widget.chat.FormEntity;

import ctrip.android.imlib.sdk.implus.ai.AIOrderInfo;

/**
 * Decorations of an AI answer (cards, choosers, maps and their buttons), parsed from the answer's
 * "decorates" JSON. One decorate is a piece of the answer: plain text (type 0), or an element
 * (type 1) named by its tag, with attributes, a link (what a tap or submit sends) and child
 * elements. A form card (tag "ftcard") holds groups ("fi") of choosers ("sld") and inputs
 * ("txtput" by its format, "numput", "input"), and its buttons in the attribute "btns".
 */
public class ChatQADecorate {
    public static final int TYPE_TEXT = 0;
    public static final int TYPE_ELEMENT = 1;
    public static final String TAG_FORM_CARD = "ftcard";
    public static final String TAG_FORM_GROUP = "fi";
    public static final String TAG_SELECT = "sld";
    public static final String TAG_TEXT_INPUT = "txtput";
    public static final String TAG_NUMBER_INPUT = "numput";
    public static final String TAG_LONG_INPUT = "input";

    public int idx;
    public int number;
    public int type;
    public String text;
    public String tag;
    /** The element's attributes (values are text; some hold JSON, e.g. "data", "btns"). */
    public org.json.JSONObject attrs;
    public Link link;
    public List<ChatQADecorate> children;

    /** What an element sends when it is used: the command type, its url and data, and its id. */
    public static class Link implements Serializable {
        public String type;
        public String url;
        public String data;
        public String dataId;

        /** The link as JSON with "type", "url", "data" and "dataId" (what a form button carries). */
        public String toJsonString() {
            org.json.JSONObject json = new org.json.JSONObject();
            try {
                json.put("type", type);
                json.put("url", url);
                json.put("data", data);
                json.put("dataId", dataId);
            } catch (Exception e) {
            }
            return json.toString();
        }
    }

    private static Link parseLink(org.json.JSONObject json) {
        if (json == null) {
            return null;
        }
        Link link = new Link();
        link.type = json.optString("type");
        link.url = json.optString("url");
        link.data = json.optString("data");
        link.dataId = json.optString("dataId");
        return link;
    }

    /** One decorate and its children; null for null. */
    public static ChatQADecorate parse(org.json.JSONObject json) {
        if (json == null) {
            return null;
        }
        ChatQADecorate decorate = new ChatQADecorate();
        decorate.idx = json.optInt("idx");
        decorate.number = json.optInt("number");
        decorate.type = json.optInt("type");
        decorate.text = json.optString("text");
        decorate.tag = json.optString("tag");
        decorate.attrs = json.optJSONObject("attrs");
        decorate.link = parseLink(json.optJSONObject("link"));
        org.json.JSONArray children = json.optJSONArray("children");
        if (children != null && children.length() > 0) {
            decorate.children = new ArrayList<>();
            for (int i = 0; i < children.length(); i++) {
                ChatQADecorate child = parse(children.optJSONObject(i));
                if (child != null) {
                    decorate.children.add(child);
                }
            }
        }
        return decorate;
    }

    /** An attribute's text; empty when missing. */
    public String attr(String name) {
        return attrs != null ? attrs.optString(name) : "";
    }

    /** The kind of answer section the decorate is drawn as: a form card, or else its text. */
    public IMAISectionType sectionType() {
        if (type == TYPE_ELEMENT && TAG_FORM_CARD.equalsIgnoreCase(tag)) {
            return IMAISectionType.FTCARD;
        }
        return IMAISectionType.TEXT;
    }

    /**
     * The answer's decorates as the sections of the answer, in order: a form card stays whole
     * with its children; another element stands for its children in its place (or for its own
     * text when it has none). In a whole answer consecutive plain texts join into one section; a
     * streamed section (isFlowSection) keeps each piece as it came. Icon keys of choosers are
     * replaced by their icons from iconMap.
     */
    public static ChatQADecoratesModel flattenAndSeparateAnswers(org.json.JSONArray decorates, org.json.JSONObject iconMap, boolean isFlowSection) {
        ChatQADecoratesModel model = new ChatQADecoratesModel();
        if (decorates == null) {
            return model;
        }
        List<ChatQADecorate> flat = new ArrayList<>();
        for (int i = 0; i < decorates.length(); i++) {
            flatten(parse(decorates.optJSONObject(i)), flat);
        }
        for (ChatQADecorate decorate : flat) {
            decorate.resolveIcons(iconMap);
            if (decorate.sectionType() == IMAISectionType.IMAGE) {
                model.imageCount++;
            }
            int last = model.decorates.size() - 1;
            if (!isFlowSection && last >= 0 && decorate.sectionType() == IMAISectionType.TEXT
                    && model.decorates.get(last).sectionType() == IMAISectionType.TEXT && decorate.link == null
                    && model.decorates.get(last).link == null) {
                ChatQADecorate previous = model.decorates.get(last);
                previous.text = (previous.text == null ? "" : previous.text) + (decorate.text == null ? "" : decorate.text);
                continue;
            }
            model.decorates.add(decorate);
        }
        return model;
    }

    private static void flatten(ChatQADecorate decorate, List<ChatQADecorate> out) {
        if (decorate == null) {
            return;
        }
        if (decorate.sectionType() != IMAISectionType.TEXT || decorate.children == null || decorate.children.isEmpty()) {
            out.add(decorate);
            return;
        }
        for (ChatQADecorate child : decorate.children) {
            flatten(child, out);
        }
    }

    private void resolveIcons(org.json.JSONObject iconMap) {
        if (iconMap == null) {
            return;
        }
        if (attrs != null && attrs.has("icon")) {
            String icon = iconMap.optString(attrs.optString("icon"));
            if (!TextUtils.isEmpty(icon)) {
                try {
                    attrs.put("icon", icon);
                } catch (Exception e) {
                }
            }
        }
        if (TAG_SELECT.equalsIgnoreCase(tag) && attrs != null) {
            try {
                org.json.JSONObject data = new org.json.JSONObject(attrs.optString("data"));
                org.json.JSONArray items = data.optJSONArray("items");
                if (items != null) {
                    for (int i = 0; i < items.length(); i++) {
                        org.json.JSONObject item = items.optJSONObject(i);
                        String icon = item != null ? iconMap.optString(item.optString("icon")) : null;
                        if (!TextUtils.isEmpty(icon)) {
                            item.put("icon", icon);
                        }
                    }
                    attrs.put("data", data.toString());
                }
            } catch (Exception e) {
            }
        }
        if (children != null) {
            for (ChatQADecorate child : children) {
                child.resolveIcons(iconMap);
            }
        }
    }

    /**
     * The form of a form card: its title and sub-title, one tile per group ("fi"), each group
     * holding its choosers and inputs, and the card's buttons. Null for any other decorate.
     */
    public FormEntity toFormEntity() {
        if (sectionType() != IMAISectionType.FTCARD) {
            return null;
        }
        FormEntity root = new FormEntity();
        root.setTitle(attr("title"));
        root.setSubtitle(attr("sub-title"));
        root.setItemsType(ChatFormType.TILED);
        List<FormEntity> groups = new ArrayList<>();
        if (children != null) {
            for (ChatQADecorate child : children) {
                if (TAG_FORM_GROUP.equalsIgnoreCase(child.tag)) {
                    groups.add(child.toGroupEntity());
                }
            }
        }
        root.setItemsArray(groups);
        root.setButtonList(parseButtons(attr("btns")));
        return root;
    }

    /** A group: a tile with one entry per chooser, and per input a wrapper of the input's kind. */
    private FormEntity toGroupEntity() {
        FormEntity group = new FormEntity();
        group.setKey(link != null ? link.dataId : null);
        group.setTitle(attr("title"));
        group.setSubtitle(attr("sub-title"));
        group.setItemsType(ChatFormType.TILED);
        List<FormEntity> entries = new ArrayList<>();
        if (children != null) {
            for (ChatQADecorate child : children) {
                FormEntity entry = child.toEntryEntity();
                if (entry != null) {
                    entries.add(entry);
                }
            }
        }
        group.setItemsArray(entries);
        return group;
    }

    private ChatFormType inputType() {
        if (TAG_NUMBER_INPUT.equalsIgnoreCase(tag)) {
            return ChatFormType.NUMBER_INPUT;
        }
        if (TAG_LONG_INPUT.equalsIgnoreCase(tag)) {
            return ChatFormType.TEXT_INPUT_LONG;
        }
        if (TAG_TEXT_INPUT.equalsIgnoreCase(tag)) {
            String format = attr("format");
            if ("CPHONE".equalsIgnoreCase(format)) {
                return ChatFormType.PHONE_INPUT;
            }
            if ("MAIL".equalsIgnoreCase(format)) {
                return ChatFormType.EMAIL_INPUT;
            }
            return ChatFormType.TEXT_INPUT;
        }
        return null;
    }

    private FormEntity toEntryEntity() {
        if (TAG_SELECT.equalsIgnoreCase(tag)) {
            FormEntity select = new FormEntity();
            select.setKey(link != null ? link.dataId : null);
            select.setTitle(attr("title"));
            select.setItemsType("1".equals(attr("max-check")) ? ChatFormType.RADIO : ChatFormType.CHECK);
            List<FormEntity> options = new ArrayList<>();
            try {
                org.json.JSONArray items = new org.json.JSONObject(attr("data")).optJSONArray("items");
                for (int i = 0; items != null && i < items.length(); i++) {
                    org.json.JSONObject item = items.optJSONObject(i);
                    if (item == null) {
                        continue;
                    }
                    FormEntity option = new FormEntity();
                    option.setKey(item.optString("id"));
                    option.setTitle(item.optString("txt"));
                    option.setSubtitle(item.optString("desc"));
                    option.setIcon(item.optString("icon"));
                    option.setSelect("1".equals(item.optString("checked")));
                    option.setEnable(!"1".equals(item.optString("disable")));
                    option.setSelectedTip(item.optString("tip"));
                    option.setSelectedToast(item.optString("toast"));
                    options.add(option);
                }
            } catch (Exception e) {
            }
            select.setItemsArray(options);
            return select;
        }
        ChatFormType inputType = inputType();
        if (inputType == null) {
            return null;
        }
        FormEntity input = new FormEntity();
        input.setKey(link != null ? link.dataId : null);
        String title = attr("edit-title");
        input.setTitle(TextUtils.isEmpty(title) ? attr("placeholder") : title);
        input.setSubtitle(TextUtils.isEmpty(title) ? null : attr("placeholder"));
        input.setValue(attr("data"));
        input.setPrefix(attr("country-no"));
        input.setSuffix(attr("unit"));
        input.setIcon(attr("icon"));
        try {
            input.setTextMaxLength(Integer.parseInt(attr("max-len")));
        } catch (NumberFormatException e) {
        }
        FormEntity wrapper = new FormEntity();
        wrapper.setItemsType(inputType);
        List<FormEntity> inputs = new ArrayList<>();
        inputs.add(input);
        wrapper.setItemsArray(inputs);
        return wrapper;
    }

    /** The card's buttons from its "btns" attribute: text, hidden, primary, form-type submit, link. */
    private static List<ButtonInfo> parseButtons(String btns) {
        List<ButtonInfo> buttons = new ArrayList<>();
        if (TextUtils.isEmpty(btns)) {
            return buttons;
        }
        try {
            org.json.JSONArray array = new org.json.JSONArray(btns);
            for (int i = 0; i < array.length(); i++) {
                org.json.JSONObject btn = array.optJSONObject(i);
                if (btn == null) {
                    continue;
                }
                org.json.JSONObject btnAttrs = btn.optJSONObject("attrs");
                ButtonInfo info = new ButtonInfo();
                info.setText(btn.optString("txt"));
                if (btnAttrs != null) {
                    String hidden = btnAttrs.optString("hidden");
                    info.setHidden("true".equalsIgnoreCase(hidden) || "1".equals(hidden));
                    info.setPrimary("1".equals(btnAttrs.optString("primary")));
                    info.setSubmitButton("submit".equalsIgnoreCase(btnAttrs.optString("form-type")));
                }
                Link btnLink = parseLink(btn.optJSONObject("link"));
                info.setInfo(btnLink != null ? btnLink.toJsonString() : null);
                buttons.add(info);
            }
        } catch (Exception e) {
        }
        return buttons;
    }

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
