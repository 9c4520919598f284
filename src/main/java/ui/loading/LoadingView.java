/*
 * Screen callbacks to show or hide loading, or to show a failure with an error code.
 */
package ui.loading;

public interface LoadingView {

    /**
     * 显示加载中页面
     */
    void showLoadingView();

    /**
     * 隐藏加载中页面
     */
    void hideLoadingView();

    /**
     * 显示加载失败页面
     */
    void showLoadFailViewWithCode(int errorCode);

}
