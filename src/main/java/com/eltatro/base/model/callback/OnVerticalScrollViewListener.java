package com.eltatro.base.model.callback;

/**
 * 描述: scrollver监听
 */
public interface OnVerticalScrollViewListener
{

	/**
	 * 滑动到第一部分
	 */
	void onScrollToPrevious();

	/**
	 * 滑动到第二部分
	 */
	void onScrollToNext();
}
