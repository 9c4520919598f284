/*
 * Callback that switches tabs, given both a numeric index and a string tab id.
 */
package com.eltatro.base.model.callback;

/**
 * 描述: 改变tabhost页面
 */
public interface OnChangeTabListener
{
	void changeTab(int index, String tabId);
}
