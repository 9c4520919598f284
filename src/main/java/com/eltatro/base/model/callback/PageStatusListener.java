package com.eltatro.base.model.callback;

/**
 * 描述:页面状态监听
 */
public interface PageStatusListener
{
	/**
	 * 页面加载中
	 *
	 * @param message
	 */
	void onPageLoading(String message);

	/**
	 * 页面加载成功
	 *
	 */
	void onPageLoadSuccess();

	/**
	 * 页面没有数据
	 *
	 * @param message
	 */
	void onPageLoadEmpty(String message);

	/**
	 * 页面加载失败
	 *
	 * @param message
	 */
	void onPageLoadError(String message);

}
