package ctrip.base.ui.videoplayer.player.model;

/**
 * How the page that holds a player wants it shown.
 */
public class VideoBusinessInfo {
    // the player sits in the gallery's pager
    public boolean isFromGallery;
    // the page number text ("2/9") is shown
    public boolean showPageNumTxt;
    // the loading overlay shows its text under the spinner
    public boolean showLoadingTxt;
}
