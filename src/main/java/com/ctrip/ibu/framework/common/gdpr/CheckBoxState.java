/*
 * Three checkbox display states. Their int state values 0, 1 and 2 match the numbers read from
 * remote config and written to traces.
 */
package com.ctrip.ibu.framework.common.gdpr;

import com.meituan.robust.ChangeQuickRedirect;

public enum CheckBoxState {
    IBUGDPRCheckBoxStateNone(0),
    IBUGDPRCheckBoxStateShowAndUnCheck(1),
    IBUGDPRCheckBoxStateShowAndCheck(2);

    public static ChangeQuickRedirect changeQuickRedirect;
    public int state;

    CheckBoxState(int state) {
        this.state = state;
    }
}
