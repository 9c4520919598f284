/*
 * Holds a tree of form nodes and turns the user's answers into submission data. A node's own type
 * is not stored on it: the parent's itemsType is passed down to every child, and the root gets its
 * type from the caller. collect() walks the tree, and getSubmissionValue and getSubmissionText
 * both build on its list, so for the same type and state they report the same answers.
 */
package ctrip.android.imkit.widget.chat;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One node of a chat form (an AI answer's form card, also saved back into the message): a group,
 * a choice or an input, its child nodes (of type itemsType), what the user chose or typed, and the
 * form's buttons and check texts.
 */
public class FormEntity implements Serializable {
    private String key;
    private String title;
    private String subtitle;
    /**
     * Type of every child in itemsArray; collect passes it down as each child's own type.
     */
    private ChatFormType itemsType;
    private List<FormEntity> itemsArray;
    private boolean renderable = true;
    /**
     * Starts true; a disabled input or choice is left out of the answers.
     */
    private boolean enable = true;
    /**
     * Whether a choice is picked; only read for RADIO and CHECK nodes when collecting.
     */
    private boolean select;
    /**
     * The text typed into an input node; an empty value means the input is skipped.
     */
    private String value;
    /**
     * For a PHONE_INPUT, a non-empty prefix is put before the number in the answer.
     */
    private String prefix;
    private String suffix;
    private int textMaxLength;
    private String icon;
    private String selectedToast;
    private String unselectedToast;
    private String selectedTip;
    private int scrollOffset;
    private LayoutType layoutType;
    private List<ButtonInfo> buttonList;
    private CheckToast checkToast;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public ChatFormType getItemsType() {
        return itemsType;
    }

    public void setItemsType(ChatFormType itemsType) {
        this.itemsType = itemsType;
    }

    public List<FormEntity> getItemsArray() {
        return itemsArray;
    }

    public void setItemsArray(List<FormEntity> itemsArray) {
        this.itemsArray = itemsArray;
    }

    public boolean getRenderable() {
        return renderable;
    }

    public void setRenderable(boolean renderable) {
        this.renderable = renderable;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public int getTextMaxLength() {
        return textMaxLength;
    }

    public void setTextMaxLength(int textMaxLength) {
        this.textMaxLength = textMaxLength;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getSelectedToast() {
        return selectedToast;
    }

    public void setSelectedToast(String selectedToast) {
        this.selectedToast = selectedToast;
    }

    public String getUnselectedToast() {
        return unselectedToast;
    }

    public void setUnselectedToast(String unselectedToast) {
        this.unselectedToast = unselectedToast;
    }

    public String getSelectedTip() {
        return selectedTip;
    }

    public void setSelectedTip(String selectedTip) {
        this.selectedTip = selectedTip;
    }

    public int getScrollOffset() {
        return scrollOffset;
    }

    public void setScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    public LayoutType getLayoutType() {
        return layoutType;
    }

    public void setLayoutType(LayoutType layoutType) {
        this.layoutType = layoutType;
    }

    public List<ButtonInfo> getButtonList() {
        return buttonList;
    }

    public void setButtonList(List<ButtonInfo> buttonList) {
        this.buttonList = buttonList;
    }

    public CheckToast getCheckToast() {
        return checkToast;
    }

    public void setCheckToast(CheckToast checkToast) {
        this.checkToast = checkToast;
    }

    private static boolean isInput(ChatFormType type) {
        return type == ChatFormType.TEXT_INPUT || type == ChatFormType.TEXT_INPUT_LONG || type == ChatFormType.PHONE_INPUT
                || type == ChatFormType.EMAIL_INPUT || type == ChatFormType.NUMBER_INPUT;
    }

    private static boolean isChoice(ChatFormType type) {
        return type == ChatFormType.RADIO || type == ChatFormType.CHECK;
    }

    /** The key and value of each chosen item and filled input under this node. */
    private void collect(ChatFormType type, List<String[]> out) {
        // Each entry is {key, title, shown value}. An input node adds itself when enabled and
        // filled, then stops, and its children are never visited.
        if (isInput(type)) {
            if (enable && !TextUtils.isEmpty(value)) {
                // Example: prefix "44" and value "7700900" give "+44 7700900"; with no prefix the
                // value goes in unchanged.
                String shown = type == ChatFormType.PHONE_INPUT && !TextUtils.isEmpty(prefix) ? "+" + prefix + " " + value : value;
                out.add(new String[]{key, title, shown});
            }
            return;
        }
        if (isChoice(type)) {
            // An unpicked or disabled choice ends the walk here, so nothing beneath it counts.
            if (!select || !enable) {
                return;
            }
            // A picked choice answers with its own title as the value.
            out.add(new String[]{key, title, title});
        }
        // Groups and picked choices go on into their children, each getting this node's itemsType
        // as its type; null entries are skipped.
        if (itemsArray != null) {
            for (FormEntity item : itemsArray) {
                if (item != null) {
                    item.collect(itemsType, out);
                }
            }
        }
    }

    /**
     * The answers as a JSON array of {"key", "value"}, or null when nothing is chosen or filled.
     * type is this node's own type (null for the root).
     */
    public String getSubmissionValue(ChatFormType type) {
        // Walks the tree from this node; with no answers the result is null rather than an empty
        // array.
        List<String[]> items = new ArrayList<>();
        collect(type, items);
        if (items.isEmpty()) {
            return null;
        }
        JSONArray kvs = new JSONArray();
        try {
            for (String[] item : items) {
                JSONObject kv = new JSONObject();
                // A null key is sent as an empty string so each entry keeps its "key" field; the
                // title is not sent.
                kv.put("key", item[0] == null ? "" : item[0]);
                kv.put("value", item[2]);
                kvs.put(kv);
            }
        } catch (Exception e) {
            // Any failure while building the JSON drops the whole result to null instead of a
            // partial array.
            return null;
        }
        return kvs.toString();
    }

    /** The answers as the text the user's chat bubble shows: one "title: value" line each. */
    public String getSubmissionText(ChatFormType type) {
        // Unlike getSubmissionValue, no answers give an empty string, not null.
        List<String[]> items = new ArrayList<>();
        collect(type, items);
        StringBuilder sb = new StringBuilder();
        for (String[] item : items) {
            if (sb.length() > 0) {
                sb.append('\n');
            }
            // The "title: " label is left out when there is no title or the title equals the
            // value, as for a picked choice: an input titled "Name" holding "Ann" gives "Name:
            // Ann", a picked "Yes" gives just "Yes".
            if (item[1] != null && !item[1].equals(item[2])) {
                sb.append(item[1]).append(": ");
            }
            sb.append(item[2]);
        }
        return sb.toString();
    }
}
