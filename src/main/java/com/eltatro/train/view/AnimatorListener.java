package com.eltatro.train.view;

/**
 * Callback pair: startValue receives the starting int, endValue the ending one.
 */
public interface AnimatorListener {
    /**
     * 开始赋值
     *
     * @param value
     */
    public void startValue(int value);

    /**
     * 结束赋值
     *
     * @param value
     */
    public void endValue(int value);
}
