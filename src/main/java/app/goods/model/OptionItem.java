/*
 * Holds an option's key, value, labels and texts as public fields with getters, and inherits a
 * checked flag from CheckableEntry.
 */
package app.goods.model;

public class OptionItem extends CheckableEntry {
    public String code;
    public String value;
    /**
     * secret is the only private field; it has a getter but no setter in this class.
     */
    private String secret;
    public String key;
    public String title;
    public String type;
    public String name;
    public String hint;
    public String extra;
    public String label;
    public String desc;

    public String getDesc() {
        return desc;
    }

    public String getKey() {
        return key;
    }

    public String getHint() {
        return hint;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    public String getSecret() {
        return secret;
    }

    public String getExtra() {
        return extra;
    }

    public String getCode() {
        return code;
    }
}
