/*
 * Single no-argument hook that an implementer runs to show a list's error state.
 */
package com.eltatro.base.model.callback;

/**
 * 描述:Listview+异常接口
 */
public interface ListErrorInfoListener
{

	void onShowAdapterErrorInfo();
}
