/*
 * Adds onShow and onDismiss callbacks to the ICtripKeyboardStatusListener contract.
 */
package ctrip.android.pay.base.view.keyboard;

import ctrip.android.basebusiness.ui.keyboard.ICtripKeyboardStatusListener;

public interface KeyboardStateListener extends ICtripKeyboardStatusListener {
    void onShow();

    void onDismiss();
}
