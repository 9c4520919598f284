/*
 * Holds a title, subtitle, selected flag and tag and image lists. Only setters exist, and the
 * lists are stored by reference, so later changes the caller makes show through.
 */
package model2;

import java.util.List;

public class DisplayOption {
    private String title;
    private String subtitle;
    private boolean selected;

    private List<String> tags;
    private List<String> images;

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
