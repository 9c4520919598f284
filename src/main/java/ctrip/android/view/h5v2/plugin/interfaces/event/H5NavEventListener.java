package ctrip.android.view.h5v2.plugin.interfaces.event;

/**
 * The page's navigation bar: redrawn from the JSON that the page sends.
 */
public interface H5NavEventListener {
    void refresh(String navBarJson);

    /** Turns the bar's left button into one that closes the page. */
    void setLeftBtnToClose();
}
