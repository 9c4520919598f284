package com.ctrip.valet.messagecenter.widget;

/**
 * What a failed view's button does (usually: load again).
 */
public interface FailedViewAction {
    void performAction();
}
