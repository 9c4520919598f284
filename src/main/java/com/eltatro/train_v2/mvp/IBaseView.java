/*
 * Declares the loading, content, error and empty display states that any view must be able to
 * show.
 */
package com.eltatro.train_v2.mvp;

/**
 * 定义公共View方法
 */
public interface IBaseView {

    void showLoading();

    void hideLoading();

    /**
     * 显示页面内容
     */
    void showContent();

    /**
     * 显示错误
     */
    void showError();

    /**
     * 显示空页面
     */
    void showEmpty();
}
