/*
 * Contract for anything that can show, and later hide, a loading view on request.
 */
package ctrip.android.view.h5.view;

public interface LoadingViewController {
    void showLoadingView();

    void hideLoadingView();
}
