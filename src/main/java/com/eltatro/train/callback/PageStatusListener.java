/*
 * Page state callback in which the loading, error and empty states each carry a string value,
 * while success carries none.
 */
package com.eltatro.train.callback;

/**
 * 页面状态监听
 */
public interface PageStatusListener {
    void onPageLoading(String value);

    void onPageLoadError(String value);

    void onPageLoadEmpty(String value);

    void onPageLoadSuccess();
}
