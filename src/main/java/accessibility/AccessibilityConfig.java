/*
 * Supplies the English texts that screen readers announce for chat views, all as static methods
 * that keep no state. Most return a fixed literal; a few build the text from flags or numbers,
 * such as star ratings, like buttons and list positions. Several methods are aliases that only
 * delegate to another one, so editing the base method changes every alias too: for example,
 * imageDescription, imageDescriptionPrefix and getImageDescription all yield the same text.
 */
package accessibility;

/**
 * The texts screen readers speak for the chat kit's views: labels, states and hints.
 */
public class AccessibilityConfig {

    /**
     * Shared by getExpandState and describeState, which read their flag in opposite senses.
     */
    private static final String EXPANDED = "Expanded, double tap to collapse";
    private static final String COLLAPSED = "Collapsed, double tap to expand";

    /** The hint of a plain button. */
    public static String defaultConfig() {
        return "Double tap to open";
    }

    /**
     * Alias of defaultConfig; both give the same hint.
     */
    public static String getDefault() {
        return defaultConfig();
    }

    /** A video message. */
    public static String getDescription() {
        return "Video, double tap to play";
    }

    /** One star of the rating, and whether it is chosen. */
    public static String getDescription(boolean selected, int score) {
        // Only a score of exactly 1 is singular: (false, 1) gives "1 star" and (true, 3) gives "3
        // stars, selected"; any other score, 0 included, takes "stars".
        return score + (score == 1 ? " star" : " stars") + (selected ? ", selected" : "");
    }

    public static String getExpandState(boolean expanded) {
        return expanded ? EXPANDED : COLLAPSED;
    }

    public static String getStateDescription(boolean opened) {
        return getExpandState(opened);
    }

    public static String describeState(boolean collapsed) {
        // The flag is the inverse of getExpandState's, so describeState(true) equals
        // getExpandState(false).
        return collapsed ? COLLAPSED : EXPANDED;
    }

    public static String getLikeDescription(boolean like, boolean selected) {
        // For example, (false, true) gives "Not helpful, selected".
        return (like ? "Helpful" : "Not helpful") + (selected ? ", selected" : "");
    }

    public static String forLikeButton(boolean like, boolean selected) {
        return getLikeDescription(like, selected);
    }

    public static String forResendButton() {
        return "Resend";
    }

    public static String getShowOriginDescription(boolean originShown) {
        return originShown ? "Hide original text" : "Show original text";
    }

    public static String getTranslateFailedDescription() {
        return "Translation failed, double tap to retry";
    }

    public static String getSelfPrefix() {
        return "Me:";
    }

    public static String getLoadingDescription() {
        return "Loading";
    }

    public static String getLocationDescription() {
        return "Location, double tap to view on the map";
    }

    public static String getImageDescription() {
        return "Image";
    }

    public static String getImageHint() {
        return "Double tap to view";
    }

    public static String imageDescription() {
        return getImageDescription();
    }

    public static String imageHint() {
        return getImageHint();
    }

    public static String imageDescriptionPrefix() {
        return getImageDescription();
    }

    /** ", n of total" for the item at a 0-based position. */
    public static String positionDescription(int position, int total) {
        // Converts the position to a 1-based count for speech, so (0, 5) gives ", 1 of 5". The
        // text starts with a comma so that it reads on from another description. Neither argument
        // is range-checked.
        return ", " + (position + 1) + " of " + total;
    }

    public static String actionHint() {
        // Reuses the image hint, so it reads "Double tap to view".
        return getImageHint();
    }

    public static String mapImageText() {
        return "Map";
    }

    public static String mapImageActionText() {
        return "Double tap to view on the map";
    }

    public static String addressActionText() {
        return "Double tap to copy the address";
    }

    public static String orderPrefix() {
        return "Order";
    }

    public static String orderStatusPrefix() {
        return "Order status";
    }

    public static String orderStatusHint() {
        return "Double tap to view the order";
    }

    public static String refreshDescription() {
        return "Refresh";
    }

    public static String enabledLabel() {
        return "Enabled";
    }

    public static String disabledLabel() {
        return "Disabled";
    }

    public static String disabledHint() {
        return "Not available";
    }

    public static String closeDescription() {
        return "Close";
    }

    /**
     * getCloseDescription and getCloseLabel both delegate to closeDescription.
     */
    public static String getCloseDescription() {
        return closeDescription();
    }

    public static String getCloseLabel() {
        return closeDescription();
    }

    public static String searchDescription() {
        return "Search";
    }

    public static String getNavigationDescription() {
        return "Back";
    }
}
