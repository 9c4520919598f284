package ctrip.android.imkit.widget.dialog.announcement;

/**
 * Clicks on the announcement bar of a chat page: the bar itself, or its close button.
 */
public interface OnAnnounceClick {
    void onClickItem();

    void onClickClose();
}
