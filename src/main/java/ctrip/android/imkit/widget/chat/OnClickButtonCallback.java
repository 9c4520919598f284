package ctrip.android.imkit.widget.chat;

/**
 * A form button was pressed (and, for a submit button, the form checked out).
 */
public interface OnClickButtonCallback {
    void onClickButton(int index, ButtonInfo buttonInfo);
}
