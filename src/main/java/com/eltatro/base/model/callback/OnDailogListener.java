/*
 * Dialog result callback that passes an agree flag plus any number of extra arguments.
 */
package com.eltatro.base.model.callback;

/**
 * 描述: dailog监听
 */
public interface OnDailogListener
{
	void onResultDailogCallback(boolean isAgree, Object... args);
}
