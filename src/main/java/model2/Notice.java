/*
 * Holds a title, description, integer type and long timestamp. Only setters are declared, so
 * nothing in this class reads the values back.
 */
package model2;

public class Notice {
    private String title;
    private String description;
    private int type;
    private long timestamp;

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
