package ctrip.android.view.slideviewlib;

/**
 * Told by CTVerifyImageView after each tap: true while at least one point is selected.
 */
public interface ImageClickListener {
    void onClick(boolean hasSelected);
}
