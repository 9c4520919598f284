/*
 * Error callback that receives only an integer code describing the failure.
 */
package com.eltatro.base.model.callback;

/**
 * 描述: 网络判断
 */
public interface RequestErrorCallBack
{
	void onError(int errorCode);
}
