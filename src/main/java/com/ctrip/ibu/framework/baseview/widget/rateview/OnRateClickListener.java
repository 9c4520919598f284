/*
 * Callbacks for the rating prompt; the show-result and dismiss hooks default to no-ops, so
 * implementers may leave them out.
 */
package com.ctrip.ibu.framework.baseview.widget.rateview;

public interface OnRateClickListener {
    void onRateCallbackConfirm();
    void onRateCallbackCancel();
    void onRateCallbackWithTimeLimit();
    void onRateCallbackFeedback();


    default void onRateCallbackShowResult(Boolean isShown) {

    }

    default void onRateCallbackDismiss() {

    }
}
