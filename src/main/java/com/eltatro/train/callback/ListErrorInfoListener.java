/*
 * Single-method callback with no arguments, asked to show an adapter's error information.
 */
package com.eltatro.train.callback;

public interface ListErrorInfoListener {
    /**
     * 展示适配器错误信息
     */
    public void onShowAdapterErrorInfo();


}
