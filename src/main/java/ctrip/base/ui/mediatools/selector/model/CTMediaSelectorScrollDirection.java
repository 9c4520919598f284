package ctrip.base.ui.mediatools.selector.model;

/**
 * A drag on the list: whether the list stood at its top, and the way the finger went ("up" or "down").
 */
public class CTMediaSelectorScrollDirection {

    private final boolean isTop;
    private final String direction;

    public CTMediaSelectorScrollDirection(boolean isTop, String direction) {
        this.isTop = isTop;
        this.direction = direction;
    }

    public boolean isTop() {
        return isTop;
    }

    public String getDirection() {
        return direction;
    }
}
