package ctrip.android.imkit.widget.chat;

/**
 * How a choice group lays out its buttons: one scrolling row, or wrapped lines (FLEX).
 */
public enum LayoutType {
    SCROLL,
    FLEX
}
