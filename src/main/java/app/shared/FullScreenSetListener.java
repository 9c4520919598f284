package app.shared;

/**
 * Told when the status bar is hidden (full screen) or shown again.
 */
public interface FullScreenSetListener {
    void onFullScreenShow();

    void onFullScreenHide();
}
