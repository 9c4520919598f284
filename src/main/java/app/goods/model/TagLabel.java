/*
 * Pairs a text with a TallaRelTagType. Both start null and have plain getters and setters that
 * check nothing.
 */
package app.goods.model;

import com.ctrip.basecomponents.tallarel.view.bean.TallaRelTagType;

public class TagLabel {
    private String text;
    private TallaRelTagType tagType;

    public String getText() {
        return text;
    }

    public TallaRelTagType getTagType() {
        return tagType;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTagType(TallaRelTagType tagType) {
        this.tagType = tagType;
    }
}
