/*
 * Callback that reports a selection dialog's outcome as a single boolean.
 */
package com.eltatro.base.model.callback;

/**
 * 描述: 选择dialog监听
 */
public interface OnSelectDialogListener
{
	void onSelect(boolean status);
}
