/*
 * Holds an action entry's label, icon, id and subtitle, plus tracking data and a URL that are set
 * here but have no getter in this class.
 */
package app.goods.model;

public class ActionItem {
    private TrackingInfo tracking;
    private String label;
    private String icon;
    private String id;
    private String subtitle;
    private String url;

    public String getId() {
        return id;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Returns null whatever state the item holds.
     */
    public CallbackInfo getCallback() {
        return null;
    }

    public String getIcon() {
        return icon;
    }

    public void setTracking(TrackingInfo trackingInfo) {
        this.tracking = trackingInfo;
    }

    public void setUrl(String str) {
        this.url = str;
    }

    public void setIcon(String str) {
        this.icon = str;
    }
}
