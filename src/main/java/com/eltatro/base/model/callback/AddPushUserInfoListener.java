package com.eltatro.base.model.callback;

/**
 * 描述:PUSH回调
 */
public interface AddPushUserInfoListener
{
	/**
	 * 增加别名
	 *
	 * @param customerKey
	 * @param customerSource
	 * @param customerName
	 */
	void addPushAppAllFun(String customerKey, String customerSource, String customerName);

}
