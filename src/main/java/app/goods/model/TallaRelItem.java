/*
 * Holds one selectable entry with a URL, name, code, label, description, count, an OptionItem tag
 * and LocationInfo detail, all as public fields. It keeps its own selected flag in addition to the
 * checked flag from Checkable2; the two are set separately and nothing here keeps them in step.
 */
package app.goods.model;

public class TallaRelItem extends Checkable2 {
    public String url;
    public boolean selected;
    public int position;
    public int type;
    public OptionItem tag;
    public String nameText;
    public int count;
    public LocationInfo detail;
    public boolean enabled;
    public String codeText;
    public String labelText;
    public String descText;

    public LocationInfo getDetail() {
        return detail;
    }

    public String getName() {
        return nameText;
    }

    public String getLabel() {
        return labelText;
    }

    public int getPosition() {
        return position;
    }

    public OptionItem getTag() {
        return tag;
    }

    public int getCount() {
        return count;
    }

    public String getDesc() {
        return descText;
    }

    public int getType() {
        return type;
    }

    public String getCode() {
        return codeText;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * The position is stored as given, with no range check.
     */
    public void setPosition(int i) {
        this.position = i;
    }
}
