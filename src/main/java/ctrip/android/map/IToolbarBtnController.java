/*
 * Lets callers show the switch-map and review buttons with a click listener, or hide them.
 */
package ctrip.android.map;

public interface IToolbarBtnController {
    void enableChangeBtn(android.view.View.OnClickListener clickListener);
    void disableChangeBtn();
    void enableReviewBtn(android.view.View.OnClickListener clickListener);
    void disableReviewBtn();
}
