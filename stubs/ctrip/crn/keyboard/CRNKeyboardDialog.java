// Stand-in for the CRN engine (the React Native fork behind the hybrid pages, not served by any registry):  the custom keyboard of a CRN text input.
package ctrip.crn.keyboard;

public class CRNKeyboardDialog {
    public interface OnVisiableListener {
        void onShow();

        void onDismiss();
    }
}
